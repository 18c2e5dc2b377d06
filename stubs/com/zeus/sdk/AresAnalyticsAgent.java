// Stand-in for the Ares (Zeus) SDK's analytics agent: logs each event id.
package com.zeus.sdk;

import com.zeus.sdk.tools.LogUtils;

public class AresAnalyticsAgent {

    public static void onEvent(String eventId) {
        LogUtils.d("AresAnalyticsAgent", "onEvent " + eventId);
    }
}
