/*
 * Runs as a permission callback: when permission is granted it inflates the bottom sheet layout,
 * binds its views into a binding stored on the activity, shows it in a BottomSheetDialog, then
 * fills in per-size resolution labels and click listeners; when denied it only shows a toast. The
 * wallpaper's width, height, source and four URLs are captured at construction and read only in
 * onGranted, where the resolution text depends on whether the source names pixabay or unsplash.
 * Each size row gets a BottomSheetClickListener carrying its URL, the dialog and an index from 0
 * to 3.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.hdwallpaper.activity.ItemViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.liilab.hd_wallpapers.R;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import databinding.ItemviewBottomsheetBinding;
import kotlin.text.StringsKt;

public final class ItemViewBottomSheet  extends PermissionHandler {
    /**
     * Activity that supplies the layout inflater, receives the built binding in its
     * bottomsheetBinding field, and hosts both the dialog and the toast.
     */
    public final ItemViewActivity activity;
    public final String fullUrl;
    /**
     * width and height stay strings and are parsed to doubles only in onGranted, so a non-numeric
     * value throws NumberFormatException there, after the dialog has already been shown.
     */
    public final String height;
    public final String rawUrl;
    public final String regularUrl;
    public final String smallUrl;
    /**
     * Matched case-sensitively against pixabay and unsplash to choose which rows to hide and which
     * resolution labels to write.
     */
    public final String source;
    public final String width;

    @Override
    public void onDenied(Context context, ArrayList<String> arrayList) {
        // Denial only gives feedback; no sheet is built and the binding held by the activity is
        // left as it was.
        Toast.makeText(this.activity, "Permission denied.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted() {
        // Inflated without a parent so the CardView root can be handed to the dialog through
        // setContentView.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.itemview_bottomsheet, (ViewGroup) null, false);
        // id is reassigned just before each lookup, so when a lookup returns null the throw after
        // the nested checks names exactly that missing view.
        int id = R.id.layoutFull;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutFull);
        if (constraintLayout != null) {
            id = R.id.layoutRaw;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutRaw);
            if (constraintLayout2 != null) {
                id = R.id.layoutRegular;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutRegular);
                if (constraintLayout3 != null) {
                    id = R.id.layoutSmall;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutSmall);
                    if (constraintLayout4 != null) {
                        id = R.id.tvDownload;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDownload);
                        if (textView != null) {
                            id = R.id.tvFullResolution;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFullResolution);
                            if (textView2 != null) {
                                id = R.id.tvFullText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFullText);
                                if (textView3 != null) {
                                    id = R.id.tvRawResolution;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRawResolution);
                                    if (textView4 != null) {
                                        id = R.id.tvRawText;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRawText);
                                        if (textView5 != null) {
                                            id = R.id.tvRegularResolution;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRegularResolution);
                                            if (textView6 != null) {
                                                id = R.id.tvRegularText;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRegularText);
                                                if (textView7 != null) {
                                                    id = R.id.tvSmallResolution;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSmallResolution);
                                                    if (textView8 != null) {
                                                        id = R.id.tvSmallText;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSmallText);
                                                        if (textView9 != null) {
                                                            // Reached only once all thirteen child views are
                                                            // found; the binding replaces any earlier one on the
                                                            // activity, and every step below reads views back
                                                            // through that field.
                                                            this.activity.bottomsheetBinding = new ItemviewBottomsheetBinding((CardView) inflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                                                            bottomSheetDialog.setCancelable(true);
                                                            bottomSheetDialog.setContentView(this.activity.bottomsheetBinding.root);
                                                            // The dialog is shown before labels and listeners
                                                            // are set, so they are filled in on views that are
                                                            // already on screen.
                                                            bottomSheetDialog.show();
                                                            // Width over height, e.g. 1920 and 1080 give about
                                                            // 1.778. A zero height makes the ratio infinite, or
                                                            // NaN if width is also zero, and either way every
                                                            // scaled height below becomes 0.
                                                            double aspectRatio = Double.parseDouble(this.width) / Double.parseDouble(this.height);
                                                            // Case-sensitive substring test; a source matching
                                                            // neither name gets no resolution text and leaves
                                                            // row visibility as the layout defines it.
                                                            if (StringsKt.contains(this.source, "pixabay", false)) {
                                                                // Full size is shown as 1280 wide with the height
                                                                // scaled by the ratio and truncated: 1280 / 1.778
                                                                // gives 720, so the label reads "1280 * 720 pixels".
                                                                this.activity.bottomsheetBinding.tvFullResolution.setText("1280 * " + ((int) (1280.0d / aspectRatio)) + " pixels");
                                                                this.activity.bottomsheetBinding.layoutSmall.setVisibility(View.GONE);
                                                                // Pixabay sheets offer only the full and regular rows,
                                                                // so their listeners below can never fire.
                                                                this.activity.bottomsheetBinding.layoutRaw.setVisibility(View.GONE);
                                                                // Same scaling at 640 wide: with the 1.778 ratio
                                                                // this gives 360.
                                                                this.activity.bottomsheetBinding.tvRegularResolution.setText("640 * " + ((int) (640.0d / aspectRatio)) + " pixels");
                                                            } else if (StringsKt.contains(this.source, "unsplash", false)) {
                                                                // For unsplash the full and raw rows both report the
                                                                // original dimensions unchanged.
                                                                this.activity.bottomsheetBinding.tvFullResolution.setText(this.width + " * " + this.height + " pixels");
                                                                this.activity.bottomsheetBinding.tvRawResolution.setText(this.width + " * " + this.height + " pixels");
                                                                // Regular and small rows scale to 1080 and 400 wide;
                                                                // for 4000 by 3000 the ratio is about 1.333, giving
                                                                // heights 810 and 300.
                                                                this.activity.bottomsheetBinding.tvRegularResolution.setText("1080 * " + ((int) (1080.0d / aspectRatio)) + " pixels");
                                                                this.activity.bottomsheetBinding.tvSmallResolution.setText("400 * " + ((int) (400.0d / aspectRatio)) + " pixels");
                                                            }
                                                            ItemViewActivity itemViewActivity = this.activity;
                                                            // Each row's listener carries its URL, the dialog
                                                            // and a fixed index: 0 full, 1 raw, 2 regular, 3
                                                            // small. All four are attached whatever the source.
                                                            itemViewActivity.bottomsheetBinding.layoutFull.setOnClickListener(new BottomSheetClickListener(itemViewActivity, this.fullUrl, bottomSheetDialog, 0));
                                                            ItemViewActivity itemViewActivity2 = this.activity;
                                                            itemViewActivity2.bottomsheetBinding.layoutRaw.setOnClickListener(new BottomSheetClickListener(itemViewActivity2, this.rawUrl, bottomSheetDialog, 1));
                                                            ItemViewActivity itemViewActivity3 = this.activity;
                                                            itemViewActivity3.bottomsheetBinding.layoutRegular.setOnClickListener(new BottomSheetClickListener(itemViewActivity3, this.regularUrl, bottomSheetDialog, 2));
                                                            ItemViewActivity itemViewActivity4 = this.activity;
                                                            itemViewActivity4.bottomsheetBinding.layoutSmall.setOnClickListener(new BottomSheetClickListener(itemViewActivity4, this.smallUrl, bottomSheetDialog, 3));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the missing resource, and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Only stores the values; nothing is validated or parsed until onGranted runs.
     */
    public ItemViewBottomSheet(ItemViewActivity itemViewActivity, String width, String height, String source, String fullUrl, String rawUrl, String regularUrl, String smallUrl) {
        this.activity = itemViewActivity;
        this.width = width;
        this.height = height;
        this.source = source;
        this.fullUrl = fullUrl;
        this.rawUrl = rawUrl;
        this.regularUrl = regularUrl;
        this.smallUrl = smallUrl;
    }
}
