package host;

import android.app.Activity;

import com.talnorix.oficinavirtual.data.provider.services.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start (not a test; the test command does not run it): runs the built app in its host, Robolectric, as a
 * phone would, against the backend stand-in. It launches the launcher activity with the app's real Application,
 * answers the notification-permission prompt (allowed), lets the splash's two seconds pass, prints which screen is
 * showing and writes a PNG of it to target/start/screen.png.
 *
 *     mvn -B test -Dtest=host.StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            ServerConfig.setBaseUrl(server.baseUrl());
            Activity splash = Phone.launch();
            Phone.answerPermissionPrompt(splash, true);
            Phone.wait(Duration.ofSeconds(3));
            Activity screen = Phone.follow(splash);
            if (screen == null) {
                screen = splash;
            }
            Phone.wait(Duration.ofSeconds(1));
            File png = Phone.screenshot(screen, new File("target/start/screen.png"));
            System.out.println("Showing: " + screen.getClass().getSimpleName() + " (screenshot: " + png + ")");
        } finally {
            server.stop();
        }
    }
}
