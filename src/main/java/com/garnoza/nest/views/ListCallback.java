/*
 * Receives a loaded list of items, or a signal that the list came back empty.
 */
package com.garnoza.nest.views;

import java.util.List;

public interface ListCallback {
  void onLoaded(List itemList);

  void onEmpty();
}
