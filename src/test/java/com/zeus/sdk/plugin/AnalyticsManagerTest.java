/*
 * Drives AnalyticsManager through real AppActivity starts under Robolectric and reads back,
 * through Logs.of, what the stub SDK classes logged under each tag. The Before step clears the
 * manager's static instance by reflection, so every test sees a manager that has not been
 * initialised yet. The tests cover the fall-back to DefaultAnalytics when no plugin is registered
 * under type 4, routing to a plugin that is registered there, calls made before init, the session
 * events that the activity lifecycle triggers, and the time buckets those events fall into.
 */
package com.zeus.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.plugin.ifc.IAnalytics;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Logs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /** Robolectric keeps static fields between tests: each test starts with no manager yet. */
    @Before
    public void dropManager() throws Exception {
        // The field is looked up by name, so renaming instance in AnalyticsManager makes every
        // test here fail with NoSuchFieldException.
        Field instance = AnalyticsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void initFallsBackToDefaultAnalytics() {
        // setup() runs onCreate, and onCreate calls AnalyticsManager.getInstance().init().
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(Logs.of(AnalyticsManager.class.getName()).contains("Analytics pluign is null."));
        // Expects init and then exactly one game_start event, with nothing else logged by
        // DefaultAnalytics during setup.
        assertEquals("init []\nonEvent [game_start]\n", Logs.of("DefaultAnalytics"));
    }

    @Test
    public void initUsesTheRegisteredPlugin() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each call as its method name plus its last argument, so
        // onEvent(context, "game_start") is recorded as "onEvent game_start".
        IAnalytics plugin = (IAnalytics) Proxy.newProxyInstance(IAnalytics.class.getClassLoader(),
                new Class<?>[]{IAnalytics.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
                    return null;
                });
        // PluginRegistry is a static singleton, so the finally block puts null back under type 4;
        // otherwise later tests would still reach this proxy instead of falling back.
        PluginRegistry.getInstance().register(4, plugin);
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            AnalyticsManager.getInstance().startLevel("level7");
        } finally {
            PluginRegistry.getInstance().register(4, null);
        }
        assertEquals(Arrays.asList("init", "onEvent game_start", "startLevel level7"), calls);
        // While a plugin is registered, nothing at all reaches DefaultAnalytics.
        assertEquals("", Logs.of("DefaultAnalytics"));
    }

    @Test
    public void reportsReachThePluginOnlyAfterInit() {
        // The Before step has cleared the manager, so getInstance gives a fresh manager that has
        // not run init; this buy is expected to be dropped without logging.
        AnalyticsManager.getInstance().buy("undo", 1, 2.5);
        assertEquals("", Logs.of("DefaultAnalytics"));

        Robolectric.buildActivity(AppActivity.class).setup();
        // These argument types pick the pay(double, String, int, double, int) overload, which logs
        // its values in argument order.
        AnalyticsManager.getInstance().pay(6.0, "coins", 1, 6.0, 2);
        assertTrue(Logs.of("DefaultAnalytics").contains("pay [6.0, coins, 1, 6.0, 2]"));
    }

    @Test
    public void lifecycleSendsSessionEvents() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // Setup goes through onResume without sending any session event.
        assertEquals("", Logs.of("AresAnalyticsAgent"));
        // Each pause is expected to give game_pause_3s, the restart game_restart_3s and destroy
        // game_on_destroy_3s, while stop, start and resume add nothing; every event lands in the
        // 3s bucket because the whole sequence runs within seconds of init.
        app.pause().stop().restart().start().resume().pause().stop().destroy();
        assertEquals("onEvent game_pause_3s\nonEvent game_restart_3s\nonEvent game_pause_3s\n"
                + "onEvent game_on_destroy_3s\n", Logs.of("AresAnalyticsAgent"));
    }

    @Test
    public void sessionBucketsUseWholeSecondsSinceInit() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // sessionStartTime holds wall-clock milliseconds; the loop backdates it to fake the time
        // elapsed since init.
        Field start = AnalyticsManager.class.getDeclaredField("sessionStartTime");
        start.setAccessible(true);
        // Expected buckets: 3 s gives 3s, 4 s gives 10s, 60 s gives 60s and 61 s gives
        // morethan_60s. The few milliseconds between setLong and the call must truncate away
        // (3.002 s still counts as 3), or 3 would land in the 10s bucket.
        for (long seconds : new long[]{3, 4, 60, 61}) {
            start.setLong(AnalyticsManager.getInstance(), System.currentTimeMillis() - seconds * 1000);
            AnalyticsManager.getInstance().trackSessionEvent(0);
        }
        // Type 9 is expected to log nothing, so only the four type-0 exit events appear.
        AnalyticsManager.getInstance().trackSessionEvent(9);
        assertEquals("onEvent game_exit_3s\nonEvent game_exit_10s\nonEvent game_exit_60s\n"
                + "onEvent game_exit_morethan_60s\n", Logs.of("AresAnalyticsAgent"));
    }
}
