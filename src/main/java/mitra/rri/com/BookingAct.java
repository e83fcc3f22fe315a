package mitra.rri.com;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.shuhart.stepview.StepView;

import java.util.ArrayList;

public class BookingAct extends AppCompatActivity {
    StepView stepView;

    private int currentStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        stepView = findViewById(R.id.step_view);
        // All styling is chained and closed by a() before any step is selected.
        stepView.getState()
                .c(ContextCompat.getColor(this, R.color.colorWhite))
                .a(1)
                .b(ContextCompat.getColor(this, R.color.colorWhite))
                .g(ContextCompat.getColor(this, R.color.colorWhite))
                .d(ContextCompat.getColor(this, R.color.colorWhite))
                .a(new ArrayList<String>() {
                    {
                        add("Isi data");
                        add("Booking");
                        add("Survey");
                    }
                })
                .j(3)
                .i(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .e(getResources().getDimensionPixelSize(R.dimen.dimen_line_size))
                .f(getResources().getDimensionPixelSize(R.dimen.text_size_12sp))
                .h(getResources().getDimensionPixelSize(R.dimen.text_size_12sp))
                .a();

        stepView.a(1, true);
        // currentStep is still 0 here. If getStepCount() is 3, then 0 < 2 holds and currentStep
        // becomes 1, the step already selected above.
        if (currentStep < stepView.getStepCount() - 1) {
            stepView.a(++currentStep, true);
        }
        else {
            stepView.a(true);
        }
    }
}
