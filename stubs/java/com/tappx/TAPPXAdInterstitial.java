// Stand-in for the Tappx SDK, not the real SDK. No ad server is here: the request is logged under
// tag "Tappx" and no ad is shown.
package com.tappx;

import android.app.Activity;
import android.util.Log;

public class TAPPXAdInterstitial {

	public static void ConfigureAndShow(Activity activity, String key) {
		Log.i("Tappx", "interstitial request");
	}
}
