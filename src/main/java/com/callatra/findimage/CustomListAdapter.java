/*
 * Supplies the search result rows to a list: each row is a recycled or freshly inflated list_item
 * view whose title text and thumbnail are filled from the ParsingData at the requested index, with
 * the thumbnail bitmap downloaded from its URL inside getView itself.
 */
package com.callatra.findimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class CustomListAdapter extends ArrayAdapter<Object> {

	/**
	 * Same list handed to the ArrayAdapter superclass, kept typed so getView can read ParsingData
	 * fields by index.
	 */
	private ArrayList<ParsingData> receive_parsing_data;
	View view;

	public CustomListAdapter(Context context, int text_view_resource_id,
			ArrayList receive_parsing_data) {
		super(context, text_view_resource_id, receive_parsing_data);

		this.receive_parsing_data = receive_parsing_data;
	}

	@Override
	public View getView(int index_of_list, View convert_view, ViewGroup parent) {

		// Reuses the recycled row when one is given; the field only ever holds the row from the
		// latest call.
		view = convert_view;
		if (view == null) {
			view = ((LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item, null);
		}

		ParsingData temp = receive_parsing_data.get(index_of_list);

		if (temp != null) {
			TextView text_view_title = (TextView) view.findViewById(R.id.title);
			ImageView image_view_thumbnail = (ImageView) view
					.findViewById(R.id.thumbnail);

			try {
				// The download blocks the calling thread until the image is decoded, and repeats
				// every time a row is rebound.
				URL url = new URL(temp.getThumbnail());
				URLConnection url_connection = url.openConnection();
				url_connection.connect();
				InputStream input_stream = url_connection.getInputStream();
				BufferedInputStream bufferd_input_stream = new BufferedInputStream(
						input_stream);
				Bitmap bitmap = BitmapFactory.decodeStream(bufferd_input_stream);
				bufferd_input_stream.close();
				input_stream.close();
				image_view_thumbnail.setImageBitmap(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// An IOException above skips only the image; the title is still set.
			text_view_title.setText(temp.getTitle());
		}

		return view;
	}

}
