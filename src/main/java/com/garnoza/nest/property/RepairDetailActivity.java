/*
 * Shows the details of one repair report. onCreate looks up the detail views and reads repair_id
 * from the intent. It then shows a loading dialog and starts a ModelRequest with the stored card
 * id and that id, parsed as RepairDetailInfo. RepairDetailCallback receives the activity and the
 * dialog. The static showDetail fills the views of a given activity from a RepairDetailInfo.
 */
package com.garnoza.nest.property;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.RepairDetailInfo;
import com.garnoza.nest.model.RepairState;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

public class RepairDetailActivity extends Activity {

	private String repairId;
	/**
	 * These views are not private, and showDetail writes them through its activity parameter.
	 */
	TextView roomNameView;
	TextView roomNumView;
	TextView descView;
	TextView stateView;
	TextView opinionView;
	TextView repairNameView;
	TextView timeView;
	TextView dealTimeView;

	/**
	 * Fills the detail views from the loaded repair record; the deal fields
	 * are only set once an opinion exists.
	 */
	static void showDetail(RepairDetailActivity activity, RepairDetailInfo info) {
		activity.roomNameView.setText(info.roomName);
		activity.roomNumView.setText(info.roomNum);
		activity.repairNameView.setText(info.repairName);
		// The raw state is converted to display text by RepairState.
		activity.stateView.setText(RepairState.getStateText(info.state));
		// A null report time becomes an empty string here, because String.format would otherwise
		// print the word null.
		activity.timeView.setText(String.format(
				activity.getString(R.string.property_repair_report_time_detail),
				info.reportTime == null ? "" : info.reportTime));
		activity.descView.setText(info.description);
		// With an empty or null opinion, both deal views keep whatever text the layout gives them.
		if (!TextUtils.isEmpty(info.dealOpinion)) {
			activity.opinionView.setText(String.format(
					activity.getString(R.string.property_repair_deal_opinion),
					info.dealOpinion));
			activity.dealTimeView.setText(String.format(
					activity.getString(R.string.property_repair_deal_time),
					info.dealTime));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_repair_detail);

		HeaderView headerView = (HeaderView) findViewById(R.id.header);
		headerView.showBackButton();
		headerView.setTitle(R.string.property_repair_detail);

		// All views must be looked up before showDetail can fill them.
		this.roomNameView = (TextView) findViewById(R.id.id_room_name);
		this.roomNumView = (TextView) findViewById(R.id.id_room_num);
		this.repairNameView = (TextView) findViewById(R.id.id_txt_repair_name);
		this.stateView = (TextView) findViewById(R.id.id_txt_repair_state);
		this.timeView = (TextView) findViewById(R.id.id_txt_repair_time);
		this.descView = (TextView) findViewById(R.id.id_txt_repair_desc);
		this.opinionView = (TextView) findViewById(R.id.id_txt_deal_opinion);
		this.dealTimeView = (TextView) findViewById(R.id.id_txt_deal_time);

		// The id is the repair_id extra set by the caller, for example
		// PropertyBasicInfoAdapter.onItemSelected.
		this.repairId = getIntent().getStringExtra("repair_id");
		Dialog dialog = DialogUtils.showLoadingDialog(this,
				getString(R.string.loading), true);

		String cardId = PrefsUtil.getString(this, "app_user_card_id", null);
		Map params = new HashMap();
		params.put("card_id", cardId);
		params.put("repair_id", repairId);
		ModelRequest req = new ModelRequest(this,
				"https://api.example/lmk_interface/repairdetail/index.php",
				params, RepairDetailInfo.class);
		// The loading dialog is passed to the callback together with the activity.
		req.execute(new RepairDetailCallback(this, dialog));
	}
}
