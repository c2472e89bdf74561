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
 * Opens a list of top content with a localized title.
 */
public final class TopContentClickListener implements View.OnClickListener {
    public TopContentClickListener(HomeFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View it) {
        HomeFragment homeFragment = this.fragment;
        Kotlin.checkParameterIsNotNull((Object) homeFragment, "this$0");
        Bundle bundle = new Bundle();
        String s = homeFragment.getString(R.string.top_content_title);
        bundle.putString("title", s);
        ArrayList<ContentItem> topContents = ContentRepository.instance.topContents;
        // A null repository list is replaced by an empty one so ContentFragment always receives a
        // list.
        bundle.putSerializable("contents", topContents == null ? new ArrayList<ContentItem>() : topContents);
        // Marks the list as not the favorites view.
        bundle.putBoolean("isFavoriteContent", false);
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.i0(bundle);
        FragmentManager fm = ((FragmentActivity) homeFragment.b0())
                .getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.f(R.id.container_fragment, contentFragment, ContentFragment.class
                .getSimpleName());
        // 4099 selects the fragment open transition.
        transaction.f = 4099;
        // Added to the back stack so back returns to the home screen.
        transaction.c(ContentFragment.class.getSimpleName());
        transaction.d();
    }

    public final HomeFragment fragment;
}
