/*
 * Lists repair records as a pull-to-refresh list and opens the detail screen for a tapped record.
 * createRequest builds a ListRequest that posts the stored card id and parses records as
 * ApiRecord, with "repair" passed as an extra argument. getItemView shows each record's title
 * field in a recycled row. onItemSelected sends the record's repair_id to RepairDetailActivity,
 * which loads the full record itself.
 */
package com.garnoza.nest.property;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ApiRecord;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

public final class PropertyBasicInfoAdapter extends PullToRefreshFragment {

	@Override
	public final int getTitleRes() {
		return R.string.property_user_base_info;
	}

	@Override
	public final View getItemView(Object obj, View convertView,
			ViewGroup parent, LayoutInflater inflater, int position) {

		// Rows read fields by key from the generic ApiRecord rather than from a typed model, and
		// only the title field is shown.
		ApiRecord item = (ApiRecord) obj;
		BasicInfoHolder holder = null;
		// The same recycle pattern as the other lists: inflate and cache the view on first use,
		// then reuse the holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.view_list_item_property_basic_info, parent, false);
			holder = new BasicInfoHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.id_txt_item_name);
			convertView.setTag(holder);
		} else {
			holder = (BasicInfoHolder) convertView.getTag();
		}

		holder.nameView.setText(item.getString("title"));
		return convertView;
	}

	@Override
	public final void onItemSelected(Object item) {
		// Only the id travels in the intent, and RepairDetailActivity fetches the rest of the
		// record with it.
		Intent intent = new Intent(getActivity(), RepairDetailActivity.class);
		intent.putExtra("repair_id", ((ApiRecord) item).getString("repair_id"));
		startActivity(intent);
	}

	@Override
	public final PagedRequest createRequest() {

		// The card id is read with a null default, so without a saved id card_id is null in the
		// request.
		String cardId = PrefsUtil
				.getString(getActivity(), "app_user_card_id", null);
		Map params = new HashMap();
		params.put("card_id", cardId);
		return new ListRequest(getActivity(), 1, 10,
				"https://api.example/lmk_interface/repairlist/index.php",
				params, ApiRecord.class, "repair");
	}
}
