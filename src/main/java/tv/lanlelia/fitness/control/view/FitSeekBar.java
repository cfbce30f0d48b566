/*
 * Subclasses ScaledSeekBar without adding behaviour; the three constructors forward their
 * arguments to the superclass unchanged, so it works from code or layout XML.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.screen.widget.ScaledSeekBar;

public class FitSeekBar extends ScaledSeekBar {

    public FitSeekBar(Context context) {
        super(context);
    }

    public FitSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
