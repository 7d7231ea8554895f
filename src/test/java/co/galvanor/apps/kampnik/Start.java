/*
 * main hands the nested Run class to JUnit, prints each failure's trace and exits with 0 or 1.
 * Run.start prepares the device through TestDevice and then follows the package's launch intent.
 * Each activity is launched, given time for its own work, printed as text and drawn to a PNG, and
 * the intent it started becomes the next step. The chain ends at an activity that starts nothing,
 * or after six screens.
 */
package co.galvanor.apps.kampnik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command: boots the app under Robolectric (its host here) the way Android does, the
 * Application from the manifest and then the manifest's launcher Activity, on a device with Play
 * services and a location fix, follows the screens the app opens by itself, and for each prints
 * the visible texts and writes a PNG to target/start/.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        // Robolectric leaves a non-daemon main thread waiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * 360 by 640 dp at xhdpi is 720 by 1280 pixels; NATIVE graphics makes draw produce real pixels
     * for the PNGs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            TestDevice.installPlayServices(app);
            TestDevice.setLocation(app, 48.64, -118.08);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File dir = new File("target/start");
            dir.mkdirs();
            for (int screen = 1; intent != null && screen <= 6; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity activity = TestDevice.launch(type, intent);
                // A one-element array, because the lambda may only capture effectively final
                // locals yet must hand back the intent it saw.
                Intent[] next = new Intent[1];
                // nextStarted removes the intent from Robolectric's queue, so it is kept here as
                // soon as it is seen. The wait ends early once one appears; after 5000 ms without
                // one, next[0] stays null and the loop stops.
                TestDevice.settle(activity, () -> (next[0] = TestDevice.nextStarted(activity)) != null, 5000);
                System.out.println("\n== screen " + screen + ": " + type.getName());
                for (String text : TestDevice.texts(activity.getWindow().getDecorView())) {
                    System.out.println("  " + text.replace('\n', ' '));
                }
                File png = new File(dir, "screen-" + screen + ".png");
                writePng(activity.getWindow().getDecorView(), png);
                System.out.println("  picture: " + png.getPath());
                intent = next[0];
            }
        }

        private static void writePng(View root, File file) throws IOException {
            // createBitmap rejects a zero width or height, so a view that was never laid out still
            // yields a 1 by 1 image.
            int width = Math.max(1, root.getWidth());
            int height = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
