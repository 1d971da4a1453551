package com.velberix.recuperala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Step screen with a bundled HTML page; on entry, while the third step is locked, it stores a
 * date 21 days ahead. Its button opens the dials list.
 */
public class Paso2 extends Activity {
	private Button Diales;
	private Intent inten;
	// Definimos nuestro WebView
	private WebView view;
		//variable para anuncio
			long inicioContador;
			long finContador;
			InterstitialAd mInterstitialAd;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paso2);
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
		  //recupero la cadena guardada de las preferencias
		  SharedPreferences prefs2 = getSharedPreferences("permisoBtn2", Context.MODE_PRIVATE);
		  // The key is read from "permisoBtn2", which this class never writes; while it is absent,
		  // every visit rewrites fecha2.
		  String restoredText2 = prefs2.getString("value", "0");
		  
		  if(restoredText2.equals("0")){//solo si el boton no fue clicado suma 21 dias
									    //definimos fecha actual con 21 dias de promoción
									 Calendar calendar = Calendar.getInstance();
									// Rolls over months and years, e.g. 20/12 plus 21 days gives
									// 10/01.
									calendar.add(Calendar.DAY_OF_YEAR, 21);
									Date date = calendar.getTime();
									//definimos el formato
									 SimpleDateFormat format=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
									 String fechaPlus = format.format(date);
								 
									 //almacenamos la fecha  en sharedPreferences
									 SharedPreferences prefe2=getSharedPreferences("contador", Context.MODE_PRIVATE);
								     SharedPreferences.Editor editor2 = prefe2.edit();
								     // Saved in the same "contador" file as fecha1 from Paso1,
								     // with the same date format.
								     editor2.putString("fecha2", fechaPlus);
								     editor2.commit();
		  }
		 //anuncio intestial   
		 MobileAds.initialize(this, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {}
				});
		    	//inicio intestial
				AdRequest adRequest = new AdRequest.Builder().build();
				
				//crea un numero aleatorio entre el 1 y 5 para mostrar un id de recurso
				
				int num=(int) ((Math.floor(Math.random() * 5) + 1));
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
				
				
				// The ad arrives asynchronously; until then mInterstitialAd is null and back just
				// finishes.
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
						mInterstitialAd = null;
					}
				});
		//cargamos una web desde los recursos de la app
		
		if (view != null) {
			view.loadUrl("file:///android_asset/paso2.html");
			
			//DESACTIVO ÑA OPCION DE ACERCAR O ALEJAR EL CONTENIDO
			view.getSettings().setBuiltInZoomControls(false);
		}
		//referencia al boton de diales
		Diales=findViewById(R.id.button1);
		//----------------------------------------evento de presiona el boton------------------------------
		
		Diales.setOnTouchListener
        (new OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent me)
            {
                switch(me.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    	v.setBackgroundResource(R.drawable.btn_diales2);
                         break;
                    case MotionEvent.ACTION_UP:
                    	// Falls through into ACTION_CANCEL so both events restore the normal
                    	// image.
                    	v.setBackgroundResource(R.drawable.btn_diales1);
                          // User released the Button
                          // User outside the Button
                    case MotionEvent.ACTION_CANCEL:
                    	v.setBackgroundResource(R.drawable.btn_diales1);
                        break;
                }
                // Not consuming the touch lets the dials click still fire.
                return false; 
            } 
        });
		Diales.setOnClickListener(new OnClickListener(){
			@Override
            public void onClick(View v) {
				// Refers to the Diales activity class, not the button field with the same name.
				Intent lanzo = new Intent(v.getContext(), Diales.class);
                startActivityForResult(lanzo, 0);
			}
		});
					
		
}


	  //-----------------------------------------------------------------------------------------------------------
	   public boolean contadorAnuncio(){
     	  
     	  SharedPreferences prfs = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
         String restoredText = prfs.getString("contador", "0");
         int cont=Integer.parseInt(restoredText);
         
         // Shows an ad only at 3 or more, and resets the counter when it does.
         if(cont>2){//halla cambio 
     	  SharedPreferences load = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
     	  SharedPreferences.Editor editor = load.edit();
     	  editor.putString("contador","0");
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
		         int cont=Integer.parseInt(restoredText);
		       
		     	  // Unconditional reset to zero; the return value is always true.
		     	  SharedPreferences load = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
		     	  SharedPreferences.Editor editor = load.edit();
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
				     // Whole seconds, truncated; more than 60 counts as a long visit.
				     long tiempofin = (finContador - inicioContador)/1000;//tiempo transcurrido en segundos
				                         
						// Short-circuit: with no ad loaded, the counter is never read or reset.
						if(mInterstitialAd != null && (contadorAnuncio() || tiempofin>60)){
						
							  mInterstitialAd.show(Paso2.this);
							  contadorAnuncio2();
							  finish();
							  
						}else{
								finish();
							  }
				}

 
	}
