// Stands in for com.nabinbhandari.android.permissions.Permissions (no registry serves it); the system prompt is not rebuilt.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class Permissions {

    /** Rationale and prompt options of the library; nothing here reads them. */
    public static final class Options {
    }

    /**
     * Calls handler.onGranted() when the app holds every permission, else handler.onDenied with
     * the ones it lacks.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
            PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }
}
