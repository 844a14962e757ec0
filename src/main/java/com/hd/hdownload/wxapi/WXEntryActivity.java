/*
 * Receives WeChat SDK callbacks for this activity and passes a successful login code to
 * LoginService. onCreate and onNewIntent both hand the current intent to IWXAPI.handleIntent,
 * which calls onReq or onResp on this handler. onResp forwards only the code from a successful
 * SendAuth response, then always finishes the activity.
 */
package com.hd.hdownload.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cydadex.pay.login.LoginService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent relies on it having been set first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*** 注册微信 */
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when this activity instance
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("WXEntryActivity", "微信onReq" + baseReq.transaction);
    }


    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WXEntryActivity", "微信返回登录" + baseResp);
        // Error codes other than these three match no case and go straight to finish.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://正确返回
                if (baseResp instanceof SendAuth.Resp) {
                    // The auth code is passed on unchanged, and only when the response is a
                    // SendAuth.Resp with ERR_OK.
                    final String code = ((SendAuth.Resp) baseResp).code;
                    LoginService.getInstance().setWeiXinLoginResult(code);
                } else if (baseResp instanceof PayResp) {
                }
                break;
            case BaseResp.ErrCode.ERR_COMM://一般错误
                if (baseResp instanceof SendAuth.Resp) {
                } else if (baseResp instanceof PayResp) {
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                if (baseResp instanceof SendAuth.Resp) {
                } else if (baseResp instanceof PayResp) {
                }
                break;
        }
        // Runs after every response, whether it succeeded or not.
        finish();
    }
}
