/*
 * Central static holder for ad state. initialize starts the mobile ads SDK once, stores the ad
 * unit ids from AdsCodes, works out which formats are enabled, and builds and fires the native ad
 * loader. loadBanner sizes an adaptive banner from the screen width in dp. showInterstitial and
 * onActivityNavigated load interstitials and show one after a count of navigations, while the load
 * callbacks write the result back into interstitialAd. All requests share one lazily built
 * AdRequest, and initialize must run first because the other methods read the config and enabled
 * flags it sets.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioManager;

import app.content2.AdsCodes;

import app.content3.ContentShareHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;
import java.util.Objects;

import p6.k2_2;
import p6.l2_2;
import p6.n2_2;
import p6.o2_2;
import p6.p;

import t7.b90;
import t7.e30;
import t7.es;
import t7.ft;
import t7.h90;
import t7.lq;
import t7.n00;
import t7.qt1;
import t7.vq;
import t7.y80;

public final class AdsManager {
    public static final AdsManager instance = new AdsManager();
    /**
     * Null until initialize stores it; the listeners read it without a null check.
     */
    public static AdsCodes config;
    public static boolean bannerEnabled;
    public static boolean interstitialEnabled;
    public static boolean adsReady;
    public static InterstitialAd interstitialAd;
    public static boolean nativeEnabled;
    public static AdLoader nativeAdLoader;
    /**
     * Cached request shared by every banner, interstitial and native load; it is built once by
     * getOrCreateAdRequest.
     */
    public static AdRequest adRequest;
    /**
     * Set by FullScreenContentListener when showing an interstitial paused the radio, and cleared
     * when the dismissal resumes it.
     */
    public static boolean resumeRadioAfterAd;
    /**
     * Counts navigations since the last shown interstitial; see onActivityNavigated.
     */
    public static int interstitialCounter;
    public static boolean personalizedAds;
    public static final LinkedList<NativeAd> loadedNativeAds = new LinkedList<>();
    public static boolean consentRequired;
    public static boolean firstAdTriggered;
    public static RadioManager radioManager;

    private AdsManager() {
    }

    /**
     * When personalizedAds is false, the npa=1 network extra asks for non-personalized ads. Call
     * this again after changing personalizedAds, because getOrCreateAdRequest only builds when
     * adRequest is null.
     */
    public final void buildAdRequest() {
        AdRequest request;
        if (personalizedAds) {
            AdRequest.Builder builder = new AdRequest.Builder();
            request = new AdRequest(builder);
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(extras);
            request = new AdRequest(builder);
        }

        adRequest = request;
    }

    /**
     * Must run before any load, since it sets config and the enabled flags the other methods
     * check.
     */
    public final void initialize(AdsCodes config, Context context) {
        AdsInitCallback listener = AdsInitCallback.INSTANCE;
        o2_2 settings = o2_2.b();

        // Register the listener; only the first caller starts the SDK initialization.
        boolean startInit = false;
        synchronized (settings.a) {
            if (settings.c) {
                settings.b.add(listener);
            } else if (!settings.d) {
                settings.c = true;
                settings.b.add(listener);
                startInit = true;
            } else {
                settings.a();
            }
        }

        // The SDK setup below runs only for the caller that took the middle branch, so repeated
        // initialize calls still reach the config handling further down.
        if (startInit) {
            synchronized (settings.e) {
                try {
                    settings.e(context);
                    settings.f.m4(new n2_2(settings));
                    settings.f.n3(new n00());
                    Objects.requireNonNull(settings.g);
                    Objects.requireNonNull(settings.g);
                } catch (RemoteException e) {
                    // A remote failure is only logged, and setup continues to the threading choice
                    // below.
                    h90.h("MobileAdsSettingManager initialization failed", e);
                }

                vq.c(context);
                lq offThreadFlag = vq.Y7;
                // When the first switch and the Y7 flag are both on, initialization runs on a
                // background thread. Otherwise, if the second switch and the flag are on, it is
                // handed to y80.b, and only when neither holds does it run synchronously on the
                // calling thread.
                if (!((Boolean) es.a.h()).booleanValue() || !((Boolean) p.d.c.a(offThreadFlag))) {
                    if (!((Boolean) es.b.h()).booleanValue() || !((Boolean) p.d.c.a(offThreadFlag))) {
                        h90.b("Initializing on calling thread");
                        settings.d(context);
                    } else {
                        y80.b.execute(new l2_2(settings, context));
                    }
                } else {
                    h90.b("Initializing on bg thread");
                    y80.a.execute(new k2_2(settings, context));
                }
            }
        }

        AdsManager.config = config;
        Log.w("Ads", "Publisher: " + config.getPub());
        Log.w("Ads", "Banner Ad Unit Id: " + config.getBannerId());
        Log.w("Ads", "Interstitial Ad Unit Id: " + config.getInterstitialId());
        Log.w("Ads", "Native Ad Unit Id: " + config.getNativeId());

        // An ad unit id counts as usable only when it is non-null and not the literal "error"; for
        // example, a null banner id leaves bannerEnabled false and loadBanner does nothing.
        bannerEnabled = config.getBannerId() != null && !Intrinsics.areEqual(config.getBannerId(), "error");
        interstitialEnabled = config.getInterstitialId() != null && !Intrinsics.areEqual(config.getInterstitialId(), "error");
        // adsReady simply mirrors interstitialEnabled.
        adsReady = interstitialEnabled;
        // Without a usable native id, nativeAdLoader stays null, so loadNativeAd must not be
        // called in that case.
        if (config.getNativeId() == null || Intrinsics.areEqual(config.getNativeId(), "error")) {
            return;
        }
        nativeEnabled = true;
        String adId = config.getNativeId();
        AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        NativeAdLoadedListener loadedListener = NativeAdLoadedListener.INSTANCE;

        try {
            // Loaded native ads go to NativeAdLoadedListener; a remote failure here is only logged
            // and the loader is still built.
            builder.b.m3(new e30(loadedListener));
        } catch (RemoteException e) {
            h90.h("Failed to add google native ad listener", e);
        }

        NativeAdListener adListener = new NativeAdListener();
        builder.withAdListener(adListener);

        try {
            builder.b.H1(new ft(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            h90.h("Failed to specify native ad options", e);
        }

        // The loader is built and the first native ad is requested straight away.
        nativeAdLoader = builder.build();
        loadNativeAd();
    }

    /**
     * context must be an Activity because it is cast to one for the display metrics; nothing
     * happens when bannerEnabled is false.
     */
    public final void loadBanner(Context context, final BaseAdView bannerAdView) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (bannerEnabled) {
            Intrinsics.checkNotNull(config);
            bannerAdView.setAdUnitId(config.getBannerId());
            DisplayMetrics metrics = new DisplayMetrics();

            if (Build.VERSION.SDK_INT >= 30) {
                Display display = ((Activity) context).getDisplay();
                if (display != null) {
                    display.getRealMetrics(metrics);
                }
            } else {
                ((Activity) context).getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(metrics);
            }

            int screenWidthPx = metrics.widthPixels;
            // Width is converted from pixels to dp; for example, 1080 px at density 3.0 gives 360.
            int adWidth = (int) (screenWidthPx / metrics.density);
            AdSize baseSize = AdSize.BANNER;

            qt1 adUtil = b90.b;
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                appContext = context;
            }

            // Device height in dp. It stays -1 when resources or their metrics are unavailable,
            // which selects AdSize.INVALID below.
            int deviceHeight = -1;
            Resources resources = appContext.getResources();
            if (resources != null && resources.getDisplayMetrics() != null && resources.getConfiguration() != null) {
                DisplayMetrics dm = resources.getDisplayMetrics();
                deviceHeight = Math.round(dm.heightPixels / dm.density);
            }

            AdSize adSize;
            if (deviceHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                // The cap is 15% of the device height and never above 90; on an 800 dp screen, 15%
                // is 120, so the cap is 90.
                int currentAnchoredAdaptiveBannerMaxHeight = Math.min(90, Math.round(0.15f * deviceHeight));

                // Height is chosen by width band; for example, a 360 dp width falls to the last
                // branch, giving round(50 * 360 / 320) = 56.
                int safeAdHeight;
                if (adWidth > 655) {
                    safeAdHeight = Math.round(90.0f * (adWidth / 728.0f));
                } else if (adWidth > 632) {
                    safeAdHeight = 81;
                } else if (adWidth > 526) {
                    safeAdHeight = Math.round(60.0f * (adWidth / 468.0f));
                } else if (adWidth > 432) {
                    safeAdHeight = 68;
                } else {
                    safeAdHeight = Math.round(50.0f * (adWidth / 320.0f));
                }

                // The height is clamped between 50 and the cap, so 360 dp wide on an 800 dp screen
                // gives AdSize(360, 56).
                int adaptiveHeight = Math.max(Math.min(safeAdHeight, currentAnchoredAdaptiveBannerMaxHeight), 50);
                adSize = new AdSize(adWidth, adaptiveHeight);
            }

            adSize.d = true;
            bannerAdView.setAdSize(adSize);
            // The banner loads only when a request could be built; the listener that logs its
            // events is attached after the load call.
            AdRequest request = getOrCreateAdRequest();
            if (request != null) {
                bannerAdView.loadAd(request);
            }

            bannerAdView.setAdListener(new BannerAdListener());
        }
    }

    /**
     * With fromSplash and interstitials disabled, skips straight from splash to MainActivity
     * when ContentShareHelper is ready.
     */
    public final void showInterstitial(Context context, boolean fromSplash) {
        // adUnitId is null when initialize has not run; the checks below run only when
        // interstitialEnabled is set, which also needs initialize.
        String adUnitId = config != null ? config.getInterstitialId() : null;
        AdRequest request = getOrCreateAdRequest();
        if (interstitialEnabled) {
            Intrinsics.checkNotNull(adUnitId);
            Intrinsics.checkNotNull(request);
            // This only requests a load. InterstitialAdListener stores the result in
            // interstitialAd, and onActivityNavigated shows it.
            InterstitialAd.load(context, adUnitId, request, new InterstitialAdListener(fromSplash));
        } else if (fromSplash) {
            // dataReady is always set here; MainActivity is started and the splash finished only
            // if a launch is already pending.
            ContentShareHelper.dataReady = true;
            if (ContentShareHelper.launchPending) {
                Activity splashActivity = ContentShareHelper.pendingActivity;
                if (splashActivity != null) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                } else {
                    // A pending launch without a recorded activity throws instead of silently
                    // skipping.
                    Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                    throw null;
                }
            }
        }
    }

    /**
     * Builds the shared request on first use; later changes to personalizedAds have no effect
     * until buildAdRequest is called again.
     */
    public final AdRequest getOrCreateAdRequest() {
        if (adRequest == null) {
            buildAdRequest();
        }
        return adRequest;
    }

    /**
     * Requires nativeAdLoader to be built, which only initialize does when a native id is valid.
     */
    public final void loadNativeAd() {
        AdRequest request = getOrCreateAdRequest();
        if (request != null) {
            Intrinsics.checkNotNull(nativeAdLoader);
            nativeAdLoader.loadAd(request);
        }
    }

    public final void onActivityNavigated(Activity activity, Context context) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // A loaded interstitial is shown once the counter reaches 8, then the next one is loaded.
        if (interstitialAd != null && interstitialCounter == 8) {
            // The callback is attached before show, so the radio is paused while the ad covers the
            // screen and resumed on dismissal.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentListener());
            interstitialAd.show(activity);
            // The next ad is requested right away. interstitialAd still holds the shown ad until
            // that load succeeds, or is set to null if it fails.
            showInterstitial(context, false);
            interstitialCounter = 0;
        } else if (interstitialEnabled) {
            // While no ad is loaded, each navigation requests one, so failed loads are retried on
            // later navigations.
            if (interstitialAd == null) {
                showInterstitial(context, false);
            }
            // For example, after eight counted navigations with an ad loaded, the ninth call shows
            // it and resets the counter to 0.
            interstitialCounter++;
        }
    }
}
