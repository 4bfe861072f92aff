/*
 * Checks that both web screens load their page at start, with TrackBill's title bar hidden. It
 * also checks Promotion's banners: each is requested once at start, and Banner2 alone asks again
 * when it reports a loaded ad.
 */
package io.zaldatec.fhashmireads.eLinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
  @Test
  public void trackBillShowsThePageWithNoTitleBar() {
    TrackBill screen = Robolectric.buildActivity(TrackBill.class).setup().get();
    assertFalse(screen.TitleVisible());
    // The WebView shadow reports the last URL that the screen's startup gave the viewer.
    assertEquals("http://m.pifra.gov.pk/Token_Page#", shadowOf((WebView) screen.Web_Viewer1.getView()).getLastLoadedUrl());
  }

  @Test
  public void promotionShowsThePageAndKeepsAskingForAds() {
    Promotion screen = Robolectric.buildActivity(Promotion.class).setup().get();
    assertEquals("https://schools.punjab.gov.pk/2011", shadowOf((WebView) screen.Web_Viewer1.getView()).getLastLoadedUrl());
    assertEquals(1, screen.AdMob_Banner1.adsRequested);
    assertEquals(1, screen.AdMob_Banner2.adsRequested);
    // After Banner2's AdLoaded the counts go from 1 and 1 to 1 and 2, so only Banner2 reloads.
    screen.AdMob_Banner2.AdLoaded();
    assertEquals(1, screen.AdMob_Banner1.adsRequested);
    assertEquals(2, screen.AdMob_Banner2.adsRequested);
  }
}
