/*
 * Subclasses ScaledRecyclerView without adding behaviour; the three constructors forward their
 * arguments to the superclass unchanged, so it works from code or layout XML.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.screen.widget.ScaledRecyclerView;

public class FitRecyclerView extends ScaledRecyclerView {

    public FitRecyclerView(Context context) {
        super(context);
    }

    public FitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
