/*
 * On click, replaces the main container's fragment with a new CategoriesFragment and adds the
 * change to the back stack under that class's simple name, so Back returns to the previous screen.
 * The home fragment is used only to reach its activity's fragment manager.
 */
package app.content;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sydenex.hablarcondios.R;

public final class OpenSearchClickListener implements View.OnClickListener {
    public OpenSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment categoriesFragment = new CategoriesFragment();
        // requireActivity throws IllegalStateException if the home fragment is no longer attached
        // when the click arrives.
        FragmentManager fragmentManager = this.fragment.requireActivity()
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, categoriesFragment, CategoriesFragment.class
                .getSimpleName());
        // The fragment fade transition, giving the standard fade animation.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(CategoriesFragment.class.getSimpleName());
        transaction.commit();
    }

    public final HomeFragment fragment;
}
