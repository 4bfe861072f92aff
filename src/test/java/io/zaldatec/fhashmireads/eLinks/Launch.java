/*
 * Starts the app from its launcher intent, as Android would, and collects the visible texts of a
 * view tree in screen order. start prints what the first screen shows, and other tests reuse
 * launch and shown.
 */
package io.zaldatec.fhashmireads.eLinks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would and prints what its first screen shows. Run it with
 * `mvn -B test -Dtest=Launch`; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() throws Exception {
    Activity screen = launch();
    System.out.println("Screen: " + screen.getClass().getSimpleName());
    for (String text : shown(screen.getWindow().getDecorView())) {
      System.out.println(text);
    }
  }

  /** Asks the package manager for the launch intent and starts that activity. */
  @SuppressWarnings("unchecked")
  static Activity launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    // This is null if the manifest declares no launcher activity, and the next line would then
    // throw.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // Passing the intent makes it the activity's own intent, as at a real launch.
    return Robolectric.buildActivity(start, intent).setup().get();
  }

  /** The texts of the visible text views under this view, in screen order. */
  static List<String> shown(View view) {
    List<String> texts = new ArrayList<>();
    // An invisible or gone view hides its whole subtree, so the method returns before visiting any
    // children.
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    // Empty texts are skipped. A parent's text comes before its children's, and children are read
    // in index order.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
