// Stand-in for the AdMob banner, an ad service that is not rebuilt: it shows no ad, records each
// LoadAd, and raises AdLoaded only when the ad side reports a loaded ad by calling AdLoaded().
package com.google.appinventor.components.runtime;

public class AdmobBanner extends NonVisibleComponent {
  public String adUnitId;
  public int adsRequested;

  public AdmobBanner(ComponentContainer container) {
    super(container);
  }

  public void AdUnitId(String id) {
    adUnitId = id;
  }

  public void LoadAd() {
    adsRequested++;
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
