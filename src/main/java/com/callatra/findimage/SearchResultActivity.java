/*
 * Lists image search results and opens a detail screen for a tapped row. onCreate takes the query
 * from the intent, fetches and parses results synchronously through NaverAPIParser, and binds them
 * with CustomListAdapter; onItemClick turns the row's record into a string array and starts
 * ListDetailViewActivity with it.
 */
package com.callatra.findimage;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class SearchResultActivity extends ListActivity implements
		AdapterView.OnItemClickListener {

	Context context;
	static final String TAG = "SearchResultActivity";
	int number_of_list = 99;
	// Open API Key
	String naver_api_key = "YOUR_NAVER_API_KEY";
	// 검색어
	String search_text = null;
	// XML 파싱 결과를 저장해둘 ArrayList
	ArrayList<ParsingData> parsing_data;

	ListView list_view;
	CustomListAdapter custom_list_adapter;
	NaverAPIParser naver_api_parser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "SearchResultActivity Start");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_list_view);

		context = getBaseContext();

		Intent intent = getIntent();
		search_text = intent.getExtras().getString("search_text");
		Log.i(TAG, "검색어: " + search_text);

		naver_api_parser = new NaverAPIParser(naver_api_key);
		// The same list object backs both the adapter and getOneOfParsingData, so a row position
		// is also its list index.
		parsing_data = naver_api_parser.ParsingNaverAPI(search_text);

		list_view = (ListView) findViewById(android.R.id.list);
		custom_list_adapter = new CustomListAdapter(this, R.layout.list_item,
				parsing_data);
		list_view.setAdapter(custom_list_adapter);

		list_view.setOnItemClickListener(this);

		Log.i(TAG, "SearchResultActivity End");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i(TAG, "SearchResultActivity	onItemClick Start");
		String[] one_of_parsing_data = getOneOfParsingData(position);

		Intent intent = new Intent(this, ListDetailViewActivity.class);
		Bundle bundle = new Bundle();
		// Key "parsing_data" must match the one read in ListDetailViewActivity.
		bundle.putStringArray("parsing_data", one_of_parsing_data);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Packs one record as [link, title, height, width]; ListDetailViewActivity reads it by these
	 * exact positions, so the order must match there.
	 */
	public String[] getOneOfParsingData(int index_of_parsing_data) {
		Log.i(TAG, "SearchResultActivity	getOneOfParsingData Start");
		ParsingData parsing_data_temp = parsing_data.get(index_of_parsing_data);

		String[] one_of_parsing_data = { parsing_data_temp.getLink(),
				parsing_data_temp.getTitle(),
				parsing_data_temp.getSizeheight(),
				parsing_data_temp.getSizewidth() };

		return one_of_parsing_data;
	}
}
