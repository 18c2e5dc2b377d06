// Stand-in for the Ares (Zeus) SDK's log helper, over android.util.Log.
package com.zeus.sdk.tools;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
