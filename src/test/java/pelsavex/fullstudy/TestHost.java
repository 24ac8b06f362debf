/*
 * Runs a JDK HttpServer on a free local port that serves byte bodies the test registers by path.
 * It also holds static helpers for waiting on the main looper and for finding views and started
 * activities. Tests create it in try-with-resources so that close stops the server. Any fetch
 * after that fails to connect, which tests use to force offline reads.
 */
package pelsavex.fullstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** A web site on 127.0.0.1 for the tests, and the waits and look-ups they share. */
final class TestHost implements AutoCloseable {
    /**
     * Concurrent collections, because the server thread reads them while the test thread writes.
     */
    private final Map<String, byte[]> pages = new ConcurrentHashMap<>();
    private final Set<String> cut = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    TestHost() throws IOException {
        // Port 0 lets the system choose a free port, and url reads back the one actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = pages.get(exchange.getRequestURI().getPath());
            boolean broken = cut.contains(exchange.getRequestURI().getPath());
            // A length of -1 sends a 404 with no body. A length of 0 switches a cut page to
            // chunked transfer, so the client cannot know the full length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : broken ? 0 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            if (broken) {
                exchange.getResponseBody().flush();
                // Throwing ends the exchange without the closing zero-length chunk, so the client
                // sees the stream end early.
                throw new IOException("connection dropped");
            }
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void put(String path, String body) {
        // ISO-8859-1 maps each character to one byte, so byte content such as the PDF arrives
        // unchanged.
        pages.put(path, body.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Serves body in chunks, then drops the connection before the last chunk. */
    void putCut(String path, String body) {
        put(path, body);
        cut.add(path);
    }

    @Override
    public void close() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Runs the main looper until done holds, for work that a background thread hands back. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Fails after ten seconds. Each round runs the tasks posted to the main thread, then
        // sleeps 10 ms so the background thread can progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Installs an app of the given package that opens https links. */
    static void installViewer(String packageName) throws Exception {
        ComponentName viewer = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    static View withText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first match and throws IndexOutOfBoundsException when no view shows the
        // text.
        return views.get(0);
    }

    static String startedClass(Activity activity) {
        // Takes the next started intent off the queue, so successive calls see successive starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
