// Stand-in for the AdMob interstitial, an ad service that is not rebuilt: it shows no ad, records
// each LoadAd and ShowInterstitialAd, and raises AdLoaded only when the ad side reports a loaded
// ad by calling AdLoaded().
package com.google.appinventor.components.runtime;

public class AdmobInterstitial extends NonVisibleComponent {
  public String adUnitId;
  public int adsRequested;
  public int adsShown;

  public AdmobInterstitial(ComponentContainer container) {
    super(container);
  }

  public void AdUnitId(String id) {
    adUnitId = id;
  }

  public void LoadAd() {
    adsRequested++;
  }

  public void ShowInterstitialAd() {
    adsShown++;
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
