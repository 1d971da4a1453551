/*
 * Shows a bundled HTML advice page in a WebView and may show an interstitial ad when the user
 * leaves. onCreate records the start time, starts the Mobile Ads SDK and loads an interstitial
 * from one of five randomly picked ad unit IDs; the load callback stores the result in
 * mInterstitialAd. onBackPressed always finishes the activity. Before that it shows the ad if the
 * ad has loaded and more than 60 seconds have passed, and in that case contadorAnuncio2 resets the
 * stored counter.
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

public class Consejo5 extends Activity {

	private Intent inten;
	 private WebView view;
	/**
	 * Written by the asynchronous load callback. It is null until a load succeeds and is set back
	 * to null on failure, so onBackPressed must check it before showing.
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
            
                 // Returning true consumes the long press, so the WebView's own long-press
                 // handling does not run.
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

                    // Math.random() lies in [0, 1), so multiplying by 5 and flooring gives 0 to 4,
                    // and adding min gives 1 to 5. For example, 0.73 gives 3.65, which floors to
                    // 3, so b is 4. One branch below always matches and adMobAdId is never left
                    // empty.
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
			view.loadUrl("file:///android_asset/consejo5.html");
			WebSettings settings = view.getSettings();
			settings.setBuiltInZoomControls(false);
			
		}
		
       	}
    
    /**
     * Reads the stored counter, then overwrites it with "0" and commits synchronously before
     * returning true. Integer.parseInt throws NumberFormatException if the stored string is not a
     * whole number.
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
	    
	     
	    // The elapsed time is truncated by integer division. 60999 ms gives 60, which is not above
	    // 60, so no ad is shown; 61000 ms gives 61, so the ad is shown.
	    if (mInterstitialAd != null && resultadoS>60) {
	    	
	    	mInterstitialAd.show(Consejo5.this);
	    	contadorAnuncio2();
	    	finish();
    		} 
	    else {
	    
	    // Both branches call finish rather than super.onBackPressed, so the screen closes either
	    // way.
	    finish();
	}
}

}
