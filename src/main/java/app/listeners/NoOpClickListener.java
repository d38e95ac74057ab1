package app.listeners;

import android.view.View;

import com.example.hdwallpaper.activity.ItemViewActivity;

/**
 * Shared listener that does nothing apart from touching ItemViewActivity's class.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int init = ItemViewActivity.CLASS_INIT;
    }
}
