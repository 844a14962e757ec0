/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not served on Maven Central: no network, every ad
 * loads, shows and closes at once through its listener, on the main thread. */
package com.qq.e.comm.managers.setting;

import java.util.Map;

/** Keeps what the app hands over, so it can be read back. */
public class GlobalSetting {
    public static Map<String, String> extraUserData;
    public static boolean enableCollectAppInstallStatus;
    public static Map<String, Boolean> convOptimizeInfo;
    /** 0: personalised ads allowed, 1: not allowed. */
    public static int personalizedState;

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData = data;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo = info;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
