/*
 * Shows a list of Items as a grid of small photos. setItems swaps in a new list and redraws the
 * grid. Each bound cell loads its photo's small URL through Glide and gets a click listener that
 * carries this adapter and the cell's position.
 */
package app.image;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;

import com.bumptech.glide.Glide;
import com.example.hdwallpaper.model.Item;
import com.liilab.hd_wallpapers.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Grid of photos for the search and favourites screens; a cell opens the photo screen.
 */
public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Empty until setItems is called, so the grid starts with no cells.
     */
    public List<Item> items = CollectionsKt.emptyList();

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The image view is looked up again on every bind, because the holder keeps no reference
        // to it.
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.ivImage);
        // override(200, 300) makes Glide decode the small image at 200 by 300 pixels, whatever the
        // source size is.
        Glide.with(viewHolder.itemView.getContext()).load(this.items.get(position).getImageSmall()).override(200, 300).into(imageView);
        // Each bind makes a fresh listener that holds the position as it was when this cell was
        // bound.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder.itemView.getContext(), this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The cell is inflated against the parent so it gets its layout params, but it is not
        // attached; RecyclerView attaches it itself.
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<Item> list) {
        // Kept by reference, like the other grids.
        this.items = list;
        notifyDataSetChanged();
    }
}
