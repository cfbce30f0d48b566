/*
 * Subclasses FocusTextView without adding behaviour; the three constructors forward their
 * arguments to the superclass unchanged, so it works from code or layout XML.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.view.FocusTextView;

public class FitTextView extends FocusTextView {

    public FitTextView(Context context) {
        super(context);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
