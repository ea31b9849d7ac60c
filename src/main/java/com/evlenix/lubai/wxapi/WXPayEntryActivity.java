package com.evlenix.lubai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlenix.lubai.pay.PaySuccessActivity;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen (by its fixed name) with the result of a payment that OrderPayActivity
 * asked for. A paid order opens PaySuccessActivity; any other answer is shown as a message. It has
 * no view of its own and closes once the result is handled.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The app id OrderPayActivity pays with.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * The SDK checks that the intent comes from WeChat and hands its response to onResp.
     */
    private void handle(Intent intent) {
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                // Type 0 is the booking-success content.
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                // Cancelled or failed: the order stays unpaid.
                CustomToastUtil.showShort("支付未完成");
            }
        }
        finish();
    }
}
