/*
 * Robolectric tests of the tool screens and the NeededFunctions helpers. They cover the ToolBox
 * launcher, AgeCalulator's date pickers, DirectWh's WhatsApp message, the usage counter, the
 * feedback dialog, cached quick links, sharing, and opening links in another app. Dialogs are
 * driven through ShadowDialog, and the main looper is idled after clicks so that posted listeners
 * run before the asserts. Robolectric gives each test a fresh app and fresh storage, which the
 * counter and offline checks rely on.
 */
package pelsavex.fullstudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.FutureTask;

import pelsavex.fullstudy.Utills.NeededFunctions;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void basicTeacherOpensItsLayout() {
        BasicTeacher activity = Robolectric.buildActivity(BasicTeacher.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout inflates to a single LinearLayout root.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }

    @Test
    public void toolBoxOpensBothTools() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // ToolBox must also be a launcher entry of the package.
        assertTrue(app.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(found -> found.activityInfo.name.equals(ToolBox.class.getName())));
        ToolBox activity = Robolectric.buildActivity(ToolBox.class).setup().get();
        assertEquals("Tool Box", activity.getTitle().toString());
        TestHost.withText(activity, "Age Calculator").performClick();
        // Each tool button starts its own activity, read off the queue in click order.
        assertEquals(AgeCalulator.class.getName(), TestHost.startedClass(activity));
        TestHost.withText(activity, "Direct WhatsApp").performClick();
        assertEquals(DirectWh.class.getName(), TestHost.startedClass(activity));
    }

    /**
     * The click opens a DatePickerDialog. updateDate takes a zero-based month as Calendar does,
     * and the positive button hands the date to the activity's listener once the looper is idled.
     */
    private static void pick(View dateButton, int year, int month, int day) {
        dateButton.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ageIsCountedByBorrowingAndABirthAfterTodayIsRefused() {
        AgeCalulator activity = Robolectric.buildActivity(AgeCalulator.class).setup().get();
        TextView age = activity.findViewById(R.id.tvCalculatedAge);
        // Checks that the date button has been laid out with a real height.
        assertTrue(activity.findViewById(R.id.b_today_date).getHeight() > 0);
        pick(activity.findViewById(R.id.b_today_date), 2024, Calendar.MARCH, 5);
        pick(activity.findViewById(R.id.b_birth_date), 2000, Calendar.JANUARY, 20);
        // Picking both dates already computes the age. From 20 January 2000 to 5 March 2024, the
        // expected 1 month and 15 days equal 3 − 1 − 1 months and 5 + 30 − 20 days, with one month
        // borrowed.
        assertEquals("24 Years ; 1 Months; 15 Days;", age.getText().toString());
        age.setText("");
        // Calculate recomputes from the stored dates after the text was cleared, and Reset empties
        // it.
        TestHost.withText(activity, "Calculate").performClick();
        assertEquals("24 Years ; 1 Months; 15 Days;", age.getText().toString());
        TestHost.withText(activity, "Reset").performClick();
        assertEquals("", age.getText().toString());

        // A birth date after the chosen today is refused with a toast, plus an explanation that
        // shows the date as day/month/year.
        pick(activity.findViewById(R.id.b_birth_date), 2100, Calendar.JANUARY, 1);
        assertEquals("Date of Birth is after date of age calulations", ShadowToast.getTextOfLatestToast());
        assertTrue(age.getText().toString().startsWith("Date of Birth(1/1/2100) is after date of age calulations"));
    }

    @Test
    public void directMessageGoesToTheInstalledWhatsAppWithItsMarks() throws Exception {
        DirectWh without = Robolectric.buildActivity(DirectWh.class).setup().get();
        // Without an app for com.whatsapp, the send button says none was found.
        assertEquals("no whatsapp found", without.whatsappsend.getText().toString());

        // Registers com.whatsapp as an https viewer, so a newly built DirectWh finds it.
        TestHost.installViewer("com.whatsapp");
        DirectWh activity = Robolectric.buildActivity(DirectWh.class).setup().get();
        assertEquals("Send On Whatsapp", activity.whatsappsend.getText().toString());
        activity.boldBt.performClick();
        // Bold sets the message field's typeface and colours the toggle red.
        assertEquals(Typeface.BOLD, activity.msgET.getTypeface().getStyle());
        assertEquals(app.getColor(R.color.red), activity.boldBt.getCurrentTextColor());
        activity.editTextCarrierNumber.setText("9876543210");
        activity.msgET.setText("hi\nthere");
        activity.whatsappsend.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The expected link puts 91 before the ten-digit number, wraps each line in asterisks and
        // URL-encodes the text, and it is addressed to the com.whatsapp package.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=" + URLEncoder.encode("*hi*\n*there*", "UTF-8"),
                sent.getDataString());

        // The paste button copies the clipboard text into the message, and the clear button
        // empties it.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("copied", "copied text"));
        activity.pastIB.performClick();
        assertEquals("copied text", activity.msgET.getText().toString());
        activity.clearMsgIB.performClick();
        assertEquals("", activity.msgET.getText().toString());
    }

    @Test
    public void usageCounterCountsUpAndRestartsAtTenPastTheLimit() {
        // A fresh store starts the count at 1, and each call adds one.
        assertEquals(1, NeededFunctions.numberofOccurancewithID(app, NeededFunctions.RSD_USASGE_STRING_ID));
        assertEquals(2, NeededFunctions.numberofOccurancewithID(app, NeededFunctions.RSD_USASGE_STRING_ID));
        assertEquals(3, NeededFunctions.numberofOccurancewithID(app, NeededFunctions.RSD_USASGE_STRING_ID));
        // With 5000 stored under the counter's key, the test expects the next call to give 10.
        NeededFunctions.updateData(NeededFunctions.RSD_USASGE_STRING_ID, "5000", app);
        assertEquals(10, NeededFunctions.numberofOccurancewithID(app, NeededFunctions.RSD_USASGE_STRING_ID));
    }

    @Test
    public void feedbackDialogStoresTheFlagAndFinishes() {
        BasicTeacher activity = Robolectric.buildActivity(BasicTeacher.class).setup().get();
        // The dialog is shown through the main looper, so the looper is idled before the dialog is
        // read.
        NeededFunctions.feedbackAlertBox(activity, activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.feedbackAlertDialogTitle),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.feedbackAlertDialogMsg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.feedbackdijiyeAlertDialogNeg), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(app.getString(R.string.rateitnowlertDialogNeutral), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        Button given = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.feedbackgivenAlertDialogPositive), given.getText().toString());
        // The positive button records that feedback was given and finishes the activity.
        given.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NeededFunctions.isFeedbackAlreadyGiven(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quickLinksAreFetchedStoredAndReadOffline() throws Exception {
        String url;
        try (TestHost site = new TestHost()) {
            url = site.url("/links/");
            site.put("/links/", "<html><body><div class=\"affflp\">Buy books here</div></body></html>");
            // The fetch runs on its own thread, and get blocks for its result, the text of the
            // affflp div.
            FutureTask<String> fetch = new FutureTask<>(() -> NeededFunctions.quicklhtmlLinks(app, url));
            new Thread(fetch).start();
            assertEquals("Buy books here", fetch.get());
        }
        // Once the server is closed, the same url is answered from the stored copy.
        assertEquals("Buy books here", NeededFunctions.quicklhtmlLinks(app, url));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsTheMessageWithTheAppImage() {
        BasicTeacher activity = Robolectric.buildActivity(BasicTeacher.class).setup().get();
        // Builds the share text and image from the activity and expects a chooser wrapping a send
        // intent that carries both.
        NeededFunctions.sharefunction1(activity, NeededFunctions.shrmsgNeededf(activity), NeededFunctions.smNeededf(activity));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.appShareMessage), share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void fileIsSharedThroughAUriThatOpens() throws Exception {
        File picture = new File(app.getFilesDir(), "page.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // The file is shared through a content URI, and opening that URI through the content
        // resolver must give back the file's bytes.
        NeededFunctions.shareViaAnyApp(picture, app, "Look");
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Look", share.getStringExtra(Intent.EXTRA_TEXT));
        try (InputStream stream = app.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(new byte[] {1, 2, 3}, stream.readAllBytes());
        }
    }

    @Test
    public void linkOpensInTheGivenAppOrChromeOrNothing() throws Exception {
        // With activity checking on, an intent that no installed app resolves is not recorded as
        // started.
        shadowOf(app).checkActivities(true);
        NeededFunctions.openWithGivenApporchrome(app, "org.none", "https://books.example/");
        // Neither org.none nor Chrome is installed, so nothing starts. Once Chrome can view https
        // links, it receives the intent.
        assertNull(shadowOf(app).getNextStartedActivity());
        TestHost.installViewer(NeededFunctions.PKG_NM_CHROME);
        NeededFunctions.openWithGivenApporchrome(app, "org.none", "https://books.example/");
        assertEquals(NeededFunctions.PKG_NM_CHROME, shadowOf(app).getNextStartedActivity().getPackage());
    }
}
