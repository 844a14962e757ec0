/*
 * Runs WeChat OAuth login in two steps through a process-wide singleton. startLogin sends an
 * authorization request with the WeChat SDK. The code WeChat returns is later passed to
 * setWeiXinLoginResult, which builds the access-token request address from the app id, the secret
 * and that code. The address goes to the registered listener, which must perform the request
 * itself, so the listener has to be set before the result arrives.
 */
package com.cydadex.pay.login;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import static com.hd.common.app.AppProviderKt.requireApplication;

/**
 * 微信登录：发起授权，拿到 code 后交出换取 access_token 的地址
 */
public class LoginService {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    private static LoginService mLoginService;

    private OnLoginListener mOnLoginListener;

    public static synchronized LoginService getInstance() {
        if (mLoginService == null) {
            mLoginService = new LoginService();
        }
        return mLoginService;
    }

    public void setOnLoginListener(OnLoginListener listener) {
        mOnLoginListener = listener;
    }

    /**
     * 调起微信授权，授权结果由 WXEntryActivity 经 setWeiXinLoginResult 送回
     */
    public void startLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(requireApplication(), APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * 微信授权成功返回的 code
     */
    public void setWeiXinLoginResult(String code) {
        // Without a listener the code is dropped, and nothing keeps it for a listener set later.
        if (mOnLoginListener != null) {
            mOnLoginListener.onLogin(String.format(ACCESS_TOKEN_URL, APP_ID, APP_SECRET, code));
        }
    }

    public interface OnLoginListener {
        /**
         * @param url 用 code 换取 access_token 与 openid 的地址
         */
        void onLogin(String url);
    }
}
