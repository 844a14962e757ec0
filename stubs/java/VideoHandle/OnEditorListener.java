/* Stand-in for EpMedia (package VideoHandle), not served on Maven Central: the work is handed on to
 * Debian's ffmpeg (/usr/bin/ffmpeg). Receives the result of an EpEditor job. */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
