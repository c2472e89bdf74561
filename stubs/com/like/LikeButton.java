// Stand-in for LikeButton: a dot that toggles on tap, solid red when liked and grey when not.
package com.like;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;


public class LikeButton extends FrameLayout {
    private final GradientDrawable dot = new GradientDrawable();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        dot.setShape(GradientDrawable.OVAL);
        dot.setSize(size, size);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(dot);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        refresh();
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener == null) return;
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        });
    }

    /** Sets the state without calling the listener. */
    public void setLiked(Boolean liked) {
        this.liked = Boolean.TRUE.equals(liked);
        refresh();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        // A plain red or grey dot, with none of the library's icon drawables or like animation.
        dot.setColor(liked ? 0xFFE53935 : 0xFF9E9E9E);
        setSelected(liked);
    }
}
