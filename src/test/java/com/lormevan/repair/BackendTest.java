/*
 * Calls the app's CommonRepository directly, as the app component creates it, against the local
 * stub server, blocking on each reply with blockingFirst. The first test performs the code login
 * by hand: it requests a code, reads the code the server recorded for the phone, and logs in with
 * it. The second test uses AppTest.login, which also stores the session, before grabbing and
 * inspecting orders.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;

import org.junit.Test;

import java.util.List;

/** The app's own repository, as the AppComponent builds it, against the stand-in backend. */
public class BackendTest extends AppTest {

    @Test
    public void codeLoginGivesASessionAndAWrongCodeIsRefused() {
        CommonRepository repo = repository();
        assertTrue(repo.getCode(PHONE).blockingFirst().isSuccess());
        String code = server.sentCode(PHONE);
        assertNotNull(code);

        // Picks a code certain to differ from the real one: if the sent code happens to be 000000,
        // 111111 is used instead, so the refusal can never come from a correct code.
        BaseResponse<LoginResult> wrong = repo.login(PHONE, code.equals("000000") ? "111111" : "000000").blockingFirst();
        assertFalse(wrong.isSuccess());
        assertEquals("验证码错误", wrong.getMessage());

        LoginResult login = repo.login(PHONE, code).blockingFirst().getData();
        assertEquals("1001", login.getUid());
        assertNotNull(login.getToken());
    }

    @Test
    public void aTakenOrderIsShownAsTaken() {
        login();
        CommonRepository repo = repository();
        // The first open order near this coordinate is the one grabbed; the same query is repeated
        // after the grab.
        List<OrderItem> open = repo.getOrderList(1, -1, "118.096435,24.485407").blockingFirst().getData();
        String id = open.get(0).getId();
        assertTrue(repo.getOrder(id).blockingFirst().isSuccess());

        // After the grab the order's status reads "5", and the repeated open-order query no longer
        // contains its id.
        assertEquals("5", repo.getOrderBaseDetail(id).blockingFirst().getData().getOrder().getOrd_status());
        for (OrderItem o : repo.getOrderList(1, -1, "118.096435,24.485407").blockingFirst().getData()) {
            assertNotEquals(id, o.getId());
        }
        // the Home tab's 已接单 list ("2") holds it
        boolean listed = false;
        for (OrderItem o : repo.getData(1, "2").blockingFirst().getData().getOrderList()) {
            // The OR keeps the flag true once any row matches, so a duplicate row in the list does
            // not change the result.
            listed |= id.equals(o.getId());
        }
        assertTrue(listed);
    }
}
