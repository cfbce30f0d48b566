/*
 * Subclasses FocusFrameLayout without changing its behaviour; each of the three constructors hands
 * its arguments to the matching superclass constructor, so the view can be built in code or
 * inflated from layout XML.
 */
package tv.lanlelia.fitness.control.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.view.FocusFrameLayout;

public class FitFrameLayout extends FocusFrameLayout {

    public FitFrameLayout(Context context) {
        super(context);
    }

    public FitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
