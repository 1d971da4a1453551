/*
 * Last intro screen, locked to portrait. Both the arrow button and the back key close this screen
 * and start MainActivity, so the two paths lead to the same place. The arrow switches between
 * pressed and released images through a touch listener that does not consume events.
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

public class Page3 extends Activity {

	private Button Next;
	private Intent inten;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page3);
		// Only ever given a flag in this class; both exits build their own MainActivity intent.
		inten = new Intent(this, Page1.class);

		Next = findViewById(R.id.btn_next);
		Next.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View btn, MotionEvent me) {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// User pressed the Button
					btn.setBackgroundResource(R.drawable.page3_arrow2);
					break;

				case MotionEvent.ACTION_UP:
					// User released the Button
					btn.setBackgroundResource(R.drawable.page3_arrow1);
					// User outside the Button
				case MotionEvent.ACTION_CANCEL:
					// Reached by CANCEL and by falling through from UP, so both end on the
					// released image.
					btn.setBackgroundResource(R.drawable.page3_arrow1);
					break;
				}
				// Returning false keeps the click listener working.
				return false;
			}
		});
		Next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				// The application context only names the package used to resolve MainActivity; the
				// start itself goes through this activity.
				Intent start = new Intent(getApplicationContext(),MainActivity.class);

				startActivityForResult(start, 0);

			}
		});

	}

	public void onBackPressed() {

		
		// Back leads to MainActivity, the same screen the arrow opens.
		Intent start = new Intent(getApplicationContext(),MainActivity.class);
		startActivityForResult(start, 0);
		inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
	}
}
