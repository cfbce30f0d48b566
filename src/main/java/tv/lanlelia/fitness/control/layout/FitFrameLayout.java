package tv.lanlelia.fitness.control.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.view.a_2;

public class FitFrameLayout extends a_2 {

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
