package app.content;

import com.like.LikeButton;

import helpers.PrefsHelper;
import intrinsics.Kotlin;
import likes.LikeListener;
import model.ContentItem;

import java.util.ArrayList;

/**
 * Keeps the favorite list in preferences in step with the detail screen's like button.
 */
public final class DetailLikeListener implements LikeListener {
    public final ContentDetailFragment fragment;

    @Override
    public final void onUnliked(LikeButton likeButton) {
        Kotlin.checkParameterIsNotNull((Object) likeButton, "likeButton");
        ArrayList favoriteArray = PrefsHelper.getStringList("favorite_content");
        String s = "";
        ContentItem content = fragment.content;
        Kotlin.checkNotNull(content);
        // Builds the same decimal string the fragment checks with contains, for example 7 becomes
        // "7".
        s = s + Integer.valueOf(content.getContentId()).intValue();
        // Removes the first matching entry only; nothing happens if the id is absent.
        favoriteArray.remove(s);
        PrefsHelper.saveStringList("favorite_content", favoriteArray);
    }

    @Override
    public final void onLiked(LikeButton likeButton) {
        Kotlin.checkParameterIsNotNull((Object) likeButton, "likeButton");
        ArrayList favoriteArray = PrefsHelper.getStringList("favorite_content");
        String s = "";
        ContentItem content = fragment.content;
        Kotlin.checkNotNull(content);
        s = s + Integer.valueOf(content.getContentId()).intValue();
        // Adds without a duplicate check, so liking twice stores the id twice.
        favoriteArray.add(s);
        PrefsHelper.saveStringList("favorite_content", favoriteArray);
    }

    public DetailLikeListener(ContentDetailFragment fragment) {
        this.fragment = fragment;
    }
}
