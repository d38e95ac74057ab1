/*
 * Looks up the photo screen's views once by id and keeps them in final fields; here the root is a
 * FrameLayout. inflate builds the layout, and bind wraps a given root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.liilab.hd_wallpapers.R;

/**
 * View binding of activity_item_view: the photo, the top bar and the bottom bar with its buttons.
 */
public final class ItemViewBinding {
    public final FrameLayout root;
    public final ImageView ivItemView;
    public final CardView cvAppBar;
    public final Button btnBack;
    public final ProgressBar progressBar;
    public final LinearLayout layoutBottomItemView;
    public final Button btnSetWallpaper;
    /**
     * The activity listens for taps on this layout and shows the favourite state in ivFavorite and
     * tvFavorite.
     */
    public final LinearLayout layoutFavorite;
    public final ImageView ivFavorite;
    public final TextView tvFavorite;
    public final Button btnDownload;

    /**
     * A missing id leaves its field null; nothing here checks for that.
     */
    private ItemViewBinding(FrameLayout root) {
        this.root = root;
        this.ivItemView = root.findViewById(R.id.ivItemView);
        this.cvAppBar = root.findViewById(R.id.cvAppBar);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.layoutBottomItemView = root.findViewById(R.id.layoutBottomItemView);
        this.btnSetWallpaper = root.findViewById(R.id.btnSetWallpaper);
        this.layoutFavorite = root.findViewById(R.id.layoutFavorite);
        this.ivFavorite = root.findViewById(R.id.ivFavorite);
        this.tvFavorite = root.findViewById(R.id.tvFavorite);
        this.btnDownload = root.findViewById(R.id.btnDownload);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the activity then sets the root as its content view.
        return bind(inflater.inflate(R.layout.activity_item_view, null, false));
    }

    public static ItemViewBinding bind(View view) {
        // The cast to FrameLayout means a layout with any other root type fails here with
        // ClassCastException.
        return new ItemViewBinding((FrameLayout) view);
    }
}
