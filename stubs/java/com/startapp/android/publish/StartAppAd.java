// Stand-in for the StartApp SDK, not the real SDK. No ad server is here: a load answers "no ad"
// asynchronously on the main thread. Each request is logged under tag "StartApp".
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {

	public StartAppAd(Context context) {
	}

	public void loadAd(final AdEventListener listener) {
		Log.i("StartApp", "interstitial load");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFailedToReceiveAd(StartAppAd.this);
			}
		});
	}

	/**
	 * Only logs, whereas the real StartAppAd displays the loaded ad.
	 */
	public void showAd() {
		Log.i("StartApp", "interstitial show");
	}
}
