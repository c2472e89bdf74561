/*
 * Shows the loaded content categories as RecyclerView cells, each binding a category's name and
 * image, and a tap swaps the main fragment container for a ContentFragment listing that category's
 * items. The category list is read from AppState once, in the constructor, and the holder's click
 * reads the same list by the row's current adapter position. When no content data exists at
 * construction, the adapter keeps its own empty list and stays empty.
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

import app.content.ContentFragment;
import app.content2.ContentCategories;
import app.content2.ContentCategory;
import app.content3.AppState;

import com.bumptech.glide.Glide;
import com.sydenex.hablarcondios.R;

import java.util.ArrayList;

/**
 * Grid cells of the loaded categories: image and name; a tap opens the category's content list.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {
    public final FragmentActivity activity;
    public final ArrayList<ContentCategory> categories;

    /**
     * Needs a FragmentActivity because the click handler uses its support fragment manager.
     */
    public CategoriesAdapter(FragmentActivity activity) {
        this.activity = activity;
        // Before the content list is loaded there are no categories to show.
        ContentCategories contentData = AppState.instance.contentData;
        // Both a missing data object and a null category list fall back to an empty list, so
        // getItemCount and get never see null.
        ArrayList<ContentCategory> loaded = contentData == null ? null : contentData.getContentCategories();
        this.categories = loaded == null ? new ArrayList<ContentCategory>() : loaded;
    }

    @Override
    public final CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false));
    }

    @Override
    public final void onBindViewHolder(CategoryHolder holder, int position) {
        ContentCategory category = this.categories.get(position);
        holder.name.setText(category.getCategoryName());
        // Glide bound to the activity stops the load when the activity is destroyed; centerCrop
        // fills the cell without distortion.
        Glide.with(this.activity).load(category.getCategoryImage()).centerCrop().into(holder.image);
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    /**
     * Inner, not static, so the holder can read the adapter's categories and activity.
     */
    public final class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.category_image);
            this.name = view.findViewById(R.id.category_name);
            // One listener per created view, reused as views are recycled, which is why onClick
            // looks up the category at tap time instead of keeping the bound one.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // NO_POSITION means the row was removed or an adapter change is still pending, so the
            // tap is dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ContentCategory category = categories.get(position);
            // The fragment's simple class name is both its tag and the back-stack entry name, so
            // back returns to this grid.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment, ContentFragment.FACTORY.newInstance(
                            category.getCategoryName(), category.getContentList(), false),
                            ContentFragment.class.getSimpleName())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(ContentFragment.class.getSimpleName())
                    .commit();
        }
    }
}
