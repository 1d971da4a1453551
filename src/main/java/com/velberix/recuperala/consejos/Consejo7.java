/*
 * Presents the seventh bundled advice page in a WebView and may show an interstitial ad when the
 * user backs out. onCreate saves the start time, initializes the Mobile Ads SDK and requests an
 * interstitial for a randomly picked one of five ad unit IDs; the result reaches mInterstitialAd
 * through a load callback. onBackPressed always finishes. It first shows the ad if the ad is
 * loaded and more than 60 seconds have elapsed, and only then has contadorAnuncio2 reset the
 * stored "contador" value.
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

public class Consejo7 extends Activity {

	private Intent inten;
	 private WebView view;
	/**
	 * Filled in asynchronously by onAdLoaded and cleared by onAdFailedToLoad. While null,
	 * onBackPressed skips the ad.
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
            
                 // Returns true to consume long presses, so the WebView's default long-press
                 // behavior does not run.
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
    
                        // Math.random() is in [0, 1), so the product with 5 floors to 0 to 4, and
                        // adding min gives 1 to 5. For example, 0.99 gives 4.95, which floors to
                        // 4, so b is 5. adMobAdId is therefore always set by one branch.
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
			view.loadUrl("file:///android_asset/consejo7.html");
			WebSettings settings = view.getSettings();
			settings.setBuiltInZoomControls(false);
		}
		

       	}
    
    /**
     * Reads and parses the counter, then replaces it with "0" via a synchronous commit and returns
     * true. parseInt throws NumberFormatException on a non-numeric stored value.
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
	    
	     
	    // Integer division drops the fraction. 60999 ms counts as 60 seconds and shows nothing;
	    // 61000 ms counts as 61 and shows the ad if one is loaded.
	    if (mInterstitialAd != null && resultadoS>60) {
    		mInterstitialAd.show(Consejo7.this);
    		contadorAnuncio2();
    		finish();
    		} else {
	    
	    // finish is called on both paths rather than super.onBackPressed, so the activity closes
	    // whether or not an ad appears.
	    finish();
	}
}

}
