package listeners;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Cancel button of the exit confirmation: hides the confirmation again.
 */
public final class CancelExitClickListener implements View.OnClickListener {
    public final RelativeLayout confirmExitLayout;

    public CancelExitClickListener(RelativeLayout confirmExitLayout) {
        this.confirmExitLayout = confirmExitLayout;
    }

    @Override
    public final void onClick(View view) {
        // GONE also removes the layout from the layout pass, unlike INVISIBLE.
        this.confirmExitLayout.setVisibility(View.GONE);
    }
}
