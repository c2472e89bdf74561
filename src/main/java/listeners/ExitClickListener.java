package listeners;

import android.view.View;

import com.sydenex.hablarcondios.activities.MainActivity;

/**
 * Exit button of the exit confirmation: finishes the activity, whose onDestroy ends the process.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish() returns at once; onDestroy runs later in the lifecycle.
        this.activity.finish();
    }
}
