/*
 * Shows a search box and, on each button press, opens SearchResultActivity with the typed text
 * under the "search_text" extra, which that activity reads in onCreate.
 */
package com.callatra.findimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SearchActivity extends Activity {

	private static final String TAG = "SearchActivity";

	Intent intent;
	EditText search_text;
	Button search_button;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);

		search_text = (EditText) findViewById(R.id.search_text);
		search_button = (Button) findViewById(R.id.search_button);

		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(SearchActivity.this,
						SearchResultActivity.class);
				// Text is read at click time, so an empty box sends an empty string rather than
				// null.
				intent.putExtra("search_text", search_text.getText().toString());
				startActivity(intent);
			}
		});
	}

}
