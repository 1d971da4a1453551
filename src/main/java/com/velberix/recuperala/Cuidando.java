package com.velberix.recuperala;

import android.app.Activity;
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

public class Cuidando extends Activity {

	private WebView view;
	private Intent inten;

	InterstitialAd mInterstitialAd;

	long inicioContador;
	long finContador;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textos);

		view = findViewById(R.id.webView1);

		// Returning true consumes long presses on the WebView.
		view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		inten = new Intent(this, MainActivity.class);

		// Start time for the 60-second check in onBackPressed.
		inicioContador = System.currentTimeMillis();

		// Inicializacion de anuncio intersticial
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();

		// Creando random para los anuncios
		int min = 1;
		int max = 5;
		// Math.random() is in [0,1), so this yields 1 to 5 inclusive; e.g. 0.99 * 5 + 1 = 5.95,
		// floored to 5.
		int randomAnuncio = (int) (Math.floor(Math.random() * (max - min + 1) + min));

		String adUnitId;
		// Logica para obtener un ID aleatorio
		switch (randomAnuncio) {

		// anuncios ID originales
		case 1:
			adUnitId = "ca-app-pub-0000000000000000/0000000001";
			break;
		case 2:
			adUnitId = "ca-app-pub-0000000000000000/0000000002";
			break;
		case 3:
			adUnitId = "ca-app-pub-0000000000000000/0000000003";
			break;
		case 4:
			adUnitId = "ca-app-pub-0000000000000000/0000000004";
			break;
		case 5:
			adUnitId = "ca-app-pub-0000000000000000/0000000005";
			break;
		// Unreachable while min and max stay 1 and 5; widening the range needs new cases.
		default:
			adUnitId = "";
		}

		// Loading is asynchronous, so mInterstitialAd stays null until onAdLoaded runs; a back
		// press before that skips the ad.
		InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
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
			String url = "file:///android_asset/cuidar_relacion.html";
			this.view.loadUrl(url);
			// Desactiva los controles de zoom
			this.view.getSettings().setBuiltInZoomControls(false);

		}
	}

	// Método para saber si hay que mostar interstitial porque ya se
	// mostraron 3 anuncios
	public boolean contadorAnuncio() {
		SharedPreferences getPrefs = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
		String contadorPublicidadGuardado = getPrefs.getString("contador", "0");
		// The counter is stored as a String; a non-numeric value would make parseInt throw
		// NumberFormatException.
		int numeroPublicidad = Integer.parseInt(contadorPublicidadGuardado);
		boolean mostrarPanuncio = true;
		// Si ya se han mostrado 3 anuncios
		if (numeroPublicidad > 2) {
			// Seteamos el contador de nuevo a 0
			SharedPreferences prefs = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
			SharedPreferences.Editor editor;
			editor = prefs.edit();
			editor.putString("contador", "0");
			editor.commit();

			mostrarPanuncio = true;

		} else {
			mostrarPanuncio = false;
		}
		return mostrarPanuncio;
	}

	// Método para mostrar interstitial sin tener en cuenta el
	// contador, esto
	// es para las veces donde tardas más de 60 segundos en la Activity; el
	// contador se reinicia siempre
	public boolean contadorAnuncio2() {
		SharedPreferences getPrefs = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
		String contadorPublicidadGuardado = getPrefs.getString("contador", "0");
		Integer.parseInt(contadorPublicidadGuardado);
		boolean mostrarPanuncio2 = true;
		// Seteamos el contador de nuevo a 0
		SharedPreferences prefs = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
		SharedPreferences.Editor editor;
		editor = prefs.edit();
		editor.putString("contador", "0");
		editor.commit();

		mostrarPanuncio2 = true;

		return mostrarPanuncio2;

	}

	@Override
	public void onBackPressed() {
		// Checa que tipo de estado tiene el usuario.
		// El estado 1 es que ya no quiere anuncios.
		SharedPreferences getPrefs = getSharedPreferences("estadoSub", MODE_PRIVATE);
		String estado = getPrefs.getString("estado", "0");

		// Obteniendo el tiempo que estuvo en la actividad
		finContador = System.currentTimeMillis();

		long resta = finContador - inicioContador;
		// Integer division truncates, so 60999 ms gives 60 seconds, which does not pass the "> 60"
		// check.
		long segundos = resta / 1000;

		// Shows the ad only once one has loaded and either more than 2 earlier ads are counted or
		// the user stayed over 60 seconds; with no loaded ad it always just finishes.
		if (mInterstitialAd != null && (contadorAnuncio() || segundos > 60))

		{
			mInterstitialAd.show(this);

			// After showing, the stored counter is always reset to "0", whichever condition
			// triggered the ad.
			contadorAnuncio2();
			finish();
		} else {
			finish();
		}

	}

}
