/*
 * Handles a finished radio-station download by reading the file as UTF-8 JSON and parsing it into
 * AppState.radioData. It also stores the raw text in preferences under radio_application. Unlike
 * the content callback, it neither rebuilds lists nor changes screens. Success is silent, and
 * failure ends in the internet-required toast.
 */
package app.content3;

import android.app.Activity;
import android.widget.Toast;

import com.sydenex.hablarcondios.R;

import app.content2.RadioStationList;

import com.google.gson.Gson;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** success callback for radio data request */
public final class RadioDataCallback implements OnSuccessListener {
    public final Activity activity;
    public final File file;

    public RadioDataCallback(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onSuccess(Object result) {


            // Cleared by any exception from reading, parsing or storing.
            boolean success = true;
            try {
                //read the downloaded file
                InputStream inputStream = new FileInputStream(file);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                String json = new String(buffer, StandardCharsets.UTF_8);
                // Gson returns null for an empty file without throwing, so radioData becomes null
                // and success still holds.
                AppState.instance.radioData = new Gson().fromJson(json, RadioStationList.class);
                //persist the data
                PrefsStore.putString("radio_application", json);

            } catch (IOException ex) {
                success = false;
                ex.printStackTrace();

            } catch (Exception ex) {
                // Parse errors and other unexpected errors show their message first and then the
                // internet-required toast as well. An IOException gets only the second toast.
                success = false;
                ex.printStackTrace();
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            if (!success) {
                Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
            }
        }
    }
