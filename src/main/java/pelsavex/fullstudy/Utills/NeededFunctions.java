/*
 * Static Android helpers for a study app, shared by its screens. They cover share and open-URL
 * intents with fallbacks, installed-app checks, and a network check. They also keep counters and
 * flags in SharedPreferences, and cache HTML or text per key in a local SQLite table through
 * UserDbHelper. Each database helper builds its own UserDbHelper, stores it and its database and
 * cursor in the shared static fields, and closes the helper before returning. The usage counter
 * and the scraper build on searchData, getHtmlfrmDatabaseaftersearchData, updateData and
 * addContact, so a key's row is created on first use and updated afterwards.
 */
package pelsavex.fullstudy.Utills;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import pelsavex.fullstudy.R;
import pelsavex.fullstudy.SqlOperations.UserDbHelper;

import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NeededFunctions {


   /**
    * Of the numeric thresholds here, this class reads only RSD_USASGE_THRESHO_MAX_TORESET, in
    * numberofOccurancewithID.
    */
   public  static final int NUMBER_FEEDBACK=30;
    public  static final int USASES_THRESHO_MAIN=10;
    public  static final int RSD_USASGE_THRESHO_MIN=7;
    public  static final int RSD_USASGE_THRESHO_MAX=9;
    public  static final int RSD_USASGE_THRESHO_MAX_TORESET=5000;
    public  static final int RSD_AFFT_FREQ=9;

    public  static final String NUMBER_FEEDBACK_STRING="numberofFeedbackString";
    /**
     * Row key under which numberofUsase stores the app's usage count in the SQLite table, as
     * decimal text.
     */
    public  static final String NUMBER_USAGE_STRING="numberofUsasesString";
    public static final String AMZN_LK="https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_AFFILIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN";
    public static final String AMZN_LKDFLT_KEY="default11";
    public static final String PKG_NM_AMZ="in.amazon.mShop.android.shopping";
public static final String PKG_NM_PLST= "com.android.vending";
     public static final String PKG_NM_FLP="com.flipkart.android";
     public static final String PKG_NM_CHROME="com.android.chrome";
       public static final String FLP_LK="https://www.flipkart.com/?affid=YOUR_AFFILIATE_ID";
    /**
     * Preferences file and key for the open counter, kept apart from the "MyPref" file that holds
     * the feedback flag.
     */
    private static final String PREFS_NAME = "MyAppPrefs";
    private static final String OPEN_COUNT_KEY = "openCount";

    public static final String  FUl_PAGE_SHOW_ID="IS_FEEDBACK_GIVEN_STRING_ID";
    public static final String  RSD_USASGE_STRING_ID="RSD_USASGE_STRING_ID";

    /**
     * Shared by every database method below, and overwritten on each call, so they only ever refer
     * to the objects of the most recent call.
     */
    static UserDbHelper userDbHelper;
    static SQLiteDatabase sqLiteDatabase;
    static Cursor cursor;

    public static final String PKG_NM_WHTAPP="com.whatsapp";
    public static final String PKG_NM_BWHTAPP="com.whatsapp.w4b";
    public static final String AFF_LK_SOURCE="/affilate-link-source/";
    public static final String PKG_NM_DIKSHA="in.gov.diksha.app";
    // Get the current open count
    public static int getOpenCount(Context context) {
        // Returns 0 until incrementOpenCount has run at least once.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(OPEN_COUNT_KEY, 0);
    }

    // Increment the open count
    public static void incrementOpenCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Read, add one, write back: two calls that overlap can both read the same value and store
        // the same count.
        int count = prefs.getInt(OPEN_COUNT_KEY, 0);
        count++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(OPEN_COUNT_KEY, count);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getOpenCount sees the new value straight away.
        editor.apply();
    }



    public static Bitmap smNeededf(Context context){
        return BitmapFactory.decodeResource(context.getResources(),R.drawable.sm);
    }

    public static String shrmsgNeededf(Context context){

       return  context.getString(R.string.appShareMessage);

    }

    /**
     * Walks the whole list of installed applications and compares package names exactly, so the
     * cost grows with the number of apps, unlike the getPackageInfo lookups further down.
     */
    public static boolean isAppIntalled(Context context,String packageName) {

        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(0);

        for (ApplicationInfo app : installedApps) {
            if (app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void shareViaAnyApp(File file,Context context,String message) {

          // The authority must match a FileProvider declared as package name plus ".fileprovider";
          // getUriForFile throws IllegalArgumentException for a file outside that provider's
          // configured paths.
          Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,message);
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        intent.setType("image/*");
        // Lets whichever app the user picks read the content URI without its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooserIntent = Intent.createChooser(intent, "Open With");
        // NEW_TASK lets callers pass a non-Activity context, such as the application context.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    



    /**
     * No package is set and no NEW_TASK flag is added, so the system's default handler opens the
     * URL, and the context has to be an Activity; with no handler, startActivity throws
     * ActivityNotFoundException.
     */
    public static void webinChrome(String url,Context context){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }
    public static void sharefunction(String msg, Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        Intent shareIntent = Intent.createChooser(sendIntent, "Share With.....");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }


    /**
     * Tries the named package first, then any app for the URL, and shows a toast only when neither
     * resolves, so it never throws ActivityNotFoundException.
     */
    public static void openWithGivenAppApp(Context context,String packageName,String url){


        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        browserIntent.setPackage(packageName); // Specific package name
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when the package is not installed or cannot handle this
        // URL, which is what selects the fallback branch.
        if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
            // Start the intent if the given app can handle it
            context.startActivity(browserIntent);
        } else {
            // Fallback: open with any app that can handle the URL
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(fallbackIntent);
            } else {
                // No apps can handle the intent
                Toast.makeText(context, "No application can handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Always shows the chooser, even when one app is the default, and does not check
     * resolveActivity first.
     */
    public static void openWithdefaultApp(Context context,String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        Intent chooserIntent = Intent.createChooser(intent, "Open With");
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    public static String getPackageName(Context context) {


        return  context.getPackageName();
    }



    /**
     * False when there is no active network; a network that is present but still connecting also
     * counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //for htmlPages local database work
    public static void addContact(String tags,String data,String category,Context context) {
        // Instance of UserDbHelper class
        userDbHelper = new UserDbHelper(context);

        // get reference of the UserDB database

        sqLiteDatabase = userDbHelper.getWritableDatabase();

        // The writable handle is passed into the helper, which inserts the row; closing the helper
        // then closes that handle too.
        userDbHelper.addInformations(tags,data,category, sqLiteDatabase);
        userDbHelper.close();

    }

    /**
     * Tells only whether getContact returned at least one row for the key; both branches close the
     * cursor and helper before returning.
     */
    public static boolean searchData(String tags,Context context){
        userDbHelper = new UserDbHelper(context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        cursor = userDbHelper.getContact(tags, sqLiteDatabase);
        if (cursor.moveToFirst()) {
            cursor.close();
            userDbHelper.close();
            return true;
        } else {
            cursor.close();
            userDbHelper.close();
            return false;
        }


    }

    /**
     * Expects searchData to have confirmed the row; if it has not, the caller gets the error HTML
     * instead of null. The starting value "internet" is always replaced before the return.
     */
    public static String getHtmlfrmDatabaseaftersearchData(String tags,Context context){

        String data = "internet";
        userDbHelper = new UserDbHelper(context);

        sqLiteDatabase = userDbHelper.getReadableDatabase();
        cursor = userDbHelper.getContact(tags, sqLiteDatabase);

        if (cursor.moveToFirst()) {
            // Column 0 of the first matching row, which addContact and updateData fill with the
            // data argument.
            data = cursor.getString(0);
        } else {
            data = "<h1>Internet Connection Error Please Check Internet and Refresh IOException/n कृपया अपना इन्टरनेट चालू कीजिये</h1>";

        }
        cursor.close();
        userDbHelper.close();
        return data;

    }
    public void Delete(String tags, Context context){
        userDbHelper = new UserDbHelper(context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        userDbHelper.deleteInformation(tags,sqLiteDatabase);
        userDbHelper.close();
    }

    /**
     * Passes the key as both the lookup and the new tag, and an empty category, keeping the row
     * under the same key.
     */
    public static void updateData(String tags, String data, Context context){
        userDbHelper = new UserDbHelper(context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        userDbHelper.updateInformation(tags,tags,data,"",sqLiteDatabase);
        userDbHelper.close();
    }



    /**
     * Each call counts one more use and returns the new total.
     */
    public static  int numberofUsase(Context context){
      return  numberofOccurancewithID(context, NUMBER_USAGE_STRING);
    }


    /**
     * Read-increment-write counter stored as text under the given key. First call: no row, so "1"
     * is inserted and 1 returned. Stored "4" gives 5, which is written back. Stored "5000" gives
     * 5001, above RSD_USASGE_THRESHO_MAX_TORESET, so 10 is stored and returned.
     */
    public static  int numberofOccurancewithID(Context context,String Id){
        int usesTime=1;
        boolean isDatabaseCreated =searchData(Id,context);
        if(isDatabaseCreated){
            String datausage = getHtmlfrmDatabaseaftersearchData(Id,context);
            // Integer.parseInt throws NumberFormatException if the stored text for this key is not
            // a plain integer, and the exception reaches the caller.
            usesTime=Integer.parseInt(datausage)+1;
            if(usesTime>RSD_USASGE_THRESHO_MAX_TORESET){
                usesTime=10;
            }
          updateData(Id,usesTime+"",context);
        }else {
            addContact(Id,1+"","",context);
        }
        return usesTime;
    }




    /**
     * Holds the value last read by isFeedbackAlreadyGiven; setisFeedbackAlreadyGivenBool writes
     * preferences but leaves this field as it was.
     */
    public static boolean isFeedbackAlreadyGivenBool;


/**
 * Positive button records feedback as given and always closes the activity. Negative and neutral
 * both open the store page built from basicPlayUrl plus this package name and leave the activity
 * open. Back or an outside tap closes it only when IsNeedtoFinshOnCancel is true.
 */
public  static void feedbackAlertBox(Context context, Activity activity,boolean IsNeedtoFinshOnCancel) {

    new MaterialAlertDialogBuilder(context)
            .setCancelable(true)
            .setTitle(context.getString(R.string.feedbackAlertDialogTitle))
            .setMessage(context.getString(R.string.feedbackAlertDialogMsg))
            .setPositiveButton(context.getString(R.string.feedbackgivenAlertDialogPositive), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    setisFeedbackAlreadyGivenBool(true,context);
                    activity.finish();
                }
            })
            .setNegativeButton(context.getString(R.string.feedbackdijiyeAlertDialogNeg), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    NeededFunctions.openWithdefaultApp(context,context.getString(R.string.basicPlayUrl)+getPackageName(context));
                }
            })
            .setNeutralButton(context.getString(R.string.rateitnowlertDialogNeutral), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    NeededFunctions.openWithdefaultApp(context,context.getString(R.string.basicPlayUrl)+getPackageName(context));

                }
            })
            .setIcon(R.drawable.star).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // onCancel fires for back and outside touches, not for the three buttons,
                    // which dismiss the dialog themselves.
                    if(IsNeedtoFinshOnCancel){
                        activity.finish();
                    }

                }
            }).show();

}


    public static void setisFeedbackAlreadyGivenBool(boolean isgiven,Context context){
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("key_name1", isgiven); // Storing boolean
        // commit() writes to disk before returning, so the flag is stored before the positive
        // button's finish() runs.
        editor.commit();

    }

    public static boolean isFeedbackAlreadyGiven(Context context){
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        isFeedbackAlreadyGivenBool = pref.getBoolean("key_name1", false); // getting boolean
        return isFeedbackAlreadyGivenBool;


    }

   /**
    * Fetches the page with Jsoup, takes the text of the first div whose class attribute is exactly
    * "affflp", and caches it under the URL. On IOException it returns the cached copy, or the
    * error HTML when none exists. Any other exception returns whatever data held at that point:
    * "1" if it came before data was set.
    */
   public static String quicklhtmlLinks(Context context,String urll){

       String data = "1";
       String url="";
       if(isAppInstalled(context, NeededFunctions.PKG_NM_AMZ)){
           url=  AMZN_LK;
       }else if(isAppInstalled(context, NeededFunctions.PKG_NM_FLP)){
           url=FLP_LK;
       }

       try {
           toast(context,"try");
           // get() blocks until the page arrives, so callers run this on a worker thread, which is
           // why the messages go through toast().
           Document doc = Jsoup.connect(urll).get();
           Elements div = doc.select("div[class=affflp]");

          // first() is null when no div matches, and the resulting NullPointerException lands in
          // the general catch with data still "1".
          data = div.first().text();
           toast(context,data +"5");
           // Insert on the first fetch of this URL, update afterwards, so each URL keeps a single
           // cached row.
           if(searchData(urll,context)){
                updateData(urll,data,context);
           }else {
                addContact(urll, data,"",context);
           }



       } catch (IOException e) {

           toast(context,"IOException");
           data =  getHtmlfrmDatabaseaftersearchData(urll,context);

       }catch (Exception e){
           toast(context,"Exception = "+e);
           Log.d("EXPP", ""+e);
       }

       return data;
   }

    /** Shows a short toast on the main thread, so that a worker thread may call it too. */
    private static void toast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false.
     */
    public static boolean isAppInstalledOLD0909203(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true; // App is installed
        } catch (PackageManager.NameNotFoundException e) {
            return false; // App is not installed
        }
    }

    public static boolean isAppInstalled1(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean appInstalled = true;
        try {
            // Same lookup as isAppInstalled, but with GET_META_DATA and an extra null check on the
            // returned info.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                appInstalled = true; // App is installed
            } else {
                appInstalled = false; // App is not installed
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false; // App is not installed
        }
        return appInstalled;
    }

    /**
     * Used by quicklhtmlLinks and whatsappPackageBusinessorNormal; flag 0 asks for no extra
     * package details.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean appInstalled = true;

        try {
            // Attempt to get the package information; if it fails, the package is not installed.
            packageManager.getPackageInfo(packageName, 0);
            appInstalled = true; // App is installed
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false; // App is not installed
        }

        return appInstalled;
    }

    /**
     * Returns an empty string for any context.
     */
    public  static String getEmail(Context context) {
        return "";

    }
    /**
     * Returns an empty string for any context.
     */
    public  static String getNumber(Context context) {
        return "";

    }


    // Opens the URL in the given app, or in Chrome if that app cannot handle it, or nothing when neither can
    public  static void openWithGivenApporchrome(Context context, String appName, String url){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage(appName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(intent.resolveActivity(context.getPackageManager())!=null){
            context.startActivity(intent);
        }else {

            // Reuses the same intent with only its package switched to Chrome; if Chrome also
            // cannot resolve it, the method returns without starting anything.
            intent.setPackage(PKG_NM_CHROME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(intent.resolveActivity(context.getPackageManager())!=null){
                context.startActivity(intent);
            }
        }

    }


    /**
     * Builds a click-to-chat URL for the number and opens it in the WhatsApp package picked below,
     * starting nothing when no activity resolves.
     */
    public  static void openWhatsappContact(Context context, String number, String msg){

        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {

            // The message is URL-encoded as UTF-8 so that spaces, "&" and non-Latin text stay
            // inside the text parameter; the number goes in as given.
            String url="https://api.whatsapp.com/send?phone="+number+"&text="+ URLEncoder.encode(msg, "UTF-8");
            i.setPackage(whatsappPackageBusinessorNormal(context));
            i.setData(Uri.parse(url));
            if (i.resolveActivity(pm) != null) {
                context.startActivity(i);
            }
        } catch (Exception e) {
            // Catches UnsupportedEncodingException from URLEncoder and any failure while starting
            // the activity.
            e.printStackTrace();
        }

    }

    /**
     * Prefers regular WhatsApp over WhatsApp Business when both are installed, and returns an
     * empty string when neither is.
     */
    public  static String whatsappPackageBusinessorNormal(Context context){
        String pkgName ="";
        if(isAppInstalled(context,PKG_NM_WHTAPP)){
            pkgName=PKG_NM_WHTAPP;
        }else if(isAppInstalled(context,PKG_NM_BWHTAPP)){
            pkgName=PKG_NM_BWHTAPP;
        }
        return  pkgName;
    }

    public static void sharefunctionPrevious(Context context,String msg, Bitmap bitmap) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


        // insertImage saves the bitmap into the shared MediaStore image collection and returns its
        // content URI as a string, which is parsed into the stream extra.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null)));
       shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // setFlags replaces all flags, and no NEW_TASK is set, so the context has to be an
        // Activity.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(shareIntent, "Select"));
    }



    public static void sharefunction1(Context context, String msg, Bitmap bitmap) {
       Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");


        try {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The millisecond timestamp gives each shared image its own file name, so earlier
            // files are not overwritten.
            String picturePath = "FullStudyImage_" +  System.currentTimeMillis();
            // getExternalFilesDir points to this app's private folder on external storage, which
            // needs no storage permission.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), picturePath + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            // Registers the saved file in MediaStore under picturePath as its title and attaches
            // the returned URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), picturePath, null)));

        }
        catch(Exception e) {
                e.printStackTrace();
            }

        // Added even when saving the image failed, so the chooser still opens and can share the
        // text alone.
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);

        context.startActivity(Intent.createChooser(shareIntent, "Select"));
    }






}
