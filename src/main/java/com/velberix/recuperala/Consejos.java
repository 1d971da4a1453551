/*
 * Runs the Activity setup, then hands muestra the tips layout and ten page classes; muestra sets
 * that layout and makes each numbered button start its page as a new activity.
 */
package com.velberix.recuperala;

import android.os.Bundle;

import com.velberix.recuperala.consejos.Consejo1;
import com.velberix.recuperala.consejos.Consejo10;
import com.velberix.recuperala.consejos.Consejo2;
import com.velberix.recuperala.consejos.Consejo3;
import com.velberix.recuperala.consejos.Consejo4;
import com.velberix.recuperala.consejos.Consejo5;
import com.velberix.recuperala.consejos.Consejo6;
import com.velberix.recuperala.consejos.Consejo7;
import com.velberix.recuperala.consejos.Consejo8;
import com.velberix.recuperala.consejos.Consejo9;

/**
 * The list of tips: button1 to button10 open Consejo1 to Consejo10.
 */
public class Consejos extends ListaDePaginas {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument order is button order: the nth class goes to button n, so these ten classes use
        // every entry of BOTONES, and an eleventh would index past its end.
        muestra(R.layout.consejos, Consejo1.class, Consejo2.class, Consejo3.class, Consejo4.class,
                Consejo5.class, Consejo6.class, Consejo7.class, Consejo8.class, Consejo9.class,
                Consejo10.class);
    }
}
