/*
 * Shows one search result in full: it reads a four-element string array from the launching intent,
 * downloads the image at its first element into the ImageView, and labels title, height and width
 * from the other three. The element order is the one built by
 * SearchResultActivity.getOneOfParsingData.
 */
package com.callatra.findimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ListDetailViewActivity extends Activity {

	ImageView image_view_image;
	TextView text_view_title;
	TextView text_view_sizeheight;
	TextView text_view_sizewidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_item_detail_view);

		Intent intent = getIntent();

		// Order is [0] image link, [1] title, [2] height, [3] width, matching the array packed by
		// the result list.
		String[] one_of_parsing_data = intent.getExtras().getStringArray(
				"parsing_data");

		image_view_image = (ImageView) findViewById(R.id.image);
		text_view_title = (TextView) findViewById(R.id.title);
		text_view_sizeheight = (TextView) findViewById(R.id.sizeheight);
		text_view_sizewidth = (TextView) findViewById(R.id.sizewidth);

		// URL로부터 이미지 받아와서 이미지뷰에 삽입
		try {
			URL url = new URL(one_of_parsing_data[0]);
			URLConnection url_connection = url.openConnection();
			url_connection.connect();
			InputStream input_stream = url_connection.getInputStream();
			BufferedInputStream bufferd_input_stream = new BufferedInputStream(
					input_stream);
			Bitmap bitmap = BitmapFactory.decodeStream(bufferd_input_stream);
			bufferd_input_stream.close();
			input_stream.close();
			image_view_image.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 텍스트뷰 삽입
		text_view_title.setText("제목: " + one_of_parsing_data[1]);
		// Sizes are appended as raw text with a "px" suffix, so a height of "300" shows as the
		// label followed by "300px".
		text_view_sizeheight.setText("이미지 높이: " + one_of_parsing_data[2] + "px");
		text_view_sizewidth.setText("이미지 너비: " + one_of_parsing_data[3] + "px");
	}
}
