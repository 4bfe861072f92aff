/*
 * Drives GetApp's order form. The two text boxes become a mailto address that is started for a
 * result, and a returned OK result clears both boxes and shows a confirmation toast.
 */
package io.zaldatec.fhashmireads.eLinks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetAppTest {
  @Test
  public void sendsTheOrderByMailThenClearsTheBoxes() {
    GetApp screen = Robolectric.buildActivity(GetApp.class).setup().get();
    assertEquals("Order a custom made app!", screen.Title());
    assertEquals("S E N D        E M A I L", ((TextView) screen.Button1.getView()).getText().toString());
    ((TextView) screen.Text_Box1.getView()).setText("Hi");
    ((TextView) screen.Text_Box2.getView()).setText("Need app");
    screen.Button1.getView().performClick();
    // The mail app is started for a result, so the intent is taken from the started-for-result
    // queue rather than the plain one.
    Intent mail = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_VIEW, mail.getAction());
    // The subject is Text_Box1 and the body is Text_Box2. Each is percent-encoded, with a space as
    // %20, and two raw line breaks follow.
    assertEquals("mailto:orders@mail.example?subject=Hi&body=Need%20app\n\n", mail.getDataString());

    // Returning RESULT_OK for the same intent is what clears the boxes and raises the toast.
    shadowOf(screen).receiveResult(mail, Activity.RESULT_OK, null);
    assertEquals("", screen.Text_Box1.Text());
    assertEquals("", screen.Text_Box2.Text());
    assertEquals("Your email was sent successfully.", ShadowToast.getTextOfLatestToast());

    ((TextView) screen.Text_Box2.getView()).setText("No subject");
    // An empty Text_Box1 still yields a subject= parameter, with nothing after it.
    screen.Button1.getView().performClick();
    assertEquals("mailto:orders@mail.example?subject=&body=No%20subject\n\n",
        shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());

    ((TextView) screen.Text_Box1.getView()).setText("Logo & site? #2");
    ((TextView) screen.Text_Box2.getView()).setText("100% done");
    screen.Button1.getView().performClick();
    // Characters that would split the query are encoded: & becomes %26, ? becomes %3F, # becomes
    // %23 and % becomes %25.
    assertEquals("mailto:orders@mail.example?subject=Logo%20%26%20site%3F%20%232&body=100%25%20done\n\n",
        shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());
  }
}
