/*
 * Checks where the launcher screen leads, following two screens each time: to LoginActivity with
 * no stored login, and to MainActivity with the fixture login.
 */
package com.dorrivex.mgccar;

import android.app.Activity;

import com.dorrivex.mgccar.personal.activity.LoginActivity;
import com.dorrivex.mgccar.personal.activity.WelcomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The start: the launcher routes by the stored login. */
public class StartTest extends AppTest {

    @Test
    public void nothingStoredLeadsToLogin() throws Exception {
        List<Class<? extends Activity>> shown = AppStart.run(null, 2);
        assertEquals(Arrays.asList(WelcomeActivity.class, LoginActivity.class), shown);
    }

    @Test
    public void storedLoginLeadsToMain() throws Exception {
        // Fixtures.LOGIN carries no permission codes, so a stored login alone is enough to reach
        // the main screen.
        List<Class<? extends Activity>> shown = AppStart.run(Fixtures.LOGIN, 2);
        assertEquals(Arrays.asList(WelcomeActivity.class, MainActivity.class), shown);
    }
}
