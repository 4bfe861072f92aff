// Stand-in for the list view with image and text: a column of entries; tapping one raises Click
// with its position (from 1), image, title and subtitle.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListViewImageText extends AndroidViewComponent {
  private final LinearLayout view;

  public ListViewImageText(ComponentContainer container) {
    super(container);
    view = new LinearLayout(form);
    view.setOrientation(LinearLayout.VERTICAL);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** The entries' titles, separated by commas; the entries have no image or subtitle. */
  public void ElementsFromString(String titles) {
    view.removeAllViews();
    for (String title : titles.split(",")) {
      TextView entry = new TextView(form);
      entry.setText(title);
      int position = view.getChildCount() + 1;
      entry.setOnClickListener(v -> Click(position, "", title, ""));
      view.addView(entry);
    }
  }

  public void Click(int position, String image, String title, String subtitle) {
    EventDispatcher.dispatchEvent(this, "Click", position, image, title, subtitle);
  }
}
