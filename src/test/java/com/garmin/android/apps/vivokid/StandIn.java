package com.garmin.android.apps.vivokid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import com.garmin.android.apps.vivokid.network.SignInCaller;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.ui.welcome.account.SignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Test harness for jobs that talk to the backend: as a {@code @ClassRule} it starts the stand-in backend
 * (stubs/server/StandInServer.java) with a fresh data file on ports 80 and 443 before the class's tests and stops
 * it after. The test JVM reaches it through the properties surefire sets (pom.xml: hosts file, trust store); the app
 * is pointed at it by {@link #pointApp()}, through the settings ServerUtil reads.
 */
public class StandIn extends ExternalResource {

    private static final long START_SECONDS = 180;

    private Process process;
    private File log;

    @Override
    protected void before() throws Exception {
        File dir = new File("target/stand-in").getAbsoluteFile();
        dir.mkdirs();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        long end = System.currentTimeMillis() + START_SECONDS * 1000;
        // Ports 80 and 443 may be held for a while by another run on this machine: try again until they are free.
        while (true) {
            String stamp = Long.toString(System.currentTimeMillis());
            log = new File(dir, "server-" + stamp + ".log");
            process = new ProcessBuilder(java, "stubs/server/StandInServer.java",
                    "--data", new File(dir, "data-" + stamp + ".json").getPath())
                    .redirectErrorStream(true).redirectOutput(log).start();
            while (process.isAlive() && !read(log).contains("listening") && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            if (process.isAlive() && read(log).contains("listening")) {
                return;
            }
            process.destroyForcibly().waitFor();
            if (System.currentTimeMillis() >= end) {
                throw new IllegalStateException("the stand-in backend did not start; see " + log + ":\n" + read(log));
            }
            Thread.sleep(2000);
        }
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The requests the stand-in has answered so far, one line each ({@code METHOD host/path -> status}). */
    public String log() throws Exception {
        return read(log);
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Points the app at the stand-in as the developer menu would: production hosts, https for everything. */
    public static void pointApp() {
        ServerUtil.storeServerEnvironment(ServerUtil.ServerEnvironment.PROD);
        ServerUtil.setUseSecureServer(true);
    }

    /** Sets a row of the stand-in's data ({@code table}/{@code id}, a JSON object), as stubs/server/README.md says. */
    public static void put(String table, String id, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerUtil.getConnectUrl() + "stand-in/data/"
                + table + "/" + id).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() / 100 != 2) {
            fail("the stand-in refused " + table + "/" + id + ": " + connection.getResponseCode());
        }
    }

    /**
     * Submits the form of the SSO page at {@code pageUrl} as the user would in the sign-in screen's web page and
     * returns the URL the page then goes to, which carries the sign-in ticket.
     */
    public static String submitSignInForm(String pageUrl, String userName, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(userName, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String location = connection.getHeaderField("Location");
        if (connection.getResponseCode() != HttpURLConnection.HTTP_MOVED_TEMP || location == null) {
            fail("the SSO page answered " + connection.getResponseCode() + " without a ticket");
        }
        return location;
    }

    /**
     * Signs {@code userName} in as the sign-in screen does: the SSO page's form gives a ticket, which the app's
     * SignInCaller trades for the account's OAuth token and secret.
     */
    public static SignInDto signIn(String userName) throws Exception {
        String[] ticketUrl = submitSignInForm(ServerUtil.getSsoUrl() + "sso/signin", userName, "pw").split("\\?ticket=");
        AtomicReference<SignInDto> answer = new AtomicReference<>();
        new SignInCaller(RuntimeEnvironment.getApplication(), new SignInCaller.SignInCallsInterface() {
            @Override
            public void authFailure(SignInActivity.DialogType type, String title, String message, String request) {
                fail("sign-in refused: " + message);
            }

            @Override
            public void authSuccess(boolean isSignUp, SignInDto response) {
                answer.set(response);
            }
        }).signIn(ServerUtil.getConnectApiUrl() + "oauth-service/oauth/preauthorized?ticket=" + ticketUrl[1]
                + "&login-url=" + ticketUrl[0], UserWelcomeActivity.SignInOption.SignIn);
        return await("the OAuth token", answer::get);
    }

    /**
     * Runs the main looper (advancing its clock, so delayed posts run too) while the app's background calls go on,
     * until {@code value} gives something other than null or false; fails after a minute.
     */
    public static <T> T await(String what, Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
        return null;
    }

    /** The first view in the view tree (the view itself first) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type in the view tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The contrast (1 to 21; text reads from 4.5) of the bar's text view showing this text against the bar's colour. */
    public static double contrast(View bar, String text) {
        TextView shown = (TextView) find(bar, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        return ColorUtils.calculateContrast(shown.getCurrentTextColor(), ((ColorDrawable) bar.getBackground()).getColor());
    }

    /** Whether a text view in the tree holds this text. */
    public static boolean shows(View view, String text) {
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }
}
