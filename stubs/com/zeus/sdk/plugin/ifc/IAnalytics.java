// Stand-in for the Ares (Zeus) SDK's analytics plugin interface.
package com.zeus.sdk.plugin.ifc;

import android.content.Context;

import java.util.Map;

public interface IAnalytics {
    void init();

    void onAccountSignIn(String userId, String channelId);

    void onAccountSignOff();

    void startLevel(String levelId);

    void finishLevel(String levelId);

    void failLevel(String levelId);

    void buy(String itemId, int quantity, double price);

    void use(String itemId, int quantity, double price);

    void bonus(String itemId, int quantity, double price, int description);

    void pay(double cash, double coin, int source);

    void pay(double cash, String item, double price, int quantity, String description);

    void pay(double cash, String item, int quantity, double price, int source);

    void bonus(double coin, int source);

    void onPlayerLevel(int level);

    void onKillProcess(Context context);

    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, Map<String, String> params);

    void onEventValue(Context context, String eventId, Map<String, String> params, int value);
}
