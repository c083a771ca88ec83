/*
 * Success dialog for an exchange, built entirely from intent extras: a title, a message with a red
 * span, and a button caption. The view button opens ExchangePointHistoryActivity and closes the
 * dialog; the close button only finishes. ExchangeConfirmActivity treats any result for this
 * layout as success.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Tells that an exchange went through, the goods' name in red; its button opens the exchange
 * history.
 */
public class ExchangeSuccDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stray touch outside the window cannot dismiss the dialog.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_echange_succ);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.id_txt_title)).setText(intent.getStringExtra("title"));
        Spannable message = new SpannableString(intent.getStringExtra("message"));
        // HIGHT_FROM and HIGHT_TO are character offsets into the message, with the end exclusive;
        // both default to 0, giving an empty span. Example: 3 and 7 colour characters 3 to 6.
        message.setSpan(new ForegroundColorSpan(Color.RED), intent.getIntExtra("HIGHT_FROM", 0),
                intent.getIntExtra("HIGHT_TO", 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.id_txt_msg)).setText(message);
        ((Button) findViewById(R.id.id_btn)).setText(intent.getStringExtra("viewBtnText"));
    }

    public void onViewClick(View v) {
        startActivity(new Intent(this, ExchangePointHistoryActivity.class));
        finish();
    }

    public void onCloseClick(View v) {
        finish();
    }
}
