/*
 * Converts a drawable into a bitmap and writes bitmaps as PNG files under the app cache, returning
 * the file's path. drawableToBitmap reuses, rescales or renders the drawable depending on its
 * type. saveBitmapToCache names each file after the current time in milliseconds.
 * ItemViewClickListener chains the two to hand the shown image to other apps.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A bitmap whose pixel size differs from the drawable's intrinsic size is rescaled
            // with filtering; for example, 1000x800 pixels behind a 500x400 intrinsic size gives a
            // new 500x400 bitmap. On a match the drawable's own bitmap is returned, not a copy.
            if (intrinsicWidth != bitmapDrawable.getBitmap().getWidth() || intrinsicHeight != bitmapDrawable.getBitmap().getHeight()) {
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(bitmap, width, height, true)");
                bitmap = createScaledBitmap;
            } else {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            }
        } else {
            Rect bounds = drawable.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size, with
            // their bounds set to fill it for the draw and put back afterwards. A drawable with no
            // intrinsic size reports -1, and createBitmap rejects that.
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        }
        return bitmap;
    }

    public static final String saveBitmapToCache(Context context, Bitmap bitmap) {
        try {
            // Two calls in the same millisecond produce the same name, so the later file replaces
            // the earlier one.
            String fileName = System.currentTimeMillis() + ".png";
            File directory = new File(context.getCacheDir(), "Pictures");
            directory.mkdirs();
            FileOutputStream stream = new FileOutputStream(directory + "/" + fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            return directory.getAbsolutePath() + "/" + fileName;
        } catch (Throwable thrown) {
            // Whatever was thrown, an IOException included, leaves this method unchanged; the
            // RuntimeException return type only lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
