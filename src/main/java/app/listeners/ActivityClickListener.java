/*
 * Turns clicks into one of three actions on the screen object passed in, chosen by the mode fixed
 * at construction. Mode 0 sends a back press to an AllCollectionActivity. Mode 1 puts that
 * activity's views back into a loading state and asks it to load and observe its collection again.
 * Any other mode sends a back press to a SearchActivity. The activity is stored as Object and cast
 * only at click time, so the mode and the activity type must match.
 */
package app.listeners;

import android.view.View;

import com.example.hdwallpaper.activity.AllCollectionActivity;
import com.example.hdwallpaper.activity.SearchActivity;

import bindings.AllCollectionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Object because it holds either activity class; only the cast in onClick gives it a
     * type.
     */
    public final Object activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Modes 0 and 2 both go back, only on different activity types.
        if (i != 0) {
            if (i != 1) {
                Intrinsics.checkNotNullParameter((SearchActivity) this.activity, "this$0");
                ((SearchActivity) this.activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            AllCollectionActivity allCollectionActivity = (AllCollectionActivity) this.activity;
            Intrinsics.checkNotNullParameter(allCollectionActivity, "this$0");
            // The binding is read again before each step. A null one throws
            // UninitializedPropertyAccessException naming "binding", and the throw null after it
            // is never reached.
            AllCollectionBinding allCollectionBinding = allCollectionActivity.binding;
            if (allCollectionBinding != null) {
                allCollectionBinding.progressBar.setVisibility(View.VISIBLE);
                AllCollectionBinding allCollectionBinding2 = allCollectionActivity.binding;
                if (allCollectionBinding2 != null) {
                    allCollectionBinding2.linearLayout.setVisibility(View.GONE);
                    AllCollectionBinding allCollectionBinding3 = allCollectionActivity.binding;
                    if (allCollectionBinding3 != null) {
                        allCollectionBinding3.recyclerView.setVisibility(View.VISIBLE);
                        // The views are switched before the reload is started, and load and
                        // observe are both given the key read from getCollectionKey.
                        allCollectionActivity.loadCollection(allCollectionActivity.getCollectionKey());
                        allCollectionActivity.observeCollection(allCollectionActivity.getCollectionKey());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AllCollectionActivity allCollectionActivity2 = (AllCollectionActivity) this.activity;
        Intrinsics.checkNotNullParameter(allCollectionActivity2, "this$0");
        allCollectionActivity2.getOnBackPressedDispatcher().onBackPressed();
    }

    public ActivityClickListener(AllCollectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public ActivityClickListener(SearchActivity activity) {
        this.mode = 2;
        this.activity = activity;
    }
}
