// Stand-in for the 4399 single-player recharge SDK, a billing service: no recharge is ever paid
// here. init keeps the listener and logs the config; an undelivered order reaches the listener at
// init only when a test has set one with setUndeliveredOrder, and only once.
package cn.m4399.operate;

import android.content.Context;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    private static final String TAG = "SingleOperateCenter";
    private static final SingleOperateCenter instance = new SingleOperateCenter();
    private static RechargeOrder undeliveredOrder;
    private static boolean undeliveredPaid;
    private SingleRechargeListener listener;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean isSuccess, String msg);

        boolean notifyDeliverGoods(boolean isPaySucceed, RechargeOrder order);
    }

    public static SingleOperateCenter getInstance() {
        return instance;
    }

    public static String getVersion() {
        return "2.0-stub";
    }

    /** Makes an order wait undelivered until the next init. */
    public static void setUndeliveredOrder(RechargeOrder order, boolean paid) {
        undeliveredOrder = order;
        undeliveredPaid = paid;
    }

    public void init(Context context, SingleRechargeListener listener) {
        this.listener = listener;
        OperateCenterConfig config = OperateCenterConfig.current;
        Log.d(TAG, "init gameKey=" + config.gameKey + ", gameName=" + config.gameName + ", orientation="
                + config.orientation + ", debug=" + config.debugEnabled + ", supportExcess=" + config.supportExcess);
        if (undeliveredOrder != null) {
            RechargeOrder order = undeliveredOrder;
            undeliveredOrder = null;
            Log.d(TAG, "undelivered order " + order + " delivered: " + listener.notifyDeliverGoods(undeliveredPaid, order));
        }
    }
}
