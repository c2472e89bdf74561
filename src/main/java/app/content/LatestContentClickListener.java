/*
 * Opens a ContentFragment listing the latest items held in AppState, titled with the
 * latest-content string. The list travels under "contents" with "isFavoriteContent" set to false.
 * The transaction replaces the main container's fragment and joins the back stack, so Back returns
 * to the previous screen.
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

public final class LatestContentClickListener implements View.OnClickListener {
    public LatestContentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Throws NullPointerException when the listener was built with a null fragment.
        Intrinsics.checkParameterIsNotNull(homeFragment, "this$0");
        Bundle bundle = new Bundle();
        String title = homeFragment.getString(R.string.latest_content_title);
        bundle.putString("title", title);
        // The list is read from AppState at click time, so items loaded after the listener was
        // made are included.
        ArrayList<ContentItem> latestContents = AppState.instance.latestItems;
        // A null list becomes an empty one, so ContentFragment always finds a list under
        // "contents".
        bundle.putSerializable("contents", latestContents == null ? new ArrayList<ContentItem>() : latestContents);
        bundle.putBoolean("isFavoriteContent", false);
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.setArguments(bundle);
        FragmentManager fragmentManager = homeFragment.requireActivity()
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, contentFragment, ContentFragment.class
                .getSimpleName());
        // TRANSIT_FRAGMENT_FADE gives the standard fade animation.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(ContentFragment.class.getSimpleName());
        transaction.commit();
    }

    public final HomeFragment fragment;
}
