/*
 * Drives ProducerActivity under Robolectric against the test server's store. One test fills the
 * form, requests an SMS code, types the code the server stored for that phone, submits, and checks
 * two things: the screen goes on to LoginActivity, and a producers row for user 3 holds the typed
 * values. The other test walks the refusals in order: no phone, a malformed phone, no code, no
 * name, a wrong code, and a user who is already a producer. Each time it checks the toast text and
 * that nothing extra was stored.
 */
package com.evlenix.lubai.producer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProducerJobTest extends AppTestBase {

    /**
     * Sets the text of the EditText with the given id. A view of another type fails the cast.
     */
    private static void type(ProducerActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void userAppliesWithSmsCodeAndBecomesAProducer() {
        // The application is made as user 3, which is the userId the stored producers row is
        // looked up by below.
        loginAs(3);
        ProducerActivity apply = Robolectric.buildActivity(ProducerActivity.class).setup().get();
        type(apply, R.id.name, "王五");
        type(apply, R.id.platform, "抖音");
        type(apply, R.id.follow_no, "1200");
        type(apply, R.id.phone, "13800000003");
        click(apply.findViewById(R.id.get_verification));
        // The code request completes asynchronously, so the test polls the store until a code
        // exists for this phone. It then types that same code, so the test does not depend on how
        // codes are made.
        waitFor(() -> server.store.smsCode("13800000003") != null);
        type(apply, R.id.verification, server.store.smsCode("13800000003"));
        click(apply.findViewById(R.id.submit));
        // Submitting completes asynchronously too. peekNextStartedActivity waits without consuming
        // the start, so getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // The form maps onto the stored row: name to realName, phone to realPhone, platform to
        // platform, and follow_no to fans, which is kept as the string "1200".
        JsonObject producer = server.store.findFirst("producers", "userId", 3);
        assertEquals("王五", producer.get("realName").getAsString());
        assertEquals("13800000003", producer.get("realPhone").getAsString());
        assertEquals("抖音", producer.get("platform").getAsString());
        assertEquals("1200", producer.get("fans").getAsString());
    }

    @Test
    public void emptyFieldsWrongCodeAndSecondApplicationAreRefused() {
        loginAs(3);
        ProducerActivity apply = Robolectric.buildActivity(ProducerActivity.class).setup().get();
        // With the phone empty, the refusal toast is asserted at once. The malformed-phone message
        // after it is awaited instead.
        click(apply.findViewById(R.id.get_verification));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.phone, "1380000");
        click(apply.findViewById(R.id.get_verification));
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        type(apply, R.id.phone, "13800000003");
        // Submitting with a phone but no code is also checked directly, without waiting.
        click(apply.findViewById(R.id.submit));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.get_verification));
        waitFor(() -> server.store.smsCode("13800000003") != null);
        String code = server.store.smsCode("13800000003");
        type(apply, R.id.verification, code);
        click(apply.findViewById(R.id.submit));
        // A valid code with the name still empty is refused with the message "real_name is
        // required", and this is awaited like the other replies.
        waitFor(() -> "real_name is required".equals(ShadowToast.getTextOfLatestToast()));

        type(apply, R.id.name, "王五");
        // Chooses a code that cannot match the real one. It is 0000 unless the real code is 0000,
        // in which case it is 1111.
        type(apply, R.id.verification, code.equals("0000") ? "1111" : "0000");
        click(apply.findViewById(R.id.submit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code, nothing is stored for user 3 and no activity has been started.
        assertNull(server.store.findFirst("producers", "userId", 3));
        assertNull(shadowOf(apply).peekNextStartedActivity());

        // The same screen instance is reused after switching to user 1. The final count requires
        // that user to have exactly one producers row after the refused attempt, so a second
        // application adds none.
        loginAs(1);
        type(apply, R.id.phone, "13800000001");
        click(apply.findViewById(R.id.get_verification));
        waitFor(() -> server.store.smsCode("13800000001") != null);
        type(apply, R.id.verification, server.store.smsCode("13800000001"));
        click(apply.findViewById(R.id.submit));
        waitFor(() -> "已经是生产者".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.findAll("producers", "userId", 1).size());
    }
}
