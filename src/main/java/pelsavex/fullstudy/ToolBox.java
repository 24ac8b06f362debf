/*
 * Each public method takes a View so it can serve as a click handler and starts one activity with
 * no extras: gotoAgeCalculator opens AgeCalulator and gotoDirWh opens DirectWh.
 */
package pelsavex.fullstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ToolBox extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_box);
    }
    public void gotoAgeCalculator(View view) {
        Intent intent = new Intent(ToolBox.this, AgeCalulator.class);
        startActivity(intent);

    }
    public void gotoDirWh(View view) {
        Intent intent = new Intent(ToolBox.this, DirectWh.class);
        startActivity(intent);

    }

}
