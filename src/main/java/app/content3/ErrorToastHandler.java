/*
 * Failure listener bound to an activity. It shows the internet-required toast for every failure,
 * whatever the exception, and neither logs nor inspects the exception.
 */
package app.content3;

import android.app.Activity;
import android.widget.Toast;

import com.sydenex.hablarcondios.R;

import com.google.android.gms.tasks.OnFailureListener;

/**Default error handler with toasting*/
public final class ErrorToastHandler implements OnFailureListener {
    public final Activity activity;

    public ErrorToastHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
    }
}
