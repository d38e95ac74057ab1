/*
 * Looks up the views of the category-collection layout once by id and keeps them in final fields.
 * inflate builds the layout, and bind wraps a root that is already inflated.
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
 * View binding of activity_all_collection: the grid, its spinner and the retry panel.
 */
public final class AllCollectionBinding {
    public final LinearLayout root;
    public final Button btnBack;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat linearLayout;
    public final Button btnRetry;
    public final RecyclerView recyclerView;

    /**
     * A field is left null when its id is missing from the layout.
     */
    private AllCollectionBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.linearLayout = root.findViewById(R.id.linearLayout);
        this.btnRetry = root.findViewById(R.id.btnRetry);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static AllCollectionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout_ attributes are dropped; setContentView
        // then gives the root full-size params.
        return bind(inflater.inflate(R.layout.activity_all_collection, null, false));
    }

    public static AllCollectionBinding bind(View view) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new AllCollectionBinding((LinearLayout) view);
    }
}
