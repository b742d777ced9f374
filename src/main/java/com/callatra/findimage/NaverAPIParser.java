/*
 * Runs an image search over HTTP and turns the XML reply into a list of ParsingData records.
 * ParsingNaverAPI URL-encodes the query, builds the request with the stored key, then walks the
 * reply with an XmlPullParser: a title start tag opens a new record, later field tags fill it, and
 * the closing item tag appends it. Any exception stops the walk and the records gathered so far
 * are returned; the stream is closed either way.
 */
package com.callatra.findimage;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NaverAPIParser {

	private static final String TAG = "NaverAPIParser";

	String naver_api_key;
	/**
	 * Replaced by a new list on every ParsingNaverAPI call, so a list returned earlier is not
	 * changed by a later search.
	 */
	ArrayList<ParsingData> parsing_data;

	public NaverAPIParser(String naver_api_key) {
		this.naver_api_key = naver_api_key;
	}

	public ArrayList<ParsingData> ParsingNaverAPI(String search_text) {

		parsing_data = new ArrayList<ParsingData>();
		// Record currently being filled; null between items.
		ParsingData temp = null;

		// URLEncoding
		try {
			// Spaces and non-ASCII text become escapes, e.g. "a b" becomes "a+b"; if encoding
			// throws, the raw text is used.
			search_text = URLEncoder.encode(search_text, "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		InputStream input_stream = null;
		try {
			URL url = new URL("http://openapi.naver.com/search?key="
					+ naver_api_key + "&query=" + search_text
					+ "&start=1&target=image");
			Log.i(TAG, "검색어: " + search_text);
			XmlPullParserFactory parserCreator = XmlPullParserFactory
					.newInstance();
			parserCreator.setNamespaceAware(true);

			XmlPullParser parser = parserCreator.newPullParser();
			input_stream = url.openStream();
			parser.setInput(input_stream, null);

			int parserEvent = parser.getEventType();
			Log.i(TAG, "Parsing Start");

			while (parserEvent != XmlPullParser.END_DOCUMENT) {
				switch (parserEvent) {
				case XmlPullParser.START_DOCUMENT:

					Log.i(TAG, "Parser Start");
					break;

				case XmlPullParser.START_TAG:
					String tag = parser.getName();

					if (tag.compareTo("lastBuildDate") == 0) {
						temp.setLastbuilddate(parser.nextText());
						Log.i("NaverParser.", temp.getLastbuilddate());
					}
					if (tag.compareTo("total") == 0) {
						temp.setTotal(parser.nextText());
						Log.i("NaverParser.", temp.getTotal());

					}
					if (tag.compareTo("start") == 0) {
						temp.setStart(parser.nextText());
						Log.i("NaverParser.", temp.getStart());

					}
					if (tag.compareTo("display") == 0) {
						temp.setDisplay(parser.nextText());
						Log.i("NaverParser.", temp.getDisplay());

					}

					// A title start tag begins a new record; the link, thumbnail and size tags
					// that follow are stored on it.
					if (tag.compareTo("title") == 0) {
						temp = new ParsingData();
						temp.setTitle(parser.nextText());
						Log.i(TAG, "제목: " + temp.getTitle());
					}
					if (tag.compareTo("link") == 0) {
						temp.setLink(parser.nextText());
						Log.i(TAG, "링크: " + temp.getLink());
					}
					if (tag.compareTo("thumbnail") == 0) {
						temp.setThumbnail(parser.nextText());
						Log.i(TAG, "썸네일: " + temp.getThumbnail());
					}
					if (tag.compareTo("sizeheight") == 0) {
						temp.setSizeheight(parser.nextText());
						Log.i(TAG, "이미지 높이: " + temp.getSizeheight());
					}
					if (tag.compareTo("sizewidth") == 0) {
						temp.setSizewidth(parser.nextText());
						Log.i(TAG, "이미지 너비: " + temp.getSizewidth());
					}

					break;

				case XmlPullParser.END_TAG:
					Log.i(TAG, parser.getName());
					// Only the closing item tag commits the record to the result, so a record
					// without an item end is never returned.
					if (parser.getName().compareTo("item") == 0) {
						parsing_data.add(temp);
						temp = null;
					}
				}
				parserEvent = parser.next();
			}

			Log.i(TAG, "Parser End");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (input_stream != null) {
					input_stream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return parsing_data;
	}
}
