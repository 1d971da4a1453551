/*
 * Sets up the dial list by handing its layout and nine page classes to muestra, which pairs each
 * class with the button at the same position.
 */
package com.velberix.recuperala;

import android.os.Bundle;

import com.velberix.recuperala.diales.Dial1;
import com.velberix.recuperala.diales.Dial2;
import com.velberix.recuperala.diales.Dial3;
import com.velberix.recuperala.diales.Dial4;
import com.velberix.recuperala.diales.Dial5;
import com.velberix.recuperala.diales.Dial6;
import com.velberix.recuperala.diales.Dial7;
import com.velberix.recuperala.diales.Dial8;
import com.velberix.recuperala.diales.Dial9;

/**
 * The list of dials: button1 to button9 open Dial1 to Dial9.
 */
public class Diales extends ListaDePaginas {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nine classes fill button1 to button9 only, so button10 gets no listener from this
        // screen.
        muestra(R.layout.diales, Dial1.class, Dial2.class, Dial3.class, Dial4.class, Dial5.class,
                Dial6.class, Dial7.class, Dial8.class, Dial9.class);
    }
}
