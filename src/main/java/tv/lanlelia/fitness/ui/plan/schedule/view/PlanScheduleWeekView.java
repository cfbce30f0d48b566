/*
 * Text label for a schedule week that toggles between the theme colour with dark text and a
 * translucent grey with light text. Each constructor calls init, so a new view starts
 * unhighlighted.
 */
package tv.lanlelia.fitness.ui.plan.schedule.view;

import android.content.Context;
import android.util.AttributeSet;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.util.AppResources;

public class PlanScheduleWeekView extends FitTextView {

    public PlanScheduleWeekView(Context context) {
        super(context);
        init();
    }

    public PlanScheduleWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanScheduleWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHighlight(false);
    }

    public void setHighlight(boolean highlight) {
        if (highlight) {
            // The theme colour is looked up from resources on each call, not cached.
            setBackgroundColor(AppResources.getColor(R.color.theme));
            setTextColor(0xFF192028);
        } else {
            // In 0x71686868 the alpha byte is 0x71 (113 of 255, about 44% opaque), so the content
            // behind shows through the grey.
            setBackgroundColor(0x71686868);
            setTextColor(0xFFF0F0F0);
        }
    }
}
