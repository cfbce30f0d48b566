/*
 * A Gallery with only the two standard view constructors, so all scrolling, selection and key
 * handling comes from Gallery itself; its cards come from an adapter such as CoverFlowAdapter.
 */
package tv.lanlelia.fitness.ui.main.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The home screen's cover flow: a horizontal row of module cards that LEFT and RIGHT move through,
 * the selected card in the middle and drawn over its neighbours; CENTER clicks it.
 */
public class FancyCoverFlow extends Gallery {

    public FancyCoverFlow(Context context) {
        super(context);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
