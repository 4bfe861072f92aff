// Stand-in for App Inventor's ActivityStarter: starts another app's activity and reports its return.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

public class ActivityStarter extends NonVisibleComponent {
  private final int requestCode;
  private String action = Intent.ACTION_MAIN;
  private String dataUri = "";

  public ActivityStarter(ComponentContainer container) {
    super(container);
    requestCode = form.registerForActivityResult(this);
  }

  public void Action(String action) {
    this.action = action;
  }

  public void DataUri(String dataUri) {
    this.dataUri = dataUri;
  }

  public void StartActivity() {
    Intent intent = new Intent(action);
    if (!dataUri.isEmpty()) {
      intent.setData(Uri.parse(dataUri));
    }
    form.startActivityForResult(intent, requestCode);
  }

  /**
   * This takes no result code and always raises AfterActivity, unlike App Inventor's
   * ActivityStarter, which raises ActivityCanceled for a canceled result.
   */
  void resultReturned(Intent data) {
    AfterActivity(data == null || data.getDataString() == null ? "" : data.getDataString());
  }

  public void AfterActivity(String result) {
    EventDispatcher.dispatchEvent(this, "AfterActivity", result);
  }
}
