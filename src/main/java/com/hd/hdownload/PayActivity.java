/*
 * Runs the VIP purchase screen. It shows the configured price and starts an order through
 * PayViewModel when the pay button is tapped. It listens to PayManage for the payment result: the
 * listener is registered in setListener and removed in onDestroy. On a successful WeChat result it
 * marks the user as VIP, stops ads and shows a confirmation dialog that closes the screen.
 */
package com.hd.hdownload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.hd.common.account.UserManage;
import com.hd.common.base.BaseMvvmActivity;
import com.hd.common.dialog.AppLoadingDialog;
import com.hd.common.interfaces.NoDoubleClickListener;
import com.hd.hdownload.databinding.ActivityPayBinding;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.cydadex.ad.AdManage;
import com.cydadex.pay.alipay.PayResult;
import com.cydadex.pay.manage.PayManage;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayActivity extends BaseMvvmActivity<ActivityPayBinding, PayViewModel> {


    /**
     * A tap hands off to the view model, which shows a loading dialog and requests an order.
     */
    private NoDoubleClickListener onClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            mViewModel.orders();
        }
    };

    public static void start(Activity mActivity) {
        Intent mIntent = new Intent();
        mIntent.setClass(mActivity, PayActivity.class);
        mActivity.startActivity(mIntent);
    }

    @Override
    public void initViews() {
        // The configured price is divided by 100f and shown as a float, so 990 displays as "9.9"
        // and 1000 displays as "10.0".
        mBinding.textPrice.setText(AdManage.getAdManage().getConfigAd().getVipPrice() / 100f + "");
        // Users who are already VIP get the same paid state that paySuccess sets, but without the
        // dialog.
        if (UserManage.getInstance().isVipUser()) {
            mBinding.textPaySuccess.setVisibility(View.VISIBLE);
            mBinding.btnPay.setVisibility(View.GONE);
        }
        mBinding.mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // Registered here and removed in onDestroy, so results only reach this screen while it
        // exists.
        PayManage.getPayManage().addPayStateChangeListener(mOnPayStateChangeListener);
        mBinding.btnPay.setOnClickListener(onClickListener);

    }

    PayManage.OnPayStateChangeListener mOnPayStateChangeListener = new PayManage.OnPayStateChangeListener() {
        @Override
        public void onAlipayCompleted(boolean isPaySuccess, PayResult payResult) {
            System.out.println("");
        }

        @Override
        public void onWeiXinCompleted(boolean isPaySuccess, BaseResp payResult) {
            // This dismisses the loading dialog that PayViewModel.orders showed, whether the
            // payment succeeded or not.
            AppLoadingDialog.Companion.dismiss();
            if (isPaySuccess) {
                // The account is upgraded and ads are stopped before the UI changes, so closing
                // the dialog cannot skip these steps.
                UserManage.getInstance().superVip();
                AdManage.getAdManage().stopAllAd();
                paySuccess();
            }
        }
    };

    public void paySuccess() {
        mBinding.textPaySuccess.setVisibility(View.VISIBLE);
        mBinding.btnPay.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("支付成功，感谢支持");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming the dialog closes the purchase screen.
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is an inner object that holds this activity, so removing it stops PayManage
        // from keeping or calling into a destroyed screen.
        PayManage.getPayManage().removeListener(mOnPayStateChangeListener);
    }
}
