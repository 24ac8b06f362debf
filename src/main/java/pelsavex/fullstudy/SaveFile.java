/*
 * Fetches a study document from a link given in the starting Intent, stores it in app-private
 * storage and then opens it in RSDreader, showing an interstitial ad first when one is ready.
 * onCreate rewrites the link into a download URL and derives the local file name. downloadORview
 * then either goes to the reader at once if that file exists or shows the download button.
 * DownloadTask streams the response into the file, drives a progress dialog and, on success, takes
 * the same ad-then-reader path. The fields pdfLink, fileNameTosave, folderNameToSave and rsdPath
 * carry state between these steps and into the reader's extras.
 */
package pelsavex.fullstudy;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import pelsavex.fullstudy.Utills.AdManager;
import pelsavex.fullstudy.Utills.MetaBannerAds;
import pelsavex.fullstudy.Utills.NeededFunctions;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SaveFile extends AppCompatActivity {

    ProgressDialog progressDialog;
    private int totalSizeColor;
    private int percentageColor;
    private int downloadedSizeColor;
    private Button cancelButton;
    private long downloadID;
    private long downloadId;
    DownloadManager downloadManager;
    private ProgressBar downloadProgressBar;
    private TextView downloadedSizeView;
    private boolean downloading;
    PDFDoc pdfDoc;
    private TextView percentageView;
    private BroadcastReceiver receiver;
    private long refid;
    private TextView totalSizeView;
    /**
     * Local file name the download is written to and looked up by; onCreate replaces this default
     * before any use.
     */
    String fileNameTosave="noFile";
    /**
     * Subfolder appended to the public Downloads directory by filefound, and passed on to the
     * reader as an extra.
     */
    String folderNameToSave="/.qbzA";
    /**
     * Absolute path of a matched file; only filefound assigns it, so it stays empty unless that
     * search has matched.
     */
    String rsdPath="";
    /**
     * Replaced in onCreate by the Intent's link, so this default is never downloaded.
     */
    String pdfLink="https://files.example/s/sample/sample.pdf?dl=1";


    LinearLayout llProgressbar;

    boolean downloadComplete=false;
    boolean downloadFailed=false;
    Button bDownload,bViewPdfFiles;
    private DownloadTask downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_file);
        Intent in=getIntent();
        // The starting Intent must carry a "pdfLink" extra, because getStringExtra returns null
        // when it is absent and replace would then throw; every "dl=0" becomes "dl=1".
        pdfLink=in.getStringExtra("pdfLink").replace("dl=0","dl=1");

        // Name is the last path segment with ".pdf", "Doc_id_", "?dl=1", "-" and "%" removed, plus
        // ".rsd"; for the default link, "sample.pdf?dl=1" becomes "sample" and then "sample.rsd".
        fileNameTosave=pdfLink.substring(pdfLink.lastIndexOf("/")+1).replace(".pdf","").replace("Doc_id_","").replace("?dl=1","").replace("-","").replace("%","")+".rsd";
        if(pdfLink.contains("https://drive.google.com/open?id=")){
            pdfLink=pdfLink.replace("https://drive.google.com/open?id=","");
            fileNameTosave=pdfLink;
            pdfLink="https://drive.google.com/uc?authuser=0&id="+pdfLink+"&export=download";

        }else if(pdfLink.contains("https://drive.google.com/file/d/")){
            // "/file/d/" links lose the prefix and either the "drivesdk" or the "sharing" view
            // suffix, leaving only the ID.
            pdfLink=pdfLink.replace("https://drive.google.com/file/d/","");
            pdfLink=pdfLink.replace("/view?usp=drivesdk","").replace("/view?usp=sharing","");
            fileNameTosave=pdfLink;
            pdfLink="https://drive.google.com/uc?authuser=0&id="+pdfLink+"&export=download";
        }else if(pdfLink.contains("drive")){
            pdfLink=pdfLink.replace("https://drive.google.com/file/d/","");
            pdfLink=pdfLink.replace("/view?usp=sharing","");
            fileNameTosave=pdfLink;
            pdfLink="https://drive.google.com/uc?authuser=0&id="+pdfLink+"&export=download";
        }
        else{
            // Non-Drive links keep the name derivation above, e.g. ".../notes-01.pdf?dl=1" gives
            // "notes01.rsd".
            fileNameTosave=pdfLink.substring(pdfLink.lastIndexOf("/")+1).replace(".pdf","").replace("Doc_id_","").replace("?dl=1","").replace("-","").replace("%","")+".rsd";
        }

        bDownload=findViewById(R.id.bDownload);
        bViewPdfFiles=findViewById(R.id.bViewPdfFiles);
        bDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connected network only a toast is shown and no task starts.
                if(isNetworkAvailable()){
                    downloadITProgress(pdfLink,fileNameTosave);
                }
                else{
                    Toast.makeText(SaveFile.this, "Check Your internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        bViewPdfFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reader directly, without an ad.
                openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
            }
        });

        // Must run after the name derivation, because the choice between download and view depends
        // on fileNameTosave.
        downloadORview();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * False when there is no active network or it is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Unlike downloadORview, it searches the public folder through filefound, which also sets
     * rsdPath, and opens the reader with no ad.
     */
    public void downloadORview07092023(){
        Button bDownload=findViewById(R.id.bDownload);
        Button bViewPdfFiles=findViewById(R.id.bViewPdfFiles);
        if(filefound()){
            bDownload.setVisibility(View.GONE);
            bViewPdfFiles.setVisibility(View.VISIBLE);
            llProgressbar.setVisibility(View.GONE);
            openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
        }
        else{
            bViewPdfFiles.setVisibility(View.GONE);
            bDownload.setVisibility(View.VISIBLE);
        }

    }
    public void downloadORviewNew(){
        Button bDownload=findViewById(R.id.bDownload);
        Button bViewPdfFiles=findViewById(R.id.bViewPdfFiles);
        if(filefound()){
              openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
        }
        else{
            bViewPdfFiles.setVisibility(View.GONE);
            bDownload.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Scans Downloads plus folderNameToSave for a path ending in fileNameTosave. On the first
     * match it records the path in rsdPath and returns true; otherwise it returns false.
     */
    private boolean filefound() {
        if(haveStoragePermission()){
            File bfiledir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+folderNameToSave);   // storage/0/SDcard/any folder...here
            ArrayList<PDFDoc> pdfDocs=new ArrayList<PDFDoc>();
            if(bfiledir.exists()) {
                File[] fileList = bfiledir.listFiles(); //List of all file in folder
                for(int i = 0; i<fileList.length; i++) {
                    File file = fileList[i];
                    if(file.getPath().endsWith(fileNameTosave)) {//if this is the file to open
                        pdfDoc = new PDFDoc();
                        pdfDoc.setName(file.getName());
                        pdfDoc.setPath(file.getAbsolutePath());
                        pdfDocs.add(pdfDoc);
                        rsdPath=pdfDoc.getPath();
                        return true;
                    }
                }
            }
        }else{
            haveStoragePermission();
        }
        return false;
    }

    /**
     * Below API 23 permissions are granted at install, so it reports true. Otherwise, if not
     * granted, it requests WRITE_EXTERNAL_STORAGE with request code 1 and reports false, so the
     * caller gets no access on this call.
     */
    public boolean haveStoragePermission07092023() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error","You have permission");
                return true;
            } else {
                Log.e("Permission error","You have asked for permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //you dont need to worry about these stuff below api level 23
            Log.e("Permission error","You already have the permission");
            return true;
        }
    }
    public boolean haveNetworkPermission07092023() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error","You have permission");
                return true;
            } else {
                Log.e("Permission error","You have asked for permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 1);
                return false;
            }
        }
        else { //you dont need to worry about these stuff below api level 23
            Log.e("Permission error","You already have the permission");
            return true;
        }
    }

    /**
     * Same as openRSDreader but without the "pdfLINK" extra.
     */
    public void openRSDreader07092023( String rsdPath,  String folderNameToSave,String fileNameTosave) {
        Intent intent= new Intent(this, RSDreader.class);
        intent.putExtra("rsdPath",rsdPath);
        intent.putExtra("folderNameToSave",folderNameToSave);
        intent.putExtra("fileNameTosave",fileNameTosave);
        startActivity(intent);
    }

    public void isPackageInstalled(View view) {
        String packagename="com.flipkart.android";
        isappInstalled(packagename);
        if(isappInstalled(packagename)){
            Toast.makeText(this, "found", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(this, "Not found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false;
     * otherwise the enabled flag decides, so an installed but disabled app also gives false.
     */
    public boolean isappInstalled(String packagename){
        PackageManager pm=getPackageManager();
        try{
            pm.getPackageInfo(packagename,PackageManager.GET_ACTIVITIES);
            return pm.getApplicationInfo(packagename,0).enabled;
        }
        catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Shows either the view or the download button. When the file exists it also goes on through
     * the ad path to the reader.
     */
    public void downloadORview(){
        Button bDownload=findViewById(R.id.bDownload);
        Button bViewPdfFiles=findViewById(R.id.bViewPdfFiles);
        // Looks in the app's files directory, where DownloadTask writes with openFileOutput.
        if(fileAlreadyPresent(pdfLink,fileNameTosave)){
            bDownload.setVisibility(View.GONE);
            bViewPdfFiles.setVisibility(View.VISIBLE);
            showAdIfAvailableElseOpenReader(rsdPath,folderNameToSave,fileNameTosave); 
        }
        else{
            bViewPdfFiles.setVisibility(View.GONE);
            bDownload.setVisibility(View.VISIBLE);
            if(!haveStoragePermission()){
                haveStoragePermission();
            }
        }
    }

    /**
     * Returns true without any check, so callers go straight on to file access.
     */
    public boolean haveStoragePermission() {
        return true;
    }
    /**
     * Same grant-or-request pattern as above, for ACCESS_NETWORK_STATE with request code 1.
     */
    public boolean haveNetworkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 1);
                return false;
            }
        }
        else { //you dont need to worry about these stuff below api level 23
            return true;
        }
    }

    /**
     * Adds the current pdfLink field under "pdfLINK" beside the three given values.
     */
    public void openRSDreader( String rsdPath,  String folderNameToSave,String fileNameTosave) {
        Intent intent= new Intent(this, RSDreader.class);
        intent.putExtra("rsdPath",rsdPath);
        intent.putExtra("folderNameToSave",folderNameToSave);
        intent.putExtra("fileNameTosave",fileNameTosave);
        intent.putExtra("pdfLINK",pdfLink);
        startActivity(intent);
    }



    /**
     * AdMob fallback. It shows the ad only when AdManager has one and the open count is above 9;
     * dismissal or a failure to show clears the reference and opens the reader, and otherwise the
     * reader opens at once. The one-element array lets the callback reset a reference that a
     * captured local could not reassign.
     */
    private void showAdmobAdIfAvailableElseOpenReader(String rsdPath,String folderNameToSave,String fileNameTosave) {
        AdManager adObject=new AdManager(this);
        final InterstitialAd[] ad = {adObject.getAdInterstialAdmob()};
        if (ad[0] != null && NeededFunctions.getOpenCount(this)>9) {
            ad[0].setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {// Called when a click is recorded for an ad.
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    ad[0] = null;
                    openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    ad[0] = null;
                    openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
                }

                @Override
                public void onAdImpression() {// Called when an impression is recorded for an ad.
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                }
            });
            ad[0].show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
        }

    }

    /**
     * First choice is a Meta interstitial. Its dismissal reloads the next ad and opens the reader,
     * and an error hands over to the AdMob path, so each outcome still reaches a reader call.
     */
    private void showAdIfAvailableElseOpenReader(String rsdPath,String folderNameToSave,String fileNameTosave) {
        final com.facebook.ads.InterstitialAd[] metainterstial = {MetaBannerAds.getInterstialMeta(this)};
        InterstitialAdListener listener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                //Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                metainterstial[0] =null;
                MetaBannerAds.loadmetaInterstial(SaveFile.this);
                openRSDreader(rsdPath,folderNameToSave,fileNameTosave);
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.e("MATAINTER1", "MetaInterstitialSAVE File ad failed to load: " + adError.getErrorMessage());
                showAdmobAdIfAvailableElseOpenReader(rsdPath,folderNameToSave,fileNameTosave);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Here a count of 9 is enough, while the AdMob path needs 10 or more. The listener is
        // attached through loadAd before show, so dismissal and error callbacks reach it.
        if (metainterstial[0] !=null && metainterstial[0].isAdLoaded() && NeededFunctions.getOpenCount(this)>=9 && !metainterstial[0].isAdInvalidated()) {
            metainterstial[0].loadAd(metainterstial[0].buildLoadAdConfig().withAdListener(listener).build());
            metainterstial[0].show();
        } else {
            //Meta ad not ready, fall back to AdMob
            showAdmobAdIfAvailableElseOpenReader(rsdPath,folderNameToSave,fileNameTosave);
        }
    }
    /**
     * The dialog is non-cancelable and horizontal, and it is stored in the field that the task
     * shows, updates and dismisses.
     */
    public void downloadITProgress(String pdfLink,String fileNameToSave) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Keep Calm while file is Downloading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);



        // execute this when the downloader must be fired
        downloadTask=new DownloadTask();
        downloadTask.execute(pdfLink, fileNameToSave);
    }

    /**
     * cancel(true) also interrupts the worker. The copy loop checks isCancelled once per chunk,
     * then deletes the partial file and returns false.
     */
    public void cancelDownload() {
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true); // Cancel the download task
        }
    }
    /**
     * params are the URL and the file name. The result is true only when the whole response body
     * was copied and closed.
     */
    private class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        // Start Background Thread to Download Large File
        @Override
        protected Boolean doInBackground(String... params) {
            String pdfLink=params[0];
            String fileNameToSave=params[1];
            HttpURLConnection connection = null;
            FileOutputStream outputStream = null;
            try {
                URL url = new URL(pdfLink);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Total size of the file, -1 if unknown
                int fileLength = connection.getContentLength();

                InputStream inputStream = connection.getInputStream();

                // Output Stream in app-private storage
                outputStream = openFileOutput(fileNameToSave, Context.MODE_PRIVATE);
                byte[] data = new byte[1024];
                int total = 0;
                int read = 0;
                while ((read = inputStream.read(data)) != -1) {
                    // Checked before each 1024-byte chunk is written, so at most one more read
                    // happens after a cancel.
                    if (isCancelled()) {
                        // Task was canceled, exit the loop and drop the part already written
                        inputStream.close();
                        outputStream.close();
                        deleteFile(fileNameToSave);
                        return false;
                    }
                    total += read;
                    // With fileLength -1 no progress is published. 100L keeps the product in long:
                    // 512000 of 1024000 bytes gives 51200000/1024000 = 50, while an int product
                    // would pass Integer.MAX_VALUE once total exceeds about 21 MB.
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100L / fileLength));
                    outputStream.write(data, 0, read);
                }

                // Flush and close the outputStream
                outputStream.flush();
                outputStream.close();

                inputStream.close();
                return true;

            } catch (IOException e) {
                // On any IOException the task returns false and a partly written file is deleted.
                // The dialog is then dismissed and no reader is opened.
                e.printStackTrace();
                // Only an opened output has a file to close and delete; a failure before that
                // leaves nothing on disk.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    deleteFile(fileNameToSave);
                }
            } finally {
                if (connection != null) {
                    // Runs on every return, including the cancel path.
                    connection.disconnect();
                }
            }
            return false;
        }

        // Update Progress
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // Values are percentages from 0 to 100, matching the dialog's default maximum of 100.
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // If Download completed, do something...
            if (result) {
                // On false only the dialog closes. The fields passed here hold the same name the
                // click handler gave the task.
                showAdIfAvailableElseOpenReader(rsdPath,folderNameToSave,fileNameTosave);
            }
        }
    }
    /**
     * Only an exact name match in the app's files directory counts.
     */
    public boolean fileAlreadyPresent(String pdfLink,String filename) {
        File outputFile = new File(getFilesDir(),filename);
        if(outputFile.exists())
        { // If file exists...
            return true;
        }
         return false;
    }




}
