/*
 * Collects and submits a repair report for one of the user's rooms. onCreate reads the room list
 * from the intent, looks up the form fields and restores the saved contact name and phone. It then
 * calls initTabs, which builds one tab per room and selects the first, and this sets roomId. Tab
 * changes are routed to RepairTabChangeListener. onSubmitClick checks the fields from top to
 * bottom and stops at the first bad one with a shake. It saves the contact details for next time
 * and posts the report with the current roomId, handing the loading dialog to
 * RepairSubmitCallback.
 */
package com.garnoza.nest.property;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.garnoza.nest.R;
import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.model.RoomInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyRepairActivity extends Activity {

	private TabHost tabHost;
	/**
	 * Tab indicator views, kept in the same order as houseInfos so that one index addresses both
	 * lists.
	 */
	private List tabViews;
	/**
	 * A single factory instance supplies the content of every tab, so tabs differ only in their
	 * indicator and tag.
	 */
	private TabHost.TabContentFactory contentFactory = new RepairTabContentFactory(this);
	/**
	 * Rooms passed in the intent under house_info. Each tab's position equals its RoomInfo's index
	 * here.
	 */
	ArrayList houseInfos;
	/**
	 * Id of the selected room. It is set only in the selected branch of setTabState and is sent as
	 * room_id on submit.
	 */
	private String roomId;
	RadioButton commonRadio;
	RadioButton personalRadio;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText summaryInput;
	private EditText titleInput;

	private void initTabs() {

		// houseInfos must be filled before this runs. An empty list leaves no tab, and the
		// setTabState(0, true) call below then fails on index 0.
		for (int i = 0; i < houseInfos.size(); i++) {
			RoomInfo houseInfo = (RoomInfo) houseInfos.get(i);
			View tabView = LayoutInflater.from(this).inflate(
					R.layout.repair_tab_view, null);
			((TextView) tabView.findViewById(R.id.id_title))
					.setText(houseInfo.residentialQuarter);
			((TextView) tabView.findViewById(R.id.id_desc))
					.setText(houseInfo.roomNum);
			tabViews.add(tabView);

			// Each tab's tag is its room id, and the inflated view is used as its indicator.
			tabHost.addTab(tabHost.newTabSpec(houseInfo.roomId)
					.setIndicator(tabView).setContent(contentFactory));
		}

		tabHost.getTabWidget().setDividerDrawable(
				R.drawable.divider_vertical_gray);
		tabHost.setOnTabChangedListener(new RepairTabChangeListener(this));
		// Styles the first tab as selected and sets roomId to the first room, matching the tab the
		// TabHost shows first.
		this.setTabState(0, true);
	}

	/**
	 * 切换标签状态
	 * 
	 * @param index
	 */
	final void setTabState(int index, boolean selected) {
		// Only the selected branch changes roomId. The other branch only restyles the tab. The
		// index must be valid in both houseInfos and tabViews.
		if (selected) {
			this.roomId = ((RoomInfo) houseInfos.get(index)).roomId;
			((View) tabViews.get(index)).findViewById(R.id.id_icon)
					.setBackgroundResource(R.drawable.ic_succ);
			((View) tabViews.get(index)).setBackgroundColor(getResources()
					.getColor(R.color.content_bg));
		} else {
			((View) tabViews.get(index)).findViewById(R.id.id_icon)
					.setBackgroundResource(R.drawable.ic_failure);
			((View) tabViews.get(index)).setBackgroundColor(getResources()
					.getColor(android.R.color.transparent));
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_repair);
		// Must be set before initTabs, which reads it. The extra is expected to hold RoomInfo
		// parcelables.
		this.houseInfos = getIntent().getParcelableArrayListExtra("house_info");

		HeaderView headerView = (HeaderView) findViewById(R.id.header);
		headerView.showBackButton();
		headerView.setTitle(R.string.property_repair);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must be called before tabs can be added to a TabHost that was looked up by id.
		tabHost.setup();
		// Created before initTabs, which appends one indicator view per room.
		this.tabViews = new ArrayList();
		this.titleInput = (EditText) findViewById(R.id.id_txt_repair_title);
		this.nameInput = (EditText) findViewById(R.id.id_txt_repair_uname);
		this.phoneInput = (EditText) findViewById(R.id.id_txt_repair_phone);
		this.summaryInput = (EditText) findViewById(R.id.id_txt_repair_summary);
		this.commonRadio = (RadioButton) findViewById(R.id.id_btn_common);
		this.personalRadio = (RadioButton) findViewById(R.id.id_btn_personal);
		// The common and personal radios each get their own listener class.
		this.commonRadio
				.setOnCheckedChangeListener(new RepairSecondaryCheckListener(
						this));
		this.personalRadio
				.setOnCheckedChangeListener(new RepairPrimaryCheckListener(this));
		// Prefills the contact fields with values saved by an earlier submission, or with empty
		// text if there are none.
		this.nameInput.setText(PrefsUtil.getString(this, "property_report_user", ""));
		this.phoneInput.setText(PrefsUtil.getString(this, "property_report_phone", ""));

		initTabs();
	}

	public void onSubmitClick(View view) {

		Editable titleText = this.titleInput.getText();
		// The title must be 1 to 20 characters long. For example, a 21-character title fails here
		// just as an empty one does.
		if (TextUtils.isEmpty(titleText) || titleText.length() > 20) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			Toast.makeText(this, R.string.property_repair_err_name,
					Toast.LENGTH_LONG).show();
			this.titleInput.startAnimation(shake);
			return;
		}

		Editable nameText = this.nameInput.getText();
		if (TextUtils.isEmpty(nameText)) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			Toast.makeText(this, "联系人姓名不能为空", Toast.LENGTH_LONG).show();
			this.nameInput.startAnimation(shake);
			return;
		}

		// The name is saved as soon as it passes, so it persists even if a later field fails. The
		// phone is handled the same way below.
		PrefsUtil.putString(this, "property_report_user", nameText.toString());
		Editable phoneText = this.phoneInput.getText();
		// An empty phone or summary only shakes its field, without the toast that the title and
		// name checks show.
		if (TextUtils.isEmpty(phoneText)) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			this.phoneInput.startAnimation(shake);
			return;
		}

		PrefsUtil.putString(this, "property_report_phone",
				phoneText.toString());

		Editable summaryText = this.summaryInput.getText();
		if (TextUtils.isEmpty(summaryText)) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			this.summaryInput.startAnimation(shake);
			return;
		}

		String cardId = PrefsUtil.getString(this, "app_user_card_id", null);
		Map params = new HashMap();
		params.put("card_id", cardId);
		// repair_type is 1 when commonRadio is checked and 2 otherwise, which includes the case
		// where neither radio is checked.
		params.put("repair_type", commonRadio.isChecked() ? 1 : 2);
		params.put("title", this.titleInput.getText().toString());
		params.put("linkman", this.nameInput.getText().toString());
		params.put("contact", this.phoneInput.getText().toString());
		params.put("description", this.summaryInput.getText().toString());
		// roomId holds the room of the most recently selected tab.
		params.put("room_id", this.roomId);
		// The dialog is passed to the callback along with the activity.
		Dialog dialog = DialogUtils.showLoadingDialog(this,
				getString(R.string.loading), true);

		BaseRequest req = new BaseRequest(this,
				"https://api.example/lmk_interface/wyrepairs/index.php", params);
		req.execute(new RepairSubmitCallback(PropertyRepairActivity.this,
				dialog));
	}
}
