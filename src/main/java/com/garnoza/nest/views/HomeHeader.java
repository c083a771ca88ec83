/*
 * Header bar that inflates its layout into itself and opens the search screen when its search box
 * is tapped.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnoza.nest.R;

public class HomeHeader extends LinearLayout {
  private EditText searchBox;

  public HomeHeader(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.home_header_view, this, true);

    searchBox = (EditText) findViewById(R.id.id_txt_search);
    // A click on the box goes to SearchClickListener, which starts SearchActivity.
    searchBox.setOnClickListener(new SearchClickListener(this));
  }
}
