/*
 * Holds one shared AdMob interstitial and builds AdMob banners for whichever context last called
 * getInstance. The first call creates the instance and starts an interstitial request; later calls
 * only swap the stored context. A listener sets isLoaded when an ad arrives and isLoadedTap when a
 * load fails, and Ajustes polls both. showInterstitial shows the AdMob ad if ready, otherwise
 * after a failure shows the secondary provider through Anuncios and requests AdMob again.
 */
package com.talberel.unlock.flag;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AnunciosNew {
	private static AnunciosNew instance = null;
	private Context m_Context;

	public static AnunciosNew getInstance(Context context) {
		if(instance == null) {
			instance = new AnunciosNew(context);
		} else {
			// The context is replaced on every call, so banners and the fallback use the most
			// recent caller.
			instance.m_Context = context;
		}
		return instance;
	}

	private boolean isLoaded;
	private boolean isLoadedTap;
	private InterstitialAd interstitialAd;

	private AnunciosNew(Context context) {
		this.m_Context = context;
		generateInterstitial();
	}

    public void banner (LinearLayout banner) {
        
        AdView adView = new AdView(m_Context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        banner.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        

    }

	private void generateInterstitial() {
		// Cleared only here, once per instance; onAdLoaded sets it.
		isLoaded = false;

		interstitialAd = new InterstitialAd(m_Context);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				AdRequest adRequest = new AdRequest.Builder().build();
		        // Requests a new ad after one is closed, so the next showInterstitial can find one
		        // ready.
		        interstitialAd.loadAd(adRequest);
			}
			public void onAdFailedToLoad(int errorCode) {
				// Once set it stays true, as nothing here clears it, so every later call without a
				// ready ad takes the fallback path.
				isLoadedTap = true;
			}

			public void onAdLoaded() {
				isLoaded = true;
				
			}
		});
	}

	public boolean isLoaded() {
		return isLoaded;
	}
	
	public boolean isLoadedTap() {
		return isLoadedTap;
	}

	public void showInterstitial() {
		// Checks the SDK's own ready state rather than the isLoaded field.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}else if (isLoadedTap()){
			Anuncios anuncio = new Anuncios();
			// Casts the stored context, so the last getInstance caller must be an Activity for
			// this path.
			anuncio.llamadaPubliIntestSec((Activity) m_Context);
			// Ask AdMob again, as onAdClosed does, so a later call can show its interstitial.
			interstitialAd.loadAd(new AdRequest.Builder().build());
			
		}
	}
}
