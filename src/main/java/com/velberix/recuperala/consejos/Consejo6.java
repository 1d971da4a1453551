/*
 * Displays the sixth bundled advice page in a WebView and may show an interstitial ad on exit.
 * onCreate stamps the start time, initializes the Mobile Ads SDK and starts loading an
 * interstitial under one of five randomly chosen ad unit IDs; a callback stores the loaded ad in
 * mInterstitialAd. onBackPressed always finishes. Beforehand it shows that ad when the ad is
 * present and more than 60 seconds have passed, and only then calls contadorAnuncio2 to reset the
 * counter kept in the "contadorAnuncio" preferences.
 */
package com.velberix.recuperala.consejos;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velberix.recuperala.Consejos;
import com.velberix.recuperala.R;

public class Consejo6 extends Activity {

	private Intent inten;
	 private WebView view;
	/**
	 * Assigned only from the load callbacks, which run after onCreate returns. A back press before
	 * loading finishes sees null and shows no ad.
	 */
	InterstitialAd mInterstitialAd;
	long inicioContador;
	long finContador;
	
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.textos);
            view = findViewById(R.id.webView1);
            
                 // Consuming the long press with true stops the WebView from reacting to it.
                 view.setOnLongClickListener(new View.OnLongClickListener() {
                 	  
                 	   public boolean onLongClick(View v) {
                 	    return true;
                 	   }
                 	});
            		
            	inten = new Intent(this, Consejos.class);
            
            	inicioContador=System.currentTimeMillis();     
            	MobileAds.initialize(this, new OnInitializationCompleteListener() {
        			@Override
        			public void onInitializationComplete(InitializationStatus initializationStatus) {
         			}
    			});
    				
           		 	String adMobAdId="";
            		AdRequest adRequest = new AdRequest.Builder().build();
                    int min = 1;
                    int max = 5;
    
                        // With Math.random() in [0, 1), the expression yields an integer from 1 to
                        // 5. For example, 0.2 becomes 1.0, which floors to 1, plus 1 gives 2.
                        // Every value matches one branch, so adMobAdId always gets an ID.
                        int b = (int) ((Math.floor(Math.random() * (max - min + 1)) + min));
                        if (b==1){adMobAdId="ca-app-pub-0000000000000000/0000000001";}
                        if (b==2){adMobAdId="ca-app-pub-0000000000000000/0000000002";}
                        if (b==3){adMobAdId="ca-app-pub-0000000000000000/0000000003";}
                        if (b==4){adMobAdId="ca-app-pub-0000000000000000/0000000004";}
                        if (b==5){adMobAdId="ca-app-pub-0000000000000000/0000000005";}
                        InterstitialAd.load(this,adMobAdId, adRequest,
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
			view.loadUrl("file:///android_asset/consejo6.html");
			WebSettings settings = view.getSettings();
			settings.setBuiltInZoomControls(false);
		}

       	}
    
    /**
     * Parses the current counter, then stores "0" with a synchronous commit and returns true. A
     * non-numeric stored value would make parseInt throw NumberFormatException.
     */
    public boolean contadorAnuncio2(){
    	
	   
	    SharedPreferences sub = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
	    String state = sub.getString("contador", "0");
	    int anuncios= Integer.parseInt(state);
	    
		SharedPreferences settings = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
	    editor.putString("contador", "0");
	    editor.commit();
		return true;
    }
	@Override
	public void onBackPressed() {
	    
		SharedPreferences sub = getSharedPreferences("estadoSub", 0);
	    String state = sub.getString("estado", "0");
	    finContador=System.currentTimeMillis();
	    long resultadoS=((finContador-inicioContador)/1000);
	    // Whole seconds are compared. 60.9 s truncates to 60 and fails the test; 61 s passes. The
	    // ad must also have loaded.
	    if (mInterstitialAd != null && resultadoS>60) {
    		mInterstitialAd.show(Consejo6.this);
    		contadorAnuncio2();
    		finish();
    		} else {
	    
	    // Both paths end in finish instead of super.onBackPressed, so leaving never depends on the
	    // ad.
	    finish();
	}
}
}
