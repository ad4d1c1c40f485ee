package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.zsxf.framework.pay.wxpay.WXPayUtil;

/**
 * 会员中心: whether the user is a member and until when, and the purchase of a membership. The
 * membership itself comes from the backend's user info, never from this screen.
 */
public class MembershipCenterActivity extends AppCompatActivity {

    private TextView vipState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_center);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        vipState = findViewById(R.id.txt_vip_state);
        findViewById(R.id.btn_buy).setOnClickListener(v -> WXPayUtil.pay(this, "vip", paid -> {
            Toast.makeText(this, paid ? "支付成功" : "支付未完成，会员未开通", Toast.LENGTH_SHORT).show();
            showVipState();
        }));
        showVipState();
    }

    private void showVipState() {
        vipState.setText(ResponseUtils.isVipUser()
                ? "会员有效期至 " + ResponseUtils.getExpiresDate() : "您还不是会员");
    }
}
