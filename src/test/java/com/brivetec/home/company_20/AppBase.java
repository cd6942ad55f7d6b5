/*
 * Base for Robolectric tests. Before each test it starts Hawk storage on the test application and
 * records every public field of Constants. After each test it writes those values back, so a test
 * that changes ad settings cannot leak into the next one.
 */
package com.brivetec.home.company_20;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivetec.home.company_20.constants.Constants;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts Hawk as the splash does, and puts back every Constants value a test changed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppBase {
    private final Map<Field, Object> constants = new HashMap<>();

    @Before
    public void startStorage() throws Exception {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // getFields lists public fields only, and static ones are read with a null receiver.
        for (Field field : Constants.class.getFields()) constants.put(field, field.get(null));
    }

    @After
    public void resetConstants() throws Exception {
        for (Map.Entry<Field, Object> entry : constants.entrySet()) entry.getKey().set(null, entry.getValue());
    }

    /** Lets real threads run for a while, then runs what they posted to the main thread. */
    static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // idle runs only tasks already posted to the main looper, so the sleep has to be long
        // enough for the worker to have posted its result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
