/*
 * Decides, on start-up, whether to show a one-time notice before handing over to the Inicio
 * activity. onCreate sends a one-off broadcast, shows a blocking progress dialog and, if a network
 * is up, fetches a single "Aviso" row from Parse in the background. The callback copies the row's
 * ad-type fields into public static fields and reads the notice settings. Only when the notice is
 * active, the first-run flag is still set and the device locale matches the row's country list
 * does inicia_aviso draw the notice. Every other path, including any error, goes through
 * inicia_principal, and so does leaving the notice by its button, close icon, back key or the
 * viewer it opens.
 */
package com.talberel.unlock.flag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.parse.GetCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public class Aviso extends Activity implements View.OnClickListener{

	
	
	static final String BANNER_ID="YOUR_BANNER_ID";
	static final String  AD_UNIT_ID_1 = "YOUR_AD_UNIT_ID";
	static final String  TAPPX_KEY = "YOUR_TAPPX_KEY";
	public static int pantalla=1;
	/**
	 * Text for the notice view; inicia_aviso fills all three before setting them on the views.
	 */
	private String titulo="";
	private String contenido="";
	private String boton="";
	private TextView tituloView,contenidoView;
	private Button aceptar;
	private ImageView cancelar;
	private int cont=0;
	/**
	 * Shown non-cancelable in onCreate; each outcome of the fetch, the connectivity check and the
	 * catch dismisses it before navigating.
	 */
	ProgressDialog pDialog;
	/**
	 * Public static ad-type selectors. Their defaults ("a", "a", "t") stand unless the fetched row
	 * has a non-null value for the matching field. Because they are static, the values outlive
	 * this activity.
	 */
	public static String TIPOANUNCIO="a";
	public static String TIPOBANNER="a";
	public static String TIPOANUNCIOSEC="t";
	
	
	//////parseservidor
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String DEV_HASH = "YOUR_DEV_HASH";
	public static final String DEVELP_ID = "YOUR_DEVELOPER_ID";
	public static final String PARSE_APPLICATION_ID="YOUR_PARSE_APPLICATION_ID";
	public static final String PARSE_CLIENT_KEY="YOUR_PARSE_CLIENT_KEY";
	/**
	 * Raw values read from the Parse row; locale is the device locale as a string, such as
	 * "es_ES".
	 */
	String interstitial,banner,interstitialsec,locale;
	/**
	 * Target of the notice button; it stays null until the fetch succeeds and the row has a "Url"
	 * value.
	 */
	String url=null; 
	boolean activo=false;
	/**
	 * Id of the single Parse "Aviso" row that onCreate fetches.
	 */
	static final String ObjectID="MKZR8nRXFv";
	String pais;
	/**
	 * "1" selects the new-version text in inicia_aviso; any other value, null included, selects
	 * the recommend-another-app text.
	 */
	String tipoaviso;
	 private SharedPreferences prefe;


	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Assigned here for the callback's use; lanza_broadcast assigns the same preferences
		// again.
		prefe = PreferenceManager.getDefaultSharedPreferences(this);
		// Runs before the connectivity check, so the one-time broadcast goes out even when
		// offline.
		lanza_broadcast();
		// The dialog can't be cancelled, so the user waits until the fetch finishes or fails.
		pDialog = new ProgressDialog(this);
		pDialog.setIndeterminate(true);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();
		
		
		 
			 
		        try{
		        
			        // Without an active, connected network the code skips Parse entirely and goes
			        // straight to Inicio.
			        if (isInternetAllowed(this)) {
			        
	        	// Parse is initialized with the client keys on each onCreate, before the query is
	        	// built.
	        	Parse.initialize(this,
	                    PARSE_APPLICATION_ID,
	                    PARSE_CLIENT_KEY);
	            
	            ParseQuery<ParseObject> query = ParseQuery.getQuery("Aviso");
	            // Asynchronous fetch by object id; onCreate returns at once, and all navigation
	            // happens in done().
	            query.getInBackground(ObjectID,new GetCallback<ParseObject>() {
	                @Override
	                public void done(ParseObject object, ParseException e) {
	                	
	                	
	                	
	                    if (e == null) {
	                    	 // Dismissed before the fields are read, so the dialog is gone
	                    	 // whichever branch follows.
	                    	 pDialog.dismiss();
	                    	 
	                    try{	
	                    	// Locale.toString gives language and country joined by an underscore,
	                    	// e.g. "fr_FR". Later substring tests run against this whole string.
	                    	locale = getResources().getConfiguration().locale.toString();
	                    	 interstitial=(String)object.get("Interstitial");
	                    	banner=(String)object.get("Banner");
	                    	interstitialsec=(String)object.get("Interstitialsec");
	                    	
	                    	// Only non-null server values replace the static defaults, so a
	                    	// missing column keeps the previous value.
	                    	if (interstitial!=null){TIPOANUNCIO=interstitial;} 
	                    	if(banner!=null){TIPOBANNER=banner;}
	                    	if(interstitialsec!=null){TIPOANUNCIOSEC=interstitialsec;}
	                    	url=(String)object.get("Url");
	                    	  // If "Activo" is absent, the cast yields null and unboxing throws.
	                    	  // The catch below then sends the user to Inicio, as it does for a
	                    	  // non-String field.
	                    	  activo=(Boolean) object.get("Activo");
	                    	  pais=(String) object.get("Pais");
	                    	  tipoaviso=(String) object.get("Tipoaviso");
	                    	
	                    	
	                    		}catch(Exception eee){
	                    			// Any failure while reading the row skips the notice rather
	                    			// than showing it half-filled.
	                    			inicia_principal();
	                    			return;
	                    		}
	                    		
	                    		
	                    		
	                    		  // "primeraVez" defaults to true and is cleared only when the
	                    		  // notice is actually shown. A launch whose locale doesn't match
	                    		  // leaves it set for a later try.
	                    		  if (prefe.getBoolean("primeraVez", true))
	                    			{
	                    			 
	                    			 if(activo==true){
	                    			 if(pais!=null){ if (pais.length()!=0){
	                    				 
	                    				 
	                    				 // Example: pais "es,fr" with locale "fr_FR" gives
	                    				 // ["es","fr"]. The second entry is a substring of
	                    				 // "fr_FR", so igual becomes true. The comparison is
	                    				 // case-sensitive, so "FR" would not match "fr".
	                    				 String[] paises = pais.split(",");
	                    				 
	                    				 boolean igual=false;
	                    			     for(int i=0;i<paises.length;i++){
	                    					    
	                    					    // Once a match is found, the remaining entries are
	                    					    // looped over but no longer tested.
	                    					    if (igual==false){
	                    					    
	                    				 if(locale.contains(paises[i]) || "todos".equals(paises[i])){igual=true;
	                    				
	                    				 
	                    				 
	                    				 }}
	                    			     
	                    			
	                    			 }
	                    			     // An empty pais string, a null pais, activo false or a
	                    			     // cleared first-run flag each fall to one of the else
	                    			     // branches below, all of which open Inicio.
	                    			     if (igual){
	                    			     // commit writes synchronously before the notice is drawn,
	                    			     // so the flag is stored even if the user leaves the
	                    			     // notice at once.
	                    			     prefe.edit().putBoolean("primeraVez", false).commit();
	                    			     inicia_aviso();
	                    			     }else{inicia_principal();}
	                            
	                    			 }else{inicia_principal();}
	                    			 }else{inicia_principal();
	                    			 }}else{inicia_principal();}
	                    			 }else{inicia_principal();}
	                    			 
	                    	
	                    	
	                        
	                        
	                        
	                        
	                        
	                        } else {
	                        // A failed fetch (e non-null) skips the notice.
	                        pDialog.dismiss();	 
	                        	
	                        inicia_principal();
	                        // something went wrong
	                    }}
	            });
	        
	        
		        } else{
		       	 	// No usable network: same exit as a failed fetch.
		       	 	pDialog.dismiss();
		       		inicia_principal();}
			  }catch(Exception e){pDialog.dismiss();inicia_principal();}
				

		
		
		
		
		
		
		
		
		}
	  /**
	   * Draws the notice in this activity by replacing its content view, instead of starting
	   * another activity.
	   */
	  @SuppressLint("NewApi")
	public void inicia_aviso(){
		  
		  // setFinishOnTouchOutside exists only from API 11, hence the version guard. It stops a
		  // touch outside the window from finishing the activity.
		  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		  setFinishOnTouchOutside(false);
		  }
		  setContentView(R.layout.aviso);	
		// Each locale test below is a separate if, so English stays only when none match. If the
		// locale string contains several codes, the last matching test wins.
		if ("1".equals(tipoaviso)){
			titulo="Oops";
			contenido="There is a new version available more optimized for Android > 2.3 and have more features \n"+
			"Donwload the new version\n"+
			"Its FREE";
			// Example: locale "es_ES" contains "es", so the Spanish text replaces the English
			// default.
			if (locale.contains("es")){
				contenido="Hay una nueva version disponible mas optimizada para Android > 2.3 y tiene mas opciones.\n"+
						"Descarga la nueva version\n"+
						"Es Gratis !";}
						if (locale.contains("fr")){
							contenido="Une nouvelle version am\u00c3\u00a9lior\u00c3\u00a9e avec plus d'options est disponible pour Android > 2.3.\n"+
									"T\u00c3\u00a9l\u00c3\u00a9charge la nouvelle version.\n"+
									"C'est gratuit !";}
									if (locale.contains("ru")){
										contenido="\u00d0\u00a1\u00d1\u0192\u00d1\u2030\u00d0\u00b5\u00ef\u00bf\u00bd?\u00d1\u201a\u00d0\u00b2\u00d1\u0192\u00d0\u00b5\u00d1\u201a \u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00ef\u00bf\u00bd? \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00ef\u00bf\u00bd?\u00d0\u00b8\u00ef\u00bf\u00bd? \u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d0\u00b5 \u00d0\u00be\u00d0\u00bf\u00d1\u201a\u00d0\u00b8\u00d0\u00bc\u00d0\u00b0\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d0\u00b0\u00ef\u00bf\u00bd? \u00d0\u00b4\u00d0\u00bb\u00ef\u00bf\u00bd? \u00ef\u00bf\u00bd?\u00d0\u00bd\u00d0\u00b4\u00d1\u20ac\u00d0\u00be\u00d0\u00b8\u00d0\u00b4\u00d0\u00b0 >2.3 \u00d0\u00b8\u00d0\u00bc\u00d0\u00b5\u00d0\u00b5\u00d1\u201a \u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bd\u00ef\u00bf\u00bd?\u00d1\u201a\u00d1\u20ac\u00d1\u0192\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d1\u201a\u00d0\u00be\u00d0\u00b2.\n"+
								"\u00d0\u00a1\u00d0\u00ba\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d0\u00b9 \u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d1\u0192\u00d1\u017d \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00ef\u00bf\u00bd?\u00d0\u00b8\u00d1\u017d \u00d0\u00b1\u00d0\u00b5\u00ef\u00bf\u00bd?\u00d0\u00bf\u00d0\u00bb\u00d0\u00b0\u00d1\u201a\u00d0\u00bd\u00d0\u00be.!";}
											if (locale.contains("it")){
												contenido="\u00c3\u2030 disponibile una nuova versione ottimizzata per Android > 2.3 possiede pi\u00c3\u00ba strumenti\n"+
													"Scarica la nuova versione.\n"+
													"\u00c3\u00a8 gratis!";}
														if (locale.contains("uk")){
															contenido="\u00d0\u201d\u00d0\u00be\u00ef\u00bf\u00bd?\u00d1\u201a\u00d1\u0192\u00d0\u00bf\u00d0\u00bd\u00d0\u00b0 \u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b0, \u00d0\u00b1i\u00d0\u00bb\u00d1\u0152\u00d1\u02c6 \u00d0\u00be\u00d0\u00bf\u00d1\u201a\u00d0\u00b8\u00d0\u00bci\u00d0\u00b7\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0 \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00ef\u00bf\u00bd?i\u00ef\u00bf\u00bd? \u00d0\u00b4\u00d0\u00bb\u00ef\u00bf\u00bd? \u00ef\u00bf\u00bd?\u00d0\u00bd\u00d0\u00b4\u00d1\u20ac\u00d0\u00bei\u00d0\u00b4 >  2.3 \u00ef\u00bf\u00bd?\u00d0\u00ba\u00d0\u00b0 \u00d0\u00bc\u00d0\u00b0\u00ef\u00bf\u00bd? \u00d0\u00b1i\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bd\u00ef\u00bf\u00bd?\u00d1\u201a\u00d1\u20ac\u00d1\u0192\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d1\u201ai\u00d0\u00b2.\n"+
"\u00d0\u2014\u00d0\u00b0\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d1\u201a\u00d0\u00b0\u00d0\u00b6\u00d1\u0192\u00d0\u00b9 \u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d1\u0192 \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00ef\u00bf\u00bd?i\u00d1\u017d.";}
																if (locale.contains("tr")){
																	contenido="Daha fazla Android> 2.3 daha fazla ara\u00c3\u00a7 var i\u00c3\u00a7in optimize edilmi\u00c5\u0178 mevcut yeni bir s\u00c3\u00bcr\u00c3\u00bcm\u00c3\u00bc var.\n"+
																		"Yeni s\u00c3\u00bcr\u00c3\u00bcm\u00c3\u00bcn\u00c3\u00bc indirin.\n"+
																		"Bu Bedava var.";}
																			if (locale.contains("pl")){
																				contenido="Jest nowa , zoptymalizowana  wersja dla systemu Android> 2.3 ma wi\u00c4\u2122cej narz\u00c4\u2122dzi.\n"+
																					"Pobierz now\u00c4\u2026 wersj\u00c4\u2122.\n"+
																					"Za darmo";}
																						if (locale.contains("bg")){
																							contenido="\u00ef\u00bf\u00bd?\u00d0\u00b0\u00d0\u00bb\u00d0\u00b8\u00d1\u2020\u00d0\u00b5 \u00d0\u00b5 \u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b0  \u00d0\u00be\u00d0\u00bf\u00d1\u201a\u00d0\u00b8\u00d0\u00bc\u00d0\u00b8\u00d0\u00b7\u00d0\u00b8\u00d1\u20ac\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0 \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00ef\u00bf\u00bd?\u00d0\u00b8\u00ef\u00bf\u00bd? \u00d0\u00b7\u00d0\u00b0 Android> 2.3 \u00d0\u00b8\u00d0\u00bc\u00d0\u00b0 \u00d0\u00bf\u00d0\u00be\u00d0\u00b2\u00d0\u00b5\u00d1\u2021\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bd\u00ef\u00bf\u00bd?\u00d1\u201a\u00d1\u20ac\u00d1\u0192\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d1\u201a\u00d0\u00b8.\n"+
																								"\u00d0\u02dc\u00d0\u00b7\u00d1\u201a\u00d0\u00b5\u00d0\u00b3\u00d0\u00bb\u00d0\u00b5\u00d1\u201a\u00d0\u00b5 \u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d1\u201a\u00d0\u00b0 \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00ef\u00bf\u00bd?\u00d0\u00b8\u00ef\u00bf\u00bd?.\n"+
																								"\u00d0\u2018\u00d0\u00b5\u00d0\u00b7\u00d0\u00bf\u00d0\u00bb\u00d0\u00b0\u00d1\u201a\u00d0\u00bd\u00d0\u00be.";}
																									if (locale.contains("pt")){
																										contenido="H\u00c3\u00a1 uma nova vers\u00c3\u00a3o dispon\u00c3\u00advel mais otimizado para Android> 2.3 e tem mais op\u00c3\u00a7\u00c3\u00b5es\n"+
																											"Baixe a nova vers\u00c3\u00a3o\n"+
																											"\u00c3\u2030 gr\u00c3\u00a1tis!";}
																												if (locale.contains("de")){
																													contenido="Es gibt eine neue Version optimiert f\u00c3\u00bcr Android> 2.3 verf\u00c3\u00bcgbar, die weitere Optionen hast.\n"+
																														"Downloaden Sie die neue Version\n"+
																														"Es ist kostenlos!";}

																				// The button label is the same in both branches.
																				boton="OK"; }
				

																										
																										else{

	// Reached for any tipoaviso other than "1", including null from a missing column.
	titulo="Stop";
	contenido="You need to download this other application if you like free applications.\n"+
			"We recommend it";
	// Same substring tests as the other branch, with the same last-match-wins order.
	if (locale.contains("es")){
		contenido="T\u00c3\u00ba necesitas descargar esta otra aplicacion si te gustan las aplicaciones gratuitas .\n"+
				"Te la recomendamos";}
				if (locale.contains("fr")){
					contenido="Vous devez t\u00c3\u00a9l\u00c3\u00a9charger cette autre application si vous aimez les applications gratuites.\n"+
					"Nous recommandons";}
					if (locale.contains("ru")){
						contenido="\u00d0\u2019\u00d1\u2039 \u00d0\u00b4\u00d0\u00be\u00d0\u00bb\u00d0\u00b6\u00d0\u00bd\u00d1\u2039 \u00ef\u00bf\u00bd?\u00d0\u00ba\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d1\u201a\u00d1\u0152 \u00ef\u00bf\u00bd?\u00d1\u201a\u00d0\u00be\u00d1\u201a \u00d0\u00b4\u00d1\u20ac\u00d1\u0192\u00d0\u00b3\u00d0\u00be\u00d0\u00b5 \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5, \u00d0\u00b5\u00ef\u00bf\u00bd?\u00d0\u00bb\u00d0\u00b8 \u00d0\u2019\u00d0\u00b0\u00d0\u00bc \u00d0\u00bd\u00d1\u20ac\u00d0\u00b0\u00d0\u00b2\u00d0\u00b8\u00d1\u201a\u00ef\u00bf\u00bd?\u00ef\u00bf\u00bd? \u00d0\u00b1\u00d0\u00b5\u00ef\u00bf\u00bd?\u00d0\u00bf\u00d0\u00bb\u00d0\u00b0\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d1\u2026 \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b9.\n"+
					"\u00d0\u0153\u00d1\u2039 \u00d1\u20ac\u00d0\u00b5\u00d0\u00ba\u00d0\u00be\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b4\u00d1\u0192\u00d0\u00b5\u00d0\u00bc \u00d0\u00b5\u00d0\u00b3\u00d0\u00be";}

												if (locale.contains("it")){
													contenido="\u00c3\u02c6 necessario scaricare altre applicazioni, se volete applicazioni gratuite.\n"+
							"Lo consigliamo";}
																if (locale.contains("uk")){
																	contenido="\u00d0\u2019\u00d0\u00b8 \u00d0\u00bf\u00d0\u00be\u00d0\u00b2\u00d0\u00b8\u00d0\u00bd\u00d0\u00bd\u00d1\u2013 \u00d0\u00b7\u00d0\u00b0\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d1\u201a\u00d0\u00b0\u00d0\u00b6\u00d0\u00b8\u00d1\u201a\u00d0\u00b8 \u00d1\u2020\u00d0\u00b5\u00d0\u00b9 \u00d1\u2013\u00d0\u00bd\u00d1\u02c6\u00d0\u00b8\u00d0\u00b9 \u00d0\u00b4\u00d0\u00be\u00d0\u00b4\u00d0\u00b0\u00d1\u201a\u00d0\u00be\u00d0\u00ba, \u00ef\u00bf\u00bd?\u00d0\u00ba\u00d1\u2030\u00d0\u00be \u00d0\u2019\u00d0\u00b0\u00d0\u00bc \u00d0\u00bf\u00d0\u00be\u00d0\u00b4\u00d0\u00be\u00d0\u00b1\u00d0\u00b0\u00d1\u201d\u00d1\u201a\u00d1\u0152\u00ef\u00bf\u00bd?\u00ef\u00bf\u00bd? \u00d0\u00b1\u00d0\u00b5\u00d0\u00b7\u00d0\u00ba\u00d0\u00be\u00d1\u02c6\u00d1\u201a\u00d0\u00be\u00d0\u00b2\u00d0\u00bd\u00d0\u00b8\u00d1\u2026 \u00d0\u00b4\u00d0\u00be\u00d0\u00b4\u00d0\u00b0\u00d1\u201a\u00d0\u00ba\u00d1\u2013\u00d0\u00b2.\n"+
																		"\u00d0\u0153\u00d0\u00b8 \u00d1\u20ac\u00d0\u00b5\u00d0\u00ba\u00d0\u00be\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b4\u00d1\u0192\u00d1\u201d\u00d0\u00bc\u00d0\u00be \u00d0\u00b9\u00d0\u00be\u00d0\u00b3\u00d0\u00be";}
																			if (locale.contains("tr")){
																				contenido="Sen \u00c3\u00bccretsiz uygulamalar isterseniz bu di\u00c4\u0178er uygulamay\u00c4\u00b1 indirmeniz gerekir.\n"+
																		"Biz bunu tavsiye";}
																				if (locale.contains("pl")){
																					contenido="Nale\u00c5\u00bcy pobra\u00c4\u2021 t\u00c4\u2122 inn\u00c4\u2026 aplikacj\u00c4\u2122, je\u00c5\u203ali lubisz darmowe aplikacje.\n"+
																				"Polecamy";}
																							if (locale.contains("bg")){
																								contenido="\u00d0\u2019\u00d0\u00b8\u00d0\u00b5 \u00d1\u201a\u00d1\u20ac\u00ef\u00bf\u00bd?\u00d0\u00b1\u00d0\u00b2\u00d0\u00b0 \u00d0\u00b4\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b7\u00d1\u201a\u00d0\u00b5\u00d0\u00b3\u00d0\u00bb\u00d0\u00b8\u00d1\u201a\u00d0\u00b5 \u00d1\u201a\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8 \u00d0\u00b4\u00d1\u20ac\u00d1\u0192\u00d0\u00b3\u00d0\u00b0 \u00d0\u00b7\u00d0\u00b0\u00ef\u00bf\u00bd?\u00d0\u00b2\u00d0\u00ba\u00d0\u00b0, \u00d0\u00b0\u00d0\u00ba\u00d0\u00be \u00d0\u00b8\u00ef\u00bf\u00bd?\u00d0\u00ba\u00d0\u00b0\u00d1\u201a\u00d0\u00b5 \u00d0\u00b1\u00d0\u00b5\u00d0\u00b7\u00d0\u00bf\u00d0\u00bb\u00d0\u00b0\u00d1\u201a\u00d0\u00bd\u00d0\u00b8 \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00ef\u00bf\u00bd?.\n"+
																										"\u00ef\u00bf\u00bd?\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b3\u00d0\u00be \u00d0\u00bf\u00d1\u20ac\u00d0\u00b5\u00d0\u00bf\u00d0\u00be\u00d1\u20ac\u00d1\u0160\u00d1\u2021\u00d0\u00b2\u00d0\u00b0\u00d0\u00bc";}
																											if (locale.contains("pt")){
																												contenido="Voc\u00c3\u00aa precisa baixar este outro aplicativo se voc\u00c3\u00aa gosta de aplica\u00c3\u00a7\u00c3\u00b5es gratuitas.\n"+
																							"Recomendamos";}
																									if (locale.contains("de")){
																										contenido="Sie m\u00c3\u00bcssen diese andere Anwendung herunterladen, wenn Sie kostenlose Anwendungen wie.\n"+
																								"Wir empfehlen";}

boton="OK";
																										}


// The lookups must follow setContentView(R.layout.aviso), or findViewById returns views from no
// layout.
tituloView= (TextView) findViewById(R.id.titulo);
contenidoView= (TextView) findViewById(R.id.contenido);

aceptar=(Button) findViewById(R.id.ok);
cancelar=(ImageView) findViewById(R.id.button_close);


tituloView.setText(titulo);
contenidoView.setText(contenido);
aceptar.setText(boton);
// The activity itself handles both clicks; onClick tells them apart by view id.
aceptar.setOnClickListener(this);
cancelar.setOnClickListener(this);
// The close icon starts hidden and unclickable, so for the first 2000 ms the OK button is the only
// way forward.
cancelar.setVisibility(View.GONE);
cancelar.setClickable(false);
// The Handler posts to the Looper of the thread running inicia_aviso; after the 2000 ms delay the
// close icon appears and accepts clicks.
Handler handler2 = new Handler();
handler2.postDelayed(new Runnable() {
    @Override
    public void run() {
    	cancelar.setVisibility(View.VISIBLE);
		cancelar.setClickable(true);
    }
}, 2000);
}
	
	/**
	 * The single exit to Inicio. finish() removes this activity, so back from Inicio doesn't
	 * return here.
	 */
	public void inicia_principal(){
		Intent i=new Intent(getApplicationContext(),Inicio.class);
		
		startActivity(i);
		finish();
	}
	@Override
	public void onClick(View v) {
		// R.id.ok follows the notice link; R.id.button_close skips it and goes to Inicio.
		switch(v.getId()){
		
		case R.id.ok:
			
			
			lanza_boton();
			break;
			
		case R.id.button_close:
			inicia_principal();
			break;
			
			
		
		
		
		}
	}
	
	/**
	 * Opens url with ACTION_VIEW. Any exception, whether from parsing a null url or from no
	 * activity handling it, falls to the bare VIEW intent below.
	 */
	public void lanza_boton(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
		intent.setData(Uri.parse(url));
		// Request code 1 is what onActivityResult checks, so returning from the viewer leads on to
		// Inicio.
		startActivityForResult(intent, 1);  

	}catch (Exception e) {
		// This second intent carries no data, only the action string.
		Intent intent2 = new Intent("android.intent.action.VIEW");
		try {
		  startActivityForResult(intent2, 1);  
		}catch (ActivityNotFoundException e2) {
			// No app opens the Url or a bare VIEW: go on to Inicio, as coming back from it would.
			inicia_principal();
		}
	}

}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		  super.onActivityResult(requestCode, resultCode, data);
		  // Only request code 1, the one used by lanza_boton, triggers the move to Inicio; any
		  // result code is accepted.
		  if(requestCode == 1){
		 inicia_principal();
		 }
		 
		 }

	
	
	 /**
	  * super finishes this activity, and inicia_principal then starts Inicio and calls finish
	  * again.
	  */
	 @Override
	 public void onBackPressed(){
		super.onBackPressed();  
		inicia_principal();
	
	
	
	}
	
	@Override
	  protected void onStart() {
	    super.onStart();
	    // Analytics tracking is tied to onStart and onStop so that each start has a matching stop.
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }
	
	/**
	 * True only when an active network exists, is available and is connected; getActiveNetworkInfo
	 * needs the ACCESS_NETWORK_STATE permission.
	 */
	private boolean isInternetAllowed(Activity activity){

    	ConnectivityManager 
    	cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

    	NetworkInfo ni = cm.getActiveNetworkInfo();
    	if(ni != null && ni.isAvailable() && ni.isConnected())
    	    return true;
    	else
    	    return false;
    	}
	
	
	/**
	 * Sends an explicit broadcast to ReceiverBootCompleted once per install, guarded by the
	 * "primeraVezBroad" preference.
	 */
	public void lanza_broadcast(){

		prefe = PreferenceManager.getDefaultSharedPreferences(this);
		
		
		 if (prefe.getBoolean("primeraVezBroad", true))
		
     {
		 // The flag is committed before sending, so the broadcast is not repeated on later
		 // launches even if sending throws.
		 prefe.edit().putBoolean("primeraVezBroad", false).commit();
		 // An explicit intent naming the receiver class, with no action set.
		 Intent i = new Intent(this, ReceiverBootCompleted.class);
		 sendBroadcast(i);
		 
     }
	}
}
