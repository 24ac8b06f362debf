/*
 * Calculates the age between a chosen birth date and a chosen reference date, shows it as years,
 * months and days, and loads an adaptive banner ad. Both date-picker dialogs share the single
 * Calendar myCalendar. Each dialog opens at the calendar's current value, writes the picked day
 * back into it, and then copies it into todayDate or birthDate through an update method. Only
 * picking a birth date recomputes the age straight away; a new reference date waits for the next
 * calculation. The banner is requested once, on the first layout pass of its container.
 */
package pelsavex.fullstudy;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeCalulator extends AppCompatActivity {
    /**
     * Reference and birth dates that findAge reads. The picker callbacks set them from myCalendar,
     * and resetDatesfunct sets both to the current time.
     */
    Date todayDate;
    Date birthDate;
    Button b_birth_date, b_today_date;

    DatePicker dob;
    DatePicker doc;

    TextView tvCalculatedAge;

    // The ad unit ID. Replace with your app's banner ad unit ID.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Guards loadBanner. The global-layout listener stays registered and fires on every layout
     * pass, so without this flag an ad would be requested again on each pass.
     */
    private boolean initialLayoutComplete = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calulator);

        // The completion callback is empty, so loading the banner does not wait for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        // The view is created in code and added to the container. Its ad unit and size are set in
        // loadBanner, just before its single load.
        adView = new AdView(this);
        adContainerView.addView(adView);


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            loadBanner();

                        }
                    }
                });

        b_today_date = findViewById(R.id.b_today_date);
        b_birth_date = findViewById(R.id.b_birth_date);

        Date date = new Date();
        CharSequence todayDateText;
        todayDateText = DateFormat.format("dd MMMM yyyy", date.getTime());
        b_today_date.setText(todayDateText+getString(R.string.anyadateselectkijiye));
        // myCalendar is a field initialized at construction, before onCreate runs, so it already
        // holds the current time here. With both dates equal, calculating before any pick shows 0
        // Years ; 0 Months; 0 Days;.
        todayDate=myCalendar.getTime();
        birthDate=myCalendar.getTime();
        final DatePickerDialog.OnDateSetListener today_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Only stores todayDate and relabels the button. The age is not recomputed until a
                // birth date is picked or calculateAge runs.
                updateTodayDateLabel();
            }

        };

        final DatePickerDialog.OnDateSetListener birth_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateBirthDateLabel();
            }

        };


        b_today_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both dialogs open at myCalendar's current fields. That is the last date picked
                // in either dialog, or today if nothing has been picked yet.
                new DatePickerDialog(AgeCalulator.this, today_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        b_birth_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(AgeCalulator.this, birth_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void loadBanner() {
        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the physical width to density-independent units. For example, 1080 px at
        // density 2.625 gives 411.43, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Shared by both pickers: it seeds each dialog and receives each pick before the pick is
     * copied to todayDate or birthDate.
     */
    final Calendar myCalendar = Calendar.getInstance();

    String myFormat = "dd MMMM yyyy ";
    /**
     * Locale.US keeps month names in English whatever the device language. The trailing space in
     * the pattern appears in the button labels.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);


    private void updateTodayDateLabel() {
        String myFormat1 = "dd MMMM yyyy ";
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
        Button b_today = findViewById(R.id.b_today_date);
        todayDate=myCalendar.getTime();
        b_today.setText(sdf1.format(myCalendar.getTime()));

    }

    /**
     * Unlike the reference-date update, this also runs findAge, so every birth-date pick refreshes
     * the result at once.
     */
    private void updateBirthDateLabel() {

        b_birth_date = findViewById(R.id.b_birth_date);
        b_birth_date.setText(sdf.format(myCalendar.getTime()));
        birthDate=myCalendar.getTime();
        findAge();
    }

    /**
     * The View parameter gives these methods the signature Android requires for an android:onClick
     * handler declared in a layout.
     */
    public void resetDates(View view) {
        resetDatesfunct();
    }

    public void resetDatesfunct() {
        todayDate=new Date();
        birthDate=new Date();

        b_today_date = findViewById(R.id.b_today_date);
        b_birth_date = findViewById(R.id.b_birth_date);
        // Rebuilds the reference label as onCreate does: today's date followed by the prompt
        // string.
        b_today_date.setText(sdf.format(todayDate.getTime())+getString(R.string.anyadateselectkijiye));
        b_birth_date.setText(getString(R.string.janmtithiselectkijiye));
        tvCalculatedAge = findViewById(R.id.tvCalculatedAge);
        tvCalculatedAge.setText("");



    }

    public void calculateAge(View view) {
        findAge();
    }

    /**
     * Subtracts field by field with borrowing and treats every month as 30 days. Example:
     * reference 5 Mar 2024 (MONTH 2) and birth 20 Aug 2000 (MONTH 7). Day 5 < 20 borrows, making
     * it 35 with MONTH 1, so the result is 15 days. Month 1 < 7 borrows, making it 13 with year
     * 2023, so the result is 6 months. 2023 - 2000 gives 23 years.
     */
    public void findAge() {
        Calendar doc = Calendar.getInstance();
        doc.setTime(todayDate);
        int currentYear = doc.get(Calendar.YEAR);
        int currentMonth = doc.get(Calendar.MONTH);
        int currentDay = doc.get(Calendar.DAY_OF_MONTH);

        Calendar dob = Calendar.getInstance();
        dob.setTime(birthDate);
        int yearOfBirth = dob.get(Calendar.YEAR);
        int monthOfBirth = dob.get(Calendar.MONTH);
        int dayOfBirth = dob.get(Calendar.DAY_OF_MONTH);


        if (currentDay < dayOfBirth) {
            currentDay += 30;
            currentMonth = currentMonth - 1;
        }
        int resultDay = currentDay - dayOfBirth;
        if (currentMonth < monthOfBirth) {
            currentMonth += 12;
            currentYear = currentYear - 1;
        }
        int resultMonth = currentMonth - monthOfBirth;
        int resultYear = currentYear - yearOfBirth;

        // A birth date later than the reference ends up negative after borrowing. Example:
        // reference 5 Mar 2024 and birth 20 Mar 2024. The day borrow drops MONTH to 1, the month
        // borrow drops the year to 2023, and resultYear becomes -1.
        if (resultYear >= 0) {
            tvCalculatedAge = findViewById(R.id.tvCalculatedAge);
            tvCalculatedAge.setText(resultYear + " Years ; " + resultMonth + " Months; " + resultDay + " Days;");
        } else {
            // The reset runs first because it reassigns tvCalculatedAge from the layout and clears
            // it. The error message written afterwards therefore stays visible.
            resetDatesfunct();
            Toast.makeText(this, "Date of Birth is after date of age calulations", Toast.LENGTH_SHORT).show();
            // Calendar months are zero-based
            tvCalculatedAge.setText("Date of Birth(" + dayOfBirth + "/" + (monthOfBirth + 1) + "/" + yearOfBirth + ") is after date of age calulations\nPlease select dates again");
        }
    }

}
