/*
 * Only inflates the activity_basic_teacher layout when created; no views are looked up and no
 * listeners are attached here.
 */
package pelsavex.fullstudy;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class BasicTeacher extends AppCompatActivity {
    Button bonlineStudy,mybutton1,mybutton2,mybutton3,mybutton4,mybutton5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_teacher);

    }
}
