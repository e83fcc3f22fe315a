/*
 * Shows a screen that only inflates the activity_home_mitra layout and does no further setup.
 */
package mitra.rri.com.view.mitra;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import mitra.rri.com.R;

public class HomeMitraAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_mitra);

    }
}
