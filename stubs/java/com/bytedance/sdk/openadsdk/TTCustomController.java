/* Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: no
 * network, every ad loads, shows and closes at once through its listener, on the main thread. */
package com.bytedance.sdk.openadsdk;

/** What the SDK may use on the device; everything is allowed unless the app says otherwise. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }
}
