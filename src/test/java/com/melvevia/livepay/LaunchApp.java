/*
 * Opens the app the way a launcher would, with no server and no fixture of its own, since it does
 * not extend LivePayTestCase. It asks the package manager which activity in the app's own package
 * answers MAIN with the LAUNCHER category, loads that class by name and builds it through
 * Robolectric with the matching intent. After the looper has run, the window's view tree is laid
 * out at a fixed 1080 by 1920 and drawn; native graphics mode makes that drawing produce real
 * pixels.
 */
package com.melvevia.livepay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a person would open it: the activity the manifest
 * names MAIN/LAUNCHER. Prints the texts it shows and draws its screen to target/launch.png.
 * Not part of the suite: mvn test -Dtest=LaunchApp -Dlivepay.baseUrl=http://127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws if the manifest names no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass fails at once if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent point at the resolved component, as the launcher's own
        // intent would.
        Activity activity = Robolectric.buildActivity(type, main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name))
                .setup().get();
        // Work posted during setup runs before the screen is read or drawn.
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed size gives each view its bounds; the bitmap has the
        // same size, so the whole window fits.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The base URL is whatever ApplicationConstant holds, since this class sets none.
        System.out.println("Started " + type.getName() + " against " + com.melvevia.livepay.Util.ApplicationConstant.INSTANCE.baseUrl);
        System.out.println(LivePayTestCase.texts(screen));
        System.out.println("Screen drawn to " + png.getAbsolutePath());
    }
}
