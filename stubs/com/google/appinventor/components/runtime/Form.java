// Stand-in for App Inventor's Form: a screen, an Android Activity that lays out its components,
// runs its blocks ($define) and raises its events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import java.util.HashMap;
import java.util.Map;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;

  private LinearLayout titleBar;
  private TextView titleView;
  private TextView subtitleView;
  private LinearLayout content;
  private final Map<Integer, ActivityStarter> resultStarters = new HashMap<>();
  private String appId;
  private String appName;
  private String receiveSharedText;
  private boolean showOptionsMenu;

  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    titleView = new TextView(this);
    subtitleView = new TextView(this);
    titleBar = new LinearLayout(this);
    titleBar.setOrientation(LinearLayout.VERTICAL);
    titleBar.addView(titleView);
    titleBar.addView(subtitleView);
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(titleBar);
    root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    setContentView(root);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    content.addView(component.getView());
  }

  /** Calls the component's own Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException e) {
      return;
    }
    gnu.kawa.reflect.Invoke.invokeMethod(component, "Initialize", new Object[0]);
  }

  /** Raises PermissionDenied; where no handler takes it, the error dialog tells the user. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    // Goes straight to the dialog that ends the app, where App Inventor's form raises
    // ErrorOccurred instead.
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
      RuntimeErrorAlert.alert(this, "Permission " + permissionName + " was denied in " + functionName,
          "Runtime Error", "End Application");
    }
  }

  /** Opens the screen of that name, an activity of this package. */
  public void switchForm(String name) {
    // Starts the screen with no start value and asks for no result, where App Inventor's form
    // passes a start value and uses startActivityForResult, so OtherScreenClosed never follows
    // here.
    startActivity(new Intent().setClassName(this, getPackageName() + "." + name));
  }

  public void finishApplication() {
    finishAffinity();
  }

  int registerForActivityResult(ActivityStarter starter) {
    int requestCode = resultStarters.size() + 1;
    resultStarters.put(requestCode, starter);
    return requestCode;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    ActivityStarter starter = resultStarters.get(requestCode);
    if (starter != null) {
      starter.resultReturned(data);
    }
  }

  public void AppId(String id) {
    appId = id;
  }

  public void AppName(String name) {
    appName = name;
  }

  public void PrimaryColorDark(int argb) {
    getWindow().setStatusBarColor(argb);
  }

  public void ReceiveSharedText(String mode) {
    receiveSharedText = mode;
  }

  public void ShowOptionsMenu(boolean show) {
    showOptionsMenu = show;
  }

  public void ShowStatusBar(boolean show) {
    if (show) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public String Title() {
    return titleView.getText().toString();
  }

  public void Title(String title) {
    setTitle(title);
    titleView.setText(title);
  }

  public void TitleVisible(boolean visible) {
    titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public boolean TitleVisible() {
    return titleBar.getVisibility() == View.VISIBLE;
  }

  public void TitleBarSubTitle(String subtitle) {
    subtitleView.setText(subtitle);
  }
}
