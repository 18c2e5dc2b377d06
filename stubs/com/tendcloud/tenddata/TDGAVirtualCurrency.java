// Stand-in for TalkingData's game analytics charge reports: each report goes to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
                                       String currencyType, double virtualCurrencyAmount, String paymentType) {
        Log.d("TDGAVirtualCurrency", "onChargeRequest orderId=" + orderId + ", iapId=" + iapId
                + ", amount=" + currencyAmount + " " + currencyType + ", virtualCurrency=" + virtualCurrencyAmount
                + ", paymentType=" + paymentType);
    }
}
