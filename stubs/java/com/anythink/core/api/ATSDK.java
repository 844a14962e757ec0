/* Stand-in for the Taku / AnyThink ad SDK (com.anythink), not served on Maven Central: no network,
 * every ad loads, shows and closes at once through its listener, on the main thread. */
package com.anythink.core.api;

import android.content.Context;

/** Keeps what the app hands over, so it can be read back. */
public class ATSDK {
    public static String appId;
    public static String appKey;
    public static String channel;
    public static String[] deniedUploadDeviceInfo = new String[0];
    public static boolean started = false;
    /** 1: personalised ads, 2: not personalised. */
    public static int personalizedAdStatus;

    public static void deniedUploadDeviceInfo(String... keys) {
        deniedUploadDeviceInfo = keys;
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    public static void start() {
        started = true;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }
}
