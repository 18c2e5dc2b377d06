/*
 * Sets up the 4399 single-player recharge SDK and shows its version, using static methods that
 * share one operate-center reference. InitM4399RechargeSDK must run first: it gets the singleton,
 * builds a portrait configuration, and registers a listener that logs payment results and decides
 * on goods delivery. GetM4399RechargeSDKVersion shows a toast only once that reference is set.
 */
package org.bravavo.feonya;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.widget.Toast;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

public class M4399RechargeManager {

    private static final String TAG = "M4399RechargeManager";
    /**
     * Null until InitM4399RechargeSDK runs, which GetM4399RechargeSDKVersion checks before use.
     */
    private static SingleOperateCenter mOpeCenter;

    public static void InitM4399RechargeSDK(Activity ac)
    {
        mOpeCenter = SingleOperateCenter.getInstance();

        // The configuration is built before init is called and is not stored here.
        new OperateCenterConfig.Builder(ac)
                .setDebugEnabled(false) // 如果开启，logcat中将有sdk的日志输出，正式发布产品时需要关闭
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSupportExcess(true) //横屏控制游戏是否支持超出屏幕的方式运行
                .setGameKey("YOUR_APP_ID")
                .setGameName("单机中国象棋")
                .build();

        //注册充值回调监听
        SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
            //充值支付后结果回调接口, 支付状态以及信息由msg返回
            @Override
            public void onRechargeFinished(boolean isSuccess, String msg) {
                Log.d(TAG, "Pay: [" + msg + "]");
            }

            //请注意，notifyDeliverGoods是个单机充值sdk(SingleOperateCenter)的回调，意思是服务器未返回信息，是否要补发物品
            //对于单机充值最好添加此回调。如果sdk查询当前用户是存在未发放的物品，仅在第一次调用这个方法通知给外部。
            //如果玩家在充值游戏币后退出了游戏，在登录的时候，可以回调此方法，以补发玩家没有获得的物品。
            @Override
            public synchronized boolean notifyDeliverGoods(boolean isPaySucceed, RechargeOrder order) {
                // True accepts delivery only for a succeeded payment; any other order state
                // returns false to withhold goods.
                if (isPaySucceed) {
                    Log.d(TAG, "单机充值发放物品, [" + order + "]");
                    return true;
                } else {
                    Log.d(TAG, "单机充值查询到的订单状态不正常，建议不要发放物品");
                    return false;
                }
            }
        };

        // Registers the listener with the same activity used for the configuration.
        mOpeCenter.init(ac, singleRechargeListener);

    }

    public static void GetM4399RechargeSDKVersion(Activity ac)
    {
        if(mOpeCenter != null)
        {
            Toast.makeText(ac, "M4399RechargeSDK版本：" + SingleOperateCenter.getVersion(),Toast.LENGTH_LONG).show();
        }
        else
        {
            Log.d(TAG, "版本显示失败");
        }

    }



}
