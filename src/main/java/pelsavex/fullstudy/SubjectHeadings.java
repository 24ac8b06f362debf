/*
 * Shows study pages in a WebView. A VIEW intent's URL is loaded directly; otherwise a page is
 * fetched with Jsoup, one content block is cut out, cached in a local SQLite table keyed by
 * address, and rendered as inline HTML. The shared webAddress field carries the page to fetch from
 * the link router in MyWebViewClient to the AsyncTask subclasses. Each task fills htmlCodeString,
 * writes it to the cache and posts it to loadwebpage on the UI thread. When a fetch throws
 * IOException, the cached copy for that address is shown instead.
 */
package pelsavex.fullstudy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import pelsavex.fullstudy.SqlOperations.UserDbHelper;
import pelsavex.fullstudy.Utills.MetaBannerAds;
import pelsavex.fullstudy.Utills.NeededFunctions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SubjectHeadings extends AppCompatActivity{
    /**
     * htmlCodeString is shared between a task's background thread and the UI runnable it posts; it
     * holds the extracted, cached or error HTML last produced.
     */
    String htmlCodeString,SubjectHeadingsLinks="";
    private FrameLayout adContainerView;
    private AdView adView;
    Cursor cursor;
    ProgressBar progressBar;
    TextView tvWaitPlease;
    UserDbHelper userDbHelper;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Passed to every UserDbHelper built by the cache methods below.
     */
    Context context=this;
    WebView myWebView;
    ProgressDialog mProgressDialog ;
    /**
     * Overwritten in onCreate and by the link router before each task starts; tasks read this
     * field, not a copy, when doInBackground runs.
     */
    String webAddress="http://studyhub.example/subjectnames/";

    private boolean initialLayoutComplete = false;
    com.facebook.ads.AdView fadViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_headings);
        Intent intent = getIntent();
        String action = intent.getAction();
        // A deep link is shown as a live page with no Jsoup extraction and no caching; the intent
        // is expected to carry data here.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            myWebView= findViewById(R.id.webview);
            loadwebpage2(data.toString());
        } else {
            // Both fields take the extra, so the first fetch uses the address chosen by the
            // launching screen.
            webAddress=  SubjectHeadingsLinks=intent.getStringExtra("SubjectHeadingsLinks");
            // the page is fetched with Jsoup; network on the main thread is allowed here
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            new DescriptionSabhiGOODTables().execute();
        }
      // Runs for both entry paths; the helper receives both containers and two ad unit ids from
      // resources.
      MetaBannerAds.showmetabanner(SubjectHeadings.this,findViewById(R.id.metabanner_container),findViewById(R.id.ad_view_container),
                getString(R.string.bannerFAN1), getString(R.string.full_study_banner1));

    }
    @Override
    protected void onDestroy() {
        if (fadViews != null) {
            // Released only when it has been set.
            fadViews.destroy();
        }
        super.onDestroy();
    }
    /**
     * Requires adView to be assigned before the call, since it is used directly.
     */
    private void loadBanner() {
        adView.setAdUnitId(getString(R.string.full_study_banner1));
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Create an ad request to load the ad into the banner ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }


    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, including inline pages from loadData; the activity
        // closes only when no history is left.
        if (myWebView instanceof WebView && myWebView!=null && myWebView.canGoBack() ) {
            myWebView.goBack();
        } else {        super.onBackPressed();
        }
    }

    /**
     * Loads a real URL; the progress views are looked up before loading because MyWebViewClient's
     * page callbacks use them.
     */
    private void loadwebpage2(String url2) {

        myWebView = findViewById(R.id.webview);
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.setWebChromeClient(new SubjectHeadings.ChromeClient());
        myWebView.getSettings().setJavaScriptEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        tvWaitPlease=findViewById( R.id.tvWaitPlease);
        WebSettings webSettings =myWebView.getSettings();
        myWebView.loadUrl( url2);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);



    }
    private void loadwebpage(String customHtml) {

        myWebView = findViewById(R.id.webview);
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.setWebChromeClient(new SubjectHeadings.ChromeClient());
        myWebView.getSettings().setJavaScriptEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        tvWaitPlease=findViewById( R.id.tvWaitPlease);
        WebSettings webSettings =myWebView.getSettings();
        // Base64 keeps characters such as '#' or '%' in the HTML from being read as URL syntax by
        // loadData; getBytes uses the platform default charset, which matches the declared utf-8
        // on Android.
        String encodedHtml = Base64.encodeToString(customHtml.getBytes(),
                Base64.NO_PADDING);
        myWebView.loadData( encodedHtml, "text/html; charset=utf-8", "base64");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

    }
    @SuppressLint("NewApi")
    public void webinChrome(String webAddress) {
        Uri uri = Uri.parse(webAddress);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if(intent.resolveActivity(getPackageManager())!=null)
        {
            startActivity(intent);
        }
        else
            Toast.makeText(this,"No application can handle this request."
                    + " Please install a web browser",Toast.LENGTH_LONG).show();



    }
    /**
     * On API 23 and above, a missing grant triggers a request with code 1 and returns false at
     * once; the user's answer arrives later, so callers must check again.
     */
    public boolean haveStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error","You have permission");
                return true;
            } else {

                Log.e("Permission error","You have asked for permission");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.e("Permission error","You already have the permission");
            return true;
        }
    }
    /**
     * Decides per clicked link whether the WebView loads it, an outside app opens it, or the Jsoup
     * pipeline re-fetches it.
     */
    private class MyWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView currentWebViews, String url) {
                // links tagged with "openoutfh" are opened outside this WebView
                if(url.contains("openoutfh")&&url.contains("diksha.gov.in")&& NeededFunctions.isAppInstalled(SubjectHeadings.this,"in.gov.diksha.app")){

                // Removes every occurrence of the marker before handing the link to the named app.
                String replaceFirst = url.replace("openoutfh","");
                NeededFunctions.openWithGivenAppApp(SubjectHeadings.this,"in.gov.diksha.app",replaceFirst);
                Toast.makeText(SubjectHeadings.this, "Please give 5 stars to Full Study App\n" +
                        "Share with friends on social media", Toast.LENGTH_SHORT).show();
                return true;}
                else {
                    // Without the app installed, a marked link falls to here and opens in an
                    // external browser.
                    if (url.contains("openoutfh")) { String replaceFirst = url.replace("openoutfh","");

                        webinChrome(replaceFirst);
                        return true;
                    }
                    // Plain substring tests, so "drive" anywhere in the URL, not only the host,
                    // routes it to SaveFile.
                    if(url.contains(".pdf")||url.contains("drive")){

                        openActivity(url);
                        return true; }
                    if (url.contains("https://play.google.com")){

                      webinChrome(url);
                        return true;
                    }
                    // These links are re-fetched through the Jsoup task so only the content block
                    // is shown and the result is cached.
                    if (url.contains("pelsavex") || url.contains("wordpress")|| url.contains("getallbookshere")|| url.contains("niosallbooks")||url.contains("ctetpass"))
                    {
                        webAddress=url;
                        new DescriptionSabhiGOODTables().execute();
                        return true;
                    }
                    if (url.contains("https://www.facebook.com")||url.contains("userhandle1") ||url.contains("personalwe0d9-21")||url.contains("storetag-20"))
                    {
                        webinChrome(url);
                        return true;
                    }
                    // Any URL containing "file" is replaced by the fixed class-selection page
                    // rather than loaded.
                    if(url.contains("file")){
                        webAddress="https://classpages.example/select-class-here/";

                        new DescriptionSabhiGOODTables().execute();


                        return true;
                    }
                    // Uses the grid extractor, which keeps the main wrapper block.
                    if(url.contains("h//")){

                        webAddress=url;
                        new DescriptionSabhiGOODTablesprimarykamasterGrid().execute();
                        return true;
                    }   if(url.contains("p////")){
                        if(url.contains("blog-post")) {
                            webAddress = url;
                            new DescriptionSabhiGOODTablesprimarykamasterPost().execute();
                            return true;
                        }
                    }
                    else {

                        return false;
                    }
                }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Also fires for loadData content, so the spinner shows for cached and extracted pages
            // too.
            progressBar.setVisibility(View.VISIBLE);
            tvWaitPlease.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            tvWaitPlease.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }
    /**
     * Shows HTML5 video full screen by laying the player view over the whole window and restoring
     * the previous UI state afterwards.
     */
    private class ChromeClient extends WebChromeClient
    {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        ChromeClient() {}

        public Bitmap getDefaultVideoPoster()
        {
            if (mCustomView == null) {
                return null;
            }
            // Returns null whenever no custom view is showing.
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 0);
        }

        /**
         * Undoes onShowCustomView using the visibility and orientation it saved; it must follow a
         * show, since the callback is dereferenced.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            // A second show request while one is on screen closes the current one instead of
            // stacking views.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Passes the link to SaveFile under the key "pdfLink" with no permission check.
     */
    public void openActivity(String webAddress){

            Intent intent1 = new Intent(this, SaveFile.class);
            intent1.putExtra("pdfLink",webAddress);
            startActivity(intent1);

    }
    /**
     * The activity starts only when permission is already held; otherwise the check runs again,
     * which repeats the request.
     */
    public void openActivityOLD07092023(String webAddress){

        if(haveStoragePermission()==false) {
            haveStoragePermission();
        }
        else {


            Intent intent1 = new Intent(this, SaveFile.class);
            intent1.putExtra("pdfLink",webAddress);
            startActivity(intent1);

        }
    }
    /**
     * Extracts the first element matching div.contentmat, caches it and renders it, with a
     * blocking progress dialog meanwhile.
     */
    private class DescriptionSabhiGOODTables extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(SubjectHeadings.this);
            mProgressDialog.setTitle("Keep Calm While Loading page");
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                org.jsoup.nodes.Document document = Jsoup.connect(webAddress)
                        .get();
                // The class selector matches divs having contentmat among their classes; if none
                // match, first() is null and html() throws, giving the error heading below.
                Elements link = document.select("div.contentmat");
                htmlCodeString=link.first().html();

                // Upsert: update the row when the address is cached, otherwise insert it with an
                // empty third value.
                if (searchData(webAddress)==true) {
                    updateData(webAddress,htmlCodeString);

                }
                else {
                    addContact(webAddress,htmlCodeString,"");



                }

            }
            catch(IOException ioe)
            {
                // Network failures and HTTP error statuses are IOExceptions in Jsoup, so the user
                // sees the last cached copy or the offline message.
                htmlCodeString = getHtmlfrmDatabaseaftersearchData(webAddress);

            }
            catch (Exception e)
            {
                htmlCodeString="<h1>11Internet Connection Error Please Check Internet and Refresh Exception</h1>";

            }
            // Rendering is queued on the UI thread before doInBackground returns, so it can run
            // before or after onPostExecute dismisses the dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    myWebView = findViewById(R.id.webview);
                    myWebView.getSettings().setJavaScriptEnabled(true);
                    loadwebpage(""+htmlCodeString);
                }
            });
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Null check plus reset lets a later task create its own dialog in the shared field
            // without a double dismiss.
            if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }


        }

    }
    /**
     * Same flow, but the attribute selector only matches a class attribute exactly equal to
     * "contentmat", and the error text is prefixed with the exception's string form.
     */
    private class DescriptionSabhiGOODTables20231023 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(SubjectHeadings.this);
            mProgressDialog.setTitle("Keep Calm While Loading page");
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Document document = Jsoup.connect(webAddress)
                        .get();
                Elements link = document.select("div[class=contentmat]");
                htmlCodeString=link.first().html();
                if (searchData(webAddress) == true) {
                    updateData(webAddress, htmlCodeString);

                } else {
                    addContact(webAddress, htmlCodeString,"");


                }

            }
            catch(IOException ioe)
            {
                htmlCodeString = getHtmlfrmDatabaseaftersearchData(webAddress);
            }
            catch (Exception e)
            {
                htmlCodeString=e+"<h1>11Internet Connection Error Please Check Internet and Refresh Exception</h1>";

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    myWebView = findViewById(R.id.webview);
                    myWebView.getSettings().setJavaScriptEnabled(true);
                    loadwebpage(""+htmlCodeString);

                }
            });
            return null;
        }

        protected void onPostExecute(Void result) {
            // Dismisses whatever dialog is in the shared field at that moment, which a newer task
            // may have replaced.
            mProgressDialog.dismiss();

        }
    }
    /**
     * Builds the page from a post's heading and body blocks; both selectors must match or the
     * generic error heading is shown.
     */
    private class DescriptionSabhiGOODTablesprimarykamasterPost extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(SubjectHeadings.this);
            mProgressDialog.setTitle("Loading page");
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                org.jsoup.nodes.Document document = Jsoup.connect(webAddress).get();


                Elements link = document.select("h1[class=blog-posts hfeed]");
                Elements link1 = document.select("div[class=post-body post-content]");
                // Heading HTML comes first, body HTML after, with nothing between them.
                htmlCodeString=link.first().html()+link1.first().html();

                if (searchData(webAddress)==true) {
                    updateData(webAddress,htmlCodeString);

                }
                else {
                    addContact(webAddress,htmlCodeString,"");

                }

            }
            catch(IOException ioe)
            {
                htmlCodeString = getHtmlfrmDatabaseaftersearchData(webAddress);

            }
            catch (Exception e)
            {
                htmlCodeString="<h1>11Internet Connection Error Please Check Internet and Refresh Exception</h1>";

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    myWebView = findViewById(R.id.webview);
                    myWebView.getSettings().setJavaScriptEnabled(true);
                    loadwebpage(""+htmlCodeString);

                }
            });
            return null;
        }

        protected void onPostExecute(Void result) {
            mProgressDialog.dismiss();

        }
    }
    /**
     * Extracts the first element whose class attribute is exactly "main-inner-wrap top".
     */
    private class DescriptionSabhiGOODTablesprimarykamasterGrid extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(SubjectHeadings.this);
            mProgressDialog.setTitle("Loading page");
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                org.jsoup.nodes.Document document = Jsoup.connect(webAddress).get();
                // removeClass strips "adsbygoogle" only from the matched wrappers themselves, not
                // from elements inside them.
                Elements link = document.select("div[class=main-inner-wrap top]");link.removeClass("adsbygoogle");
                htmlCodeString=link.first().html();

                if (searchData(webAddress)==true) {
                    updateData(webAddress,htmlCodeString);

                }
                else {
                    addContact(webAddress,htmlCodeString,"");



                }

            }
            catch(IOException ioe)
            {
                htmlCodeString = getHtmlfrmDatabaseaftersearchData(webAddress);

            }
            catch (Exception e)
            {
                htmlCodeString="<h1>11Internet Connection Error Please Check Internet and Refresh Exception</h1>";

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    myWebView = findViewById(R.id.webview);
                    myWebView.getSettings().setJavaScriptEnabled(true);
                    loadwebpage(""+htmlCodeString);

                }
            });
            return null;
        }

        protected void onPostExecute(Void result) {
            mProgressDialog.dismiss();

        }
    }


    /**
     * Inserts one cache row; like every cache method here, it opens a new helper and database and
     * closes both before returning.
     */
    public void addContact(String webAddress,String htmlCodeString, String idCodeStrings) {
        userDbHelper= new UserDbHelper (context);
        sqLiteDatabase = userDbHelper.getWritableDatabase();
        userDbHelper.addInformations(webAddress, htmlCodeString, idCodeStrings, sqLiteDatabase);
        userDbHelper.close();
        sqLiteDatabase.close();
    }
    /**
     * True when getContact returns at least one row for the address; the cursor and database are
     * closed on both paths.
     */
    public boolean searchData(String webAddress)
    {  userDbHelper= new UserDbHelper (context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        cursor = userDbHelper.getContact(webAddress,sqLiteDatabase);

        if(cursor.moveToFirst()) {

            cursor.close();
            userDbHelper.close();
            sqLiteDatabase.close();
            return true;
        }
        else
        {
            cursor.close();
            userDbHelper.close();
            sqLiteDatabase.close();
            return false;
        }

    }
    /**
     * Returns the first column of the first row returned by getContact, or an offline message when
     * nothing is cached.
     */
    public String getHtmlfrmDatabaseaftersearchData(String webAddress)
    {  String htmlCodeString;
        userDbHelper= new UserDbHelper (context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        cursor = userDbHelper.getContact(webAddress,sqLiteDatabase);

        if(cursor.moveToFirst()) {

            htmlCodeString=cursor.getString(0);
            cursor.close();
            userDbHelper.close();
            sqLiteDatabase.close();
        }
        else
        {   htmlCodeString="<h1>Internet Connection Error Please Check Internet and Refresh IOException<br>" +
                " कृपया अपना इन्टरनेट चालू कीजिये</h1>";
            cursor.close();
            userDbHelper.close();
            sqLiteDatabase.close();

        }
        return htmlCodeString;
    }
    /**
     * Removes the cached row for the address through the helper.
     */
    public void Delete(String webAddress)
    {  userDbHelper= new UserDbHelper (context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        userDbHelper.deleteInformation(webAddress,sqLiteDatabase);
        userDbHelper.close();
        sqLiteDatabase.close();

    }
    /**
     * Passes the address twice plus an empty string, matching the value addContact stores as its
     * third argument.
     */
    public void updateData(String webAddress,String htmlCodeString)
    {    userDbHelper= new UserDbHelper (context);
        sqLiteDatabase = userDbHelper.getReadableDatabase();
        userDbHelper.updateInformation(webAddress, webAddress,htmlCodeString,"",sqLiteDatabase);
        userDbHelper.close();
        sqLiteDatabase.close();

    }

}
