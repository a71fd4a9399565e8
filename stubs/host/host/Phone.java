package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talnorix.oficinavirtual.ui.splash.NewSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a phone under Robolectric: it launches the launcher activity, answers the system's
 * permission prompt as the user would, lets time pass on the main looper and brings up each activity that the
 * app starts, as the system's activity manager does.
 */
public final class Phone {

    private Phone() {
    }

    /** Launches the launcher activity, as tapping the app's icon does. */
    public static Activity launch() {
        return Robolectric.buildActivity(NewSplashActivity.class).setup().get();
    }

    /** Answers a pending permission prompt of the activity; false when none is showing. */
    public static boolean answerPermissionPrompt(Activity activity, boolean grant) {
        Intent request = shadowOf(activity).peekNextStartedActivityForResult() == null ? null
                : shadowOf(activity).peekNextStartedActivityForResult().intent;
        if (request == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            return false;
        }
        shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (grant) {
                shadowOf(activity.getApplication()).grantPermissions(names[i]);
            }
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
        return true;
    }

    /** Lets the given time pass on the main looper. */
    public static void wait(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Brings up the next activity that the given one started (null when it started none), created, started and
     * resumed with the intent it was given.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window into a PNG file (needs Robolectric's native graphics). */
    public static File screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
