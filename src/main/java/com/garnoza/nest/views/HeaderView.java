package com.garnoza.nest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnoza.nest.R;

/**
 * A screen's title bar: back button on the left, title, and on the right an image button or a text
 * button. Both sides start hidden; the screen shows what it uses.
 */
public class HeaderView extends RelativeLayout {
    ImageButton leftButton;
    TextView titleView;
    ImageButton rightButton;
    public TextView rightTextView;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        setBackgroundResource(R.color.theme_red);
        leftButton = (ImageButton) findViewById(R.id.id_btn_left);
        titleView = (TextView) findViewById(R.id.id_txt_title);
        rightButton = (ImageButton) findViewById(R.id.id_btn_right);
        rightTextView = (TextView) findViewById(R.id.id_txt_right);
    }

    /** The header of a list screen: with its back button. */
    public void init() {
        showBackButton();
    }

    public void showBackButton() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new BackClickListener(this));
    }

    public void hideLeftBtn() {
        leftButton.setVisibility(View.GONE);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightImage(int resId) {
        rightButton.setImageResource(resId);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightBtnListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.GONE);
    }

    public void setRightText(int resId) {
        rightTextView.setText(resId);
        rightTextView.setVisibility(View.VISIBLE);
    }

    /** Shows the right text (its default is "refresh") and acts on taps on it. */
    public void setRightTextListener(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void hideRightText() {
        rightTextView.setVisibility(View.GONE);
    }
}
