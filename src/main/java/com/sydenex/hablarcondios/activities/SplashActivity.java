package com.sydenex.hablarcondios.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.sydenex.hablarcondios.R;

import net.synovel.JsonConverterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdsManager;
import app.content2.AdsCodes;
import app.content2.AdsCodesResponse;
import app.content3.ApiService;
import app.content3.ContentDataCallback;
import app.content3.ErrorToastHandler;
import app.content3.RadioDataCallback;
import app.content3.SilentErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Launcher: downloads the content and radio lists, fetches the ad codes and asks about consent.
 * MainActivity opens through the ContentShareHelper handshake once content and ads are both done.
 */
public final class SplashActivity extends AppCompatActivity {
    /**
     * Static cached pool: the two downloads run at once, and idle threads end on their own.
     */
    private static final ExecutorService downloads = Executors.newCachedThreadPool();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One setting names the data server; every address below is built from it.
        String baseUrl = getString(R.string.base_url);
        // The cache file is overwritten on every start. The system may delete cache files when
        // space runs low.
        File contentFile = new File(getCacheDir(), "content.json");
        // Listeners added without an executor run on the main thread. A content failure shows a
        // toast; the radio failure below is silent.
        download(baseUrl + "content.json", contentFile)
                .addOnSuccessListener(new ContentDataCallback(this, contentFile))
                .addOnFailureListener(new ErrorToastHandler(this));
        File radioFile = new File(getCacheDir(), "radio.json");
        download(baseUrl + "radio.json", radioFile)
                .addOnSuccessListener(new RadioDataCallback(this, radioFile))
                .addOnFailureListener(SilentErrorHandler.instance);

        ApiService api = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(new JsonConverterFactory(new Gson()))
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build().create(ApiService.class);
        api.fetchData(baseUrl + "ads.json").enqueue(new Callback<AdsCodesResponse>() {
            @Override
            public void onResponse(Call<AdsCodesResponse> call, Response<AdsCodesResponse> response) {
                AdsCodesResponse body = response.body();
                // A non-2xx response has a null body. In that case, or with no codes, consent and
                // ad setup are skipped.
                if (body != null && body.getCodes() != null) {
                    askConsent(body.getCodes());
                    AdsManager.instance.initialize(body.getCodes(), SplashActivity.this);
                }
                // Reached on every response, as in onFailure, so startup goes on whether or not
                // codes arrived.
                AdsManager.instance.showInterstitial(SplashActivity.this, true);
            }

            @Override
            public void onFailure(Call<AdsCodesResponse> call, Throwable t) {
                // Start never waits on ads: the splash is left without them.
                AdsManager.instance.showInterstitial(SplashActivity.this, true);
            }
        });
    }

    /** The consent card of the about screen shows while the answer says consent is still to be asked. */
    private void askConsent(AdsCodes codes) {
        final ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(new String[]{codes.getPub()}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Consent counts as needed only for EEA or unknown locations with no stored
                // choice. The static flag is what the about screen reads.
                AdsManager.consentRequired = consentInformation.isRequestLocationInEeaOrUnknown()
                        && consentStatus == ConsentStatus.UNKNOWN;
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                // Without an answer the consent card stays hidden.
            }
        });
    }

    /** Copies a URL into a file on a background thread; the task fails when the server can't be read. */
    private static Task<Void> download(final String url, final File file) {
        // An IOException thrown inside fails the task, and the failure listeners then receive it.
        return Tasks.call(downloads, () -> {
            // Both streams are closed even if the copy fails. A partly written file can remain.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
                // ends only at the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The task carries no value; success listeners read the file.
            return null;
        });
    }
}
