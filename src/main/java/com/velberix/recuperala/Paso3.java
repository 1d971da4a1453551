/*
 * Shows a bundled HTML page in a WebView with long-press and zoom disabled, and records when the
 * screen opened so the back key can decide whether to show an interstitial ad. onCreate starts the
 * ads SDK and begins an asynchronous load of one interstitial from one of five unit ids picked at
 * random; the load callback later fills mInterstitialAd. On back, the ad is shown only if it has
 * loaded and either the counter in the "contadorAnuncio" preferences is above 2 or more than 60
 * seconds have passed. The counter is then reset, and the screen finishes in every case.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Paso3 extends Activity {
	// Definimos nuestro WebView
	private WebView view;
	private Intent inten;
	//variable para anuncio
		long inicioContador;
		long finContador;
		/**
		 * Stays null until onAdLoaded runs; onBackPressed checks for null before showing anything.
		 */
		InterstitialAd mInterstitialAd;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The textos layout must contain webView1, or view would be null at the long-click setup
		// below.
		setContentView(R.layout.textos);
		view = this.findViewById(R.id.webView1);
		view.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				//usar este return si no queres que se muestre el normal menu()
                return true; 
                
			}
		});
		inten = new Intent(this,MainActivity.class);
		
		  //inicio contador
		 inicioContador = System.currentTimeMillis();
		 
		//anuncio intestial   
		 MobileAds.initialize(this, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {}
				});
		    	//inicio intestial
				AdRequest adRequest = new AdRequest.Builder().build();
				
				//crea un numero aleatorio entre el 1 y 5 para mostrar otro id
				
				int num=(int) ((Math.floor(Math.random() * 5) + 1));
				// Math.random() is in [0,1), so floor(x*5)+1 is 1 to 5; for example 0.73 gives
				// 3.65, floored to 3, plus 1 is 4, which selects the fourth unit id.
				String adunit = "" ;
				
				switch (num)
				{
				case 1:
				    	adunit = "YOUR_AD_UNIT_ID_1";
				  break;
				 case 2:
					 	adunit = "YOUR_AD_UNIT_ID_2";
					 break;
				 case 3:
					 adunit = "YOUR_AD_UNIT_ID_3";
				  break;
				case 4:
					 adunit = "YOUR_AD_UNIT_ID_4";
				  break;
				case 5:
					 adunit = "YOUR_AD_UNIT_ID_5";
				  break;
				}
				// The load finishes later on a callback, so a back press before then sees a null
				// ad and only finishes.
				InterstitialAd.load(this, adunit, adRequest, new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
					// The mInterstitialAd reference will be null until
					// an ad is loaded.
					mInterstitialAd = interstitialAd;
					Log.i("FadeMove", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						Log.i("FadeMove", loadAdError.getMessage());
						// A failed load leaves the field null, so back never tries to show an ad.
						mInterstitialAd = null;
					}
				});
		
		
		// The page is loaded only when the WebView was found.
		if (view != null) {
			view.loadUrl("file:///android_asset/paso3.html");
			
			//DESACTIVO ÑA OPCION DE ACERCAR O ALEJAR EL CONTENIDO
			view.getSettings().setBuiltInZoomControls(false);
		}
		
		}
	
	
	 //-----------------------------------------------------------------------------------------------------------
	   public boolean contadorAnuncio(){
     	  
     	  SharedPreferences prfs = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
         String restoredText = prfs.getString("contador", "0");
         // The count is stored as a string; a stored value that is not a decimal integer makes
         // parseInt throw.
         int cont=Integer.parseInt(restoredText);
         
         // The test is strictly greater than 2: a stored "3" is reset to "0" and returns true,
         // while "2" returns false and writes nothing.
         if(cont>2){//halla cambio 
     	  SharedPreferences load = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
     	  SharedPreferences.Editor editor = load.edit();
     	  editor.putString("contador","0");
     	  // commit() writes synchronously, so the reset is on disk before true is returned.
     	  editor.commit();
     	  return true;
     	  
         }else{
     	  
     	  return false;
         }
     }
	
	//-----------------------------------------------------------------------------------------------------------
	   public boolean contadorAnuncio2(){
	     	  
	     	  SharedPreferences prfs = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
	         String restoredText = prfs.getString("contador", "0");
	         // This parse runs before the reset, so a non-numeric value throws here and the reset
	         // never happens.
	         int cont=Integer.parseInt(restoredText);
	       
	     	  SharedPreferences load = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
	     	  SharedPreferences.Editor editor = load.edit();
	     	  // The reset runs whatever the stored count was, and the method always returns true.
	     	  editor.putString("contador","0");
	     	  editor.commit();
	     	  return true;
	     	  
	     }
//-----------------------------------------------anuncio al retroceder -----------------------------------	
	  
			  @Override
			public void onBackPressed() {
				
				 SharedPreferences prfs = getSharedPreferences("estadoSub", Context.MODE_PRIVATE);
		         String restoredText = prfs.getString("estado", "0");
		         
		         finContador = System.currentTimeMillis();//fin del tiempo
			     // Integer division truncates: 61500 ms gives 61, which passes the greater-than-60
			     // test, while 60999 ms gives 60, which fails it.
			     long tiempofin = (finContador - inicioContador)/1000;//tiempo transcurrido en segundos
			                         
					// The && means contadorAnuncio only runs, and can only reset the counter, when
					// an ad is loaded. For example, a count of "3" after 10 s shows the ad, "1"
					// after 75 s shows it, and "1" after 30 s just finishes.
					if(mInterstitialAd != null && (contadorAnuncio() || tiempofin>60)){
					
						  // The ad is shown before the counter reset and before finish.
						  mInterstitialAd.show(Paso3.this);
						  // If contadorAnuncio already reset the counter, this writes "0" a second
						  // time.
						  contadorAnuncio2();
						  finish();
						  
					}else{
							finish();
						  }
			}
}
