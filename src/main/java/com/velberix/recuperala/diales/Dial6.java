/*
 * Displays a bundled HTML page in a WebView while loading one interstitial ad chosen at random
 * from five ad unit ids. onCreate records the opening time and starts the asynchronous load, whose
 * callback fills mInterstitialAd. onBackPressed reads both: it shows the ad only if the ad loaded
 * and more than 60 whole seconds have passed, resets the shared "contador" preference, and
 * finishes either way.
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

public class Dial6 extends Activity{

	private WebView view;
	private Intent inten;
	/**
	 * Set only by the load callback, so it is still null if back is pressed before loading ends or
	 * after it fails.
	 */
	InterstitialAd mInterstitialAd;

	long inicioContador;
	long finContador;

	@Override
	protected void onCreate(Bundle bundle) {
	    super.onCreate(bundle);
	    setContentView(R.layout.textos);
		view = findViewById(R.id.webView1);

		// Returning true consumes the long press, so the WebView's default long-press handling
		// never runs.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) { return true; }
		});

		inten = new Intent(this,Diales.class);

		inicioContador = System.currentTimeMillis();

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) { }
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		int rango2; String codigoPublicidad = "";

		// Pick one of five ad units at random
		rango2 = (int) (Math.floor(Math.random() * 5) + 1);

		// Math.random() lies in [0, 1), so floor(x * 5) + 1 is always 1 to 5 and a case always
		// matches; e.g. 0.73 gives floor(3.65) + 1 = 4.
		switch (rango2) {
			case 1:
				codigoPublicidad = "ca-app-pub-0000000000000000/0000000001";
				break;
			case 2:
				codigoPublicidad = "ca-app-pub-0000000000000000/0000000002";
				break;
			case 3:
				codigoPublicidad = "ca-app-pub-0000000000000000/0000000003";
				break;
			case 4:
				codigoPublicidad = "ca-app-pub-0000000000000000/0000000004";
				break;
			case 5:
				codigoPublicidad = "ca-app-pub-0000000000000000/0000000005";
				break;
		}

		InterstitialAd.load(this, codigoPublicidad, adRequest,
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
						Log.i("FadeMove", loadAdError.getMessage());
						mInterstitialAd = null;
					}
				});

		if (view != null) {
				view.loadUrl("file:///android_asset/dial6.html");
				view.getSettings().setBuiltInZoomControls(false);
			}
	}

	/**
	 * Overwrites "contador" in the private "contadorAnuncio" preferences with "0" via a
	 * synchronous commit and always returns true; a stored value that is not a decimal integer
	 * makes parseInt throw first.
	 */
	public boolean contadorAnuncio2(){
		SharedPreferences sp = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
		Integer valor = Integer.parseInt(sp.getString("contador","0"));

		sp = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("contador","0");
		editor.commit();
		return true;
	}

	@Override
	public void onBackPressed() {

		SharedPreferences sp1 = getSharedPreferences("estadoSub", Context.MODE_PRIVATE);
		String valorEstado = sp1.getString("estado","0");

		finContador = System.currentTimeMillis();

		// Integer division truncates, so 61,999 ms counts as 61 seconds and shows a loaded ad,
		// while 60,999 ms counts as 60 and does not.
		long diferenciaTiempo = ((finContador - inicioContador) / 1000);

		if(mInterstitialAd != null && diferenciaTiempo > 60)
		{
			mInterstitialAd.show(Dial6.this);
			contadorAnuncio2();
			Dial6.this.finish();
		}
		else {
			Dial6.this.finish();
		}
	}
}
