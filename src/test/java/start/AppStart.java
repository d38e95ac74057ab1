package start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hdwallpaper.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import photoserver.PhotoServer;

/**
 * The app's start, not a test (the README's start command runs it; the test command does not):
 * the stand-in photo server on 127.0.0.1, the setting pointed at it, MainActivity opened in
 * Robolectric until the home rows have loaded, then what the screen shows and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 takes any free port; baseUrl() holds the one chosen.
        PhotoServer server = PhotoServer.start(0);
        System.setProperty("photo.api.base", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After 60 s the loop just ends; the screen is printed and drawn in whatever state it has
        // reached.
        long end = System.currentTimeMillis() + 60_000;
        // the last row has loaded once the chain stands on the last category and stops changing
        int lastCount = -1;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(200);
            int count = activity.mainList.get(activity.mainList.size() - 1).getRvList().size();
            // lastCount starts at −1, so at least two passes 200 ms apart must see the same count
            // on the last category.
            if (activity.currentIndex == activity.mainList.size() - 1 && count == lastCount) break;
            lastCount = count;
        }
        // A further second, then one idle, for late work such as image loads to land before
        // drawing.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The root must already be laid out: a zero width or height makes createBitmap throw.
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        // The target folder may not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(View view, String indent) {
        // Views that are GONE or INVISIBLE are skipped along with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id print no name; getResourceEntryName would throw for NO_ID.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(indent + "text" + id + ": " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list" + id + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
