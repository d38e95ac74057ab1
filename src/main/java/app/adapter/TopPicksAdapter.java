/*
 * Shows a section's thumbnails inside a MainCategoryAdapter row. Each bind loads the item's small
 * image through Glide at 200 by 300 pixels behind a spinning progress placeholder. It also
 * attaches an ItemClickListener that opens ItemViewActivity with that item's fields.
 * MainCategoryAdapter fills this adapter by assigning items and calling notifyDataSetChanged.
 */
package app.adapter;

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

public final class TopPicksAdapter extends RecyclerView.Adapter {
    /**
     * Empty by default, so a new instance shows no thumbnails until items is replaced.
     */
    public List<Item> items = CollectionsKt.emptyList();

    public final class TopPicksViewHolder extends RecyclerView.ViewHolder {
        public TopPicksViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopPicksViewHolder holder = (TopPicksViewHolder) viewHolder;
        // Stroke 5 and radius 30 match the spinner used in AllCollectionAdapter.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.itemView.getContext());
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(30.0f);
        progressDrawable.start();
        // The target ImageView is looked up on every bind because the holder caches no views.
        Glide.with(holder.itemView.getContext()).asDrawable().override(200, 300).load(this.items.get(position).getImageSmall()).placeholder(progressDrawable)
                .into((ImageView) holder.itemView.findViewById(R.id.ivCategoryTopPicks));
        Context context = holder.itemView.getContext();
        // Type 3 listener; the click resolves the item from items at that moment.
        holder.itemView.setOnClickListener(new ItemClickListener(context, this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_picks_item, viewGroup, false);
        return new TopPicksViewHolder(inflate);
    }
}
