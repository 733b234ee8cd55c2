// Stand-in for Google Mobile Ads (AdMob), not the real SDK. No ad server is here: a load answers
// "no ad" asynchronously on the main thread, unless a test called fillNextLoad() first. A shown
// ad is closed at once. Each request is logged under tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private static boolean fillNextLoad;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** For tests only: the next load gets an ad. */
	public static void fillNextLoad() {
		fillNextLoad = true;
	}

	/**
	 * Ignored here, whereas the real InterstitialAd needs a unit id before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "interstitial load");
		final boolean filled = fillNextLoad;
		fillNextLoad = false;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				loaded = filled;
				if (listener == null) {
					return;
				}
				if (filled) {
					listener.onAdLoaded();
				} else {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("AdMob", "interstitial show");
		loaded = false;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		});
	}
}
