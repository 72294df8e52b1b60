// Stand-in for the Android host (no device or emulator is here): the start command's launcher, which runs
// the app under Robolectric. See the class comment.
package com.jalnotia.amigos.androidlogin.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.server.RestServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android host: runs the app's launcher activity under Robolectric, since no device or
 * emulator is here. It does the host's part and no more: creates the services that the manifest declares for
 * the push service's messaging event (which get their token, as on a device), starts the manifest's launcher
 * activity, lets the main looper and its clock run until the screen settles, starts each activity that the
 * app starts (as Android would), prints the visible texts of each screen it reaches and saves a PNG
 * screenshot of it under target/screens/. The REST server's replacement (stubs/server) runs on the port that base_url names from
 * before the first screen until the end. Not a test: the README's start command runs it (see pom.xml,
 * execution "start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static final int MAX_SCREENS = 8;
    private static final Duration STEP = Duration.ofMillis(250);
    private static final int SETTLED_STEPS = 24;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        RestServer server = RestServer.start(
                Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        try {
            createMessagingServices();
            showScreens();
        } finally {
            server.stop();
        }
    }

    /**
     * Creates the app's services declared for the push service's messaging event, as Android does when the
     * push service delivers a token (Robolectric runs no service on startService).
     */
    public static void createMessagingServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo service : app.getPackageManager().queryIntentServices(event, 0)) {
            Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class), event)
                    .create();
        }
    }

    private void showScreens() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        File folder = new File("target/screens");
        folder.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
            Intent next = settle(activity);
            String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
            System.out.println("== " + name);
            View root = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                root = dialog.getWindow().getDecorView();
                System.out.println("   (dialog)");
            }
            for (String text : visibleTexts(root, new ArrayList<>())) {
                System.out.println("   " + text);
            }
            File png = new File(folder, name + ".png");
            saveScreenshot(root, png);
            System.out.println("   screenshot: " + png.getPath());
            intent = next;
        }
    }

    /** Runs the main looper and its clock until the activity starts another one or nothing changes. */
    private static Intent settle(Activity activity) throws InterruptedException {
        int quiet = 0;
        while (quiet < SETTLED_STEPS) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                return next;
            }
            quiet++;
        }
        return null;
    }

    private static List<String> visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void saveScreenshot(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
