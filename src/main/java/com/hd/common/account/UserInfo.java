/*
 * Plain holder for the head image, account name and WeChat open id that UserManage saves and
 * loads. UserManage reads and writes the public fields directly, so the accessors are just another
 * way to the same values.
 */
package com.hd.common.account;

/**
 * 登录用户信息
 */
public class UserInfo {
    public String headImage;
    public String accountName;
    public String weiXinOpenId;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getWeiXinOpenId() {
        return weiXinOpenId;
    }

    public void setWeiXinOpenId(String weiXinOpenId) {
        this.weiXinOpenId = weiXinOpenId;
    }
}
