package app.content;

import com.like.LikeButton;

import helpers.PrefsHelper;
import intrinsics.Kotlin;
import likes.LikeListener;
import model.ContentItem;

import java.util.ArrayList;

/**
 * Same favorite logic as DetailLikeListener, bound to a slider card.
 */
public final class SliderLikeListener implements LikeListener {
    public final SliderFragment fragment;

    @Override
    public final void onUnliked(LikeButton likeButton) {
        Kotlin.checkParameterIsNotNull((Object) likeButton, "likeButton");
        ArrayList favoriteArray = PrefsHelper.getStringList("favorite_content");
        String s = "";
        ContentItem content = fragment.content;
        Kotlin.checkNotNull(content);
        // Produces the decimal id string that SliderFragment checks, for example 12 becomes "12".
        s = s + Integer.valueOf(content.getContentId()).intValue();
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
        // No duplicate check; a repeated like stores the id again.
        favoriteArray.add(s);
        PrefsHelper.saveStringList("favorite_content", favoriteArray);
    }

    public SliderLikeListener(SliderFragment arg) {
        this.fragment = arg;
    }
}
