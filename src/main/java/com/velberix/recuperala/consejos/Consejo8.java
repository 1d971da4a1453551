/*
 * Renders the eighth bundled advice page in a WebView and may display an interstitial ad on
 * leaving. onCreate records when the screen opened, initializes the Mobile Ads SDK and loads an
 * interstitial from one of five ad unit IDs chosen at random; its callback keeps the ad in
 * mInterstitialAd. onBackPressed always finishes. Before that it shows the ad when the ad exists
 * and the screen has been open for more than 60 seconds, and then resets the "contadorAnuncio"
 * counter through contadorAnuncio2.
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

public class Consejo8 extends Activity {

	private Intent inten;
	 private WebView view;
	/**
	 * Holds the ad only after onAdLoaded runs; before then, or after a failed load, it is null and
	 * no ad is shown.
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
            
                 // A true return marks the long press as handled, so the WebView does not act on
                 // it.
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
    
                        // The formula maps Math.random() in [0, 1) to an integer from 1 to 5. For
                        // example, 0.45 times 5 is 2.25, which floors to 2, plus 1 gives 3. Every
                        // result has a branch, so adMobAdId is always filled.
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
			view.loadUrl("file:///android_asset/consejo8.html");
			WebSettings settings = view.getSettings();
			settings.setBuiltInZoomControls(false);
			
		}
	
		
       	}
    
    /**
     * Parses the stored counter string, then writes "0" back with a synchronous commit and returns
     * true. If the stored string is not numeric, parseInt throws NumberFormatException.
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
	    
	     
	    // Elapsed seconds are truncated. 60.5 s counts as 60 and gets no ad; 61 s qualifies,
	    // provided the ad has loaded.
	    if (mInterstitialAd != null && resultadoS>60) {
    		mInterstitialAd.show(Consejo8.this);
    		contadorAnuncio2();
    		finish();
    		} else {
	    
	    // Each branch calls finish instead of super.onBackPressed, so the screen closes even when
	    // no ad is ready.
	    finish();
	}
}

}
