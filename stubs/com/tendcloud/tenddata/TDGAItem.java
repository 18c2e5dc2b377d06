// Stand-in for TalkingData's game analytics item reports: each report goes to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        Log.d("TDGAItem", "onPurchase item=" + item + ", number=" + itemNumber + ", price=" + priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        Log.d("TDGAItem", "onUse item=" + item + ", number=" + itemNumber);
    }
}
