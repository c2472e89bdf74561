/*
 * Handles a finished content download by reading the target file as UTF-8 JSON and parsing it into
 * ContentCategories in AppState. It then stores the raw JSON in preferences and rebuilds the
 * categorized item lists. On success it either opens MainActivity at once or, while
 * ContentShareHelper.dataReady is false, records the activity in ContentShareHelper instead. On
 * failure it shows the internet-required toast. The task result object is ignored: the data comes
 * only from the file given at construction.
 */
package app.content3;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.sydenex.hablarcondios.R;
import com.sydenex.hablarcondios.activities.MainActivity;

import app.content2.ContentCategories;

import com.google.gson.Gson;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** success callback for content data request */
public final class ContentDataCallback implements OnSuccessListener {
    public final Activity activity;
    public final File file;

    public ContentDataCallback(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onSuccess(Object result) {

            // Stays true only if reading, parsing, storing and categorizing all finish without
            // throwing.
            boolean success = true;
            try {
                //read the downloaded file
                InputStream inputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read, and the bytes
                // are then decoded as UTF-8.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                String json = new String(buffer, StandardCharsets.UTF_8);
                AppState.instance.contentData = new Gson().fromJson(json, ContentCategories.class);
                //persist the data
                PrefsStore.putString("content_application", json);
                //categorize items
                ContentShareHelper.categorizeItems();

            } catch (IOException ex) {
                // A read failure skips every later step of the try block and leads only to the
                // internet-required toast below.
                success = false;
                ex.printStackTrace();

            } catch (Exception ex) {
                // Any other failure shows the exception message here and then the
                // internet-required toast below, so the user sees two toasts. One example is an
                // empty file that parses to null and then fails in categorizeItems.
                success = false;
                ex.printStackTrace();
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            if (success) {
                // apply() updates the in-memory preferences at once, so this reads back the JSON
                // stored above and parses it into contentData again.
                String json = PrefsStore.getString("content_application", null);
                AppState.instance.contentData = new Gson().fromJson(json, ContentCategories.class);
                // When dataReady is already true, the main screen opens and this activity
                // finishes. Otherwise launchPending and this activity are recorded in
                // ContentShareHelper instead of launching.
                if (ContentShareHelper.dataReady) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ContentShareHelper.launchPending = true;
                    ContentShareHelper.pendingActivity = activity;
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
            }

        }
}
