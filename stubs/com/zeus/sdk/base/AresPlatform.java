// Stand-in for the Ares (Zeus) SDK's payment platform, a billing service: it gives the order an id,
// logs it and charges nothing; every order stays unpaid.
package com.zeus.sdk.base;

import android.app.Activity;

import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.LogUtils;

import java.util.UUID;

public class AresPlatform {
    private static final AresPlatform instance = new AresPlatform();

    public static AresPlatform getInstance() {
        return instance;
    }

    public void pay(Activity activity, PayParams params) {
        params.setOrderID(UUID.randomUUID().toString());
        LogUtils.d("AresPlatform", "pay unpaid: " + params);
    }
}
