/*
 * Shows one advice page, consejo2.html from the app assets, in a WebView and may show a
 * full-screen interstitial ad when the user backs out. onCreate records the open time, starts the
 * Mobile Ads SDK and loads an interstitial in the background from one of five ad unit IDs picked
 * at random; the load callback stores the result in mInterstitialAd. onBackPressed shows that ad
 * only if it has loaded and more than 60 whole seconds have passed since onCreate, then resets the
 * shared "contador" value through contadorAnuncio2. Both branches finish the activity.
 */
package com.velberix.recuperala.consejos;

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
import com.velberix.recuperala.Consejos;
import com.velberix.recuperala.R;

public class Consejo2 extends Activity {

    private Intent inten;
    /**
     * Long clicks on this view are consumed by the listener set in onCreate, so the WebView's own
     * long-press handling does not run.
     */
    private WebView view;
    // Revisa si se debe de mostrar anuncio
    long inicioContador;
    /**
     * Wall-clock milliseconds: inicioContador is taken in onCreate and finContador in
     * onBackPressed, and their difference decides whether the ad is shown.
     */
    long finContador;
    /**
     * Null until onAdLoaded runs and set back to null by onAdFailedToLoad, so onBackPressed shows
     * nothing if back is pressed before loading finishes.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textos);
        view = this.findViewById(R.id.webView1);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        inten=new Intent (this, Consejos.class);
        //Revisa si se debe de mostrar anuncio
        inicioContador = System.currentTimeMillis();
        // Inicio Anuncio
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Math.random() is in [0, 1), so the expression lies in [1, 6) and floor gives 1 to 5; for
        // example 0.99 * 5 + 1 = 5.95 becomes 5, so one of the five cases is always taken.
        int aleatorio = (int) Math.floor(Math.random() * 5 + 1);
        String tipo_anuncio = "";
        switch (aleatorio){
            case 1:
                tipo_anuncio = "YOUR_AD_UNIT_ID_1";
                break;
            case 2:
                tipo_anuncio = "YOUR_AD_UNIT_ID_2";
                break;
            case 3:
                tipo_anuncio = "YOUR_AD_UNIT_ID_3";
                break;
            case 4:
                tipo_anuncio = "YOUR_AD_UNIT_ID_4";
                break;
            case 5:
                tipo_anuncio = "YOUR_AD_UNIT_ID_5";
                break;
        }
        InterstitialAd.load(this, tipo_anuncio, adRequest,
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
            view.loadUrl("file:///android_asset/consejo2.html");
            view.getSettings().setBuiltInZoomControls(false);
        }
    }

    // Reinicia el contador de anuncios
    public boolean contadorAnuncio2() {
        // Reads "contador" from the "contadorAnuncio" preferences, default "0", then overwrites it
        // with "0"; commit writes synchronously on the calling thread and the method returns true
        // in every case.
        SharedPreferences contadorsp = getSharedPreferences("contadorAnuncio", MODE_PRIVATE);
        String contadorstring = contadorsp.getString("contador", "0");
        int contador = Integer.parseInt(contadorstring);
        // Reiniciamos contador
        SharedPreferences.Editor cont3editor = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
        cont3editor.putString("contador", "0");
        cont3editor.commit();
        return true;
    }

    // Vuelve a la pagina anterior y muestra anuncio si se debe mostrar
    @Override
    public void onBackPressed() {
        // Revisa si se debe de mostrar anuncio
        SharedPreferences contadorsp = getSharedPreferences("estadoSub", 0);
        String contadorstring = contadorsp.getString("estado", "0");
        finContador = System.currentTimeMillis();
        // Integer division truncates: 61999 ms gives 61 and passes the check below, 60999 ms gives
        // 60 and does not, so at least 61 seconds must pass.
        long result = (finContador - inicioContador) / 1000;
        // Si ya pasaron mas de 60 segundos y el anuncio está cargado lo muestra
        if (mInterstitialAd != null && result > 60){
            mInterstitialAd.show(Consejo2.this);
            contadorAnuncio2();
            finish();
        }
        else {
            finish();
        }
    }
}
