package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.plugin.AnalyticsManager;

import org.bravavo.feonya.M4399RechargeManager;

/**
 * The game's main activity, opened by the splash. The native cocos2d-x game is not part of this
 * project; here the activity sets the Java parts going and hands its lifecycle to AresSDK.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DKUtils.setContext(this);
        AresSDK.getInstance().setContext(this);
        AnalyticsManager.getInstance().init();
        M4399RechargeManager.InitM4399RechargeSDK(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AresSDK.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AresSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        AresSDK.getInstance().onDestroy();
        super.onDestroy();
    }
}
