/*
 * Builds the story list: after the Activity setup, muestra loads the layout and links ten story
 * page classes to the numbered buttons in order.
 */
package com.velberix.recuperala;

import android.os.Bundle;

import com.velberix.recuperala.historias.Historia1;
import com.velberix.recuperala.historias.Historia10;
import com.velberix.recuperala.historias.Historia2;
import com.velberix.recuperala.historias.Historia3;
import com.velberix.recuperala.historias.Historia4;
import com.velberix.recuperala.historias.Historia5;
import com.velberix.recuperala.historias.Historia6;
import com.velberix.recuperala.historias.Historia7;
import com.velberix.recuperala.historias.Historia8;
import com.velberix.recuperala.historias.Historia9;

/**
 * The list of stories: button1 to button10 open Historia1 to Historia10.
 */
public class Historias extends ListaDePaginas {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called, or the platform throws once onCreate returns; it also
        // runs before muestra sets the layout.
        super.onCreate(savedInstanceState);
        // Historia1 goes to button1 and Historia10 to button10, the last slot that BOTONES offers.
        muestra(R.layout.historias, Historia1.class, Historia2.class, Historia3.class,
                Historia4.class, Historia5.class, Historia6.class, Historia7.class, Historia8.class,
                Historia9.class, Historia10.class);
    }
}
