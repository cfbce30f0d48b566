package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.a.c.d_2;

public class FitSeekBar extends d_2 {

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
