// Stand-in for the Ares (Zeus) SDK's default analytics: each call writes its name and values to
// the log.
package com.zeus.sdk.plugin.impl;

import android.content.Context;

import com.zeus.sdk.plugin.ifc.IAnalytics;
import com.zeus.sdk.tools.LogUtils;

import java.util.Arrays;
import java.util.Map;

public class DefaultAnalytics implements IAnalytics {

    private static void log(String call, Object... values) {
        LogUtils.d("DefaultAnalytics", call + " " + Arrays.toString(values));
    }

    public void init() {
        log("init");
    }

    public void onAccountSignIn(String userId, String channelId) {
        log("onAccountSignIn", userId, channelId);
    }

    public void onAccountSignOff() {
        log("onAccountSignOff");
    }

    public void startLevel(String levelId) {
        log("startLevel", levelId);
    }

    public void finishLevel(String levelId) {
        log("finishLevel", levelId);
    }

    public void failLevel(String levelId) {
        log("failLevel", levelId);
    }

    public void buy(String itemId, int quantity, double price) {
        log("buy", itemId, quantity, price);
    }

    public void use(String itemId, int quantity, double price) {
        log("use", itemId, quantity, price);
    }

    public void bonus(String itemId, int quantity, double price, int description) {
        log("bonus", itemId, quantity, price, description);
    }

    public void pay(double cash, double coin, int source) {
        log("pay", cash, coin, source);
    }

    public void pay(double cash, String item, double price, int quantity, String description) {
        log("pay", cash, item, price, quantity, description);
    }

    public void pay(double cash, String item, int quantity, double price, int source) {
        log("pay", cash, item, quantity, price, source);
    }

    public void bonus(double coin, int source) {
        log("bonus", coin, source);
    }

    public void onPlayerLevel(int level) {
        log("onPlayerLevel", level);
    }

    public void onKillProcess(Context context) {
        log("onKillProcess", context.getPackageName());
    }

    public void onEvent(Context context, String eventId) {
        log("onEvent", eventId);
    }

    public void onEvent(Context context, String eventId, Map<String, String> params) {
        log("onEvent", eventId, params);
    }

    public void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        log("onEventValue", eventId, params, value);
    }
}
