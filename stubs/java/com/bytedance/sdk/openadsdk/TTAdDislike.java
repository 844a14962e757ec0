/* Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: no
 * network, every ad loads, shows and closes at once through its listener, on the main thread. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onCancel();

        void onSelected(int position, String value, boolean enforce);
    }
}
