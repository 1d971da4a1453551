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
import android.widget.LinearLayout;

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
 * Step screen showing a bundled HTML page; its button records a promotion date seven days ahead
 * and opens MainActivity.
 */
public class Paso1 extends Activity {
	
	private WebView view;
	Button btn_inicioCont;
	//variables para anuncio
	LinearLayout ll_anuncio;
	InterstitialAd mInterstitialAd;
		long inicioContador;
		long finContador;
	
	private Intent inten;
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paso1);

			// Asociamos el componente webView1 a la variable view

			view = this.findViewById(R.id.webView1);
			inten = new Intent(this,MainActivity.class);
			ll_anuncio=findViewById(R.id.ll_anuncio);
			btn_inicioCont=findViewById(R.id.btn_inicioCont);
		
			//evento para que no se pueda selecionar el contenido del webview y no presente el menú
			view.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View arg0) {
					//usar este return si no queres que se muestre el normal menu()
	                return true; 
				}
			});
			//inicio contador
			 inicioContador = System.currentTimeMillis();
			 //recupero la cadena guardada de las preferencias para  mantener el estado del botón
			  SharedPreferences prefs = getSharedPreferences("ocultaBoton", Context.MODE_PRIVATE);
			  // A missing key defaults to "0", meaning the button has never been pressed; any
			  // other value hides it.
			  String restoredText = prefs.getString("value", "0");
			  //si la cadena no es 0 ocultar el botón
			  if(!restoredText.equals("0")){
			       // GONE also frees the button's layout space, not just its drawing.
			       btn_inicioCont.setVisibility(View.GONE);
			     
			  }
			 
			 //anuncio intestial   
			 MobileAds.initialize(this, new OnInitializationCompleteListener() {
						@Override
						public void onInitializationComplete(InitializationStatus initializationStatus) {}
					});
			    	//inicio intestial
					AdRequest adRequest = new AdRequest.Builder().build();
					
					//crea un numero aleatorio entre el 1 y 5
					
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
					
					// Loading is asynchronous; mInterstitialAd stays null until onAdLoaded, so
					// back before that shows no ad.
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
				// Keep the view null check, since findViewById returns null if the layout lacks
				// webView1.
				if (view != null) {

					// Nos cargamos una web desde los recursos de la app
					view.loadUrl("file:///android_asset/paso1.html");
					
					//DESACTIVO ÑA OPCION DE ACERCAR O ALEJAR EL CONTENIDO
					view.getSettings().setBuiltInZoomControls(false);
				}
				 
			      //---------------------------------- evento de tocar el boton --------------------------------------------
					btn_inicioCont.setOnTouchListener
			        (new OnTouchListener()
			        {
			            public boolean onTouch(View btn, MotionEvent me)
			            {
			                switch(me.getAction())
			                {
			                    case MotionEvent.ACTION_DOWN:
			                        // User pressed the Button
			                    	btn.setBackgroundResource(R.drawable.btn_comenzar2);
			                         break;
			                    case MotionEvent.ACTION_UP:
			                        // User released the Button
			                    	btn.setBackgroundResource(R.drawable.btn_comenzar1);
			                          // User outside the Button
			                    case MotionEvent.ACTION_CANCEL:
			                    	btn.setBackgroundResource(R.drawable.btn_comenzar1);
			                        break;
			                }
			                // False keeps the click listener below active.
			                return false; 
			            } 
			        });
					btn_inicioCont.setOnClickListener(new OnClickListener() {
		                 Intent i;
						@Override
		                 public void onClick(View v) {
							//definimos fecha actual con 7 dias de promoción
							 Calendar calendar = Calendar.getInstance();
							// Adding to DAY_OF_YEAR rolls over month and year, e.g. 28/12 plus 7
							// gives 04/01 of the next year.
							calendar.add(Calendar.DAY_OF_YEAR, 7);
							Date date = calendar.getTime();
							//definimos el formato
							 SimpleDateFormat format=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
							 String fechaPlus = format.format(date);
							 
							 //almacenamos la fecha  en sharedPreferences
							 SharedPreferences prefe=getSharedPreferences("contador", Context.MODE_PRIVATE);
						     SharedPreferences.Editor editor = prefe.edit();
						     editor.putString("fecha1", fechaPlus);
						     // commit writes synchronously, so the date is stored before
						     // MainActivity starts.
						     editor.commit();
						     //almaceno 1 en sharepreferences para mantener el boton oculto al salir y volver a entrar
						     SharedPreferences shp=getSharedPreferences("ocultaBoton", Context.MODE_PRIVATE);
						     SharedPreferences.Editor estado = shp.edit();
						     // This "1" makes onCreate hide the button on every later visit.
						     estado.putString("value", "1");
						     estado.commit();
		                	//INICIAR LA ACTIVIDAD CON CONTADOR
		                	 i = new Intent(v.getContext(), MainActivity.class);
		                	startActivityForResult(i, 0);
		                 }
		         });
					
		}
		//-----------------------------------------------------------------------------------------------------------
		
		   public boolean contadorAnuncio(){
	     	  
	     	  // Reads the ad counter as text; a stored value that is not an integer makes parseInt
	     	  // throw NumberFormatException.
	     	  SharedPreferences prfs = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
	         String restoredText = prfs.getString("contador", "0");
	         int cont=Integer.parseInt(restoredText);
	         
	         // Only values of 3 or more trigger an ad, and this call also resets the counter to
	         // "0".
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
		       
		     	  // Resets the counter to "0" whatever its value; the parsed value is not used,
		     	  // and the result is always true.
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
			     // Integer division truncates, e.g. 61999 ms gives 61 s, just over the 60 s
			     // threshold.
			     long tiempofin = (finContador - inicioContador)/1000;//tiempo transcurrido en segundos
			                         
					// contadorAnuncio runs only when an ad is loaded, and when it returns true the
					// || skips the time check.
					if(mInterstitialAd != null && (contadorAnuncio() || tiempofin>60)){
					
						  mInterstitialAd.show(Paso1.this);
						  // After an ad is shown the counter goes back to zero.
						  contadorAnuncio2();
						  finish();
						  
					}else{
							finish();
						  }
			}
	
}
