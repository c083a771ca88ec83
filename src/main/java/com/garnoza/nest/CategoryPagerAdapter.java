/*
 * Supplies one shop list page per category and hands each page its category through the fragment
 * arguments.
 */
package com.garnoza.nest;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

final class CategoryPagerAdapter
  extends FragmentStatePagerAdapter
{
  final NearbyFragment fragment;
  List categories;
  
  public CategoryPagerAdapter(NearbyFragment nearbyFragment, FragmentManager fragmentManager, List categoryList)
  {
    super(fragmentManager);
    fragment = nearbyFragment;
    categories = categoryList;
  }
  
  @Override
  public final int getCount()
  {
    // The page count follows the current size of the category list.
    return categories.size();
  }
  
  @Override
  public final Fragment getItem(int index)
  {
    // A state pager adapter calls this whenever a page must be created, so a fresh fragment is
    // built each time; the category must be Parcelable or the cast throws.
    ShopListFragment categoryFragment = new ShopListFragment();
    Parcelable category = (Parcelable)categories.get(index);
    Bundle bundle = new Bundle();
    bundle.putParcelable("category", category);
    categoryFragment.setArguments(bundle);
    return categoryFragment;
  }
}
