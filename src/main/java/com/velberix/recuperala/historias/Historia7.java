/*
 * Loads historia7.html from the assets into a WebView and, on Back, may show an interstitial ad
 * before closing. onCreate stores the start time, loads one ad from one of five units picked at
 * random and then opens the page. The ad callback writes mInterstitialAd, which onBackPressed
 * reads together with the start time to choose whether to show it.
 */
package com.velberix.recuperala.historias;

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
import com.velberix.recuperala.Historias;
import com.velberix.recuperala.R;

public class Historia7 extends Activity {
	private Intent inten;
	private WebView view;
    /**
     * Holds the loaded interstitial; it is null before loading completes and after a failure,
     * which sends onBackPressed to its plain finish path.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Creation time in milliseconds; the ad check on Back depends on it.
     */
    long inicioContador;
    long finContador;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		setContentView(R.layout.textos);
		
		view = findViewById(R.id.webView1);
		
		//deshabilitar el poder copiar texto en la webview.
		view.setOnLongClickListener(new View.OnLongClickListener() {
	            @Override
	            public boolean onLongClick(View v) {
	                return true;
	            }
	        });
		inten = new Intent(this, Historias.class);
		inicioContador = System.currentTimeMillis();
		
	MobileAds.initialize(this, new OnInitializationCompleteListener() {
    
	  @Override
	  public void onInitializationComplete(InitializationStatus initializationStatus) {}
	  });

		AdRequest adRequest = new AdRequest.Builder().build();
		// n covers 1 to 5 because Math.random() never reaches 1; for example, 0.999 times 5 is
		// 4.995, which floors to 4, so n is 5.
		int n = (int) (Math.floor(Math.random() * (5)) + 1);
		String cadAdd = "";
		switch (n) {
		case 1:
			cadAdd = "ca-app-pub-0000000000000000/0000000001";
			break;
		case 2:
			cadAdd = "ca-app-pub-0000000000000000/0000000002";
			break;
		case 3:
			cadAdd = "ca-app-pub-0000000000000000/0000000003";
			break;
		case 4:
			cadAdd = "ca-app-pub-0000000000000000/0000000004";
			break;

		case 5:
			cadAdd = "ca-app-pub-0000000000000000/0000000005";
			break;

		default:
			break;
		}

        // The ad arrives later through a callback, so an early Back press just finishes without an
        // ad.
        InterstitialAd.load(this,cadAdd, adRequest, new InterstitialAdLoadCallback() {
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
		
		
		view.loadUrl("file:///android_asset/historia7.html");
		
		view.getSettings().setBuiltInZoomControls(false);
		
	}
	}

	public boolean contadorAnuncio2(){
		// A non-integer stored counter makes this line throw NumberFormatException before the
		// counter is reset to "0".
		Integer.parseInt(getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE).getString("contador", "0"));
		SharedPreferences.Editor datos = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE).edit();
			datos.putString("contador", "0");
			// commit() blocks until the preference is written.
			datos.commit();
		return true;
	}
	
	@Override
	public void onBackPressed() {
		
		getSharedPreferences("estadoSub", Context.MODE_PRIVATE).getString("estado", "0");
		
		finContador = System.currentTimeMillis();
			// Milliseconds divided by 1000 and truncated: 90750 ms gives 90 and passes, while
			// 60500 ms gives 60 and fails the strict test.
			long timepoTranscurrido = (finContador - inicioContador)/1000;
		if (mInterstitialAd != null && timepoTranscurrido > 60) {
	    	  //mostramos el anuncio
	    	  mInterstitialAd.show(this);
	    	  contadorAnuncio2();
	    	  // The activity finishes on both paths, so Back never stays on this page.
	    	  finish();
	      } else {
	    	  finish();
	      }

	}

}
