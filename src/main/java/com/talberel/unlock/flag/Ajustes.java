/*
 * Runs a settings screen with one on/off option stored as the boolean "checked" in the default
 * shared preferences, and shows an X mark whenever it is true. Each tap flips the value and calls
 * accion: when true it opens Bloqueo with the extra "kill" = 1 and closes; when false it stops
 * MyService and disables the keyguard. On creation it places a banner and runs LoadInterstitial,
 * which holds a non-cancelable progress dialog while AnunciosNew has neither loaded nor failed an
 * interstitial, or for 5 seconds when offline. Back requests an interstitial, then asks for exit
 * confirmation.
 */
package com.talberel.unlock.flag;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;

public class Ajustes extends Anuncios{
	
	/**
	 * preferencias and prefe are both set to the same default preferences, so a commit through one
	 * is read back through the other.
	 */
	SharedPreferences preferencias;
	LinearLayout ban;
	SharedPreferences prefe;
	ImageView equis;
	boolean check;
	/**
	 * Created in LoadInterstitial.onPreExecute and dismissed in its onPostExecute.
	 */
	ProgressDialog pDialog;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ajustes);
		
	
		
		
		ban = (LinearLayout) findViewById(R.id.hueco_banner);
		llamadaPubliBanner(ban);		

		
		equis = (ImageView)findViewById(R.id.equis);
		
		preferencias=PreferenceManager.getDefaultSharedPreferences(this);
		prefe = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Defaults to false when the key was never written, so a first run shows the X hidden.
		check =preferencias.getBoolean("checked", false);
		if (check) {
	        
			equis.setVisibility(ImageView.VISIBLE);
			 
			
		}else{
			equis.setVisibility(ImageView.INVISIBLE);

		}
		new LoadInterstitial().execute();

		
	}
	
		
	/*Variables de los Checkbox CHECKED UNCHECKED, Segun su estado.
	 */
	public void onClick (View v){	
		
		// Reads the stored value fresh, e.g. stored true hides the X, writes false, and accion
		// then takes the keyguard branch.
		check =preferencias.getBoolean("checked", false);
		llamadaPubliIntest();
		if (check) {
	        
			equis.setVisibility(ImageView.INVISIBLE);
			// commit writes synchronously, so accion, reading through prefe, already sees the new
			// value.
			preferencias.edit().putBoolean("checked",false).commit();
			accion();
			
		}else{
			equis.setVisibility(ImageView.VISIBLE);	
			preferencias.edit().putBoolean("checked",true).commit();
			accion();

		}
		
		
		
	}
	
	public void onBackPressed(){
		llamadaPubliIntest();
		DialogoSalida();

	}
	
	/*Accion a realizar si esta en modo lockscreen o en modo bloqueo.
	 */
	public void accion(){
		// The intent is only started in the checked branch.
		Intent i = new Intent(this,Bloqueo.class);
		
		check=prefe.getBoolean("checked", false);
    	
    	if (check){
    		i.putExtra("kill", 1);
			startActivity(i);
			finish();
			    	}
    	else{

    		// Unchecked: stops MyService, then disables the keyguard through a KeyguardLock tagged
    		// "keyguard".
    		stopService(new Intent(this, MyService.class));
    		KeyguardLock lock;
    	 	KeyguardManager keyguard = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
    	 	lock = keyguard.newKeyguardLock("keyguard");
    	 	lock.disableKeyguard();
    	}
	}
	
	/*Cuadro de dialogo para salir de la aplicacion.
	 */
	public void DialogoSalida(){
    	
   		String descripcion="Do you want to Exit?";
   		String botonSi = "Yes";
   		String botonNo = "No";

   	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

   	       // Not cancelable, so back or an outside tap cannot close it; the user must pick Yes or
   	       // No.
   	       alertDialogBuilder.setCancelable(false);
   		alertDialogBuilder.setMessage(descripcion);

   		// set positive and negative buttons click listeners

   		alertDialogBuilder.setPositiveButton(botonSi, new DialogInterface.OnClickListener() {
   			public void onClick(DialogInterface dialog, int id) {
   				// Yes closes this activity; No only closes the dialog.
   				finish();
   			}
   		});

   		alertDialogBuilder.setNegativeButton(botonNo, new DialogInterface.OnClickListener() {
   			public void onClick(DialogInterface dialog, int id) {
   				dialog.dismiss();
   			}
   		});

   		final AlertDialog alertDialog = alertDialogBuilder.create();
   		alertDialog.show();
   	}
	/**
	 * Easy tracker activity start.
	 */
	protected void onStart()
	{		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	/**
	 * Easy tracker activity stop.
	 */
	protected void onStop()
	{	super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	public class LoadInterstitial extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			if (isInternetAllowed(Ajustes.this)){

				// Waits until AnunciosNew reports a loaded interstitial or a failed load, which
				// sets isLoadedTap.
				while (!AnunciosNew.getInstance(Ajustes.this).isLoaded() && !AnunciosNew.getInstance(Ajustes.this).isLoadedTap()){
					// Wait
				}
			}
			else{
				// Offline there is nothing to wait for, so the dialog just stays for a fixed 5
				// seconds.
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return null;
		}
		/**
		 * Check internet.
		 *
		 * @param activity the activity
		 * @return true, if is internet allowed
		 */
		private boolean isInternetAllowed(Activity activity) {
			ConnectivityManager cm =
					(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, which counts as no
			// internet.
			return ni != null && ni.isAvailable() && ni.isConnected();
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground returns, closing the dialog shown in
			// onPreExecute.
			Ajustes.this.pDialog.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Creates the singleton, or points it at this activity, on the UI thread before
			// doInBackground starts polling it.
			AnunciosNew.getInstance(Ajustes.this);
			Ajustes.this.pDialog = new ProgressDialog(Ajustes.this);
			Ajustes.this.pDialog.setIndeterminate(true);
			Ajustes.this.pDialog.setMessage("Loading...");
			Ajustes.this.pDialog.setCancelable(false);
			Ajustes.this.pDialog.show();
			super.onPreExecute();
		}
	}
}
