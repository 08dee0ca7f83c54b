package utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import ralrania.ApiGetAdsControl;

/**
 * Shows a banner ad in a screen's ll_ads_banner container when the school's AdsControl rows
 * (MyApplication.mAdsData, filled by the dashboards) switch one on. Without such a row the
 * container stays empty.
 */
public class AdsUtils {

    // When true, banners ask for Google's test ad unit instead of the one the server names.
    public static boolean ADMOB_TEST_ENABLE = false;
    private static final String TEST_BANNER_UNIT = "ca-app-pub-3940256099942544/6300978111";
    private static final String TEST_INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    private static final int SIZE_BANNER = 1;

    /**
     * size 1 is the standard banner, any other value the large banner. panelCode is the panel
     * the screen belongs to (MyApplication.*_PANEL_CODE).
     */
    public void LoadBannerAds(Activity activity, int size, int panelCode) {
        View container = activity.findViewById(R.id.ll_ads_banner);
        HashMap<String, String> banner = findBanner();
        if (!(container instanceof LinearLayout) || banner == null) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(size == SIZE_BANNER ? AdSize.BANNER : AdSize.LARGE_BANNER);
        adView.setAdUnitId(ADMOB_TEST_ENABLE ? TEST_BANNER_UNIT : banner.get(ApiGetAdsControl.KEY_ads_name));
        ((LinearLayout) container).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a full-screen ad once it has loaded, when an active AdMob "interstitial" row of the
     * school's AdsControl switches one on; panelCode as for banners.
     */
    public void LoadFullAds(Activity activity, int panelCode) {
        HashMap<String, String> full = findAd("interstitial");
        if (full == null) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(ADMOB_TEST_ENABLE ? TEST_INTERSTITIAL_UNIT : full.get(ApiGetAdsControl.KEY_ads_name));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** The first active AdMob banner row. */
    private HashMap<String, String> findBanner() {
        return findAd("banner");
    }

    /** The first active AdMob row of the ad type. */
    private HashMap<String, String> findAd(String adsType) {
        for (HashMap<String, String> row : MyApplication.mAdsData) {
            if (adsType.equalsIgnoreCase(row.get(ApiGetAdsControl.KEY_ads_type))
                    && "admob".equalsIgnoreCase(row.get(ApiGetAdsControl.KEY_ads_network))
                    && "1".equals(row.get(ApiGetAdsControl.KEY_status))) {
                return row;
            }
        }
        return null;
    }
}
