package app.content;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydenex.hablarcondios.R;

/**
 * Opens the categories screen in place of the home screen.
 */
public final class OpenSearchClickListener implements View.OnClickListener {
    public OpenSearchClickListener(HomeFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View it) {
        Fragment homeFragment = (Fragment) this.fragment;
        Fragment categoriesFragment = (Fragment) (new CategoriesFragment());
        FragmentManager fragmentManager = ((FragmentActivity) homeFragment.requireActivity())
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, categoriesFragment, CategoriesFragment.class
                .getSimpleName());
        // 4099 is the fragment open transition, giving the standard open animation.
        transaction.setTransition(4099);
        // The back stack name matches the tag, so back returns to the home screen.
        transaction.addToBackStack(CategoriesFragment.class.getSimpleName());
        transaction.commit();
    }

    public final HomeFragment fragment;
}
