package com.dorrivex.mgccar;

import android.app.Activity;

import com.dorrivex.mgccar.personal.activity.LoginActivity;
import com.dorrivex.mgccar.personal.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J1: the launcher routes by the stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void nothingStoredLeadsToLogin() throws Exception {
        List<Class<? extends Activity>> shown = AppStart.run(null, 2);
        assertEquals(Arrays.asList(WelcomeActivity.class, LoginActivity.class), shown);
    }

    @Test
    public void storedLoginLeadsToMain() throws Exception {
        List<Class<? extends Activity>> shown = AppStart.run(Fixtures.LOGIN, 2);
        assertEquals(Arrays.asList(WelcomeActivity.class, MainActivity.class), shown);
    }
}
