package com.evlenix.lubai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.OrderTestBase;
import com.evlenix.lubai.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import backend.StandInServer;

public class OrderPayJobTest extends OrderTestBase {

    private static final String UNPAID = "202612010001";

    /**
     * The order is shown, paying hands WeChat's pay request to the SDK, which without WeChat
     * installed sends nothing: the order stays unpaid. WeChat's paid answer opens the success screen.
     */
    @Test
    public void payWithWeChat() {
        loginAs(3);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra(OrderPayActivity.INTENT_ORDER_NUMBER, UNPAID)).setup().get();
        waitFor(() -> "99.00".equals(text(pay, R.id.tv_price)));
        assertEquals("张三", text(pay, R.id.tv_name));
        assertEquals("生日", text(pay, R.id.tv_tag));
        assertEquals("王五", text(pay, R.id.tv_buy_name));
        click(pay.findViewById(R.id.card_view));
        TextView isPublic = ShadowDialog.getLatestDialog().findViewById(R.id.tv_is_public);
        assertEquals("是", isPublic.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(pay.findViewById(R.id.btn_buy));
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        assertTrue(order(UNPAID).has("prepayId"));
        assertEquals(1, order(UNPAID).get("status").getAsInt());
        assertNull(shadowOf(pay).getNextStartedActivity());

        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                weChatAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        PaySuccessActivity success = follow(result, PaySuccessActivity.class);
        assertTrue(result.isFinishing());
        assertEquals("预定成功", text(success, R.id.tv_des));
    }

    /** A tap on the order card before the order's preview has come opens nothing yet. */
    @Test
    public void cardBeforePreview() {
        CountDownLatch tapped = new CountDownLatch(1);
        server.on("pay/common/pay-type-select", call -> {
            try {
                tapped.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new StandInServer.Failure(StandInServer.CODE_BAD_REQUEST, "订单不存在");
        });
        loginAs(3);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra(OrderPayActivity.INTENT_ORDER_NUMBER, UNPAID)).setup().get();
        try {
            click(pay.findViewById(R.id.card_view));
        } finally {
            tapped.countDown();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Unpaid answers: a cancelled payment, an intent WeChat did not send, a paid order. */
    @Test
    public void unpaidAnswers() {
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class,
                weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        Intent forged = weChatAnswer(BaseResp.ErrCode.ERR_OK);
        forged.removeExtra("_mmessage_checksum");
        WXPayEntryActivity notFromWeChat = Robolectric.buildActivity(WXPayEntryActivity.class, forged).setup().get();
        assertTrue(notFromWeChat.isFinishing());
        assertNull(shadowOf(notFromWeChat).getNextStartedActivity());

        loginAs(3);
        OrderPayActivity paid = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra(OrderPayActivity.INTENT_ORDER_NUMBER, "202612030003")).setup().get();
        click(paid.findViewById(R.id.btn_buy));
        waitFor(() -> "订单不是待支付状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(paid, R.id.tv_price));
    }

    /** The intent WeChat sends back to the app with its answer to a payment, as its SDK builds it. */
    private static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
