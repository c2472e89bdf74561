/*
 * Opens the detail screen for a SliderFragment's item when its view is tapped. It builds a
 * ContentDetailFragment with the item under the "content" key, swaps it in for whatever the main
 * container holds, and adds the transaction to the back stack so that Back returns to the previous
 * screen.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.sydenex.hablarcondios.R;

import app.content2.ContentItem;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Slider whose content field is read at click time, so the item opened is whichever one it
     * holds by then.
     */
    public final SliderFragment fragment;

    public DetailClickListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ContentItem content = this.fragment.content;
        ContentDetailFragment detailFragment = new ContentDetailFragment();
        Bundle arguments = new Bundle();
        // Built by hand with the same key that ContentDetailFactory uses; a null item is stored as
        // is, and the detail screen then shows nothing.
        arguments.putSerializable("content", content);
        detailFragment.setArguments(arguments);
        FragmentManager fragmentManager = this.fragment.requireActivity()
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, detailFragment, ContentDetailFragment.class.getSimpleName());
        // Selects the fragment fade transition.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(ContentDetailFragment.class.getSimpleName());
        transaction.commit();
    }
}
