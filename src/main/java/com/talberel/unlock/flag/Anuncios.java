/*
 * Serves as the base activity for screens that show ads, picking a provider from string constants
 * in Aviso: TIPOBANNER for the banner, TIPOANUNCIO for interstitials and TIPOANUNCIOSEC for the
 * fallback that AnunciosNew uses after an AdMob failure. The StartApp path initialises its SDK,
 * loads an ad and shows it once received; the Tapx path configures and shows in one call.
 * mActivity holds the activity most recently passed to these methods.
 */
package com.talberel.unlock.flag;

import android.app.Activity;
import android.widget.LinearLayout;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.tappx.TAPPXAdInterstitial;

public class Anuncios extends Activity{
	private static final String LOG_TAG = "Anuncios";
	private Activity mActivity;


  
	public void StartApp(){
		mActivity = this;
		
		StartApp (mActivity);

    }
	
    public void Tapx(){
    	mActivity = this;
    	
    	Tapx (mActivity);

    }
    
    public void banStartApp (LinearLayout banner) {
    	mActivity = this;
		StartAppSDK.init(mActivity,"YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", false);	
		Banner startAppBanner = new Banner(mActivity);
		banner.addView(startAppBanner);
		return;


    }
    
    public void llamadaPubliBanner(LinearLayout ban){  
		// If TIPOBANNER matches neither value, no banner is added.
		if (Aviso.TIPOBANNER.equals("a")){
			AnunciosNew.getInstance(this).banner(ban);
		}
		else if (Aviso.TIPOBANNER.equals("s")){	
			banStartApp(ban); 
		}
	}
	
	
	public void llamadaPubliIntest(){
		// The "a" test is separate from the "s"/"t" chain, but since the strings differ at most
		// one branch runs.
		if (Aviso.TIPOANUNCIO.equals("a")){
			AnunciosNew.getInstance(this).showInterstitial();
		}

		if (Aviso.TIPOANUNCIO.equals("s")){
			StartApp(); 
		}
		else if (Aviso.TIPOANUNCIO.equals("t")){
			Tapx();
		}

		
		
	}
	/**
	 * Anuncio secundario.
	 *
	 * @param cont the cont
	 */
	public void llamadaPubliIntestSec(Activity cont){
		// cont is the activity the fallback ad is shown over; other values show nothing.
		if (Aviso.TIPOANUNCIOSEC.equals("s")){
			StartApp(cont);
		}
			
		else if (Aviso.TIPOANUNCIOSEC.equals("t")){
			Tapx(cont);
		}

		
		
	}

  
	public void StartApp(Activity con){
		final StartAppAd startAppAdSec = new StartAppAd(con);
		mActivity = con;
		StartAppSDK.init(mActivity,"YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", false);
		
		// showAd is called only from the load callback, so the ad appears once received; a failed
		// load is ignored.
		startAppAdSec.loadAd(new AdEventListener() {
		    @Override
		    public void onReceiveAd(Ad ad) {			    	
		    		startAppAdSec.showAd();
		    }
		    @Override
		    public void onFailedToReceiveAd(Ad ad) {
		    }

		});
		
	
    }
	
    public void Tapx(Activity con){
    	mActivity = con;

    	TAPPXAdInterstitial.ConfigureAndShow(mActivity, "YOUR_TAPPX_KEY");

    }
}
