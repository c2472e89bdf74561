/*
 * Lists content items as RecyclerView rows showing each item's first image and title, and opens a
 * ContentDetailFragment for the tapped row. openDetail is static so other lists, such as the
 * related items of a detail screen, open details with the same transaction and back-stack
 * behavior. The item list is the caller's, held by reference.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentDetailFragment;
import app.content2.ContentItem;

import com.bumptech.glide.Glide;
import com.sydenex.hablarcondios.R;

import java.util.ArrayList;

/**
 * Rows of a content list: first image and title; a tap opens the item's detail screen.
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentHolder> {
    public final FragmentActivity activity;
    public final ArrayList<ContentItem> items;
    public final boolean isFavoriteContent;

    public ContentAdapter(FragmentActivity activity, ArrayList<ContentItem> items, boolean isFavoriteContent) {
        this.activity = activity;
        this.items = items;
        this.isFavoriteContent = isFavoriteContent;
    }

    /**
     * Puts the detail screen of the item in the fragment container, with back returning here.
     */
    public static void openDetail(FragmentActivity activity, ContentItem item) {
        // commit() schedules the transaction on the main thread, so the detail fragment is not yet
        // attached when this method returns.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_fragment, ContentDetailFragment.factory.newInstance(item),
                        ContentDetailFragment.class.getSimpleName())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(ContentDetailFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public final ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content, parent, false));
    }

    @Override
    public final void onBindViewHolder(ContentHolder holder, int position) {
        ContentItem item = this.items.get(position);
        // Rows are recycled, so every field of the holder is set again on each bind.
        holder.title.setText(item.getTitle());
        // An item without images loads null, which leaves the image empty.
        ArrayList<String> images = item.getImages();
        // getImages() must not be null, since isEmpty is called on it.
        Glide.with(this.activity).load(images.isEmpty() ? null : images.get(0)).centerCrop().into(holder.image);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Inner class so the click handler can reach the adapter's items and activity.
     */
    public final class ContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView title;

        public ContentHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.content_image);
            this.title = view.findViewById(R.id.content_title);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The position is read at tap time because recycled holders show different items over
            // their life.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // A dropped NO_POSITION tap opens nothing.
                openDetail(activity, items.get(position));
            }
        }
    }
}
