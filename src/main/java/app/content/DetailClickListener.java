package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydenex.hablarcondios.R;

import app.content2.ContentItem;

/**
 * Opens the full detail screen for the item shown in a slider card.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final SliderFragment fragment;

    public DetailClickListener(SliderFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View view) {
        int initialPosition = SliderFragment.initialPosition;
        SliderFragment sliderFragment = this.fragment;
        ContentItem content = sliderFragment.content;
        ContentDetailFragment detailFragment = new ContentDetailFragment();
        Bundle arguments = new Bundle();
        // Passed under "content" so ContentDetailFragment can read it back; a null item shows a
        // blank detail screen.
        arguments.putSerializable("content", content);
        detailFragment.setArguments(arguments);
        FragmentManager fragmentManager = ((FragmentActivity) sliderFragment.requireActivity())
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, (Fragment) detailFragment, ContentDetailFragment.class.getSimpleName());
        // 4099 selects the fragment open transition.
        transaction.setTransition(4099);
        // Back stack entry lets back return to the slider.
        transaction.addToBackStack(ContentDetailFragment.class.getSimpleName());
        transaction.commit();
    }
}
