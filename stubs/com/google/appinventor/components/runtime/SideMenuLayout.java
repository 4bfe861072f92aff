// Stand-in for the side menu layout: a drawer listing its items; choosing one raises
// OnMenuItemClick with the item.
package com.google.appinventor.components.runtime;

public class SideMenuLayout extends TextList {
  public SideMenuLayout(ComponentContainer container) {
    super(container);
  }

  @Override
  protected void tapped(int position, String item) {
    OnMenuItemClick(item);
  }

  public void OnMenuItemClick(String item) {
    EventDispatcher.dispatchEvent(this, "OnMenuItemClick", item);
  }
}
