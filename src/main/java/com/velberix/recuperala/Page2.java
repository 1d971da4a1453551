/*
 * Second intro screen, locked to portrait, with the same pressed and released arrow images as the
 * first. Tapping the arrow closes it and starts Page3. The back key instead starts Page1 using the
 * intent built in onCreate, which carries FLAG_ACTIVITY_CLEAR_TOP.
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

public class Page2 extends Activity {

	private Button Next;
	private Intent inten;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page2);

		// Held so the back key can start Page1; the click path only adds a flag to it.
		inten = new Intent(this, Page1.class);

		Next = findViewById(R.id.btn_next);
		Next.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View btn, MotionEvent me) {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btn.setBackgroundResource(R.drawable.page2_arrow2);
					break;
				// UP falls through to CANCEL without a break, so the released image is set twice.
				case MotionEvent.ACTION_UP:
					// User released the Button
					btn.setBackgroundResource(R.drawable.page2_arrow1);
					// User outside the Button
				case MotionEvent.ACTION_CANCEL:
					btn.setBackgroundResource(R.drawable.page2_arrow1);
					break;
				}
				// False lets the tap reach the click listener below.
				return false;
			}
		});
		Next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flags are OR-ed in, so adding the same flag on every click leaves the set
				// unchanged.
				inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				Intent start = new Intent(v.getContext(), Page3.class);

				startActivityForResult(start, 0);

			}
		});
	}

	public void onBackPressed() {

		inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// A copy of inten is started, so Page1 with CLEAR_TOP clears any activities above an
		// existing Page1 in the task before this one finishes.
		startActivity(new Intent(inten));
		finish();
	}
}
