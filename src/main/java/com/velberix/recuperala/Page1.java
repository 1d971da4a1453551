/*
 * Intro screen locked to portrait whose arrow button shows a pressed image while held and, when
 * tapped, replaces this screen with Page2. The touch listener only swaps the button's background
 * and leaves the event unconsumed, so the click listener still runs after it. The back key takes
 * the other path and replaces this screen with Page3.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;

/**
 * First of three fixed-portrait intro screens; its arrow button closes it and opens Page2, while
 * the back key closes it and opens Page3.
 */
public class Page1 extends Activity {
   
    private Button Next;
    private int backpress=0;
    private Intent inten;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       
        // Orientation is requested first, ahead of super.onCreate and inflating the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

               
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page1);       
        inten = new Intent(this,MainActivity.class);

        // findViewById only finds the button after setContentView has inflated page1, so this
        // lookup must stay below it.
        Next = findViewById(R.id.btn_next);
        Next.setOnTouchListener
        (new OnTouchListener()
        {
            public boolean onTouch(View btn, MotionEvent me)
            {
                // Only DOWN, UP and CANCEL change the image; other actions such as MOVE leave the
                // current background in place.
                switch(me.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // User pressed the Button
                        btn.setBackgroundResource(R.drawable.page1_arrow2);
                         break;
                    // UP has no break and falls into the CANCEL case, which sets the released
                    // image again; a CANCEL alone also restores it.
                    case MotionEvent.ACTION_UP:
                        // User released the Button
                        btn.setBackgroundResource(R.drawable.page1_arrow1);
                          // User outside the Button
                    case MotionEvent.ACTION_CANCEL:
                    	btn.setBackgroundResource(R.drawable.page1_arrow1);
                        break;
                }
                // Returning false leaves the event unconsumed, so the Button's own handling still
                // runs and the click listener fires on release.
                return false;
            }
        });
        Next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      // finish() only schedules closing, so the Page2 start below still runs and Page2
			      // takes this screen's place.
			      finish();
			      	Intent start = new Intent(v.getContext(), Page2.class);
			      	startActivityForResult(start, 0);
			 
			}
		});
    }
   
        
   
	public void onBackPressed() {
	 
		// The back key moves forward to Page3 instead of returning to an earlier screen.
		final Intent start = new Intent(this,Page3.class);
		startActivityForResult(start, 0);
		    
		inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        finish();
	}


  

}
