/*
 * Shows the asset page dial9.html in a WebView and loads one interstitial ad from five ad units,
 * chosen at random. The time is recorded in onCreate, and the ad request's callback fills or
 * clears mInterstitialAd. When back is pressed, the ad is shown only if it is present and the page
 * has been open for more than 60 whole seconds. That path also resets the preference counter
 * "contador" to "0". The activity finishes either way.
 */
package com.velberix.recuperala.diales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velberix.recuperala.Diales;
import com.velberix.recuperala.R;

public class Dial9 extends Activity {
	private WebView view;
	private Intent inten;
	/**
	 * Set once per onCreate, so a recreated activity starts its 60-second count again from zero.
	 */
	long inicioContador;
	long finContador;
	/**
	 * Written only by the load callbacks. It stays null while the request is pending or after it
	 * fails.
	 */
	InterstitialAd mInterstitialAd;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.textos);
	    
	    view = findViewById(R.id.webView1);
        // Returning true marks the long press as handled, which keeps the WebView's default
        // long-press behaviour from running.
        view.setOnLongClickListener(new View.OnLongClickListener() {
             
            @Override
            public boolean onLongClick(View arg0) {
                   return true;
               }
          });
	    
	    //anuncio
	    inten = new Intent(this, Diales.class);
	    inicioContador = System.currentTimeMillis();
	    
	    // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });
        
        AdRequest adRequest = new AdRequest.Builder().build();
        
        // The expression yields an integer from 1 to 5. For instance 0.12 times 5 is 0.6, which
        // floors to 0, so valor is 1 and interstitialAd1 is used. The default branch cannot be
        // reached.
        int valor=(int) (Math.floor(Math.random()*(5))+1);	 		
        String interstitialAd1="YOUR_INTERSTITIAL_AD_UNIT_ID_1";
		String interstitialAd2="YOUR_INTERSTITIAL_AD_UNIT_ID_2";
		String interstitialAd3="YOUR_INTERSTITIAL_AD_UNIT_ID_3";
	    String interstitialAd4="YOUR_INTERSTITIAL_AD_UNIT_ID_4";
	    String interstitialAd5="YOUR_INTERSTITIAL_AD_UNIT_ID_5";
	    String unidadAnuncio="";
	    
	    switch (valor){
	    case (1):
	    	unidadAnuncio=interstitialAd1;
	    	break;
	    case (2):
	    	unidadAnuncio=interstitialAd2;
	    	break;
	    case (3):
	    	unidadAnuncio=interstitialAd3;
	    	break;
	    case (4):
	    	unidadAnuncio=interstitialAd4;
	    	break;
	    case (5):
	    	unidadAnuncio=interstitialAd5;
	    	break;
	    default:
	    	break;
	    }
         
        InterstitialAd.load(this,unidadAnuncio, adRequest,
        	    new InterstitialAdLoadCallback() {
        	        @Override
        	        public void onAdLoaded(InterstitialAd interstitialAd) {
        	            // The mInterstitialAd reference will be null until
        	            // an ad is loaded.
        	            mInterstitialAd = interstitialAd;
        	            
        	            Log.i("FadeMove", "onAdLoaded");  
        	        }
             
        	        @Override
        	        public void onAdFailedToLoad(LoadAdError loadAdError) {
        	            // Handle the error
        	        	
        	        	Log.i("FadeMove", loadAdError.getMessage());
        	            mInterstitialAd = null;
        	        }
        	    });	
	        	
	    
	    if (view != null) {
		      view.loadUrl("file:///android_asset/dial9.html");
		      view.getSettings().setBuiltInZoomControls(false);		      
	    }
	}
	
	/**
	 * Reads "contador" from the "contadorAnuncio" preferences, defaulting to "0", and parses it,
	 * which throws on a non-numeric value. It then commits "0" synchronously and returns true.
	 */
	public boolean contadorAnuncio2(){
		SharedPreferences preferencias= getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
		String contadorGuard= preferencias.getString("contador", "0");
		int contador=Integer.parseInt(contadorGuard);
		
		SharedPreferences.Editor editor= getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE).edit();
		editor.putString("contador", "0");
		editor.commit();		
		return true;
	}
	
	@Override
    public void onBackPressed(){
		
		//ver si esta suscrito:
		SharedPreferences preferencia= getSharedPreferences("estadoSub", Context.MODE_PRIVATE);
		String estadoSub=preferencia.getString("estado", "0");
		
		finContador = System.currentTimeMillis();			
		long tiempo = finContador - inicioContador;
		// Whole seconds, truncated. For example, 75 400 ms gives 75, which is above the 60
		// threshold.
		long tiempoSegundo = tiempo/1000;
		
		// If the ad has not loaded, has failed, or the user leaves within 61 seconds, only
		// finish() runs.
		if (mInterstitialAd != null && tiempoSegundo>60) {
			
			mInterstitialAd.show(this);
			
			//poner el contaor en 0
			contadorAnuncio2();
		
			finish();
			
		} else {
			finish();
		}
        
    }
}
