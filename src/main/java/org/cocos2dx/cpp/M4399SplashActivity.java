package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tm.chinesechess.R;

public class M4399SplashActivity extends Activity {

    private Thread splashThread;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m4399_splash_layout);
        // Waits 2000 ms off the UI thread, then opens AppActivity and finishes so Back skips the
        // splash. If interrupted (onDestroy: Back or recreation), AppActivity is never started.
        splashThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(2000);
                    Intent it = new Intent(M4399SplashActivity.this, AppActivity.class);
                    startActivity(it);
                    M4399SplashActivity.this.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        splashThread.start();
    }

    @Override
    protected void onDestroy() {
        splashThread.interrupt();
        super.onDestroy();
    }

}
