/*
 * Takes a search word: at first the history list fills the content area, and each search adds the
 * word to the stored history, then swaps that list for a shop list filtered by the word.
 */
package com.garnoza.nest;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.garnoza.nest.util.PrefsUtil;

/**
 * Searches shops by a word; below the box, the words searched before, or the matching shops.
 */
public class SearchActivity extends FragmentActivity {
    EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = (EditText) findViewById(R.id.id_txt_search);
        // Only on a fresh start; after recreation the fragment manager restores whichever fragment
        // was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_search_content, new SearchHistoryListFragment()).commit();
        }
    }

    public void onSearchClick(View v) {
        String word = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            searchInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            return;
        }
        // The newest word first, each word once.
        String history = "\n" + PrefsUtil.getString(this, "search_history", "") + "\n";
        // Padding with newlines lets a stored word match only whole; for example a history of b
        // then a, one per line, plus the word a ends as a then b.
        history = word + history.replace("\n" + word + "\n", "\n");
        PrefsUtil.putString(this, "search_history", history.trim());

        ShopListFragment results = new ShopListFragment();
        Bundle args = new Bundle();
        args.putString("keyword", word);
        results.setArguments(args);
        // Replace rather than add, so the results take the place of the history list.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_search_content, results).commit();
    }

    public void onCancelClick(View v) {
        finish();
    }
}
