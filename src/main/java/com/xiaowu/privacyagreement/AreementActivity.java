/*
 * Shows one of three agreement texts picked by the int extra "type", which start() places in the
 * launching intent. The same index picks both the title and the text resource, so TITLES and TEXTS
 * must stay in the same order.
 */
package com.xiaowu.privacyagreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 协议页：0 隐私政策，1 用户协议，2 会员服务协议
 */
public class AreementActivity extends AppCompatActivity {
    private static final String[] TITLES = {"隐私政策", "用户协议", "会员服务协议"};
    private static final int[] TEXTS = {R.string.agreement_privacy, R.string.agreement_user, R.string.agreement_vip};

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AreementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // A missing extra falls back to index 0; a value outside 0..2 makes the array lookups
        // below throw.
        int type = getIntent().getIntExtra("type", 0);
        // Sets the window title as well as the title bar's own title.
        setTitle(TITLES[type]);
        TitleBar titleBar = findViewById(R.id.mTitleBar);
        titleBar.setTitle(TITLES[type]);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.textAgreement)).setText(TEXTS[type]);
    }
}
