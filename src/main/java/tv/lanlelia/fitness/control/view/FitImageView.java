/*
 * Subclasses FocusImageView without adding behaviour; the three constructors forward their
 * arguments to the superclass unchanged, so it works from code or layout XML.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.view.FocusImageView;

public class FitImageView extends FocusImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
