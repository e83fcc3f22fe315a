/*
 * Stand-in for StepView (com.shuhart.stepview), which is not served here; written from its caller
 * (BookingAct). It keeps its steps and the current step and draws them in a row: a numbered circle
 * per step with the step's text under it and a line between neighbouring circles. The current step
 * is filled in the selected colours, steps before it (and the current one after done(true)) in the
 * done colour, later steps are outlined in grey. Styling goes through getState()...commit().
 * Animation type 1 (circle) grows the newly selected circle when go(step, true) is called.
 */
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    public static final int ANIMATION_CIRCLE = 1;
    private static final int NEXT_COLOR = Color.GRAY;

    private final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> steps = new ArrayList<>();
    private int stepsNumber;
    private int currentStep;
    private boolean done;
    private float selectedCircleProgress = 1f;

    private int animationType;
    private int animationDuration;
    private int selectedCircleColor = Color.BLUE;
    private int selectedTextColor = Color.BLACK;
    private int selectedStepNumberColor = Color.WHITE;
    private int doneCircleColor = Color.BLUE;
    private float stepLineWidth = dp(1);
    private float textSize = sp(14);
    private float stepNumberTextSize = sp(14);

    /**
     * attrs go only to View; the library's StepView also reads its styling attributes from them,
     * so XML styling has no effect here.
     */
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return state;
    }

    public int getStepCount() {
        return steps.isEmpty() ? stepsNumber : steps.size();
    }

    public void go(int step, boolean animate) {
        if (step < 0 || step >= getStepCount()) {
            return;
        }
        currentStep = step;
        done = false;
        // Only the circle animation plays here; the library also animates the connecting line for
        // its other animation types.
        if (animate && animationType == ANIMATION_CIRCLE && animationDuration > 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    selectedCircleProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            selectedCircleProgress = 1f;
            invalidate();
        }
    }

    public void done(boolean done) {
        this.done = done;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float circleRadius() {
        return Math.max(dp(14), stepNumberTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + 2 * circleRadius() + dp(8) + textSize * 1.5f) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getStepCount();
        if (count == 0) {
            return;
        }
        float radius = circleRadius();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + radius;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            boolean isDone = i < currentStep || (done && i == currentStep);
            boolean isSelected = i == currentStep && !done;

            if (i < count - 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stepLineWidth);
                paint.setColor(i < currentStep ? doneCircleColor : NEXT_COLOR);
                canvas.drawLine(cx + radius, cy, cx + cellWidth - radius, cy, paint);
            }

            paint.setStyle(isDone || isSelected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(isDone ? doneCircleColor : isSelected ? selectedCircleColor : NEXT_COLOR);
            canvas.drawCircle(cx, cy, isSelected ? radius * selectedCircleProgress : radius, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(stepNumberTextSize);
            paint.setColor(isDone || isSelected ? selectedStepNumberColor : NEXT_COLOR);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);

            if (i < steps.size()) {
                paint.setTextSize(textSize);
                paint.setColor(isSelected ? selectedTextColor : isDone ? Color.DKGRAY : NEXT_COLOR);
                canvas.drawText(steps.get(i), cx, cy + radius + dp(8) - paint.ascent(), paint);
            }
        }
    }

    /** Styling and steps: each setter returns this State; commit() shows them from the first step. */
    public class State {

        public State animationType(int animationType) {
            StepView.this.animationType = animationType;
            return this;
        }

        public State selectedCircleColor(int selectedCircleColor) {
            StepView.this.selectedCircleColor = selectedCircleColor;
            return this;
        }

        public State selectedTextColor(int selectedTextColor) {
            StepView.this.selectedTextColor = selectedTextColor;
            return this;
        }

        public State doneCircleColor(int doneCircleColor) {
            StepView.this.doneCircleColor = doneCircleColor;
            return this;
        }

        public State stepLineWidth(int stepLineWidth) {
            StepView.this.stepLineWidth = stepLineWidth;
            return this;
        }

        public State textSize(int textSize) {
            StepView.this.textSize = textSize;
            return this;
        }

        public State selectedStepNumberColor(int selectedStepNumberColor) {
            StepView.this.selectedStepNumberColor = selectedStepNumberColor;
            return this;
        }

        public State stepNumberTextSize(int stepNumberTextSize) {
            StepView.this.stepNumberTextSize = stepNumberTextSize;
            return this;
        }

        public State animationDuration(int animationDuration) {
            StepView.this.animationDuration = animationDuration;
            return this;
        }

        public State stepsNumber(int stepsNumber) {
            StepView.this.stepsNumber = stepsNumber;
            return this;
        }

        public State steps(List<String> steps) {
            StepView.this.steps = new ArrayList<>(steps);
            return this;
        }

        public void commit() {
            currentStep = 0;
            done = false;
            selectedCircleProgress = 1f;
            requestLayout();
            invalidate();
        }
    }
}
