/*
 * Forwards game analytics calls (sign-in, levels, items, payments, custom events) to an IAnalytics
 * delegate and also reports how long a session lasted whenever the activity stops, resumes or is
 * destroyed. init must run first: it picks the delegate, registers the lifecycle callback,
 * initializes the delegate, records the start time and sends game_start. Before init, every
 * forwarding method is skipped by its null check. The stop and resume callbacks share the paused
 * flag, and every session event measures time from the start time recorded in init.
 */
package com.zeus.sdk.plugin;

import android.content.Context;

import com.zeus.sdk.ActivityCallbackAdapter;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.plugin.impl.DefaultAnalytics;
import com.zeus.sdk.plugin.ifc.IAnalytics;
import com.zeus.sdk.tools.LogUtils;

import java.util.Map;

public class AnalyticsManager {
    private static final String logTag = AnalyticsManager.class.getName();
    private static AnalyticsManager instance = null;
    /**
     * Null until init runs; init falls back to DefaultAnalytics when the registry returns null, so
     * after init every forwarding method reaches a delegate.
     */
    private IAnalytics analytics;

    /**
     * Wall-clock start in milliseconds, set once in init and never reset on resume, so every
     * session bucket measures time since init; before init it is 0, which puts any session event
     * into the longest bucket.
     */
    private long sessionStartTime = 0;

    /**
     * Shared by the onStop and onResume callbacks so that a restart event fires only for a resume
     * that follows a stop, not for the first resume after launch.
     */
    private boolean paused = false;

    private AnalyticsManager() {
    }

    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads
     * racing on the first call do not both construct one.
     */
    public static AnalyticsManager getInstance() {
        if (null == instance) {
            synchronized (AnalyticsManager.class) {
                if (null == instance) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        // Plugin 4 from the registry is cast to IAnalytics; if it is missing, a warning is logged
        // and DefaultAnalytics is used instead.
        analytics = (IAnalytics) PluginRegistry.getInstance().getPlugin(4);
        if (null == analytics) {
            LogUtils.w(logTag, "Analytics pluign is null.");
            analytics = new DefaultAnalytics();
        }
        // The callback maps activity events onto trackSessionEvent types: stop sends 1 and sets
        // paused, a resume after a stop sends 2, destroy sends 3, and onPause sends nothing.
        AresSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                trackSessionEvent(1);
                paused = true;
            }

            @Override
            public void onResume() {
                if(paused) {
                    trackSessionEvent(2);
                }
                paused = false;
            }

            @Override
            public void onDestroy() {
                trackSessionEvent(3);
            }
        });

        // 上报游戏启动
        analytics.init();

        // The start time is taken after the delegate's init, so game_start and all later session
        // buckets share this reference; trackEvent here also needs AresSDK's context to be set
        // already.
        sessionStartTime = System.currentTimeMillis();
        trackEvent("game_start");
    }

    /**
     * Each forwarding method below checks analytics for null, so calls made before init are
     * dropped instead of throwing.
     */
    public void accountSignIn(String userId, String channelId) {
        if (null != analytics) {
            analytics.onAccountSignIn(userId, channelId);
        }
    }

    public void accountSignOff() {
        if (null != analytics) {
            analytics.onAccountSignOff();
        }
    }

    public void startLevel(String levelId) {
        if (null != analytics) {
            analytics.startLevel(levelId);
        }
    }

    public void finishLevel(String levelId) {
        if (null != analytics) {
            analytics.finishLevel(levelId);
        }
    }

    public void failLevel(String levelId) {
        if (null != analytics) {
            analytics.failLevel(levelId);
        }
    }

    public void buy(String itemId, int quantity, double price) {
        if (null != analytics) {
            analytics.buy(itemId, quantity, price);
        }
    }

    public void use(String itemId, int quantity, double price) {
        if (null != analytics) {
            analytics.use(itemId, quantity, price);
        }
    }

    public void bonus(String itemId, int quantity, double price, int description) {
        if (null != analytics) {
            analytics.bonus(itemId, quantity, price, description);
        }
    }

    public void pay(double cash, double coin, int source) {
        if (null != analytics) {
            analytics.pay(cash, coin, source);
        }
    }

    public void pay(double cash, String item, double price, int quantity, String description) {
        if (null != analytics) {
            analytics.pay(cash, item, price, quantity, description);
        }
    }

    public void pay(double cash, String item, int quantity, double price, int source) {
        if (null != analytics) {
            analytics.pay(cash, item, quantity, price, source);
        }
    }

    public void bonus(double coin, int source) {
        if (null != analytics) {
            analytics.bonus(coin, source);
        }
    }

    public void reportPlayerLevel(int level) {
        if (null != analytics) {
            analytics.onPlayerLevel(level);
        }
    }

    public void reportKillProcess(Context context) {
        if (null != analytics) {
            analytics.onKillProcess(context);
        }
    }

    /**
     * The event methods pass the application context taken from AresSDK, so they depend on AresSDK
     * holding a context when they are called.
     */
    public void trackEvent(String eventId) {
        if (null != analytics) {
            analytics.onEvent(AresSDK.getInstance().getContext().getApplicationContext(), eventId);
        }
    }

    public void logEvent(String eventId, Map<String, String> params) {
        if (null != analytics) {
            analytics.onEvent(AresSDK.getInstance().getContext().getApplicationContext(), eventId, params);
        }
    }

    public void logEventValue(String eventId, Map<String, String> params, int value) {
        if (null != analytics) {
            analytics.onEventValue(AresSDK.getInstance().getContext().getApplicationContext(), eventId, params, value);
        }
    }

    /**
     * Turns whole seconds since init into one of five buckets (up to 3, 10, 30, 60, over 60) and
     * sends type 0 exit, 1 pause, 2 restart or 3 destroy straight to AresAnalyticsAgent, not to
     * the plugin; any other type sends nothing.
     */
    public void trackSessionEvent(int type) {
        // Integer division truncates and the bounds are inclusive: 3999 ms gives 3 and lands in
        // the 3s bucket, 10999 ms gives 10 and lands in the 10s bucket, and 61000 ms gives 61 and
        // lands in morethan_60s.
        long sessionDurationTime = (System.currentTimeMillis() - sessionStartTime) / 1000;
        if (sessionDurationTime <= 3) {
            switch (type) {
                case 0:
                    AresAnalyticsAgent.onEvent("game_exit_3s");
                    break;
                case 1:
                    AresAnalyticsAgent.onEvent("game_pause_3s");
                    break;
                case 2:
                    AresAnalyticsAgent.onEvent("game_restart_3s");
                    break;
                case 3:
                    AresAnalyticsAgent.onEvent("game_on_destroy_3s");
                    break;
            }

        } else if (sessionDurationTime <= 10) {
            switch (type) {
                case 0:
                    AresAnalyticsAgent.onEvent("game_exit_10s");
                    break;
                case 1:
                    AresAnalyticsAgent.onEvent("game_pause_10s");
                    break;
                case 2:
                    AresAnalyticsAgent.onEvent("game_restart_10s");
                    break;
                case 3:
                    AresAnalyticsAgent.onEvent("game_on_destroy_10s");
                    break;
            }
        } else if (sessionDurationTime <= 30) {
            switch (type) {
                case 0:
                    AresAnalyticsAgent.onEvent("game_exit_30s");
                    break;
                case 1:
                    AresAnalyticsAgent.onEvent("game_pause_30s");
                    break;
                case 2:
                    AresAnalyticsAgent.onEvent("game_restart_30s");
                    break;
                case 3:
                    AresAnalyticsAgent.onEvent("game_on_destroy_30s");
                    break;
            }
        } else if (sessionDurationTime <= 60) {
            switch (type) {
                case 0:
                    AresAnalyticsAgent.onEvent("game_exit_60s");
                    break;
                case 1:
                    AresAnalyticsAgent.onEvent("game_pause_60s");
                    break;
                case 2:
                    AresAnalyticsAgent.onEvent("game_restart_60s");
                    break;
                case 3:
                    AresAnalyticsAgent.onEvent("game_on_destroy_60s");
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    AresAnalyticsAgent.onEvent("game_exit_morethan_60s");
                    break;
                case 1:
                    AresAnalyticsAgent.onEvent("game_pause_morethan_60s");
                    break;
                case 2:
                    AresAnalyticsAgent.onEvent("game_restart_morethan_60s");
                    break;
                case 3:
                    AresAnalyticsAgent.onEvent("game_on_destroy_morethan_60s");
                    break;
            }
        }

    }
}
