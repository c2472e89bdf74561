// Stand-in for HtmlTextView's HtmlHttpImageGetter: loads each image with Glide and redraws the text when it arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView view;

    public HtmlHttpImageGetter(TextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        holder.addLevel(0, 0, new ColorDrawable(0));
        holder.setBounds(0, 0, 0, 0);
        // This stub loads the image with Glide, whereas the library's getter downloads it over
        // HTTP with its own background task.
        Glide.with(view).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Scaled down to the text width, keeping the aspect ratio.
                int maxWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                int width = maxWidth > 0 ? Math.min(bitmap.getWidth(), maxWidth) : bitmap.getWidth();
                int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                holder.addLevel(1, 1, new BitmapDrawable(view.getResources(), bitmap));
                holder.setLevel(1);
                holder.setBounds(0, 0, width, height);
                view.setText(view.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
