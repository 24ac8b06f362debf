/*
 * Robolectric tests of the study pages: SelectLevel's eight class buttons, and SubjectHeadings,
 * which fetches a page, shows part of it in a WebView and keeps it in UserDbHelper for offline
 * reading. Pages come from a TestHost. The helpers wait for the WebView's loaded data, decode it,
 * and read the stored row back, so each test checks the screen and storage together.
 */
package pelsavex.fullstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelsavex.fullstudy.TestHost.await;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import pelsavex.fullstudy.SqlOperations.UserDbHelper;

@RunWith(RobolectricTestRunner.class)
public class StudyPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String page(String content) {
        // Only the inner HTML of the contentmat div is expected on screen and in storage; the h1
        // outside it must be left out.
        return "<html><body><h1>Site</h1><div class=\"contentmat\">" + content + "</div></body></html>";
    }

    private SubjectHeadings open(String link) throws Exception {
        Intent intent = new Intent(app, SubjectHeadings.class).putExtra("SubjectHeadingsLinks", link);
        SubjectHeadings activity = Robolectric.buildActivity(SubjectHeadings.class, intent).setup().get();
        // Done once the WebView has data and the activity has cleared its progress dialog.
        await(() -> shown(activity) != null && activity.mProgressDialog == null);
        return activity;
    }

    private static String shown(SubjectHeadings activity) {
        ShadowWebView.LoadData data = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadData();
        // The activity gives loadData base64-encoded HTML, so the text is decoded back to UTF-8.
        return data == null ? null : new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private String stored(String link) {
        UserDbHelper helper = new UserDbHelper(app);
        try (Cursor cursor = helper.getContact(link, helper.getReadableDatabase())) {
            // Returns the data only when exactly one row has the link. Otherwise it returns the
            // row count, such as "2 rows", which fails any comparison and so catches a duplicate
            // insert.
            return cursor.getCount() == 1 && cursor.moveToFirst() ? cursor.getString(0) : cursor.getCount() + " rows";
        }
    }

    @Test
    public void launcherShowsEightLevelsEachOpeningItsOwnLink() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SelectLevel.class.getName(), launch.getComponent().getClassName());
        SelectLevel activity = Robolectric.buildActivity(SelectLevel.class, launch).setup().get();
        // The expected link joins six string resources, and each level adds its own suffix.
        String base = app.getString(R.string.header) + app.getString(R.string.baseaddressSublinkclevel01)
                + app.getString(R.string.baseaddressSublinkclevel02) + app.getString(R.string.wordpb)
                + app.getString(R.string.wordpa) + app.getString(R.string.wordpc);
        int[] levels = {R.id.level01, R.id.level02, R.id.level03, R.id.level04, R.id.level05, R.id.level06, R.id.level07, R.id.level08};
        int[] suffixes = {R.string.sublistaddressclevel01, R.string.sublistaddressclevel02, R.string.sublistaddressclevel03,
                R.string.sublistaddressclevel04, R.string.sublistaddressclevel05, R.string.sublistaddressclevel06,
                R.string.sublistaddressclevel07, R.string.sublistaddressclevel08};
        for (int i = 0; i < levels.length; i++) {
            Button level = activity.findViewById(levels[i]);
            assertTrue(level.isShown());
            // The buttons read Class 1 to Class 8 in order.
            assertEquals("Class " + (i + 1), level.getText().toString());
            level.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SubjectHeadings.class.getName(), next.getComponent().getClassName());
            assertEquals(base + app.getString(suffixes[i]), next.getStringExtra("SubjectHeadingsLinks"));
        }
    }

    @Test
    public void pageIsShownStoredUpdatedAndReadOffline() throws Exception {
        String link, neverStored;
        try (TestHost site = new TestHost()) {
            link = site.url("/class-3/");
            site.put("/class-3/", page("<p>One</p>"));
            SubjectHeadings first = open(link);
            assertEquals("<p>One</p>", shown(first));
            assertTrue(first.findViewById(R.id.webview).getMeasuredHeight() > 0);
            // The first fetch stores the content it shows.
            assertEquals("<p>One</p>", stored(link));
            site.put("/class-3/", page("<p>Two</p>"));
            // A changed page replaces the stored row rather than adding one, since stored needs
            // exactly one row.
            assertEquals("<p>Two</p>", shown(open(link)));
            assertEquals("<p>Two</p>", stored(link));
            site.put("/bare/", "<html><body><p>No study content</p></body></html>");
            // A page without the contentmat div shows an error page instead of content.
            assertTrue(shown(open(site.url("/bare/"))).startsWith("<h1>11Internet Connection Error"));
            neverStored = site.url("/class-4/");
        }
        // Once the server is closed, the stored copy is shown. A link that was never stored shows
        // the connection error naming the exception type.
        assertEquals("<p>Two</p>", shown(open(link)));
        assertTrue(shown(open(neverStored)).startsWith("<h1>Internet Connection Error Please Check Internet and Refresh IOException"));
    }

    @Test
    public void linksInsideAPageGoToTheirPlaces() throws Exception {
        try (TestHost site = new TestHost()) {
            site.put("/class-1/", page("<a href=\"book.pdf\">Book</a>"));
            site.put("/wordpress/maths/", page("<p>Maths</p>"));
            SubjectHeadings activity = open(site.url("/class-1/"));
            WebView webView = activity.findViewById(R.id.webview);
            WebViewClient client = shadowOf(webView).getWebViewClient();

            // The client's callbacks are called directly: starting shows the wait text, and
            // finishing hides the progress bar.
            client.onPageStarted(webView, site.url("/class-1/"), null);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWaitPlease).getVisibility());
            client.onPageFinished(webView, site.url("/class-1/"));
            assertEquals(View.GONE, activity.progressBar.getVisibility());

            // A PDF link is handled inside the app by starting SaveFile with that link.
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://files.example/book.pdf"));
            Intent save = shadowOf(activity).getNextStartedActivity();
            assertEquals(SaveFile.class.getName(), save.getComponent().getClassName());
            assertEquals("https://files.example/book.pdf", save.getStringExtra("pdfLink"));

            TestHost.installViewer("org.browser");
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://books.example/openoutfhread"));
            Intent out = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals("https://books.example/read", out.getDataString());

            // A link to the site itself is fetched and shown in the same WebView.
            assertTrue(client.shouldOverrideUrlLoading(webView, site.url("/wordpress/maths/")));
            await(() -> "<p>Maths</p>".equals(shown(activity)));
        }
    }

    @Test
    public void outsideLinkOpensInTheWebViewAndBackStepsBack() {
        // The manifest lets SubjectHeadings handle this address from outside, and such a launch
        // loads the URL itself rather than fetching it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studyhub.example/subjectnames/class-2/"));
        assertEquals(SubjectHeadings.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        SubjectHeadings activity = Robolectric.buildActivity(SubjectHeadings.class, view).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://studyhub.example/subjectnames/class-2/", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        // Back steps the WebView back while it can, and finishes the activity only when it cannot.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
