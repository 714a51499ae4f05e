/*
 * Opens the manager e-mail screen as a user would, from the manager entry of the home screen. It
 * then checks loading, saving, local validation and a server error.
 */
package com.dorrivex.mgccar.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.common.activity.ManagerActivity;
import com.dorrivex.mgccar.customer.OrderBaseTest;
import com.dorrivex.mgccar.Fixtures;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The manager e-mail, from the loan tab of the home screen. */
public class ManagerEmailTest extends OrderBaseTest {

    ManagerActivity manager() throws Exception {
        // The login carries every permission code and KA flag 1.
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        backend.answer("api/v1.0/email/query", OK + ",\"email\":\"boss@carloan.example\"}");
        Activity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_toolbar_manager));
        // Other activities that MainActivity started are skipped until the ManagerActivity intent
        // comes up.
        Intent next = nextStarted();
        while (next != null && !ManagerActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
        ManagerActivity a = start(ManagerActivity.class, next);
        // Loading the screen must have queried the e-mail with ordertype 0.
        assertEquals("0", form("api/v1.0/email/query").get("ordertype"));
        settle();
        return a;
    }

    @Test
    public void emailIsShownAndChanged() throws Exception {
        ManagerActivity a = manager();
        EditText email = a.findViewById(R.id.et_email);
        assertEquals("boss@carloan.example", email.getText().toString());
        email.setText("new.boss@carloan.example");
        click(a.findViewById(R.id.tv_toolbar_confirm));
        // The edited address must be the one posted to the update endpoint.
        assertEquals("new.boss@carloan.example", form("api/v1.0/email/update").get("email"));
        settle();
        assertEquals("保存成功", toast());
        // A successful save closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void invalidEmailAndServerError() throws Exception {
        ManagerActivity a = manager();
        EditText email = a.findViewById(R.id.et_email);
        email.setText("boss@");
        click(a.findViewById(R.id.tv_toolbar_confirm));
        assertEquals("请输入正确的邮箱", toast());
        // An address with nothing after the @ is rejected on the device, so no update request is
        // sent; request waits five seconds before it returns null.
        assertNull(backend.request("api/v1.0/email/update"));

        // From here on, every update request gets error 8001.
        backend.answer("api/v1.0/email/update", "{\"error_code\":8001,\"error_msg\":\"邮箱已被占用\"}");
        email.setText("taken@carloan.example");
        click(a.findViewById(R.id.tv_toolbar_confirm));
        // Waiting for the request before settling lets the error response arrive before the toast
        // is read.
        backend.request("api/v1.0/email/update");
        settle();
        assertEquals("邮箱已被占用", toast());
        // On a server error the screen stays open.
        assertTrue(!a.isFinishing());
    }
}
