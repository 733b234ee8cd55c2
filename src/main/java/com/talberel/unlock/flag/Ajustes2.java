/*
 * Runs an alternate settings screen with two choices, each marked by its own X image. Both choices
 * first write "checked" as false, stop MyService and disable the keyguard, then show their mark
 * and act 350 ms later: the lock choice just closes the screen, the flag choice opens Elegir and
 * closes. Back opens Inicio and closes. accion repeats the branching on "checked" used in Ajustes.
 */
package com.talberel.unlock.flag;

import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Ajustes2 extends Anuncios{
	
	SharedPreferences preferencias;
	LinearLayout ban;
	SharedPreferences prefe;
	ImageView equis_bandera;
	ImageView equis_bloqueo;
	boolean check;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ajustes2);
		
		
		
		ban = (LinearLayout) findViewById(R.id.hueco_banner);
		llamadaPubliBanner(ban);		

		
		equis_bandera = (ImageView)findViewById(R.id.equis_bandera);
		equis_bloqueo = (ImageView)findViewById(R.id.equis_bloqueo);
		
		preferencias=PreferenceManager.getDefaultSharedPreferences(this);
		prefe = PreferenceManager.getDefaultSharedPreferences(this);
		// Both marks start hidden whatever is stored, unlike Ajustes, which reads "checked".
		equis_bloqueo.setVisibility(ImageView.INVISIBLE);
		equis_bandera.setVisibility(ImageView.INVISIBLE);
	}
	
	public void onBloqueo (View v){	
		// Only this choice requests an interstitial; onBandera does not.
		llamadaPubliIntest();
		doQuitarBloqueo();
		equis_bloqueo.setVisibility(ImageView.VISIBLE);
		// The 350 ms delay leaves the new X visible briefly before the screen closes.
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	doBloqueo();
            	
            }
        }, 350);		
		
	}
	/**
	 * On bandera.
	 *
	 * @param v the v
	 */
	public void onBandera (View v){
		doQuitarBloqueo();
		equis_bandera.setVisibility(ImageView.VISIBLE);
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	doBandera();
    		}
        }, 350);	
		
	}
	/**
	 * Do quitar bloqueo.
	 */
	private void doQuitarBloqueo()
	{
		// commit stores false synchronously before the service is stopped and the keyguard
		// disabled.
		preferencias.edit().putBoolean("checked",false).commit();
		stopService(new Intent(this, MyService.class));
		KeyguardLock lock;
	 	KeyguardManager keyguard = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
	 	lock = keyguard.newKeyguardLock("keyguard");
	 	lock.disableKeyguard();
	}
	/**
	 * Do bloqueo.
	 */
	private void doBloqueo()
	{
		finish();
	 	
	}
	
	
	private void doBandera()
	{
		Intent i = new Intent(this,Elegir.class);
		startActivity(i);
		finish();
	}
	/**
	 * On backPressed.
	 */
	public void onBackPressed(){
		Intent i = new Intent(this,Inicio.class);
		startActivity(i);
		finish();
	}
	/**
	 * En accion.
	 */
	public void accion(){
		Intent i = new Intent(this,Bloqueo.class);
		
		check=prefe.getBoolean("checked", false);
    	
    	// True opens Bloqueo with "kill" = 1 and closes; false stops MyService and disables the
    	// keyguard.
    	if (check){
    		i.putExtra("kill", 1);
			startActivity(i);
			finish();
			    	}
    	else{

    		stopService(new Intent(this, MyService.class));
    		KeyguardLock lock;
    	 	KeyguardManager keyguard = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
    	 	lock = keyguard.newKeyguardLock("keyguard");
    	 	lock.disableKeyguard();
    	}
	}
	
}
