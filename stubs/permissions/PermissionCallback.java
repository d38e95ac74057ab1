// Stands in for the permission handler that ItemViewBottomSheet extends: granted shows the sheet, denied tells the sheet.
package permissions;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public abstract class PermissionCallback extends PermissionHandler {

    @Override
    public void onGranted() {
        showBottomSheet();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        onPermissionDenied(context, deniedPermissions);
    }

    public abstract void showBottomSheet();

    public abstract void onPermissionDenied(Context context, ArrayList<String> deniedPermissions);
}
