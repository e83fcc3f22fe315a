/*
 * Shows a three-step progress indicator and moves it forward on creation. Step labels, count,
 * colors, sizes and the animation are set in one StepView state chain.
 */
package mitra.rri.com;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.shuhart.stepview.StepView;

import java.util.ArrayList;

public class BookingAct extends AppCompatActivity {
    StepView stepView;

    /**
     * Index of the selected step, counted from 0. It is advanced before each forward go call.
     */
    private int currentStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        stepView = findViewById(R.id.step_view);
        // All styling is chained and closed by commit() before any step is selected.
        stepView.getState()
                .selectedTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                .animationType(StepView.ANIMATION_CIRCLE)
                .selectedCircleColor(ContextCompat.getColor(this, R.color.colorWhite))
                .selectedStepNumberColor(ContextCompat.getColor(this, R.color.colorWhite))
                .doneCircleColor(ContextCompat.getColor(this, R.color.colorWhite))
                .steps(new ArrayList<String>() {
                    {
                        add("Isi data");
                        add("Booking");
                        add("Survey");
                    }
                })
                .stepsNumber(3)
                .animationDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .stepLineWidth(getResources().getDimensionPixelSize(R.dimen.dimen_line_size))
                .textSize(getResources().getDimensionPixelSize(R.dimen.text_size_12sp))
                .stepNumberTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_12sp))
                .commit();

        // Selects the second step at once. The check below then either moves again or marks all
        // steps done.
        stepView.go(1, true);
        // With three steps, 0 < 2 holds, so currentStep becomes 1 and go(1, true) is called again.
        // done(true) runs only once currentStep has reached the last index.
        if (currentStep < stepView.getStepCount() - 1) {
            stepView.go(++currentStep, true);
        }
        else {
            stepView.done(true);
        }
    }
}
