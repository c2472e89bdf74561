/*
 * Shows a detail screen's related items as RecyclerView cards, each with its first image and
 * title. A tap goes through ContentAdapter.openDetail, so the fragment transaction and back-stack
 * entry match those of the main content list. The list is the caller's, held by reference.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ContentAdapter;
import app.content2.ContentItem;

import com.bumptech.glide.Glide;
import com.sydenex.hablarcondios.R;

import java.util.ArrayList;

/**
 * Cards of the detail screen's related items; a tap opens that item's detail screen.
 */
public final class RelatedContentAdapter extends RecyclerView.Adapter<RelatedContentAdapter.RelatedHolder> {
    public final FragmentActivity activity;
    public final ArrayList<ContentItem> relatedItems;

    public RelatedContentAdapter(FragmentActivity activity, ArrayList<ContentItem> relatedItems) {
        this.activity = activity;
        this.relatedItems = relatedItems;
    }

    @Override
    public final RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_related_content, parent, false));
    }

    @Override
    public final void onBindViewHolder(RelatedHolder holder, int position) {
        ContentItem item = this.relatedItems.get(position);
        holder.title.setText(item.getTitle());
        ArrayList<String> images = item.getImages();
        // getImages() must be non-null here; an empty list loads null and leaves the image blank.
        Glide.with(this.activity).load(images.isEmpty() ? null : images.get(0)).centerCrop().into(holder.image);
    }

    @Override
    public final int getItemCount() {
        return this.relatedItems.size();
    }

    public final class RelatedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView title;

        /**
         * The holder listens to its own root view, so a tap anywhere on the card counts.
         */
        public RelatedHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.related_image);
            this.title = view.findViewById(R.id.related_title);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // NO_POSITION occurs while the adapter is changing; such taps are ignored.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Each opened detail adds its own back-stack entry, so back steps through the
                // related items opened one by one.
                ContentAdapter.openDetail(activity, relatedItems.get(position));
            }
        }
    }
}
