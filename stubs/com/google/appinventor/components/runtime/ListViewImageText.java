// Stand-in for the list view with image and text: a column of entries with no image or subtitle;
// tapping one raises Click with its position (from 1), image, title and subtitle.
package com.google.appinventor.components.runtime;

public class ListViewImageText extends TextList {
  public ListViewImageText(ComponentContainer container) {
    super(container);
  }

  @Override
  protected void tapped(int position, String title) {
    Click(position, "", title, "");
  }

  public void Click(int position, String image, String title, String subtitle) {
    EventDispatcher.dispatchEvent(this, "Click", position, image, title, subtitle);
  }
}
