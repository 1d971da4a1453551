/*
 * Loads the ninth bundled advice page into a WebView and may show an interstitial ad as the user
 * leaves. onCreate notes the start time, initializes the Mobile Ads SDK and requests an
 * interstitial for one of five randomly chosen ad unit IDs; the callback stores the loaded ad in
 * mInterstitialAd. onBackPressed always finishes. It first shows that ad if the ad loaded and more
 * than 60 seconds have passed since onCreate, and in that case contadorAnuncio2 resets the counter
 * in the "contadorAnuncio" preferences.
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

public class Consejo9 extends Activity {

	private Intent inten;
	 private WebView view;
	/**
	 * Set from the asynchronous load callbacks and null until one succeeds, so a quick back press
	 * finds no ad to show.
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
            
                 // Consumes long presses by returning true, so the WebView's own long-press
                 // response is suppressed.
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
    
                        // Scaling Math.random() in [0, 1) by 5 and flooring gives 0 to 4; adding
                        // min gives 1 to 5. For example, 0.61 gives 3.05, which floors to 3, so b
                        // is 4. Exactly one branch below matches, so adMobAdId is never empty.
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
			view.loadUrl("file:///android_asset/consejo9.html");
			WebSettings settings = view.getSettings();
			settings.setBuiltInZoomControls(false);
			
		}
		
       	}
    
    /**
     * Reads the counter and parses it, then stores "0" with a synchronous commit and returns true.
     * parseInt throws NumberFormatException if the stored value is not a whole number.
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
	    
	     
	    // Truncating integer division means 60999 ms yields 60, which is not over 60, while 61000
	    // ms yields 61. Only then, and with a loaded ad, is the ad shown.
	    if (mInterstitialAd != null && resultadoS>60) {
    		mInterstitialAd.show(Consejo9.this);
    		contadorAnuncio2();
    		finish();
    		} else {
	    
	    // Both paths finish directly instead of calling super.onBackPressed, so the activity
	    // closes whether or not the ad was shown.
	    finish();
	}
}

}
