/*
 * Starts the app from M4399SplashActivity under Robolectric and follows it through to AppActivity.
 * The first test checks the splash's coloured view and that nothing opens right away. It then
 * checks that after the delay AppActivity is started and the splash finishes, and that starting
 * AppActivity from that intent sets up DKUtils, analytics and the 4399 SDK. The second test checks
 * that one splash left with Back and another recreated as on rotation together open AppActivity
 * exactly once.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensAppActivityWhichSetsThePartsGoing() throws Exception {
        M4399SplashActivity splash = Robolectric.buildActivity(M4399SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The content's first child must carry a ColorDrawable background with this ARGB value;
        // any other drawable fails the cast.
        assertEquals(0xFFB22222, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // Right after setup nothing has been started yet, so the hand-off waits.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Waits 2.5 s, longer than the two seconds named in the second test.
        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // AppActivity is built from the very intent that the splash sent.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        // Expects DKUtils to give the version once onCreate has passed it a context.
        assertEquals("1.0", DKUtils.getVersion());
        assertTrue(Logs.of("DefaultAnalytics").contains("onEvent [game_start]"));
        assertTrue(Logs.of("SingleOperateCenter").contains("init gameKey=YOUR_APP_ID"));
    }

    @Test
    public void splashLeftOrRecreatedWithinTwoSecondsOpensAppActivityOnce() throws Exception {
        ActivityController<M4399SplashActivity> left = Robolectric.buildActivity(M4399SplashActivity.class).setup();
        // This splash is left with Back and destroyed before the delay ends; it is expected to
        // open nothing.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<M4399SplashActivity> rotated = Robolectric.buildActivity(M4399SplashActivity.class).setup();
        // recreate() destroys the activity and builds a new instance, as a rotation would; the
        // open scheduled by the old instance must not fire in addition to the new one.
        rotated.recreate();

        Thread.sleep(2500);
        // Robolectric records started activities for the whole application, so these two reads
        // cover both splashes: the first finds one AppActivity start and the second finds the
        // queue empty.
        assertEquals(AppActivity.class.getName(), shadowOf(rotated.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(rotated.get()).getNextStartedActivity());
    }
}
