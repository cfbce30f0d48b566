/*
 * Wraps FocusRelativeLayout and implements the video library's FullscreenHost. The constructors
 * pass straight through. The two overrides only delegate to the superclass, but they widen
 * ViewGroup's protected attach and detach methods to public so that other classes holding this
 * layout can call them.
 */
package tv.lanlelia.fitness.control.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.view.FocusRelativeLayout;

public class FitRelativeLayout extends FocusRelativeLayout implements com.dalsaria.video.FullscreenHost {

    public FitRelativeLayout(Context context) {
        super(context);
    }

    public FitRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This method is public here but protected in ViewGroup. A child taken out with
     * detachViewFromParent can be put back at an index with it, and the behaviour is the
     * superclass's own.
     */
    @Override
    public void attachViewToParent(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @Override
    public void detachViewFromParent(final int index) {
        super.detachViewFromParent(index);
    }

}
