/*
 * Menu of eight level buttons that all share this activity's onClick as their listener. Each click
 * builds a link from string resources, a fixed base followed by a suffix chosen by the clicked
 * button, and opens SubjectHeadings with it.
 */
package pelsavex.fullstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SelectLevel extends AppCompatActivity implements View.OnClickListener {
    Button clevel01,clevel02,clevel03,clevel04,clevel05,clevel06,clevel07,clevel08;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        clevel01=findViewById(R.id.level01);
        clevel02=findViewById(R.id.level02);
        clevel03=findViewById(R.id.level03);
        clevel04=findViewById(R.id.level04);
        clevel05=findViewById(R.id.level05);
        clevel06=findViewById(R.id.level06);
        clevel07=findViewById(R.id.level07);
        clevel08=findViewById(R.id.level08);
        clevel01.setOnClickListener(this);
        clevel02.setOnClickListener(this);
        clevel03.setOnClickListener(this);
        clevel04.setOnClickListener(this);
        clevel05.setOnClickListener(this);
        clevel06.setOnClickListener(this);
        clevel07.setOnClickListener(this);
        clevel08.setOnClickListener(this);
    }


    /**
     * The link travels under the "SubjectHeadingsLinks" extra.
     */
    public void gotosemesterHeadings( String SubjectHeadingsLinks) {
        Intent intent= new Intent(this, SubjectHeadings.class);
        intent.putExtra("SubjectHeadingsLinks",SubjectHeadingsLinks);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The base is rebuilt on every click by joining six string resources in this fixed order;
        // reordering them changes the link.
        String BaseaddressClevel=getString(R.string.header)+getString(R.string.baseaddressSublinkclevel01)+getString(R.string.baseaddressSublinkclevel02)+getString(R.string.wordpb)+getString(R.string.wordpa)+getString(R.string.wordpc);
        String addresssuffix="";

        // Each level id selects its own suffix resource. An unmatched id leaves the suffix empty,
        // so the base alone is sent.
        switch (v.getId()){
            case R.id.level01:
                addresssuffix=getString(R.string.sublistaddressclevel01);
                break;
            case R.id.level02:
                addresssuffix=getString(R.string.sublistaddressclevel02);
                break;
            case R.id.level03:
                addresssuffix=getString(R.string.sublistaddressclevel03);
                break;
            case R.id.level04:
                addresssuffix=getString(R.string.sublistaddressclevel04);
                break;
            case R.id.level05:
                addresssuffix=getString(R.string.sublistaddressclevel05);
                break;
            case R.id.level06:
                addresssuffix=getString(R.string.sublistaddressclevel06);
                break;
            case R.id.level07:
                addresssuffix=getString(R.string.sublistaddressclevel07);
                break;
            case R.id.level08:
                addresssuffix=getString(R.string.sublistaddressclevel08);
                break;
                default:break;

        }
        // Exactly one SubjectHeadings launch happens per click, whichever branch ran.
        gotosemesterHeadings(BaseaddressClevel+addresssuffix);
    }
}
