/*
 * Lists past search terms above a footer button that clears them. The same historyList object is
 * handed to the adapter, and LoadSearchHistoryTask is started with this fragment once the list is
 * set up. Tapping an entry copies its text into the hosting SearchActivity's search input.
 */
package com.garnoza.nest;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryListFragment extends ListFragment {
    
    SearchHistoryAdapter historyAdapter;
    List              historyList = new ArrayList();
    private SearchActivity searchActivity;

    public final void loadHistory(Context ctx) {
        new LoadSearchHistoryTask(this, ctx).start();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The cast requires the fragment to be hosted by a SearchActivity; any other host throws
        // ClassCastException.
        searchActivity = (SearchActivity)getActivity();
        historyAdapter = new SearchHistoryAdapter(getActivity(), historyList);
        setListAdapter(historyAdapter);
        Button button = new Button(getActivity());
        button.setText(R.string.search_history_clean);
        button.setPadding(0, 40, 0, 40);
        button.setBackgroundColor(Color.WHITE);
        button.setTextColor(Color.GRAY);
        button.setTextSize(18);
        getListView().addFooterView(button);
        // The clear button gets its own listener, which receives this fragment rather than the
        // list.
        button.setOnClickListener(new SearchHistoryClearClickListener(this));
        loadHistory(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_history_fragment, null);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The item is read through the ListView, so the position is resolved against the adapter
        // the ListView actually shows, footer included.
        String historyText = getListView().getItemAtPosition(position).toString();
        searchActivity.searchInput.setText(historyText);
    }
}
