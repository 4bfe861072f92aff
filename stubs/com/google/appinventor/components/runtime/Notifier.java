// Stand-in for App Inventor's Notifier: short messages to the user.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

public class Notifier extends NonVisibleComponent {
  public Notifier(ComponentContainer container) {
    super(container);
  }

  public void ShowAlert(String message) {
    Toast.makeText(form, message, Toast.LENGTH_SHORT).show();
  }
}
