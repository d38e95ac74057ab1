/*
 * Looks up the favourites layout's views once by id and keeps them in final fields: two buttons,
 * two progress bars, the empty text and the grid. inflate builds the layout, and bind wraps a
 * given root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liilab.hd_wallpapers.R;

/**
 * View binding of activity_favorite: the favourites grid, its empty and loading views and the
 * delete-all spinner.
 */
public final class FavoriteBinding {
    public final LinearLayout root;
    public final Button btnBack;
    public final Button btnDeleteAll;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;
    public final TextView emptyView;
    public final RecyclerView contentView;

    /**
     * A field is null if the layout has no view with that id.
     */
    private FavoriteBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnDeleteAll = root.findViewById(R.id.btnDeleteAll);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.contentView = root.findViewById(R.id.contentView);
    }

    public static FavoriteBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's own layout_ attributes are not
        // kept.
        return bind(inflater.inflate(R.layout.activity_favorite, null, false));
    }

    public static FavoriteBinding bind(View view) {
        // Throws ClassCastException if the root is any other type of view.
        return new FavoriteBinding((LinearLayout) view);
    }
}
