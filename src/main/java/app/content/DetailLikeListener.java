/*
 * Keeps the "favorite_content" preference list in step with the detail screen's like button. Each
 * callback reads the stored list, changes it using the item's id as a decimal string, and writes
 * the whole list back.
 */
package app.content;

import com.like.LikeButton;

import app.content3.PrefsStore;
import kotlin.jvm.internal.Intrinsics;
import com.like.OnLikeListener;
import app.content2.ContentItem;

import java.util.ArrayList;

public final class DetailLikeListener implements OnLikeListener {
    public final ContentDetailFragment fragment;

    @Override
    public final void unLiked(LikeButton likeButton) {
        Intrinsics.checkParameterIsNotNull(likeButton, "likeButton");
        ArrayList<String> favoriteIds = PrefsStore.getList("favorite_content");
        ContentItem content = fragment.content;
        // Throws when the fragment has no item yet.
        Intrinsics.checkNotNull(content);
        String contentId = Integer.toString(content.getContentId());
        // ArrayList.remove with a String removes only the first equal entry, and does nothing when
        // the id is absent.
        favoriteIds.remove(contentId);
        PrefsStore.putList("favorite_content", favoriteIds);
    }

    @Override
    public final void liked(LikeButton likeButton) {
        Intrinsics.checkParameterIsNotNull(likeButton, "likeButton");
        ArrayList<String> favoriteIds = PrefsStore.getList("favorite_content");
        ContentItem content = fragment.content;
        Intrinsics.checkNotNull(content);
        String contentId = Integer.toString(content.getContentId());
        // The id is appended as is; its string form must match the one the fragments test with
        // contains when they set the liked state.
        favoriteIds.add(contentId);
        PrefsStore.putList("favorite_content", favoriteIds);
    }

    public DetailLikeListener(ContentDetailFragment fragment) {
        this.fragment = fragment;
    }
}
