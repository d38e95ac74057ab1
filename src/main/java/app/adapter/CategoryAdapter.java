/*
 * Lists categories as rows, each with a name and a bundled image resource. A click hands this
 * adapter and the row's position to ItemClickListener, which opens AllCollectionActivity for that
 * category's name. The items field has no setter here, so a caller that replaces it must notify
 * the adapter itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hdwallpaper.model.CategoryItem;
import com.liilab.hd_wallpapers.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Empty until replaced, which gives zero rows.
     */
    public List<CategoryItem> items = CollectionsKt.emptyList();

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        ((TextView) holder.itemView.findViewById(R.id.tvCategoryText)).setText(this.items.get(position).getCategoryName());
        ((ImageView) holder.itemView.findViewById(R.id.tvCateGoryImage)).setImageResource(this.items.get(position).getCategoryImage());
        Context context = holder.itemView.getContext();
        // Type 1 listener: on click it reads getCategoryName from the item at this position in the
        // current list.
        holder.itemView.setOnClickListener(new ItemClickListener(context, this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
        return new CategoryViewHolder(inflate);
    }
}
