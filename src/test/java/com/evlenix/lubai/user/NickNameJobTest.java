/*
 * Checks BasicUserInfoRemoteDataSource against the test server as user 1: a nickname update
 * reports completion, and a later read of user "1" returns the new nickname. Both callbacks of
 * each call add to one list, so a failure appears in the assertion as its code and message rather
 * than as a timeout.
 */
package com.evlenix.lubai.user;

import static org.junit.Assert.assertEquals;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.user.entity.BasicUserInfoEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class NickNameJobTest extends AppTestBase {

    @Test
    public void updatedNickNameIsWhatUserInfoReturns() {
        loginAs(1);
        BasicUserInfoRemoteDataSource source = new BasicUserInfoRemoteDataSource();
        // Index 0 receives the update's outcome and index 1 the read's.
        List<Object> reply = new ArrayList<>();
        source.updateNickName("阿三", new BasicUserInfoDataSource.UpdateNickNameCallback() {
            @Override
            public void onComplete(Object result) {
                reply.add("done");
            }

            @Override
            public void onFailed(int resultCode, String info) {
                reply.add(resultCode + " " + info);
            }
        });
        waitFor(() -> !reply.isEmpty());
        assertEquals("done", reply.get(0));

        // The read starts only after the update has replied, so it sees the stored change.
        source.getBasicUserInfo("1", new BasicUserInfoDataSource.BasicUserInfoCallback() {
            @Override
            public void onComplete(BasicUserInfoEntity entity) {
                reply.add(entity.getNickname());
            }

            @Override
            public void onFailed(int resultCode, String info) {
                reply.add(resultCode + " " + info);
            }
        });
        waitFor(() -> reply.size() == 2);
        assertEquals("阿三", reply.get(1));
    }
}
