/*
 * Reads and writes login and membership state in the private user_info SharedPreferences through a
 * process-wide singleton. Login is judged only by a non-empty saved open id. VIP status and pay
 * model are separate keys, written by the superVip overloads. Every call looks the preferences up
 * again from the Application, so none of this works before the Application is set.
 */
package com.hd.common.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import static com.hd.common.app.AppProviderKt.requireApplication;

/**
 * 用户与会员状态，保存在 SharedPreferences 中
 */
public class UserManage {
    private static final String USER_INFO = "user_info";
    private static final String KEY_VIP = "user_vip";
    private static final String KEY_PAY_MODEL = "user_pay_model";
    private static final String KEY_HEAD_IMAGE = "head_image";
    private static final String KEY_ACCOUNT_NAME = "account_name";
    private static final String KEY_OPEN_ID = "weixin_open_id";

    private static UserManage mUserManage;

    public static synchronized UserManage getInstance() {
        if (mUserManage == null) {
            mUserManage = new UserManage();
        }
        return mUserManage;
    }

    private SharedPreferences getSp() {
        return requireApplication().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    public boolean isVipUser() {
        return getSp().getBoolean(KEY_VIP, false);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getSp().getString(KEY_OPEN_ID, ""));
    }

    /**
     * 付费去广告会员
     */
    public void superVip() {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        getSp().edit().putBoolean(KEY_VIP, true).apply();
    }

    /**
     * 会员模式：payModel 为付费方式，isVip 为是否会员
     */
    public void superVip(int payModel, boolean isVip) {
        getSp().edit().putInt(KEY_PAY_MODEL, payModel).putBoolean(KEY_VIP, isVip).apply();
    }

    /**
     * Lets callers tell whether a key such as user_pay_model was ever written, since getVipModel
     * otherwise just returns its default.
     */
    public boolean containsKey(String key) {
        return getSp().contains(key);
    }

    public int getVipModel(int defValue) {
        return getSp().getInt(KEY_PAY_MODEL, defValue);
    }

    public UserInfo getUserInfo() {
        SharedPreferences sp = getSp();
        UserInfo info = new UserInfo();
        info.headImage = sp.getString(KEY_HEAD_IMAGE, "");
        info.accountName = sp.getString(KEY_ACCOUNT_NAME, "");
        info.weiXinOpenId = sp.getString(KEY_OPEN_ID, "");
        return info;
    }

    /**
     * 保存登录用户
     */
    public void superUser(UserInfo info) {
        // A null field removes its key, so saving a null open id makes isLogin false.
        getSp().edit()
                .putString(KEY_HEAD_IMAGE, info.headImage)
                .putString(KEY_ACCOUNT_NAME, info.accountName)
                .putString(KEY_OPEN_ID, info.weiXinOpenId)
                .apply();
    }
}
