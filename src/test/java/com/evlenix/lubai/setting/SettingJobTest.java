/*
 * Walks SettingActivity through its features in one test as user 1: the cache size label, the
 * notification switch, clearing the cache, the two policy links, and logging out. The notification
 * switch mirrors the system setting and opens it. After logout, it builds HomeActivity from the
 * intent the logout started and checks that its notice button sends a logged-out user to
 * LoginActivity. A 2048-byte file is written into the cache directory before the screen is built,
 * so the label has a known size.
 */
package com.evlenix.lubai.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.gago.tool.preference.SharePreferenceUtils;
import com.gago.tool.storage.DataCleanManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingJobTest extends AppTestBase {

    @Test
    public void notificationsCacheLinksAndLogOut() throws IOException {
        loginAs(1);
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // The file exists before setup, so the label shown after creation counts it: 2048 bytes /
        // 1024 gives "2.0KB".
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "page.tmp"))) {
            out.write(new byte[2048]);
        }
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        TextView cacheSize = setting.findViewById(R.id.cache_size);
        assertEquals("2.0KB", cacheSize.getText().toString());

        // The switch shows the system's notification setting and opens it.
        Switch notifications = setting.findViewById(R.id.message_switch);
        // The switch starts checked because the shadow NotificationManager reports notifications
        // enabled until told otherwise.
        assertTrue(notifications.isChecked());
        click(notifications);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
        // Disabling notifications in the shadow and then cycling pause and resume shows the switch
        // is refreshed from the system on resume, not only at creation.
        shadowOf((NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        controller.pause().resume();
        assertFalse(notifications.isChecked());

        click(setting.findViewById(R.id.cache_size_layout));
        assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast());
        // After clearing, the label is compared with what DataCleanManager reports for the
        // now-empty directory, not with a fixed string.
        assertEquals(DataCleanManager.getCacheSize(setting.getCacheDir()), cacheSize.getText().toString());
        assertEquals(0, setting.getCacheDir().list().length);
        // Clearing the cache keeps the user logged in.
        assertTrue(UserInfoManager.getInstance().isLogin());

        click(setting.findViewById(R.id.user_agreement_layout));
        // Each policy link starts a page that carries the address in its "url" extra.
        assertEquals("https://www.sample-app.example/user-agreement.html", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        click(setting.findViewById(R.id.private_layout));
        assertEquals("https://www.sample-app.example/privacy-policy.html", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));

        click(setting.findViewById(R.id.login_out));
        // Logout first shows a dialog, and its dialog_cancle_yes button confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_cancle_yes));
        assertTrue(setting.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
        // The saved login object can still be read from preferences afterwards, but its access
        // token is gone.
        assertNull(SharePreferenceUtils.getInstance().getObject(UserInfoManager.LOGIN_ENTITY, UserInfoEntity.class).getAccessToken());
        Intent home = shadowOf(setting).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Logged out, the home's notice button asks for a login.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The home screen is built from the very intent the logout started. Its notice button then
        // leads to LoginActivity.
        click(homeActivity.findViewById(R.id.fl_home_message));
        assertEquals(LoginActivity.class.getName(), shadowOf(homeActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
