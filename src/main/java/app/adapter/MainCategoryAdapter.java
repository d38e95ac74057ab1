/*
 * Builds a vertical list of category sections, each with a title, a horizontal RecyclerView of
 * thumbnails and a More label. Every bind creates a new TopPicksAdapter, shuffles the section's
 * rvList in place and hands that same list to it. As a result, the nested adapter shows the
 * section's items in a new order each time the row is bound. The More label's ItemClickListener
 * opens AllCollectionActivity for the section's category name.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hdwallpaper.model.Item;
import com.example.hdwallpaper.model.MainCategoryItem;
import com.liilab.hd_wallpapers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Points only at the adapter created by the latest bind. Earlier rows keep their own instances
     * through their nested RecyclerViews.
     */
    public TopPicksAdapter adapter;
    public List<MainCategoryItem> items = CollectionsKt.emptyList();

    public final class MainCategoryViewHolder extends RecyclerView.ViewHolder {
        public MainCategoryViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainCategoryViewHolder holder = (MainCategoryViewHolder) viewHolder;
        // A new nested adapter on every bind means a recycled row never keeps a previous section's
        // thumbnails.
        this.adapter = new TopPicksAdapter();
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tvMainCategoryName)).setText(this.items.get(position).getCategoryName());
        ((RecyclerView) holder.itemView.findViewById(R.id.rvMainCategoryTopPicks)).setAdapter(this.adapter);
        ((RecyclerView) holder.itemView.findViewById(R.id.rvMainCategoryTopPicks)).setHasFixedSize(true);
        // Shuffles the model's own list in place, so the order stored in the MainCategoryItem
        // changes too. A row scrolled away and back shows a different order.
        Collections.shuffle(this.items.get(position).getRvList());
        TopPicksAdapter topPicksAdapter = this.adapter;
        ArrayList<Item> rvList = this.items.get(position).getRvList();
        // Assigned without copying, so the nested adapter reads the same list that was just
        // shuffled.
        topPicksAdapter.items = rvList;
        // Needed because items was assigned through the field rather than a method that notifies.
        topPicksAdapter.notifyDataSetChanged();
        Context context = holder.itemView.getContext();
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tvMainCategoryMore)).setOnClickListener(new ItemClickListener(context, this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_picks_rv_main_item, viewGroup, false);
        return new MainCategoryViewHolder(inflate);
    }
}
