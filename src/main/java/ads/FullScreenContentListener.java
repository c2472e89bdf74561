/*
 * Pauses the radio while an interstitial covers the screen and resumes it afterward.
 * onAdShowedFullScreenContent records in AdsManager.resumeRadioAfterAd whether playback was
 * loading or playing and was paused, and onAdDismissedFullScreenContent resumes only in that case.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.sydenex.hablarcondios.player.RadioManager;
import com.sydenex.hablarcondios.player.RadioService;

public final class FullScreenContentListener extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only resumes what onAdShowedFullScreenContent paused; the flag is cleared so later dismissals do not restart
        // playback.
        if (AdsManager.resumeRadioAfterAd) {
            if (AdsManager.radioManager != null) {
                if (RadioManager.service != null) {
                    RadioManager.service.resume();
                }
            }
            AdsManager.resumeRadioAfterAd = false;
        }
        Log.w("Ads", "Interstitial Dismissed Full Screen Content - Ad Unit Id: " + AdsManager.config.getInterstitialId());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        boolean paused;
        try {
            // Any exception, such as a null service, counts as not paused, so the later dismissal
            // leaves playback alone.
            if (AdsManager.radioManager != null) {
                RadioService service = RadioManager.service;
                // Only the loading and playing statuses count; any other status leaves the player
                // untouched.
                boolean isPlaying = service.playbackStatus.equals("PlaybackStatus_LOADING") || service.playbackStatus.equals("PlaybackStatus_PLAYING");
                if (isPlaying) {
                    service.player.setPlayWhenReady(false);
                }
                paused = isPlaying;
            } else {
                paused = false;
            }
        } catch (Exception e) {
            paused = false;
        }
        AdsManager.resumeRadioAfterAd = paused;
        Log.w("Ads", "Interstitial Showed Full Screen Content - Ad Unit Id: " + AdsManager.config.getInterstitialId());
    }
}
