// Stand-in for the side menu layout: a drawer listing its items; choosing one raises
// OnMenuItemClick with the item.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SideMenuLayout extends AndroidViewComponent {
  private final LinearLayout view;

  public SideMenuLayout(ComponentContainer container) {
    super(container);
    view = new LinearLayout(form);
    view.setOrientation(LinearLayout.VERTICAL);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** The menu's items, separated by commas. */
  public void ElementsFromString(String items) {
    view.removeAllViews();
    for (String item : items.split(",")) {
      TextView entry = new TextView(form);
      entry.setText(item);
      entry.setOnClickListener(v -> OnMenuItemClick(item));
      view.addView(entry);
    }
  }

  public void OnMenuItemClick(String item) {
    EventDispatcher.dispatchEvent(this, "OnMenuItemClick", item);
  }
}
