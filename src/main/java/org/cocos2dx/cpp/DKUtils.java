/*
 * Static helpers called from the game side for the app-store link, sharing, the clipboard, stored
 * best scores, notification text, and payment and item tracking. Every method shares the context
 * and the UserInfo SharedPreferences set up by setContext, so setContext must run before any other
 * method or it fails with a null pointer. pay also needs that context to be an Activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.PayParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 辅助类
 */
public class DKUtils {

    private static Context context;

    /**
     * Also opens the private UserInfo preferences file that the score and notification methods
     * read and write.
     */
    public static void setContext(Context it) {
        context = it;
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp;

    public static void skipMarket() {
        String pkName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            pkName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup fails, pkName keeps the same empty literal, so this reference comparison
        // skips the market link; a successful lookup yields a different string object and goes
        // ahead.
        if (pkName != "") {
            Uri uri = Uri.parse("market://details?id=" + pkName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    public static String getVersion() {
        PackageManager pm = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void appShare(String path) {
        Intent shareInt = new Intent(Intent.ACTION_SEND);
        shareInt.setType("text/plain");
        shareInt.putExtra(Intent.EXTRA_SUBJECT, "");
        shareInt.putExtra(Intent.EXTRA_TEXT, path);
        shareInt.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // setFlags replaces any flags with NO_HISTORY and addFlags then adds NEW_TASK, so both are
        // set; NEW_TASK lets the chooser start from a context that is not an activity.
        shareInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareInt, ""));
    }

    /**
     * Uses the given string as the key and writes only when the new score is strictly higher: with
     * 120 stored, 100 is ignored and 150 replaces it; with nothing stored the baseline is 0, so a
     * zero or negative score is never saved.
     */
    public static void saveAndReportScore(String json, long score) {
        long oldScore = getBestScore(json);
        if (score > oldScore) {
            sp.edit().putLong(json, score).commit();
        }
    }

    public static long getBestScore(String json) {
        return sp.getLong(json, 0);
    }

    /**
     * Stores the current time under lastLoginTime and the text under mNotificationContent in two
     * separate synchronous commits; nothing is scheduled here.
     */
    public static void scheduleLocalNotification(String content) {
        //改变发送通知条件
        long currentTime = System.currentTimeMillis();
        sp.edit().putLong("lastLoginTime", currentTime).commit();

        //保存发送通知文本
        sp.edit().putString("mNotificationContent", content).commit();
    }

    public static String getMobileId() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public static void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("MyCopyText", text));
    }

    public static String toSystemDate(long time) {
        // The input is in seconds and is scaled to milliseconds; the output puts the date and the
        // time on two lines in the default locale and time zone, so 60 gives the first minute
        // after the epoch in that zone.
        Date date = new Date(time * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static void pay(String productId, int rmb) {
        int coin = 0;
        // Known product ids map to coin amounts ("1" gives 60000, up to "5" with 330000); any
        // other id leaves coin at 0 but still goes through with the purchase and its labels; a
        // null id throws.
        if (productId.equals("1"))
            coin = 60000;
        else if (productId.equals("2"))
            coin = 130000;
        else if (productId.equals("3"))
            coin = 220000;
        else if (productId.equals("5"))
            coin = 330000;
        PayParams params = new PayParams();
        params.setBuyNum(1);
        params.setPrice(rmb);
        params.setProductId(productId);
        params.setProductName(coin + "铜钱");
        params.setProductDesc("购买" + coin + "铜钱");
        AresPlatform.getInstance().pay((Activity) context, params);
        // Recorded after the pay call, with the order id read back from params, the rmb price as
        // the amount in CNY and the mapped coin count as virtual currency.
        TDGAVirtualCurrency.onChargeRequest(params.getOrderID(), params.getProductName(), rmb, "CNY", coin, "Yunbu");
    }

    public static void exchange(String itemID, int itemCount, int coinCost) {
        TDGAItem.onPurchase(itemID, itemCount, coinCost);
    }

    public static void use(String itemId, int itemCount) {
        TDGAItem.onUse(itemId, itemCount);
    }

    /**
     * The banner, interstitial and video methods have empty bodies, so calling them has no effect.
     */
    public static void bannerLoad() {
    }

    public static void bannerRemove() {
    }

    public static void bannerHide() {
    }

    public static void bannerShow() {
    }

    public static void interstitialLoad() {
    }

    public static void interstitialShow() {
    }

    public static void videoShow() {
    }

    /**
     * Returns the constant string "0" on every call.
     */
    public static String isVideoEnable() {
        return "0";
    }

}
