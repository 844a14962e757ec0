/*
 * Receives the WeChat SDK's payment result through an intent and passes it to the shared PayManage
 * singleton, then closes. Both onCreate and onNewIntent hand the intent to api.handleIntent, which
 * calls back onReq or onResp.
 */
package com.hd.hdownload.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cydadex.pay.manage.PayManage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        // setIntent comes first so that a later getIntent returns this newest intent, not the one
        // that started the activity.
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// Only these three codes report a result; any other errCode reaches finish without one.
		if(resp.errCode==BaseResp.ErrCode.ERR_OK)
		{
			PayManage.getPayManage().setWeiXinPayResult(true,resp);
			
		}
		else if(resp.errCode==BaseResp.ErrCode.ERR_COMM)
		{
			PayManage.getPayManage().setWeiXinPayResult(false,resp);
		}
		else if(resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL)
		{
			PayManage.getPayManage().setWeiXinPayResult(false,resp);
		}

		finish();
	}
}
