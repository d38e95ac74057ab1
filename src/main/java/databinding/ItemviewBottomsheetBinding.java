/*
 * Holds the views of the download sheet so code reaches each size row and its two texts without
 * looking them up again. The constructor only stores its arguments. Because many parameters share
 * a type, swapping two of them compiles yet points a field at the wrong view. The fields are
 * final, so each newly inflated sheet needs its own binding.
 */
package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of itemview_bottomsheet: the four size rows and their texts, built by
 * ItemViewBottomSheet from views it has looked up.
 */
public final class ItemviewBottomsheetBinding {
    public final CardView root;
    /**
     * One layout per size. The item view test hides layoutRaw and layoutSmall for Pixabay photos
     * and clicks layoutSmall to start a download.
     */
    public final ConstraintLayout layoutFull;
    public final ConstraintLayout layoutRaw;
    public final ConstraintLayout layoutRegular;
    public final ConstraintLayout layoutSmall;
    public final TextView tvDownload;
    /**
     * Each resolution text reads "width * height pixels", for example "400 * 600 pixels" for the
     * small Unsplash size in the item view test.
     */
    public final TextView tvFullResolution;
    public final TextView tvFullText;
    public final TextView tvRawResolution;
    public final TextView tvRawText;
    public final TextView tvRegularResolution;
    public final TextView tvRegularText;
    public final TextView tvSmallResolution;
    public final TextView tvSmallText;

    public ItemviewBottomsheetBinding(CardView root, ConstraintLayout layoutFull, ConstraintLayout layoutRaw,
            ConstraintLayout layoutRegular, ConstraintLayout layoutSmall, TextView tvDownload,
            TextView tvFullResolution, TextView tvFullText, TextView tvRawResolution, TextView tvRawText,
            TextView tvRegularResolution, TextView tvRegularText, TextView tvSmallResolution,
            TextView tvSmallText) {
        this.root = root;
        this.layoutFull = layoutFull;
        this.layoutRaw = layoutRaw;
        this.layoutRegular = layoutRegular;
        this.layoutSmall = layoutSmall;
        this.tvDownload = tvDownload;
        this.tvFullResolution = tvFullResolution;
        this.tvFullText = tvFullText;
        this.tvRawResolution = tvRawResolution;
        this.tvRawText = tvRawText;
        this.tvRegularResolution = tvRegularResolution;
        this.tvRegularText = tvRegularText;
        this.tvSmallResolution = tvSmallResolution;
        this.tvSmallText = tvSmallText;
    }
}
