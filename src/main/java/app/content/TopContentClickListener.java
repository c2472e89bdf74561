/*
 * Opens a ContentFragment listing the top items held in AppState, titled with the top-content
 * string, in the same way LatestContentClickListener opens the latest items. The list goes under
 * "contents" with "isFavoriteContent" set to false. The transaction replaces the main container's
 * fragment and joins the back stack, so Back returns to the previous screen.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.sydenex.hablarcondios.R;

import app.content3.AppState;
import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

import java.util.ArrayList;

public final class TopContentClickListener implements View.OnClickListener {
    public TopContentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Throws NullPointerException when the listener was built with a null fragment.
        Intrinsics.checkParameterIsNotNull(homeFragment, "this$0");
        Bundle bundle = new Bundle();
        String title = homeFragment.getString(R.string.top_content_title);
        bundle.putString("title", title);
        // Read from AppState at click time, so the list passed is whichever one is current then.
        ArrayList<ContentItem> topContents = AppState.instance.topTenItems;
        // Null becomes an empty list, so "contents" is always present for ContentFragment.
        bundle.putSerializable("contents", topContents == null ? new ArrayList<ContentItem>() : topContents);
        bundle.putBoolean("isFavoriteContent", false);
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.setArguments(bundle);
        FragmentManager fragmentManager = homeFragment.requireActivity()
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, contentFragment, ContentFragment.class
                .getSimpleName());
        // Selects the fragment fade transition.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(ContentFragment.class.getSimpleName());
        transaction.commit();
    }

    public final HomeFragment fragment;
}
