/*
 * Holds fixed string identifiers for the app, its ads, and the splash, banner, three interstitial
 * and video ad slots, shared as static constants.
 */
package org.bravavo.feonya;

public class Constants {

	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_ADS_ID = "YOUR_APP_ADS_ID";
    public static final String SPLASH_ID = "1281";
    public static final String BANNER_ID = "1282";

    /**
     * Numeric suffixes don't follow declaration order, so refer to each slot by its name.
     */
    public static final String INTERSTITIAL_ID3 = "1283";
    public static final String INTERSTITIAL_ID1 = "1284";
    public static final String INTERSTITIAL_ID2 = "1285";

    public static final String VIDEO_ID = "1286";
	
}
