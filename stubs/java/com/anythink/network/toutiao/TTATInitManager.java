/* Stand-in for the Taku / AnyThink ad SDK (com.anythink), not served on Maven Central: no network,
 * every ad loads, shows and closes at once through its listener, on the main thread. */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** The Pangle adapter's settings. */
public class TTATInitManager {
    private static final TTATInitManager instance = new TTATInitManager();
    private TTCustomController ttCustomController;

    public static TTATInitManager getInstance() {
        return instance;
    }

    public void setTtCustomController(TTCustomController controller) {
        ttCustomController = controller;
    }
}
