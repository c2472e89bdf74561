/*
 * Mirrors DetailLikeListener for the slider card. Liking appends the item's id as a decimal string
 * to the "favorite_content" preference list and unliking removes it, each time reading the stored
 * list, changing it and writing the whole list back. Because both listeners use the same key, a
 * favorite set on either screen appears on the other.
 */
package app.content;

import com.like.LikeButton;

import app.content3.PrefsStore;
import kotlin.jvm.internal.Intrinsics;
import com.like.OnLikeListener;
import app.content2.ContentItem;

import java.util.ArrayList;

public final class SliderLikeListener implements OnLikeListener {
    public final SliderFragment fragment;

    @Override
    public final void unLiked(LikeButton likeButton) {
        Intrinsics.checkParameterIsNotNull(likeButton, "likeButton");
        ArrayList<String> favoriteIds = PrefsStore.getList("favorite_content");
        ContentItem content = fragment.content;
        // Throws when the slider has no item.
        Intrinsics.checkNotNull(content);
        String contentId = Integer.toString(content.getContentId());
        // Removes only the first equal entry; an absent id leaves the list unchanged.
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
        favoriteIds.add(contentId);
        PrefsStore.putList("favorite_content", favoriteIds);
    }

    public SliderLikeListener(SliderFragment fragment) {
        this.fragment = fragment;
    }
}
