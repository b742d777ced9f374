/*
 * Full-screen title screen that moves on to SearchActivity at the first touch on its main image.
 */
package com.callatra.findimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class TitleActivity extends Activity implements View.OnTouchListener {

	ImageView image_view;
	Context context;
	Intent intent;

	String string_my_location_latitude;
	String string_my_location_longitude;
	String string_my_location_address;

	private static final String TAG = "TitleActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Both window changes come before setContentView; requesting the no-title feature after
		// content is set makes Android throw.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		context = getBaseContext();

		// Main에 삽입된 ImageView(메인 이미지)
		image_view = (ImageView) findViewById(R.id.MainImage);
		image_view.setOnTouchListener(this);		
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motion_event) {
		if (motion_event.getAction() == MotionEvent.ACTION_DOWN) {
			intent = new Intent(TitleActivity.this, SearchActivity.class);
			startActivity(intent);
			// Finishing removes the title screen from the back stack, so Back from the search
			// screen leaves instead of returning here.
			finish();
		}
		// Every touch event is consumed, including moves and releases.
		return true;
	}
}
