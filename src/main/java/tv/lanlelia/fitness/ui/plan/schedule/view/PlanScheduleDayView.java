/*
 * Text label for a schedule day with two looks: a dark drawable with light text, or a highlight
 * drawable with dark text. Every constructor runs init, so each instance starts with a left margin
 * of -24 and unhighlighted.
 */
package tv.lanlelia.fitness.ui.plan.schedule.view;

import android.content.Context;
import android.util.AttributeSet;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;

public class PlanScheduleDayView extends FitTextView {

    public PlanScheduleDayView(Context context) {
        super(context);
        init();
    }

    public PlanScheduleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanScheduleDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGonMarginLeft(-24);
        setHighlight(false);
    }

    /**
     * Both colours are opaque ARGB values: 0xFF192028 is dark text on the highlight drawable, and
     * 0xFFF0F0F0 is near-white text on the dark one.
     */
    public void setHighlight(boolean highlight) {
        if (highlight) {
            setBackgroundResource(R.drawable.bg_plan_schedule_week_dark_highlight);
            setTextColor(0xFF192028);
        } else {
            setBackgroundResource(R.drawable.bg_plan_schedule_week_dark);
            setTextColor(0xFFF0F0F0);
        }
    }
}
