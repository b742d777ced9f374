/*
 * Robolectric tests of the results and detail screens fed by ImageSearchServer: one server runs
 * for the whole class, JVM proxy properties route the app's HTTP requests to it, and each test
 * opens SearchResultActivity with a query extra and checks the rows, the detail Intent or the
 * detail views.
 */
package com.callatra.findimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ImageSearchServer;

/** The results and detail screens against the image search stand-in, reached as a proxy. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

	private static ImageSearchServer server;

	@BeforeClass
	public static void startStandIn() throws IOException {
		// Port 0 lets the system pick a free port, which server.port() reads back; the images
		// folder is resolved against the working directory.
		server = new ImageSearchServer(0, Path.of("stubs", "images"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopStandIn() {
		// The proxy settings are cleared before the server stops, so later tests in the same JVM
		// don't send requests to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	private static ListView rows(SearchResultActivity results) {
		ListView list = results.getListView();
		// populateItems makes the ListView build its row views, so getChildCount and getChildAt
		// see them without a real layout pass.
		shadowOf(list).populateItems();
		return list;
	}

	private static SearchResultActivity open(String search_text) {
		Intent intent = new Intent().putExtra("search_text", search_text);
		return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
	}

	private static Bitmap bitmap(View view, int id) {
		return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void resultsListEachMatchingImageWithTitleAndThumbnail() {
		// Mixed case still matches because the server lowercases the query and the titles; rows
		// follow sorted file names, so "big" comes before "small", and each thumbnail is a quarter
		// width, a 160-pixel image giving 160 / 4 = 40.
		ListView list = rows(open("Red Car"));

		assertEquals(2, list.getChildCount());
		assertEquals("big red car", text(list.getChildAt(0), R.id.title));
		assertEquals(60, bitmap(list.getChildAt(0), R.id.thumbnail).getWidth());
		assertEquals("small red car", text(list.getChildAt(1), R.id.title));
		assertEquals(40, bitmap(list.getChildAt(1), R.id.thumbnail).getWidth());
	}

	@Test
	public void tapOnRowOpensDetailWithFullImageAndSizes() {
		SearchResultActivity results = open("red car");
		ListView list = rows(results);
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

		Intent detail = shadowOf(results).getNextStartedActivity();
		assertEquals(ListDetailViewActivity.class.getName(), detail.getComponent().getClassName());
		// The expected order is link, title, height, width; the link carries the server's actual
		// port, because the server builds links from its own address.
		assertArrayEquals(new String[] { "http://127.0.0.1:" + server.port() + "/image/small_red_car.png",
				"small red car", "96", "160" }, detail.getStringArrayExtra("parsing_data"));

		View screen = Robolectric.buildActivity(ListDetailViewActivity.class, detail).setup().get()
				.getWindow().getDecorView();
		// 160 by 96 is the full image, not the 40-pixel thumbnail, so the detail screen must load
		// the link.
		assertEquals(160, bitmap(screen, R.id.image).getWidth());
		assertEquals(96, bitmap(screen, R.id.image).getHeight());
		assertEquals("제목: small red car", text(screen, R.id.title));
		assertEquals("이미지 높이: 96px", text(screen, R.id.sizeheight));
		assertEquals("이미지 너비: 160px", text(screen, R.id.sizewidth));
	}

	@Test
	public void queryMatchingNothingLeavesEmptyList() {
		ListView list = rows(open("bus"));

		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, list.getChildCount());
	}
}
