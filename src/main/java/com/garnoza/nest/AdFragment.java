/*
 * Shows one ad image and opens the ad's page on tap. The image comes from the ad's image url or,
 * with no ad, from a fallback drawable resource. The ad and resource id are read from the
 * arguments in onCreate, or from saved state after recreation. onCreateView inflates the image
 * view, and onActivityCreated, which runs after it, fills that view. Bitmaps arrive through the
 * load callback and go into a cache shared by every instance.
 */
package com.garnoza.nest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnoza.nest.model.Article;
import com.garnoza.nest.views.CustomizeImageView;

import java.util.HashMap;
import java.util.Map;

public final class AdFragment extends Fragment {
	// Bitmaps already loaded, keyed by image url
	static Map imageCache = new HashMap();
	private CustomizeImageView adImageView;
	private int resourceId;
	Article ad;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// After recreation, the saved values replace what onCreate read from the arguments.
		if (null != savedInstanceState) {
			this.ad = (Article) savedInstanceState.getParcelable("ad");
			this.resourceId = savedInstanceState.getInt("resId");
		}

		String url = this.ad != null ? this.ad.articleImage : "";
		StringBuilder sb = new StringBuilder();
		sb.append("updateUI() with url ").append(url);
		// With no ad, a resource id of 0 means none was given, so the default background set in
		// onCreateView stays.
		if (this.ad == null) {
			if (this.resourceId != 0) {
				adImageView.setBackgroundResource(this.resourceId);
			}
		} else {
			Bitmap hitBitmap = (Bitmap) imageCache.get(this.ad.articleImage);
			if (hitBitmap != null) {
				adImageView.setImageBitmap(hitBitmap);
			} else {
				adImageView.setImageUrl(this.ad.articleImage,
						new AdImageLoadCallback(this), true);
			}
			adImageView.setOnClickListener(new AdClickListener(this));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.ad = (Article) getArguments().getParcelable("ad");
		this.resourceId = getArguments().getInt("resId");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		adImageView = (CustomizeImageView) inflater.inflate(R.layout.view_custom_image, container, false);
		adImageView.setBackgroundResource(R.drawable.icon_list_default_bg);
		return adImageView;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelable("ad", ad);
		outState.putInt("resId", resourceId);
	}
}
