/*
 * Looks up the search layout's views once by id and keeps them in final fields: the back button,
 * text field, status line and results grid. inflate builds the layout, and bind wraps a given
 * root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liilab.hd_wallpapers.R;

/**
 * View binding of activity_search: the search field, its status line and the results grid.
 */
public final class SearchBinding {
    public final LinearLayout root;
    public final Button btnBack;
    public final EditText etSearch;
    public final TextView statusView;
    public final RecyclerView resultsList;

    /**
     * A field stays null when its id is not in the layout.
     */
    private SearchBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.etSearch = root.findViewById(R.id.etSearch);
        this.statusView = root.findViewById(R.id.statusView);
        this.resultsList = root.findViewById(R.id.resultsList);
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    public static SearchBinding bind(View view) {
        // Fails with ClassCastException when the root is not a LinearLayout.
        return new SearchBinding((LinearLayout) view);
    }
}
