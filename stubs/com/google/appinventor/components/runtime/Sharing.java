// Stand-in for App Inventor's Sharing: GetApp creates one and calls none of its methods.
package com.google.appinventor.components.runtime;

public class Sharing extends NonVisibleComponent {
  public Sharing(ComponentContainer container) {
    super(container);
  }
}
