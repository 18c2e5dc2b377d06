/*
 * Checks what M4399RechargeManager does with the 4399 SDK when AppActivity starts: the config that
 * SingleOperateCenter.init logs, how an order left undelivered is handled, and the version toast
 * before and after init. The stub hands a waiting order to the listener only once, on the next
 * init, so each setup() here is one chance for delivery.
 */
package org.bravavo.feonya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Logs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class M4399RechargeManagerTest {

    @Test
    public void initSetsUpTheSdkWithTheConfigAndNothingWaits() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("init gameKey=YOUR_APP_ID, gameName=单机中国象棋, orientation=1, debug=false, supportExcess=true\n",
                Logs.of("SingleOperateCenter"));
        // With no order waiting, the manager itself logs nothing during init.
        assertEquals("", Logs.of("M4399RechargeManager"));
    }

    @Test
    public void waitingOrderIsDeliveredOnlyWhenPaid() {
        // A100 is paid and goes to the first init; A101 is unpaid and goes to the second init. The
        // third setup finds no order waiting and adds no line, because the stub clears the order
        // after handing it over.
        SingleOperateCenter.setUndeliveredOrder(new RechargeOrder("A100"), true);
        Robolectric.buildActivity(AppActivity.class).setup();
        SingleOperateCenter.setUndeliveredOrder(new RechargeOrder("A101"), false);
        Robolectric.buildActivity(AppActivity.class).setup();
        Robolectric.buildActivity(AppActivity.class).setup();

        // The paid order is logged with its toString and delivered; the unpaid one only gets the
        // warning. The SDK log below shows that the listener returned true for A100 and false for
        // A101.
        assertEquals("单机充值发放物品, [orderId=A100]\n单机充值查询到的订单状态不正常，建议不要发放物品\n",
                Logs.of("M4399RechargeManager"));
        String sdk = Logs.of("SingleOperateCenter");
        assertTrue(sdk.contains("undelivered order orderId=A100 delivered: true"));
        assertTrue(sdk.contains("undelivered order orderId=A101 delivered: false"));
    }

    @Test
    public void versionToastOnlyAfterInit() throws Exception {
        // mOpeCenter is static and an earlier AppActivity start in the same JVM may have set it,
        // so it is cleared here to get the state before init.
        Field sdk = M4399RechargeManager.class.getDeclaredField("mOpeCenter");
        sdk.setAccessible(true);
        sdk.set(null, null);
        // A plain Activity is used, so no onCreate runs M4399RechargeManager's init before this
        // call.
        M4399RechargeManager.GetM4399RechargeSDKVersion(Robolectric.buildActivity(Activity.class).setup().get());
        // Before init, no toast is shown and only the failure line is logged.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("版本显示失败\n", Logs.of("M4399RechargeManager"));

        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        M4399RechargeManager.GetM4399RechargeSDKVersion(app);
        // After init, the toast text is the fixed prefix followed by
        // SingleOperateCenter.getVersion().
        assertEquals("M4399RechargeSDK版本：" + SingleOperateCenter.getVersion(), ShadowToast.getTextOfLatestToast());
    }
}
