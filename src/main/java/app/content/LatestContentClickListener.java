package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydenex.hablarcondios.R;

import helpers.ContentRepository;
import intrinsics.Kotlin;
import model.ContentItem;

import java.util.ArrayList;

/**
 * Opens a list of the latest content, mirroring TopContentClickListener.
 */
public final class LatestContentClickListener implements View.OnClickListener {
    public LatestContentClickListener(HomeFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View it) {
        HomeFragment homeFragment = this.fragment;
        Kotlin.checkParameterIsNotNull((Object) homeFragment, "this$0");
        Bundle bundle = new Bundle();
        String s = homeFragment.getString(R.string.latest_content_title);
        bundle.putString("title", s);
        ArrayList<ContentItem> latestContents = ContentRepository.instance.latestContents;
        // Null becomes an empty list so the receiving fragment never gets null under "contents".
        bundle.putSerializable("contents", latestContents == null ? new ArrayList<ContentItem>() : latestContents);
        // This list is never treated as the favorites list.
        bundle.putBoolean("isFavoriteContent", false);
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.i0(bundle);
        FragmentManager fm = ((FragmentActivity) homeFragment.b0())
                .getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.f(R.id.container_fragment, contentFragment, ContentFragment.class
                .getSimpleName());
        // 4099 gives the standard open animation.
        transaction.f = 4099;
        // Pushed on the back stack under its class name.
        transaction.c(ContentFragment.class.getSimpleName());
        transaction.d();
    }

    public final HomeFragment fragment;
}
