/*
 * Robolectric tests of downloading and reading documents. SaveFile fetches a link from a local
 * TestHost into app-private storage and hands the file to RSDreader, which draws its pages. Each
 * test runs activities through the full setup lifecycle. It then waits on the main looper for the
 * work SaveFile does in the background, taking a started intent or a dismissed progress dialog as
 * the sign that the work is done.
 */
package pelsavex.fullstudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelsavex.fullstudy.TestHost.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * A minimal two-page PDF with a 200 by 100 media box. Tests write it as ISO-8859-1 so that
     * each character becomes exactly one file byte.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
            + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 200 100]>> endobj\n"
            + "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n4 0 obj <</Type /Page /Parent 2 0 R>> endobj\n"
            + "trailer <</Root 1 0 R>>\n%%EOF\n";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts SaveFile with the link as its pdfLink extra and runs it through create, start and
     * resume.
     */
    private SaveFile open(String link) {
        return Robolectric.buildActivity(SaveFile.class, new Intent(app, SaveFile.class).putExtra("pdfLink", link)).setup().get();
    }

    @Test
    public void downloadIsSavedThenReadFromStorage() throws Exception {
        try (TestHost site = new TestHost()) {
            site.put("/docs/Doc_id_ab-1.pdf", PDF);
            String link = site.url("/docs/Doc_id_ab-1.pdf?dl=0");
            // On a first visit only the download button is offered.
            SaveFile activity = open(link);
            assertEquals(View.VISIBLE, activity.bDownload.getVisibility());
            assertEquals(View.GONE, activity.bViewPdfFiles.getVisibility());
            activity.bDownload.performClick();
            Intent[] reader = new Intent[1];
            // A one-element array lets the lambda keep the intent it polls for, and the loop ends
            // once SaveFile has started the reader.
            await(() -> (reader[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(RSDreader.class.getName(), reader[0].getComponent().getClassName());
            // The test expects the saved name ab1.rsd to come from the link's file name, and the
            // dl=0 query to reach the reader as dl=1.
            assertEquals("ab1.rsd", reader[0].getStringExtra("fileNameTosave"));
            assertTrue(reader[0].getStringExtra("pdfLINK").endsWith("Doc_id_ab-1.pdf?dl=1"));
            assertArrayEquals(PDF.getBytes(StandardCharsets.ISO_8859_1),
                    Files.readAllBytes(new File(app.getFilesDir(), "ab1.rsd").toPath()));

            // With ab1.rsd now in storage, a second visit shows the view button and starts the
            // reader by itself during setup. Clicking view then starts it again.
            SaveFile again = open(link);
            assertEquals(View.VISIBLE, again.bViewPdfFiles.getVisibility());
            assertEquals(RSDreader.class.getName(), TestHost.startedClass(again));
            again.bViewPdfFiles.performClick();
            assertEquals(RSDreader.class.getName(), TestHost.startedClass(again));
        }
    }

    @Test
    public void driveLinkSavesUnderItsIdFromTheDownloadAddress() {
        // Both Drive link forms, open?id= and file/d/ID/view, must give the same uc download
        // address, with the id as the file name.
        SaveFile activity = open("https://drive.google.com/open?id=1AbC");
        assertEquals("1AbC", activity.fileNameTosave);
        assertEquals("https://drive.google.com/uc?authuser=0&id=1AbC&export=download", activity.pdfLink);
        SaveFile shared = open("https://drive.google.com/file/d/QWE987/view?usp=sharing");
        assertEquals("QWE987", shared.fileNameTosave);
        assertEquals("https://drive.google.com/uc?authuser=0&id=QWE987&export=download", shared.pdfLink);
    }

    @Test
    public void noNetworkOrAFailedDownloadOpensNoReader() throws Exception {
        try (TestHost site = new TestHost()) {
            SaveFile activity = open(site.url("/docs/missing.pdf"));
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            // Keeps the real network so it can be restored after the offline check.
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            activity.bDownload.performClick();
            // With no active network the click only shows a toast and never opens a progress
            // dialog.
            assertEquals("Check Your internet", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());

            shadowOf(connectivity).setActiveNetworkInfo(network);
            activity.bDownload.performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The progress dialog closing marks the end of the background download. A 404 must
            // leave no reader started and no file behind.
            await(() -> !progress.isShowing());
            assertNull(TestHost.startedClass(activity));
            assertFalse(new File(app.getFilesDir(), "missing.rsd").exists());

            // The cut page sends part of its body and then fails, so a partial download must not
            // be kept either.
            site.putCut("/docs/cut.pdf", PDF);
            SaveFile cut = open(site.url("/docs/cut.pdf"));
            cut.bDownload.performClick();
            Dialog cutProgress = ShadowDialog.getLatestDialog();
            await(() -> !cutProgress.isShowing());
            assertNull(TestHost.startedClass(cut));
            assertFalse(new File(app.getFilesDir(), "cut.rsd").exists());
        }
    }

    private RSDreader read(String fileName) {
        // An empty rsdPath is not a file, so RSDreader reads fileName from the files directory.
        Intent intent = new Intent(app, RSDreader.class).putExtra("rsdPath", "").putExtra("folderNameToSave", "/.qbzA")
                .putExtra("fileNameTosave", fileName).putExtra("pdfLINK", "https://files.example/" + fileName);
        return Robolectric.buildActivity(RSDreader.class, intent).setup().get();
    }

    @Test
    public void readerShowsEveryPageOrToastsWhenTheFileIsMissing() throws Exception {
        Files.write(new File(app.getFilesDir(), "book.rsd").toPath(), PDF.getBytes(StandardCharsets.ISO_8859_1));
        LinearLayout pages = read("book.rsd").findViewById(R.id.pages);
        // One ImageView for each page of the two-page PDF.
        assertEquals(2, pages.getChildCount());
        assertNotNull(((ImageView) pages.getChildAt(1)).getDrawable());

        // A missing file adds no pages and shows a toast naming the file.
        assertEquals(0, ((LinearLayout) read("none.rsd").findViewById(R.id.pages)).getChildCount());
        assertEquals("Unable to open none.rsd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flipkartCheckToastsWhetherItIsInstalled() {
        SaveFile activity = open("https://files.example/a.pdf");
        View check = TestHost.withText(activity, "Flipkart");
        check.performClick();
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        // Installing a package with applicationInfo set is what lets the check see the app; before
        // that it reports Not found.
        PackageInfo flipkart = new PackageInfo();
        flipkart.packageName = "com.flipkart.android";
        flipkart.applicationInfo = new ApplicationInfo();
        flipkart.applicationInfo.packageName = flipkart.packageName;
        shadowOf(app.getPackageManager()).installPackage(flipkart);
        check.performClick();
        assertEquals("found", ShadowToast.getTextOfLatestToast());
    }
}
