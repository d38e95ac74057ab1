/*
 * Handles a tap on one option of a bottom sheet on the item screen. It shows the activity's
 * progress indicator, passes the stored string to ItemViewActivity.applyOption, and then dismisses
 * the sheet. All four branches of onClick run these same steps, so the mode given to the
 * constructor changes nothing and only the stored string decides what is applied.
 */
package app.listeners;

import android.view.View;

import com.example.hdwallpaper.activity.ItemViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemViewActivity activity;
    /**
     * Handed to applyOption as the option. Unlike the activity and the dialog it is not
     * null-checked, so a null goes through as it is.
     */
    public final String itemId;
    public final BottomSheetDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ItemViewActivity itemViewActivity = this.activity;
            String option = this.itemId;
            BottomSheetDialog sheet = this.dialog;
            Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
            Intrinsics.checkNotNullParameter(sheet, "$dialog");
            // Progress is shown before applyOption runs, and the sheet is closed only after it
            // returns, so an exception from applyOption leaves the sheet open.
            itemViewActivity.showProgress();
            ItemViewActivity.applyOption(itemViewActivity, option);
            sheet.dismiss();
        } else if (i == 1) {
            ItemViewActivity itemViewActivity2 = this.activity;
            String option2 = this.itemId;
            BottomSheetDialog sheet2 = this.dialog;
            Intrinsics.checkNotNullParameter(itemViewActivity2, "this$0");
            Intrinsics.checkNotNullParameter(sheet2, "$dialog");
            itemViewActivity2.showProgress();
            ItemViewActivity.applyOption(itemViewActivity2, option2);
            sheet2.dismiss();
        } else if (i == 2) {
            ItemViewActivity itemViewActivity3 = this.activity;
            String option3 = this.itemId;
            BottomSheetDialog sheet3 = this.dialog;
            Intrinsics.checkNotNullParameter(itemViewActivity3, "this$0");
            Intrinsics.checkNotNullParameter(sheet3, "$dialog");
            itemViewActivity3.showProgress();
            ItemViewActivity.applyOption(itemViewActivity3, option3);
            sheet3.dismiss();
        } else {
            ItemViewActivity itemViewActivity4 = this.activity;
            String option4 = this.itemId;
            BottomSheetDialog sheet4 = this.dialog;
            Intrinsics.checkNotNullParameter(itemViewActivity4, "this$0");
            Intrinsics.checkNotNullParameter(sheet4, "$dialog");
            itemViewActivity4.showProgress();
            ItemViewActivity.applyOption(itemViewActivity4, option4);
            sheet4.dismiss();
        }
    }

    /**
     * The int only picks a branch in onClick, and every branch behaves alike.
     */
    public BottomSheetClickListener(ItemViewActivity itemViewActivity, String itemId, BottomSheetDialog dialog, int i) {
        this.mode = i;
        this.activity = itemViewActivity;
        this.itemId = itemId;
        this.dialog = dialog;
    }
}
