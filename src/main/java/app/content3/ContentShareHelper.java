/*
 * Static helpers over AppState's content. categorizeItems sorts every item of every category into
 * the slider, latest, most-viewed and top-ten lists. shareItem loads an item's first image and
 * opens a share chooser with the image and the item's text. The three static fields form a launch
 * handshake: ContentDataCallback sets launchPending and pendingActivity when content arrives while
 * dataReady is still false.
 */
package app.content3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;

import androidx.core.content.FileProvider;

import app.content2.ContentCategory;
import app.content2.ContentItem;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentShareHelper {

    /**
     * Requires AppState.instance.contentData to be set. The flags are tested independently, so one
     * item can land in several lists; for example, an item flagged both slider and top-ten appears
     * in sliderItems and topTenItems. Order follows category order, then item order within each
     * category.
     */
    public static void categorizeItems() {
        ArrayList<ContentItem> sliderItems = new ArrayList<>();
        ArrayList<ContentItem> latestItems = new ArrayList<>();
        ArrayList<ContentItem> mostViewedItems = new ArrayList<>();
        ArrayList<ContentItem> topTenItems = new ArrayList<>();
        Iterator<ContentCategory> categoryIterator = AppState.instance.contentData.getContentCategories().iterator();
        while (categoryIterator.hasNext()) {
            ContentCategory category = categoryIterator.next();
            List<ContentItem> items = category.getContentList();
            Iterator<ContentItem> itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                ContentItem item = itemIterator.next();
                if (item.isSlider()) {
                    sliderItems.add(item);
                }
                if (item.isLatest()) {
                    latestItems.add(item);
                }
                if (item.isMostViewed()) {
                    mostViewedItems.add(item);
                }
                if (item.isTopTen()) {
                    topTenItems.add(item);
                }
            }
        }
        // Fresh lists are swapped in, so a list a caller already holds is not changed by a later
        // rebuild.
        AppState.instance.sliderItems = sliderItems;
        AppState.instance.topTenItems = topTenItems;
        AppState.instance.latestItems = latestItems;
        AppState.instance.mostViewedItems = mostViewedItems;
    }

    /**
     * Set together with pendingActivity by ContentDataCallback when content arrives before
     * dataReady is true.
     */
    public static boolean launchPending;
    /**
     * Read by ContentDataCallback to choose between launching MainActivity at once and deferring
     * the launch.
     */
    public static boolean dataReady;
    public static Activity pendingActivity;

    /**
     * Requires the item to have at least one image; only the first one is loaded. Glide loads it
     * as a Bitmap with no view target, and all sharing happens in the listener once the bitmap is
     * ready.
     */
    public static void shareItem(final Context context, final ContentItem item) {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap()
                .load(item.getImages().get(0)).addListener(new RequestListener<Bitmap>() {
            @Override
            public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Each share overwrites the same share.png in the external cache. The file is
                    // then exposed through the FileProvider authority as a content URI.
                    File file = new File(context.getExternalCacheDir(), "share.png");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    file.setReadable(true, false);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(context, "com.sydenex.hablarcondios.provider", file);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(com.sydenex.hablarcondios.R.string.app_name));
                    // fromHtml strips the markup, and trimIndent drops the leading and trailing
                    // blank lines and the shared indent. For example, title Title with description
                    // <b>Hi</b> gives Title:, an empty line, then Hi.
                    String msg = StringsKt.trimIndent("\n                        " + item.getTitle() + ":\n                        \n                        " + Html.fromHtml(item.getDescription()) + "\n                        ");
                    StringBuilder sb = new StringBuilder();
                    sb.append(msg);

                    // Video items get an empty line and then a watch link appended after the
                    // description; getVideoUrl supplies the video id in that link.
                    if (item.isVideo()) {
                        sb.append(StringsKt.trimIndent("\n                            \n                            \n                            https://www.youtube.com/watch?v=" + item.getVideoUrl() + "\n                            "));
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    // Any exception, from writing the file through starting the chooser, is only
                    // printed.
                    context.startActivity(Intent.createChooser(intent, context.getString(com.sydenex.hablarcondios.R.string.choose_share_option_title)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide go on to notify the target as usual.
                return false;
            }

            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Nothing is shared when the image fails to load.
                return false;
            }

        });
        // submit() starts the load. The returned future is not kept, so the listener is the only
        // consumer of the bitmap.
        requestBuilder.submit();
    }
}
