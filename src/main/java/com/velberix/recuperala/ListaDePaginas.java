/*
 * Base for the list screens: muestra sets the layout, then pairs each page class with the button
 * at the same index and makes a click start that page.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A list screen: its buttons button1, button2, ... open the given pages, in that order.
 */
abstract class ListaDePaginas extends Activity {

    /**
     * Index i holds button i+1; muestra reads one entry per page, so more than ten pages would
     * throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] BOTONES = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};

    protected void muestra(int layout, Class<?>... paginas) {
        setContentView(layout);
        for (int i = 0; i < paginas.length; i++) {
            // A final copy per pass lets each listener keep its own page class.
            final Class<?> pagina = paginas[i];
            findViewById(BOTONES[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent abre = new Intent(v.getContext(), pagina);
                    startActivityForResult(abre, 0);
                }
            });
        }
    }
}
