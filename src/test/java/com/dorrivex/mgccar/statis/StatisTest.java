package com.dorrivex.mgccar.statis;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.personal.SPUtil;

import org.junit.Before;

import java.lang.reflect.Field;

/** AppTest for the statistics jobs: SPUtil keeps the first test's Application in static fields; point it at this one. */
public abstract class StatisTest extends AppTest {

    @Before
    public void freshPreferences() throws Exception {
        for (String name : new String[]{"context", "sp"}) {
            Field f = SPUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("context") ? app : null);
        }
    }
}
