/*
 * Looks up the home layout's views once by id and keeps them in final fields: three navigation
 * buttons, two lists, a spinner and the empty layout. inflate builds the layout, and bind wraps a
 * given root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.liilab.hd_wallpapers.R;

/**
 * View binding of activity_main: the home rows, the category list and the navigation buttons.
 */
public final class MainBinding {
    public final LinearLayout root;
    public final Button btnCategory;
    public final Button btnSearch;
    public final Button btnFavorite;
    /**
     * The activity shows this list in place of rvMain when the category button toggles the view.
     */
    public final RecyclerView rvCategoryList;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat emptyLayout;
    public final RecyclerView rvMain;

    /**
     * Any id missing from the layout leaves its field null.
     */
    private MainBinding(LinearLayout root) {
        this.root = root;
        this.btnCategory = root.findViewById(R.id.btnCategory);
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.btnFavorite = root.findViewById(R.id.btnFavorite);
        this.rvCategoryList = root.findViewById(R.id.rvCategoryList);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.emptyLayout = root.findViewById(R.id.emptyLayout);
        this.rvMain = root.findViewById(R.id.rvMain);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are dropped.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainBinding bind(View view) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new MainBinding((LinearLayout) view);
    }
}
