/*
 * Calls DKUtils' static methods as the native game would once AppActivity.onCreate has given
 * DKUtils its context. The effects are checked through Robolectric shadows and stub SDK logs:
 * intents started for the store page and for sharing, best scores in the UserInfo preferences, the
 * notification text, the device id and clipboard, date formatting, and reports of payments and
 * items. The Before step starts a fresh AppActivity for each test, and the tests read the same
 * activity's preferences and services back.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.TimeZone;

/** Calls DKUtils as the native game does once AppActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class DKUtilsTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        // setup() runs onCreate, which calls DKUtils.setContext(this); without that call DKUtils
        // has no context to start intents or open preferences with.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void storePageOpensForOwnPackage() {
        DKUtils.skipMarket();
        // getNextStartedActivity takes the intent off the queue, so each test reads only the
        // activity its own call started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Expects a market details page for the app's own package id.
        assertEquals("market://details?id=com.tm.chinesechess", intent.getDataString());
    }

    @Test
    public void shareOpensChooserAroundPlainText() {
        DKUtils.appShare("come play chess");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("come play chess", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bestScoreIsKeptOnlyWhenHigher() {
        // A name that was never saved gives 0.
        assertEquals(0, DKUtils.getBestScore("endgame"));
        // Saving 50, then 20, then 50 again leaves the best at 50, because neither later value is
        // higher; 51 then replaces it. The score is kept as a long in UserInfo, with the name as
        // its key.
        DKUtils.saveAndReportScore("endgame", 50);
        DKUtils.saveAndReportScore("endgame", 20);
        DKUtils.saveAndReportScore("endgame", 50);
        assertEquals(50, DKUtils.getBestScore("endgame"));
        DKUtils.saveAndReportScore("endgame", 51);
        assertEquals(51, activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getLong("endgame", 0));
    }

    @Test
    public void notificationTextIsStored() {
        long before = System.currentTimeMillis();
        // Expects the text under mNotificationContent and lastLoginTime set to the current
        // milliseconds, no earlier than before.
        DKUtils.scheduleLocalNotification("your move");
        SharedPreferences sp = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        assertEquals("your move", sp.getString("mNotificationContent", null));
        assertTrue(sp.getLong("lastLoginTime", 0) >= before);
    }

    @Test
    public void deviceIdAndClipboard() {
        // The shadow TelephonyManager returns this id, and getMobileId is expected to pass it
        // through unchanged.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000042");
        assertEquals("860000000000042", DKUtils.getMobileId());

        DKUtils.setClipboard("炮二平五");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The primary clip's first item holds the copied text.
        assertEquals("炮二平五", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dateShowsInDefaultTimeZone() {
        // The default zone is global to the JVM, so the finally block restores it for other tests.
        TimeZone old = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // The argument is seconds since the epoch, not milliseconds. The result is a date
            // line, a newline, then 24-hour time, all in the default zone, which is why the zone
            // is pinned here.
            assertEquals("2024-02-29\n20:05", DKUtils.toSystemDate(1709208300L));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void payReportsTheUnpaidOrderWithCoinsByProduct() {
        // Pairs of product id and coin count; id "4" gives 0 coins and is listed after "5".
        String[][] coins = {{"1", "60000"}, {"2", "130000"}, {"3", "220000"}, {"5", "330000"}, {"4", "0"}};
        for (String[] product : coins) {
            // Clearing the log makes Logs.of see only this product's order and charge report.
            ShadowLog.clear();
            DKUtils.pay(product[0], 6);
            String order = Logs.of("AresPlatform");
            String name = product[1] + "铜钱";
            // For example, pay("2", 6) is expected to give productName 130000铜钱, a productDesc of
            // 购买 followed by that name, price 6 and buyNum 1.
            assertTrue(order.contains("productName=" + name + ", productDesc=购买" + name + ", price=6, buyNum=1"));
            // AresPlatform gives each order a random UUID, which is cut out of PayParams.toString
            // between "orderID=" (8 characters) and ", productId". The charge report must carry
            // the same id, the coin count as a double, CNY and Yunbu.
            String orderId = order.substring(order.indexOf("orderID=") + 8, order.indexOf(", productId"));
            assertEquals("onChargeRequest orderId=" + orderId + ", iapId=" + name + ", amount=6.0 CNY, virtualCurrency="
                    + product[1] + ".0, paymentType=Yunbu\n", Logs.of("TDGAVirtualCurrency"));
        }
    }

    @Test
    public void itemPurchaseAndUseAreReported() {
        // exchange is expected to be reported as onPurchase, with the price turned into a double,
        // and use as onUse; nothing else is logged under TDGAItem.
        DKUtils.exchange("hint", 3, 300);
        DKUtils.use("hint", 1);
        assertEquals("onPurchase item=hint, number=3, price=300.0\nonUse item=hint, number=1\n", Logs.of("TDGAItem"));
    }
}
