/*
 * Its one shared INSTANCE can serve any view, since onClick keeps no state and ignores its
 * argument.
 */
package app.listeners;

import android.view.View;

/**
 * Shared listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
