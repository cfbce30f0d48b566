/*
 * Subclasses HorizontalGridView without adding behaviour; the three constructors forward their
 * arguments to the superclass unchanged, so it can be created in code or inflated from layout XML.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.view.HorizontalGridView;

public class FitHorizontalRecyclerView extends HorizontalGridView {

    public FitHorizontalRecyclerView(Context context) {
        super(context);
    }

    public FitHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
