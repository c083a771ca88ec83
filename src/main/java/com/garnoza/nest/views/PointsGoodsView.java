/*
 * Panel of four goods tiles that loads its own data. The constructor inflates the layout, keeps
 * each name, points and image view in package fields, and sends a list request with type set to 1,
 * whose result goes to PointsGoodsCallback. bindGoods fills one tile from the returned list and
 * makes its image open that goods item when tapped.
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
import com.garnoza.nest.model.GoodsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsGoodsView extends LinearLayout {
  /**
   * These fields are package-private, so other classes in this package can pass them to bindGoods.
   */
  TextView pointsGoodsName1, pointsGoodsName2, pointsGoodsName3, pointsGoodsName4;
  CustomizeImageView pointsGoodsImage1, pointsGoodsImage2, pointsGoodsImage3, pointsGoodsImage4;
  TextView pointsGoodsPoints1, pointsGoodsPoints2, pointsGoodsPoints3, pointsGoodsPoints4;

  public PointsGoodsView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    final LayoutInflater inflater = LayoutInflater.from(context);
    final View view = inflater.inflate(R.layout.view_points_goods, this, true);
    pointsGoodsName1 = (TextView) view.findViewById(R.id.id_goods_1);
    pointsGoodsPoints1 = (TextView) view.findViewById(R.id.id_goods_points_1);
    pointsGoodsImage1 = (CustomizeImageView) view.findViewById(R.id.id_goods_image_1);

    pointsGoodsName2 = (TextView) view.findViewById(R.id.id_goods_2);
    pointsGoodsPoints2 = (TextView) view.findViewById(R.id.id_goods_points_2);
    pointsGoodsImage2 = (CustomizeImageView) view.findViewById(R.id.id_goods_image_2);

    pointsGoodsName3 = (TextView) view.findViewById(R.id.id_goods_3);
    pointsGoodsPoints3 = (TextView) view.findViewById(R.id.id_goods_points_3);
    pointsGoodsImage3 = (CustomizeImageView) view.findViewById(R.id.id_goods_image_3);

    pointsGoodsName4 = (TextView) view.findViewById(R.id.id_goods_4);
    pointsGoodsPoints4 = (TextView) view.findViewById(R.id.id_goods_points_4);
    pointsGoodsImage4 = (CustomizeImageView) view.findViewById(R.id.id_goods_image_4);

    // The only query parameter sent is type=1.
    final Map<String, String> params = new HashMap<String, String>();
    params.put("type", "1");
    final ListRequest listRequest = new ListRequest(getContext(), 1, 10,
        "http://points.example/Service/Index/commodityList", params, GoodsInfo.class);
    // The request runs once for each constructed view.
    listRequest.execute(new PointsGoodsCallback(this));
  }

  /** Shows the goods at the given index, if the list has one. */
  static void bindGoods(final PointsGoodsView view, final List items, final int index,
      final TextView nameView, final TextView pointsView, final CustomizeImageView imageView) {
    // An index at or past the list size leaves the tile untouched; for example, index 2 of a
    // two-item list.
    if (items.size() > index) {
      final GoodsInfo goods = (GoodsInfo) items.get(index);
      nameView.setText(goods.goodsName);
      // The points value is converted to text and a fixed suffix string is appended after it.
      pointsView.setText(goods.goodsIntegral + "\u79ef\u5206");
      imageView.setImageUrl(goods.goodsImg, null, true);
      // Each call installs a new listener for this goods item.
      imageView.setOnClickListener(new CommodityClickListener(view, goods));
    }
  }
}
