/*
 * Shows a home screen with six main buttons and four link buttons, and runs up to two day
 * countdowns. The end dates of the countdowns are read as text from the "contador" preferences
 * under "fecha1" and "fecha2". When a countdown ends, it clears its date and writes "1" into
 * "permisoBtn1" or "permisoBtn2", and those flags decide whether the second and third buttons open
 * their screens or only show a notice. onCreate starts the countdowns, marks the first launch and
 * wires every listener, onRestart starts a countdown only when none was built before, and
 * onDestroy cancels both. Every main-button click also raises a shared counter in
 * "contadorAnuncio" before anything else happens.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * All lasting state sits in SharedPreferences files as strings, so the handlers reread the flags
 * and counters from storage each time instead of keeping them in fields.
 */
public class MainActivity extends Activity {

    /**
     * Each countdown uses a pair of labels: the first is only shown or hidden, and the second
     * receives the remaining-days text on every tick.
     */
    private TextView reloj1_1, reloj1_2;
    private TextView reloj2_1, reloj2_2;
    /**
     * Main buttons. Each swaps to a pressed image on touch and opens its own screen on click, and
     * the second and third are gated by the stored permission flags.
     */
    private Button B1, B2, B3, B4, B5, B6;
    /**
     * These and the next two buttons open outside content through ACTION_VIEW intents; button9
     * acts only when some app answers the instagram scheme.
     */
    private Button button12, button11;
    private Button button9, button10;

    /**
     * Kept from onCreate so the button9 click can hand it to isInstagramInstalled without asking
     * for it again.
     */
    private PackageManager pm;
    /**
     * Null until a countdown is built. onRestart uses null to decide whether it still has to build
     * one, and onDestroy cancels whichever exist.
     */
    private CountDownTimer mCountDownTimer1;
    private CountDownTimer mCountDownTimer2;
    private InterstitialAd mInterstitialAd;
    int anuncioCargado = 0;
    /**
     * Back presses counted by onKeyDown: the first shows a notice, and any later one leaves the
     * app.
     */
    private int backpress = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // With portrait locked, turning the device causes no orientation change, so the activity
        // is not destroyed and recreated, and the running countdowns are not cancelled in
        // onDestroy and rebuilt.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        reloj1_1 = findViewById(R.id.reloj1_1);
        reloj1_2 = findViewById(R.id.reloj1_2);
        reloj2_1 = findViewById(R.id.reloj2_1);
        reloj2_2 = findViewById(R.id.reloj2_2);
        B1 = findViewById(R.id.button1);
        B2 = findViewById(R.id.button2);
        B3 = findViewById(R.id.button3);
        B4 = findViewById(R.id.button4);
        B5 = findViewById(R.id.button5);
        B6 = findViewById(R.id.button6);
        button12 = findViewById(R.id.button12);
        button11 = findViewById(R.id.button11);
        button9 = findViewById(R.id.button9);
        button10 = findViewById(R.id.button10);
        pm = this.getPackageManager();


        // Restores the unlocked image for the second button at start, because the countdown that
        // grants access may have finished in an earlier run; any stored value other than "1",
        // including the default "0", keeps the layout's image.
        SharedPreferences prefs2 = getSharedPreferences("permisoBtn1", Context.MODE_PRIVATE);
        String areaUser2 = prefs2.getString("value", "0");
        if (areaUser2.equals("1")) {
            B2.setBackgroundResource(R.drawable.paso2);
        }

        // The same restore for the third button, keyed to the flag that the second countdown
        // writes.
        SharedPreferences prefs4 = getSharedPreferences("permisoBtn2", Context.MODE_PRIVATE);
        if (prefs4.getString("value", "0").equals("1")) {
            B3.setBackgroundResource(R.drawable.paso3);
        }

        // The pattern (day, month, four-digit year, 24-hour time) must match the stored text
        // exactly; parsing uses the default locale and time zone.
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        SharedPreferences prefs = getSharedPreferences("contador", Context.MODE_PRIVATE);
        // "0" marks that no countdown is pending, both as the default when nothing is stored and
        // as the value onFinish writes back.
        String txt = prefs.getString("fecha1", "0");
        if (!txt.equals("0")) {
            reloj1_1.setVisibility(View.VISIBLE);
            reloj1_2.setVisibility(View.VISIBLE);

            Date desde = null;
            try {
                desde = formatoFecha.parse(txt);
            } catch (ParseException e) {
                // Stored text that doesn't fit the pattern throws here, so onCreate fails instead
                // of starting a countdown from a null date.
                throw new RuntimeException(e);
            }
            // Creo los calendar y les setteo la fecha
            Calendar calendarioInicio = Calendar.getInstance();
            Calendar calendarioFin = Calendar.getInstance();
            calendarioFin.setTime(desde);
            // Obtengo las fechas en formato millis
            long milisegundosIni = calendarioInicio.getTimeInMillis();
            long milisegundosFin = calendarioFin.getTimeInMillis();

            // Calculo la diferencia de ambas fechas
            long milisegundosDiff = milisegundosFin - milisegundosIni;
            // The length is the end date minus now, ticking every second. A past or current date
            // gives zero or less, and CountDownTimer.start then calls onFinish at once, granting
            // the permission with no ticks at all.
            mCountDownTimer1 = new CountDownTimer(milisegundosDiff, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Worked example: with 90,000,000 ms left, toDays gives 1, so the label reads
                    // "2 día(s)". The added one makes any part of a day count as a full day, and
                    // under one day left still shows "1 día(s)".
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                    String countdownText = String.format(Locale.getDefault(),
                            "%d d\u00eda(s)", days + 1,
                            hours, minutes, seconds)
                    ;

                    // The text goes only to the second label; the first label stays as laid out
                    // and is only made visible or gone.
                    reloj1_2.setText(countdownText);
                }

                // Runs once at the end. It hides the labels and shows the unlocked image, writes
                // "0" back so later launches skip this block, and then sets the flag that the
                // second button's listeners read. commit writes synchronously, so the flag is on
                // disk before any later click checks it.
                public void onFinish() {
                    reloj1_1.setVisibility(View.GONE);
                    reloj1_2.setVisibility(View.GONE);
                    B2.setBackgroundResource(R.drawable.paso2);

                    SharedPreferences.Editor nroDestino = getSharedPreferences("contador", MODE_PRIVATE).edit();
                    nroDestino.putString("fecha1", "" + "0");
                    nroDestino.commit();

                    SharedPreferences.Editor nroPermiso = getSharedPreferences("permisoBtn1", MODE_PRIVATE).edit();
                    nroPermiso.putString("value", "1");
                    nroPermiso.commit();
                }

            }.start();
        }

        // The second countdown repeats the first step for step, with "fecha2", the reloj2 labels,
        // the third button and "permisoBtn2"; the two countdowns run independently of each other.
        SimpleDateFormat formatoFecha2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        SharedPreferences prefs3 = getSharedPreferences("contador", Context.MODE_PRIVATE);
        String txt2 = prefs3.getString("fecha2", "0");
        if (!txt2.equals("0")) {
            reloj2_1.setVisibility(View.VISIBLE);
            reloj2_2.setVisibility(View.VISIBLE);

            Date desde2 = null;
            try {
                desde2 = formatoFecha2.parse(txt2);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // Creo los calendar y les setteo la fecha
            Calendar calendarioInicio2 = Calendar.getInstance();
            Calendar calendarioFin2 = Calendar.getInstance();
            calendarioFin2.setTime(desde2);
            // Obtengo las fechas en formato millis
            long milisegundosIni2 = calendarioInicio2.getTimeInMillis();
            long milisegundosFin2 = calendarioFin2.getTimeInMillis();

            // Calculo la diferencia de ambas fechas
            long milisegundosDiff2 = milisegundosFin2 - milisegundosIni2;

            // The same timing and finish rules as the first countdown apply here; a past date
            // unlocks the third button right away.
            mCountDownTimer2 = new CountDownTimer(milisegundosDiff2, 1000) {

                public void onTick(long millisUntilFinished) {
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                    String countdownText = String.format(Locale.getDefault(),
                            "%d d\u00eda(s)", days + 1,
                            hours, minutes, seconds)
                    ;

                    reloj2_2.setText(countdownText);
                }

                // Clears "fecha2" and sets "permisoBtn2", which is what the third button's touch
                // and click handlers read.
                public void onFinish() {
                    reloj2_1.setVisibility(View.GONE);
                    reloj2_2.setVisibility(View.GONE);
                    B3.setBackgroundResource(R.drawable.paso3);

                    SharedPreferences.Editor nroDestino = getSharedPreferences("contador", MODE_PRIVATE).edit();
                    nroDestino.putString("fecha2", "" + "0");
                    nroDestino.commit();

                    SharedPreferences.Editor nroPermiso = getSharedPreferences("permisoBtn2", MODE_PRIVATE).edit();
                    nroPermiso.putString("value", "1");
                    nroPermiso.commit();
                }

            }.start();

        }

        // The ads SDK is started without waiting; the empty callback ignores the reported status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // chequeaInicio returns "no" while nothing is stored. The flag is committed as "si" before
        // Page1 starts, so this branch and the automatic Page1 screen occur on the first launch
        // only.
        if (chequeaInicio().equals("no")) { //primera vez e iniciando la app
            SharedPreferences.Editor etxtEstado = getSharedPreferences("stadoInicio", Context.MODE_PRIVATE).edit();
            etxtEstado.putString("estado", "si");
            etxtEstado.commit();
            Intent dale = new Intent(MainActivity.this, Page1.class);
            startActivity(dale);
        }


        //onTouch del button 1

        B1.setOnTouchListener(new View.OnTouchListener() {

            // Down shows the pressed image, and up or cancel restore the normal one. Returning
            // false leaves the event unconsumed, so the click listener still runs.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        B1.setBackgroundResource(R.drawable.paso1_2);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        B1.setBackgroundResource(R.drawable.paso1);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        B1.setBackgroundResource(R.drawable.paso1);
                        break;
                    }
                }
                return false;
            }
        });

        B1.setOnClickListener(new View.OnClickListener() {
            // Reads the counter as text, adds one and stores it back. Starting from nothing, the
            // first click stores "1"; a stored value that is not a number makes parseInt throw.
            public void onClick(View v) {

                //conteo para luego presentar el anuncio
                SharedPreferences prefsA = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
                String txtA = prefsA.getString("contador", "0");
                int valorA = Integer.parseInt(txtA);
                int nuevoA = valorA + 1;

                SharedPreferences.Editor contador = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
                contador.putString("contador", "" + nuevoA);
                contador.commit();

                Intent aPaso1 = new Intent(v.getContext(), com.velberix.recuperala.Paso1.class);

                // Request code 0 is used for every screen this activity opens with
                // startActivityForResult.
                startActivityForResult(aPaso1, 0);


            }
        });
        //onTouch del button 2, solo con permiso del primer paso

        B2.setOnTouchListener(new View.OnTouchListener() {


            // The flag is read from storage on every touch event. Before the first countdown
            // grants access, the button shows no pressed image, yet returning false still lets the
            // click run and show the notice.
            public boolean onTouch(View view, MotionEvent motionEvent) {

                SharedPreferences prefs = getSharedPreferences("permisoBtn1", Context.MODE_PRIVATE);
                String areaUser = prefs.getString("value", "0");
                if (areaUser.equals("1")) {

                    switch (motionEvent.getAction()) {

                        case MotionEvent.ACTION_DOWN: {
                            B2.setBackgroundResource(R.drawable.paso2_2);
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            B2.setBackgroundResource(R.drawable.paso2);
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL: {
                            B2.setBackgroundResource(R.drawable.paso2);
                            break;
                        }
                    }
                }
                return false;
            }
        });

        //onClick del button 2

        B2.setOnClickListener(new View.OnClickListener() {
            // The counter rises even when access is refused and only the notice appears.
            public void onClick(View v) {
                //conteo para luego presentar el anuncio
                SharedPreferences prefsA = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
                String txtA = prefsA.getString("contador", "0");
                int valorA = Integer.parseInt(txtA);
                int nuevoA = valorA + 1;

                SharedPreferences.Editor contador = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
                contador.putString("contador", "" + nuevoA);
                contador.commit();

                SharedPreferences prefs2 = getSharedPreferences("permisoBtn1", Context.MODE_PRIVATE);
                String areaUser2 = prefs2.getString("value", "0");
                // The gate is read again at click time, so a countdown that finished while this
                // screen was open takes effect at once.
                if (areaUser2.equals("1")) {
                    Intent aPaso2 = new Intent(v.getContext(), com.velberix.recuperala.Paso2.class);
                    startActivityForResult(aPaso2, 0);
                } else {
                    Toast.makeText(MainActivity.this, "Para acceder necesitas completar el per\u00edodo de tiempo del primer paso.", Toast.LENGTH_LONG).show();
                }
            }


        });
        //onTouch del button 3, solo con permiso del segundo paso

        B3.setOnTouchListener(new View.OnTouchListener() {


            // The same touch gating as the second button, keyed to "permisoBtn2".
            public boolean onTouch(View view, MotionEvent motionEvent) {

                SharedPreferences prefs = getSharedPreferences("permisoBtn2", Context.MODE_PRIVATE);
                String areaUser = prefs.getString("value", "0");
                if (areaUser.equals("1")) {


                    switch (motionEvent.getAction()) {

                        case MotionEvent.ACTION_DOWN: {
                            B3.setBackgroundResource(R.drawable.paso3_2);
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            B3.setBackgroundResource(R.drawable.paso3);
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL: {
                            B3.setBackgroundResource(R.drawable.paso3);
                            break;
                        }
                    }
                }
                return false;
            }
        });
        //onClick del button 3
        B3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //conteo para luego presentar el anuncio
                SharedPreferences prefsA = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
                String txtA = prefsA.getString("contador", "0");
                int valorA = Integer.parseInt(txtA);
                int nuevoA = valorA + 1;

                SharedPreferences.Editor contador = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
                contador.putString("contador", "" + nuevoA);
                contador.commit();

                SharedPreferences prefs2 = getSharedPreferences("permisoBtn2", Context.MODE_PRIVATE);
                String areaUser2 = prefs2.getString("value", "0");
                // Only "1" opens Paso3; the default "0" keeps the third step locked until the
                // second countdown has finished.
                if (areaUser2.equals("1")) {
                    Intent aPaso3 = new Intent(v.getContext(), com.velberix.recuperala.Paso3.class);
                    startActivityForResult(aPaso3, 0);
                } else {
                    Toast.makeText(MainActivity.this, "Para acceder necesitas completar el per\u00edodo de tiempo del segundo paso.", Toast.LENGTH_LONG).show();
                }


            }
        });

        //onTouch del button 4
        B4.setOnTouchListener(new View.OnTouchListener() {


            // No gate here: the fourth to sixth buttons always give pressed feedback and always
            // open their screens.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        B4.setBackgroundResource(R.drawable.paso4_2);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        B4.setBackgroundResource(R.drawable.paso4);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        B4.setBackgroundResource(R.drawable.paso4);
                        break;
                    }
                }
                return false;
            }
        });
        //onClick del button 4
        B4.setOnClickListener(new View.OnClickListener() {
            // The same counter step as the other main buttons, then Historias opens with no
            // permission check.
            public void onClick(View v) {
                //conteo para luego presentar el anuncio
                SharedPreferences prefsA = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
                String txtA = prefsA.getString("contador", "0");
                int valorA = Integer.parseInt(txtA);
                int nuevoA = valorA + 1;

                SharedPreferences.Editor contador = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
                contador.putString("contador", "" + nuevoA);
                contador.commit();

                Intent aHistorias = new Intent(v.getContext(), com.velberix.recuperala.Historias.class);

                startActivityForResult(aHistorias, 0);
            }
        });
        //onTouch del button 5
        B5.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        B5.setBackgroundResource(R.drawable.paso5_2);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        B5.setBackgroundResource(R.drawable.paso5);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        B5.setBackgroundResource(R.drawable.paso5);
                        break;
                    }
                }
                return false;
            }
        });
        //onClick del button 5
        B5.setOnClickListener(new View.OnClickListener() {
            // The counter step comes first, so it is stored even if starting Consejos fails.
            public void onClick(View v) {
                //conteo para luego presentar el anuncio
                SharedPreferences prefsA = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
                String txtA = prefsA.getString("contador", "0");
                int valorA = Integer.parseInt(txtA);
                int nuevoA = valorA + 1;

                SharedPreferences.Editor contador = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
                contador.putString("contador", "" + nuevoA);
                contador.commit();

                Intent aConsejos = new Intent(v.getContext(), com.velberix.recuperala.Consejos.class);

                startActivityForResult(aConsejos, 0);
            }
        });
//onTouch del button 6
        B6.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        B6.setBackgroundResource(R.drawable.paso6_2);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        B6.setBackgroundResource(R.drawable.paso6);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        B6.setBackgroundResource(R.drawable.paso6);
                        break;
                    }
                }
                return false;
            }
        });
        //onClick del button 6
        B6.setOnClickListener(new View.OnClickListener() {
            // The last main button follows the same pattern and opens Cuidando.
            public void onClick(View v) {
                //conteo para luego presentar el anuncio
                SharedPreferences prefsA = getSharedPreferences("contadorAnuncio", Context.MODE_PRIVATE);
                String txtA = prefsA.getString("contador", "0");
                int valorA = Integer.parseInt(txtA);
                int nuevoA = valorA + 1;

                SharedPreferences.Editor contador = getSharedPreferences("contadorAnuncio", MODE_PRIVATE).edit();
                contador.putString("contador", "" + nuevoA);
                contador.commit();

                Intent aCuidando = new Intent(v.getContext(), com.velberix.recuperala.Cuidando.class);

                startActivityForResult(aCuidando, 0);
            }
        });

        //botones abajo de la app, libros y redes sociales

        //libro blanco
        button11.setOnTouchListener(new View.OnTouchListener() {


            // The bottom buttons change only their images on touch; returning false keeps their
            // click listeners working.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        button11.setBackgroundResource(R.drawable.btn_libro_2);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        button11.setBackgroundResource(R.drawable.btn_libro);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        button11.setBackgroundResource(R.drawable.btn_libro);
                        break;
                    }
                }
                return false;
            }
        });

//libro blanco

        button11.setOnClickListener(new View.OnClickListener() {
            // ACTION_VIEW on an https URI lets the system pick an app to show it. If nothing can
            // handle it, startActivity throws ActivityNotFoundException.
            public void onClick(View v) {
                Intent vaAlLibro = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/books/details?id=UbcAEAAAQBAJ"));
                startActivity(vaAlLibro);
            }
        });

//segundo libro
        button12.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        button12.setBackgroundResource(R.drawable.btn_libro2_2);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        button12.setBackgroundResource(R.drawable.btn_libro2);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        button12.setBackgroundResource(R.drawable.btn_libro2);
                        break;
                    }
                }
                return false;
            }
        });

        //segundo libro

        button12.setOnClickListener(new View.OnClickListener() {
            // Same handling as the first book button, with its own store page.
            public void onClick(View v) {
                Intent vaAlLibro2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/books/details/?id=UuWbEAAAQBAJ"));
                startActivity(vaAlLibro2);
            }
        });

//perfil de Instagram

        button9.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        button9.setBackgroundResource(R.drawable.btn_asheire_2);

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        button9.setBackgroundResource(R.drawable.btn_asheire);

                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        button9.setBackgroundResource(R.drawable.btn_asheire);

                        break;
                    }
                }
                return false;
            }
        });


        //abre el perfil solo si Instagram esta instalado

        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no app answers the scheme, the click does nothing, which avoids the exception
                // that startActivity raises for an unhandled intent.
                if (isInstagramInstalled(pm)) {
                    Uri uri = Uri.parse("instagram://user?username=usuario_ejemplo");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(likeIng);
                }
            }
        });

//pagina web
        button10.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        button10.setBackgroundResource(R.drawable.btn_ifaoma_2);

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        button10.setBackgroundResource(R.drawable.btn_ifaoma);

                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        button10.setBackgroundResource(R.drawable.btn_ifaoma);

                        break;
                    }
                }
                return false;
            }
        });
        //pagina web

        button10.setOnClickListener(new View.OnClickListener() {
            // Opens the web page through whichever app handles https links.
            public void onClick(View v) {
                Intent vaAlBlog = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sitio-ejemplo.example"));
                startActivity(vaAlBlog);
            }
        });

    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back after being stopped. Each block builds its countdown
        // only while the field is still null, that is, when no date was stored at onCreate or at
        // an earlier restart. A date stored while this screen was in the background is picked up
        // on return, and a countdown that already exists, running or finished, is left as it is.
        super.onRestart();

        if (mCountDownTimer1 == null) {
            SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

            SharedPreferences prefs = getSharedPreferences("contador", Context.MODE_PRIVATE);
            String txt = prefs.getString("fecha1", "0");
            if (!txt.equals("0")) {
                reloj1_1.setVisibility(View.VISIBLE);
                reloj1_2.setVisibility(View.VISIBLE);

                Date desde = null;
                try {
                    // Same pattern and the same failure on bad stored text as in onCreate.
                    desde = formatoFecha.parse(txt);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // Creo los calendar y les setteo la fecha
                Calendar calendarioInicio = Calendar.getInstance();
                Calendar calendarioFin = Calendar.getInstance();
                calendarioFin.setTime(desde);
                // Obtengo las fechas en formato millis
                long milisegundosIni = calendarioInicio.getTimeInMillis();
                long milisegundosFin = calendarioFin.getTimeInMillis();

                // Calculo la diferencia de ambas fechas
                long milisegundosDiff = milisegundosFin - milisegundosIni;
                // This body matches the onCreate countdown, so a change to either must be made in
                // both places to keep labels, images and flags in step.
                mCountDownTimer1 = new CountDownTimer(milisegundosDiff, 1000) {

                    public void onTick(long millisUntilFinished) {
                        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        String countdownText = String.format(Locale.getDefault(),
                                "%d d\u00eda(s)", days + 1,
                                hours, minutes, seconds)
                        ;

                        reloj1_2.setText(countdownText);
                    }

                    public void onFinish() {
                        reloj1_1.setVisibility(View.GONE);
                        reloj1_2.setVisibility(View.GONE);
                        B2.setBackgroundResource(R.drawable.paso2);

                        SharedPreferences.Editor nroDestino = getSharedPreferences("contador", MODE_PRIVATE).edit();
                        nroDestino.putString("fecha1", "" + "0");
                        nroDestino.commit();

                        SharedPreferences.Editor nroPermiso = getSharedPreferences("permisoBtn1", MODE_PRIVATE).edit();
                        nroPermiso.putString("value", "1");
                        nroPermiso.commit();
                    }

                }.start();
            }
        }

        // Independent of the first check: each countdown is rebuilt on its own condition.
        if (mCountDownTimer2 == null) {
            SimpleDateFormat formatoFecha2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

            SharedPreferences prefs3 = getSharedPreferences("contador", Context.MODE_PRIVATE);
            String txt2 = prefs3.getString("fecha2", "0");
            if (!txt2.equals("0")) {
                reloj2_1.setVisibility(View.VISIBLE);
                reloj2_2.setVisibility(View.VISIBLE);

                Date desde2 = null;
                try {
                    desde2 = formatoFecha2.parse(txt2);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // Creo los calendar y les setteo la fecha
                Calendar calendarioInicio2 = Calendar.getInstance();
                Calendar calendarioFin2 = Calendar.getInstance();
                calendarioFin2.setTime(desde2);
                // Obtengo las fechas en formato millis
                long milisegundosIni2 = calendarioInicio2.getTimeInMillis();
                long milisegundosFin2 = calendarioFin2.getTimeInMillis();

                // Calculo la diferencia de ambas fechas
                long milisegundosDiff2 = milisegundosFin2 - milisegundosIni2;

                // Same rules as the second countdown in onCreate, including finishing at once when
                // the stored date is already past.
                mCountDownTimer2 = new CountDownTimer(milisegundosDiff2, 1000) {

                    public void onTick(long millisUntilFinished) {
                        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        String countdownText = String.format(Locale.getDefault(),
                                "%d d\u00eda(s)", days + 1,
                                hours, minutes, seconds)
                        ;

                        reloj2_2.setText(countdownText);
                    }

                    public void onFinish() {
                        reloj2_1.setVisibility(View.GONE);
                        reloj2_2.setVisibility(View.GONE);
                        B3.setBackgroundResource(R.drawable.paso3);

                        SharedPreferences.Editor nroDestino = getSharedPreferences("contador", MODE_PRIVATE).edit();
                        nroDestino.putString("fecha2", "" + "0");
                        nroDestino.commit();

                        SharedPreferences.Editor nroPermiso = getSharedPreferences("permisoBtn2", MODE_PRIVATE).edit();
                        nroPermiso.putString("value", "1");
                        nroPermiso.commit();
                    }

                }.start();

            }
        }

    }


    @Override
    protected void onDestroy() {
        // The countdowns touch this screen's views, so they end with it. The next launch rebuilds
        // them from the stored dates.
        if (mCountDownTimer1 != null) {
            mCountDownTimer1.cancel();
        }
        if (mCountDownTimer2 != null) {
            mCountDownTimer2.cancel();
        }
        super.onDestroy();
    }

    public boolean isInstagramInstalled(PackageManager pm) {
        Intent instagramProfileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user"));
        List<ResolveInfo> activities = pm.queryIntentActivities(instagramProfileIntent, 0);
        return activities.size() > 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens Page1, the same screen shown on first launch, and reports
            // the item as handled.
            Intent aPage1 = new Intent(getApplicationContext(), com.velberix.recuperala.Page1.class);
            startActivityForResult(aPage1, 0);
            return true;
        }

        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the menu inflated from R.menu.main visible.
        return true;
    }

    /**
     * Returns the stored first-run state, or "no" when nothing has been saved yet; onCreate treats
     * "no" as the first launch.
     */
    public String chequeaInicio() {
        SharedPreferences prefsEstado = getSharedPreferences("stadoInicio", Context.MODE_PRIVATE);
        return prefsEstado.getString("estado", "no");
    }


    /**
     * Adds one to a counter kept in "conteoAnuncio" under "estado", separate from the
     * "contadorAnuncio" counter that the main buttons raise. The stored text must parse as an int,
     * so the first call stores "1".
     */
    public void conteoParaAnuncio() {
        SharedPreferences prefs = getSharedPreferences("conteoAnuncio", Context.MODE_PRIVATE);
        String txt = prefs.getString("estado", "0");
        int valor = Integer.parseInt(txt);
        int nuevo = valor + 1;

        SharedPreferences.Editor contador = getSharedPreferences("conteoAnuncio", MODE_PRIVATE).edit();
        contador.putString("estado", "" + nuevo);
        contador.commit();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // Only a back press with a repeat count of zero is handled here, so holding the key counts
        // once. Repeats of back and all other keys fall through to the default handling.
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                if (e.getRepeatCount() == 0) {
                    backpress = (backpress + 1);
                    // The first press only warns and consumes the key, so the activity is not
                    // finished.
                    if (backpress == 1) {
                        Toast.makeText(getApplicationContext(), "PULSE DE NUEVO PARA SALIR", Toast.LENGTH_SHORT).show();
                    }
                    if (backpress != 1) {
                        // The HOME intent with new-task and clear flags moves the user to the
                        // launcher first. System.exit then ends the whole process, and the next
                        // launch rebuilds the countdowns from the stored dates.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);
                        System.exit(0); // PARA MATAR LA APP
                        backpress = 0;
                        return true;
                    }
                    return true;
                }

        }
        // Keys not consumed above keep the platform's default behaviour.
        return super.onKeyDown(keycode, e);
    }

}
