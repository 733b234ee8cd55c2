// Stand-in for Google Mobile Ads (AdMob), not the real SDK: a plain view that logs its load
// request (tag "AdMob"); no ad server is here, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here, whereas the real AdView needs both values set before loadAd.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "banner load");
	}
}
