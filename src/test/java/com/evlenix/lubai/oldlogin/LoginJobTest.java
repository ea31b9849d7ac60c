/*
 * Runs the WeChat login through its screens against the test server: LoginActivity, then
 * BindPhoneActivity for an unknown openid, then VerifyActivity for the SMS code, then
 * HomeActivity. The WeChat profile comes from wechat.* system properties, and the SMS codes and
 * users the server creates are read back from server.store. Each screen is built from the intent
 * the one before it started, so the extras passed along the way are part of what is checked. The
 * last test checks that the agreement and privacy links lead to WebActivity.
 */
package com.evlenix.lubai.oldlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginJobTest extends AppTestBase {

    @After
    public void clearProfile() {
        // The openid is cleared so a later test does not log in with it.
        System.clearProperty("wechat.openid");
    }

    @Test
    public void newWeChatUserBindsPhoneWithSmsCode() {
        System.setProperty("wechat.openid", "wx-openid-new");
        // The server stores this profile for a new user, and the name is checked below as the
        // nickname.
        System.setProperty("wechat.screen_name", "小明");
        System.setProperty("wechat.gender", "男");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_login));
        // Until btn_read accepts the agreement, the login button only shows this toast.
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.btn_read));
        click(login.findViewById(R.id.ll_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // An openid the server does not know leads to phone binding instead of the home.
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13900000009");
        // An 11-digit number is accepted, while the 7-digit one in emptyOrShortPhoneSendsNoCode is
        // not.
        click(bindPhone.findViewById(R.id.ll_login));
        waitFor(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);
        Intent verifyIntent = shadowOf(bindPhone).getNextStartedActivity();
        // The phone is passed on under INTENT_PHONE, telling the verify screen which number the
        // code went to.
        assertEquals("13900000009", verifyIntent.getStringExtra(LoginActivity.INTENT_PHONE));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        // The server keeps the code it sent to this number.
        String code = server.store.smsCode("13900000009");
        // The chosen code always differs from the real one: "0000", or "1111" when the real code
        // is "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        ((EditText) verify.findViewById(R.id.et_phone_code)).setText(wrong);
        // Typing the code is enough to submit it; no button is clicked.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        // A wrong code keeps the user on the verify screen and starts nothing.
        assertNull(shadowOf(verify).peekNextStartedActivity());

        ((EditText) verify.findViewById(R.id.et_phone_code)).setText(code);
        // The right code finishes the screen and opens the home.
        waitFor(verify::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The new user is stored under the bound phone, with the WeChat openid and nickname.
        JsonObject user = server.store.findFirst("users", "phone", "13900000009");
        assertEquals("wx-openid-new", user.get("openid").getAsString());
        assertEquals("小明", user.get("nickname").getAsString());
        // The access token kept on the device is the one the server issued to that user.
        assertEquals(user.get("accessToken").getAsString(), UserInfoManager.getInstance().getUserInfo().getAccessToken());
        assertTrue(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void knownWeChatUserLogsStraightIn() {
        // This openid belongs to user 2, who is already bound, so no phone step follows.
        System.setProperty("wechat.openid", "wx-openid-li");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btn_read));
        click(login.findViewById(R.id.ll_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.store.findFirst("users", "id", 2);
        assertEquals(2, UserInfoManager.getInstance().getUserInfo().getId());
        assertEquals(user.get("accessToken").getAsString(), UserInfoManager.getInstance().getUserInfo().getAccessToken());
    }

    @Test
    public void emptyOrShortPhoneSendsNoCode() {
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra(LoginActivity.INTENT_OPEN_ID, "wx-openid-new")).setup().get();
        // With the field empty, the click sends nothing.
        click(bindPhone.findViewById(R.id.ll_login));
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("1390000");
        // Seven digits are refused as well, and neither attempt shows a toast or asks the server
        // for a code.
        click(bindPhone.findViewById(R.id.ll_login));
        assertNull(shadowOf(bindPhone).peekNextStartedActivity());
        assertNull(server.store.smsCode("1390000"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void resendAfterCountdownSendsANewCode() {
        Intent intent = new Intent().putExtra(LoginActivity.INTENT_OPEN_ID, "wx-openid-new")
                .putExtra(LoginActivity.INTENT_PHONE, "13900000008");
        // The screen is built directly with the extras BindPhoneActivity would pass.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        TextView resend = verify.findViewById(R.id.tv_get_code);
        // The resend link is disabled while the countdown that starts when the screen opens is
        // running.
        assertFalse(resend.isEnabled());
        // 61 seconds of simulated main-looper time outlasts the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送短信验证码", resend.getText().toString());
        click(resend);
        // A new code is stored for the number, and the link is disabled again as a new countdown
        // starts.
        waitFor(() -> server.store.smsCode("13900000008") != null && !resend.isEnabled());
        assertFalse(verify.isFinishing());

        ((EditText) verify.findViewById(R.id.et_phone_code)).setText(server.store.smsCode("13900000008"));
        // Entering the new code completes the login, after which a user with this phone exists and
        // holds the token the app keeps.
        waitFor(verify::isFinishing);
        assertEquals(server.store.findFirst("users", "phone", "13900000008").get("accessToken").getAsString(),
                UserInfoManager.getInstance().getUserInfo().getAccessToken());
    }

    @Test
    public void agreementAndPrivacyLinksOpenWebPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_bottom_left));
        // getNextStartedActivity removes the intent it returns, so the second click's intent is
        // the next one read.
        Intent agreement = shadowOf(login).getNextStartedActivity();
        click(login.findViewById(R.id.tv_bottom_right));
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals("https://www.app.example/privacy-policy.html", privacy.getStringExtra("url"));
        // The agreement intent is opened in WebActivity to check that the web view loads the page
        // that intent names.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        assertEquals("https://www.app.example/user-agreement.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
