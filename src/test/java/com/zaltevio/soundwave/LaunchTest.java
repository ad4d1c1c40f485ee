/*
 * Launches whichever activity the manifest marks as launcher under Robolectric, against a local
 * test server. It collects the visible texts of that activity and of any dialog that is showing,
 * saves them along with a rendered image, and then asserts that a dialog shows both consent button
 * texts. The output is written before the asserts, so it is still there when one of them fails.
 */
package com.zaltevio.soundwave;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zsxf.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Starts the app as a launcher would, with the backend stand-in running: the manifest's launcher
 * activity, the main looper run, and what is on screen written to target/screen.txt (activity and
 * visible texts) and target/screen.png. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherShowsTheConsentDialogOnFirstLaunch() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first activity matching the launcher intent is used; an empty match list fails
            // the test here.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup runs create, start, resume and visible, so a dialog opened during those steps
            // already exists.
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            TestBackend.waitFor(() -> true);

            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> texts = TestBackend.texts(activity.getWindow().getDecorView());
            if (dialog != null && dialog.isShowing()) {
                texts.addAll(TestBackend.texts(dialog.getWindow().getDecorView()));
            }
            String screen = "activity: " + activity.getClass().getName() + "\n" + String.join("\n", texts) + "\n";
            System.out.print(screen);
            // The target directory must already exist for this write.
            Files.write(Paths.get("target", "screen.txt"), screen.getBytes(StandardCharsets.UTF_8));
            writePng(activity, dialog);

            assertTrue(dialog.isShowing());
            assertTrue(texts.contains("同意"));
            assertTrue(texts.contains("不同意"));
        } finally {
            // The server is stopped in finally, so a failed assert does not leave its port open.
            server.stop();
        }
    }

    /** The activity's window, with the dialog's window drawn over its middle. */
    private static void writePng(Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(root, bitmap.getWidth(), bitmap.getHeight());
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is laid out at nine tenths of the 1080 px width, 972 px, with its own
            // height.
            layout(window, bitmap.getWidth() * 9 / 10, 0);
            // Half-transparent black covers the activity only, since the dialog is drawn
            // afterwards.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog: 54 px on each side of 972 px fills 1080, and vertically it sits
            // halfway into the space left over.
            canvas.translate(bitmap.getWidth() / 20f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lays the view out at that width, and that height or (0) its own. */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height == 0 ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
