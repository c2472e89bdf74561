package app.content;

import com.like.LikeButton;

import app.content3.PrefsStore;
import kotlin.jvm.internal.Intrinsics;
import com.like.OnLikeListener;
import app.content2.ContentItem;

import java.util.ArrayList;

/**
 * Same favorite logic as DetailLikeListener, bound to a slider card.
 */
public final class SliderLikeListener implements OnLikeListener {
    public final SliderFragment fragment;

    @Override
    public final void unLiked(LikeButton likeButton) {
        Intrinsics.checkParameterIsNotNull((Object) likeButton, "likeButton");
        ArrayList favoriteArray = PrefsStore.getList("favorite_content");
        String s = "";
        ContentItem content = fragment.content;
        Intrinsics.checkNotNull(content);
        // Produces the decimal id string that SliderFragment checks, for example 12 becomes "12".
        s = s + Integer.valueOf(content.getContentId()).intValue();
        favoriteArray.remove(s);
        PrefsStore.putList("favorite_content", favoriteArray);
    }

    @Override
    public final void liked(LikeButton likeButton) {
        Intrinsics.checkParameterIsNotNull((Object) likeButton, "likeButton");
        ArrayList favoriteArray = PrefsStore.getList("favorite_content");
        String s = "";
        ContentItem content = fragment.content;
        Intrinsics.checkNotNull(content);
        s = s + Integer.valueOf(content.getContentId()).intValue();
        // No duplicate check; a repeated like stores the id again.
        favoriteArray.add(s);
        PrefsStore.putList("favorite_content", favoriteArray);
    }

    public SliderLikeListener(SliderFragment arg) {
        this.fragment = arg;
    }
}
