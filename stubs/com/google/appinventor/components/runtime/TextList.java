// Part of the stand-ins for the list view and the side menu: a column of text entries, one for each
// comma-separated item, that reports the entry tapped.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TextList extends AndroidViewComponent {
  private final LinearLayout view;

  protected TextList(ComponentContainer container) {
    super(container);
    view = new LinearLayout(form);
    view.setOrientation(LinearLayout.VERTICAL);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** The entries' texts, separated by commas. */
  public void ElementsFromString(String items) {
    view.removeAllViews();
    for (String item : items.split(",")) {
      TextView entry = new TextView(form);
      entry.setText(item);
      int position = view.getChildCount() + 1;
      entry.setOnClickListener(v -> tapped(position, item));
      view.addView(entry);
    }
  }

  /** The entry at this position, from 1, was tapped. */
  protected abstract void tapped(int position, String item);
}
