package com.evlenix.lubai;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evlenix.lubai.main.data.MainConfigContract;
import com.evlenix.lubai.main.data.MainConfigPresenter;
import com.evlenix.lubai.main.data.MainConfigRemoteDataSource;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.util.OssManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Runs each test against a fresh stand-in server, to which the lubai.server setting points the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    /** Each test starts logged out (the login kept in memory would outlive a test) on a fresh server. */
    @Before
    public void startServer() throws Exception {
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        server = StandInServer.start();
        System.setProperty("lubai.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("lubai.server");
        server.stop();
    }

    /** Runs the main looper until condition holds, as the app's replies arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks view and runs the main looper, which also lets ButterKnife's click debouncing accept
     * the next click.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads the OSS settings from the server and starts the OSS client with them, as HomeActivity
     * does (through its MainConfigPresenter).
     */
    protected static void loadOss() {
        boolean[] loaded = new boolean[1];
        new MainConfigPresenter(new MainConfigContract.View() {
            @Override
            public void getOssConfigData(OssConfigEntity ossConfigEntity) {
                OssManager.getInstance().initOss();
                loaded[0] = true;
            }

            @Override
            public void setPresenter(MainConfigContract.Presenter presenter) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showMessage(String msg) {
                throw new AssertionError(msg);
            }
        }, new MainConfigRemoteDataSource()).getOssConfigData();
        waitFor(() -> loaded[0]);
    }

    /** Logs the app in as the stored user id, as a finished login would. */
    protected JsonObject loginAs(int userId) {
        JsonObject user = server.store.findFirst("users", "id", userId);
        user.addProperty("accessToken", UUID.randomUUID().toString());
        UserInfoEntity entity = new UserInfoEntity();
        entity.setId(userId);
        entity.setNickname(user.get("nickname").getAsString());
        entity.setAccessToken(user.get("accessToken").getAsString());
        JsonObject producer = server.store.findFirst("producers", "userId", userId);
        if (producer != null) {
            entity.setProducerId(producer.get("id").getAsInt());
        }
        UserInfoManager.getInstance().setLoginBean(entity);
        return user;
    }
}
