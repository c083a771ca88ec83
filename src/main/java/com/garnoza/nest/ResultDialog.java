/*
 * Shows a result screen as an activity. Its icon, title and message come from the STATUS, TITLE
 * and MSG extras, and it reports result code 1 whether it is closed by its button or by the back
 * key.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ResultDialog extends Activity {
	private ImageView statusImage;
	private TextView titleText;
	private TextView messageText;
	private TextView confirmButton;
	
	@Override
    public void onBackPressed() {
        // Back goes through the same handler, so the caller gets result code 1 either way.
        onBackToHomeClick(null);
    }
	
	public void onBackToHomeClick(View view) {
		setResult(1, null);
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setFinishOnTouchOutside exists only from API 11, so older devices skip this call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setFinishOnTouchOutside(false);
		}
		this.setContentView(R.layout.dialog_result);
		
		statusImage = (ImageView)this.findViewById(R.id.id_img);
		titleText = (TextView) this.findViewById(R.id.id_txt_title);
		messageText = (TextView) this.findViewById(R.id.id_txt_msg);
		confirmButton = (TextView) this.findViewById(R.id.id_btn);
		
		String status = getIntent().getStringExtra("STATUS");
		// Only the exact string SUCC selects the success icon. A missing extra, lowercase succ or
		// any other value shows the failure icon.
		if ("SUCC".equals(status)) {
			statusImage.setBackgroundResource(R.drawable.icon_recharge_select);
		} else {
			statusImage.setBackgroundResource(R.drawable.ic_recharge_failed);
		}
		titleText.setText(getIntent().getStringExtra("TITLE"));
		messageText.setText(getIntent().getStringExtra("MSG"));
	}
}
