/*
 * Runs the user-info data source against the test server and records what its callback receives.
 * requestUserInfo clears the shared result fields, starts the request and waits for either
 * callback, and each test then checks the failure code and message those fields hold.
 */
package com.evlenix.lubai.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.user.BasicUserInfoDataSource;
import com.evlenix.lubai.user.BasicUserInfoRemoteDataSource;
import com.evlenix.lubai.user.entity.BasicUserInfoEntity;

import org.junit.Test;

import java.net.ServerSocket;

/**
 * How failures reach a data source's onFailed through AppNetWork and NetWork (the logged-out
 * code 900 is in NoticeJobTest).
 */
public class NetworkPathTest extends AppTestBase {

    private int failedCode;
    private String failedMessage;

    private void requestUserInfo(String userId) {
        // This is cleared first so the wait below ends on this request's callback and not on a
        // value left by an earlier one.
        failedMessage = null;
        new BasicUserInfoRemoteDataSource().getBasicUserInfo(userId, new BasicUserInfoDataSource.BasicUserInfoCallback() {
            @Override
            public void onComplete(BasicUserInfoEntity entity) {
                // A success also ends the wait, and its message then fails the assertions.
                failedMessage = "no failure";
            }

            @Override
            public void onFailed(int resultCode, String info) {
                failedCode = resultCode;
                // String.valueOf turns a null info into "null", so a failure without a message
                // still ends the wait.
                failedMessage = String.valueOf(info);
            }
        });
        waitFor(() -> failedMessage != null);
    }

    @Test
    public void serverFailureCodeAndMessageReachOnFailed() {
        requestUserInfo("99");
        assertEquals(404, failedCode);
        assertEquals("用户不存在", failedMessage);
    }

    @Test
    public void unreachableServerFailsWithCodeMinusOne() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening on it for the request below.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("lubai.server", "http://localhost:" + port + "/");
        requestUserInfo("1");
        assertEquals(-1, failedCode);
        assertTrue(failedMessage, failedMessage.contains(String.valueOf(port)));
    }
}
