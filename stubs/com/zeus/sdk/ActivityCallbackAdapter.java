// Stand-in for the Ares (Zeus) SDK's activity callback: empty lifecycle calls to override.
package com.zeus.sdk;

public class ActivityCallbackAdapter {

    public void onPause() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
