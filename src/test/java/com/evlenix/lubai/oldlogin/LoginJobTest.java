package com.evlenix.lubai.oldlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends AppTestBase {

    @After
    public void clearProfile() {
        System.clearProperty("wechat.openid");
    }

    @Test
    public void newWeChatUserBindsPhoneWithSmsCode() {
        System.setProperty("wechat.openid", "wx-openid-new");
        System.setProperty("wechat.screen_name", "小明");
        System.setProperty("wechat.gender", "男");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_login));
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.btn_read));
        click(login.findViewById(R.id.ll_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13900000009");
        click(bindPhone.findViewById(R.id.ll_login));
        waitFor(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);
        Intent verifyIntent = shadowOf(bindPhone).getNextStartedActivity();
        assertEquals("13900000009", verifyIntent.getStringExtra(LoginActivity.INTENT_PHONE));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        String code = server.store.smsCode("13900000009");
        String wrong = code.equals("0000") ? "1111" : "0000";
        ((EditText) verify.findViewById(R.id.et_phone_code)).setText(wrong);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertNull(shadowOf(verify).peekNextStartedActivity());

        ((EditText) verify.findViewById(R.id.et_phone_code)).setText(code);
        waitFor(verify::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.store.findFirst("users", "phone", "13900000009");
        assertEquals("wx-openid-new", user.get("openid").getAsString());
        assertEquals("小明", user.get("nickname").getAsString());
        assertEquals(user.get("accessToken").getAsString(), UserInfoManager.getInstance().getUserInfo().getAccessToken());
        assertTrue(UserInfoManager.getInstance().isLogin());
    }
}
