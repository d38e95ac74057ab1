/*
 * Shows wallpaper items as thumbnails in a RecyclerView. setItems replaces the list and redraws
 * every row, and onCreateViewHolder inflates one row layout. onBindViewHolder loads the item's
 * small image through Glide behind a spinning placeholder and attaches an ItemClickListener that
 * opens ItemViewActivity for that position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.example.hdwallpaper.model.Item;
import com.liilab.hd_wallpapers.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AllCollectionAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 until setItems runs. ItemClickListener reads this
     * field directly when a row is clicked.
     */
    public List<Item> items = CollectionsKt.emptyList();

    public final class AllCollectionViewHolder extends RecyclerView.ViewHolder {
        public AllCollectionViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AllCollectionViewHolder holder = (AllCollectionViewHolder) viewHolder;
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.ivAllCollectionImage);
        // A new spinner is made on every bind, so each row animates its own placeholder until
        // Glide replaces it.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.itemView.getContext());
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(30.0f);
        progressDrawable.start();
        // override(200, 300) makes Glide decode at 200 by 300 pixels instead of the full image
        // size.
        Glide.with(holder.itemView.getContext()).asDrawable().override(200, 300).load(this.items.get(position).getImageSmall()).placeholder(progressDrawable)
                .into(imageView);
        Context context = holder.itemView.getContext();
        // The listener keeps this adapter and the position and reads items only at click time, so
        // it sees whatever list is current then.
        holder.itemView.setOnClickListener(new ItemClickListener(context, this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_collection_item, viewGroup, false);
        return new AllCollectionViewHolder(inflate);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<Item> list) {
        // The list is stored as given, not copied. notifyDataSetChanged rebinds every row because
        // no per-item diff is computed.
        this.items = list;
        notifyDataSetChanged();
    }
}
