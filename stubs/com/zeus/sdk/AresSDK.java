// Stand-in for the Ares (Zeus) SDK's core: keeps the game's context and hands the activity's
// lifecycle to the callback that was set.
package com.zeus.sdk;

import android.content.Context;

public class AresSDK {
    private static final AresSDK instance = new AresSDK();
    private Context context;
    private ActivityCallbackAdapter callback = new ActivityCallbackAdapter();

    public static AresSDK getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.callback = callback;
    }

    public void onResume() {
        callback.onResume();
    }

    public void onStop() {
        callback.onStop();
    }

    public void onDestroy() {
        callback.onDestroy();
    }
}
