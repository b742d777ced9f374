/*
 * Robolectric tests that drive the first two screens in the JVM: each builds an activity through
 * setup(), acts on one view, and then inspects the Intent the activity recorded rather than a
 * launched screen.
 */
package com.callatra.findimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title and search screens, each from its own layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void touchOnTitleImageOpensSearchAndFinishesTitle() {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		ImageView image = (ImageView) title.findViewById(R.id.MainImage);
		// Pins the drawable to R.drawable.main_image, so pointing the layout at another picture
		// fails this test.
		assertEquals(R.drawable.main_image, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Only ACTION_DOWN is sent, with no ACTION_UP, so the title screen must react to the touch
		// itself and not to a click.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));

		Intent started = shadowOf(title).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(title.isFinishing());
	}

	@Test
	public void searchButtonOpensResultsWithTypedText() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		Button button = (Button) search.findViewById(R.id.search_button);
		assertEquals("검색", button.getText().toString());

		((EditText) search.findViewById(R.id.search_text)).setText("red car");
		button.performClick();

		Intent started = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
		// The extra key must be "search_text", the key SearchResultsTest puts in the Intent that
		// opens the results screen.
		assertEquals("red car", started.getStringExtra("search_text"));
	}
}
