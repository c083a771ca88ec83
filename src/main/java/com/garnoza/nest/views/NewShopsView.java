/*
 * Panel of six shop tiles that loads its own data. The constructor inflates the layout, keeps each
 * title and image view in package fields, and starts a list request whose NewShopsResponseListener
 * later calls bindShop once per slot. Each tile that gets a store shows its title and logo, and it
 * opens that shop's detail screen when tapped.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.StoreInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewShopsView extends LinearLayout {
  /**
   * These fields are package-private so NewShopsResponseListener can pass each pair to bindShop.
   */
  TextView shopTitle1, shopTitle2, shopTitle3, shopTitle4, shopTitle5, shopTitle6;
  CustomizeImageView shopImage1, shopImage2, shopImage3, shopImage4, shopImage5, shopImage6;

  public NewShopsView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    final LayoutInflater inflater = LayoutInflater.from(context);
    final View view = inflater.inflate(R.layout.view_new_shops, this, true);
    shopTitle1 = (TextView) view.findViewById(R.id.id_new_shop_title_1);
    shopImage1 = (CustomizeImageView) view.findViewById(R.id.id_new_shop_image_1);
    shopTitle2 = (TextView) view.findViewById(R.id.id_new_shop_title_2);
    shopImage2 = (CustomizeImageView) view.findViewById(R.id.id_new_shop_image_2);
    shopTitle3 = (TextView) view.findViewById(R.id.id_new_shop_title_3);
    shopImage3 = (CustomizeImageView) view.findViewById(R.id.id_new_shop_image_3);
    shopTitle4 = (TextView) view.findViewById(R.id.id_new_shop_title_4);
    shopImage4 = (CustomizeImageView) view.findViewById(R.id.id_new_shop_image_4);
    shopTitle5 = (TextView) view.findViewById(R.id.id_new_shop_title_5);
    shopImage5 = (CustomizeImageView) view.findViewById(R.id.id_new_shop_image_5);
    shopTitle6 = (TextView) view.findViewById(R.id.id_new_shop_title_6);
    shopImage6 = (CustomizeImageView) view.findViewById(R.id.id_new_shop_image_6);
    
    // No query parameters are sent, and the request is issued once for each constructed view.
    final Map<String, String> queryParams = new HashMap<String, String>();
    final ListRequest listRequest = new ListRequest(getContext(), 1, 10,
        "http://shop.example/lmk_interface/comlistindex/index.php", queryParams, StoreInfo.class,
        "cominfo");
    listRequest.execute(new NewShopsResponseListener(this));
  }

  /** Shows the shop at the given index, if the list has one. */
  static void bindShop(final NewShopsView view, final List items, final int index,
      final TextView titleView, final CustomizeImageView imageView) {
    // Example: with three stores, index 3 fails the size check and its tile is left unchanged.
    if (items.size() > index) {
      final StoreInfo store = (StoreInfo) items.get(index);
      titleView.setText(store.title);
      imageView.setImageUrl(store.logo, null, true);
      // Each tile gets a new listener bound to this store, which replaces any earlier one.
      imageView.setOnClickListener(new ShopClickListener(view, store));
    }
  }
}
