/*
 * Checks Screen1 when started as the launcher. It covers the list entries and side menu, what
 * tapping an entry or menu item opens, the exit prompt on back, and the interstitial ad requested
 * at start and shown once loaded.
 */
package io.zaldatec.fhashmireads.eLinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  @Test
  public void opensAsTheLauncherWithItsListMenuAndAnAdRequest() throws Exception {
    Screen1 screen = (Screen1) Launch.launch();
    List<String> entries = new ArrayList<>();
    // The entries are in on-screen order, not numeric order. Link 15 comes first, 28 and 29 are
    // absent, and 30 to 34 appear as 33, 31, 32, 30, 34.
    for (int n : new int[] {15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 33, 31, 32, 30, 34}) {
      entries.add("Link " + n);
    }
    assertEquals("eLinks", screen.Title());
    assertEquals(entries, Launch.shown(screen.Vertical_Scroll_Arrangement1.getView()));
    assertEquals(Arrays.asList("GetApp", "Promotion", "TrackBill"), Launch.shown(screen.Side_Menu_Layout1.getView()));
    // The ad counter read here is 1 after startup, one request per launch.
    assertEquals(1, screen.AdMob_Interstitial1.adsRequested);
  }

  @Test
  public void tappingAnEntryOpensItsAddress() throws Exception {
    Screen1 screen = (Screen1) Launch.launch();
    ((ViewGroup) screen.List_View_Image_and_Text31.getView()).getChildAt(0).performClick();
    // The first row of List_View_Image_and_Text31 opens its address through ACTION_VIEW, started
    // for a result.
    Intent view = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://link31.example/", view.getDataString());
  }

  @Test
  public void eachMenuItemOpensItsScreen() throws Exception {
    Screen1 screen = (Screen1) Launch.launch();
    ViewGroup menu = (ViewGroup) screen.Side_Menu_Layout1.getView();
    Class<?>[] targets = {GetApp.class, Promotion.class, TrackBill.class};
    for (int i = 0; i < targets.length; i++) {
      menu.getChildAt(i).performClick();
      // Menu children follow the order of targets, and each click starts a plain activity, popped
      // here one at a time.
      assertEquals(targets[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void backAsksBeforeClosing() throws Exception {
    Screen1 screen = (Screen1) Launch.launch();
    // Back does not close the screen at once. It shows a Yes/No prompt, where No keeps the screen
    // and Yes finishes it.
    screen.onBackPressed();
    choose(DialogInterface.BUTTON_NEGATIVE, "No");
    assertFalse(screen.isFinishing());
    screen.onBackPressed();
    choose(DialogInterface.BUTTON_POSITIVE, "Yes");
    assertTrue(screen.isFinishing());
  }

  private static void choose(int button, String answer) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
    assertEquals(answer, dialog.getButton(button).getText().toString());
    dialog.getButton(button).performClick();
    // Idling runs the dialog button callback, which goes through the main looper, before the
    // caller checks isFinishing.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aLoadedInterstitialIsShown() throws Exception {
    Screen1 screen = (Screen1) Launch.launch();
    assertEquals(0, screen.AdMob_Interstitial1.adsShown);
    // Calling AdLoaded stands in for an ad arriving. The screen's handler then shows it, which
    // raises adsShown from 0 to 1.
    screen.AdMob_Interstitial1.AdLoaded();
    assertEquals(1, screen.AdMob_Interstitial1.adsShown);
  }
}
