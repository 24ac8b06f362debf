/*
 * Renders a stored PDF as a column of page images, each as wide as the screen. onCreate reads the
 * launch extras and picks the file. showPages then opens it with the platform PdfRenderer, draws
 * each page into a white bitmap and appends one ImageView per page to the pages layout. Any
 * failure while opening or drawing ends in a single toast, and pages already added stay on screen.
 */
package pelsavex.fullstudy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows every page of a document that SaveFile downloaded, one image a page in a vertical scroll.
 */
public class RSDreader extends AppCompatActivity {
    String rsdPath, folderNameToSave, fileNameTosave, pdfLINK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsd_reader);
        Intent in = getIntent();
        rsdPath = in.getStringExtra("rsdPath");
        folderNameToSave = in.getStringExtra("folderNameToSave");
        fileNameTosave = in.getStringExtra("fileNameTosave");
        pdfLINK = in.getStringExtra("pdfLINK");
        // SaveFile's DownloadTask writes to app-private storage; rsdPath is used when it names a file.
        File file = rsdPath != null && new File(rsdPath).isFile() ? new File(rsdPath) : new File(getFilesDir(), fileNameTosave);
        // For example, rsdPath "" is not a file, so with fileNameTosave book.rsd the file read is
        // getFilesDir()/book.rsd.
        showPages(file);
    }

    private void showPages(File file) {
        LinearLayout pages = findViewById(R.id.pages);
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(pfd)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed by try-with-resources before the next openPage, since
                // PdfRenderer allows only one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio in integer math: a 200 by 100 page
                    // on a 1080-pixel-wide screen gives a 1080 by 540 bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // render draws onto the bitmap without filling a background, so pages without
                    // one show on white instead of transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setPadding(0, 0, 0, 16);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open " + fileNameTosave, Toast.LENGTH_SHORT).show();
        }
    }
}
