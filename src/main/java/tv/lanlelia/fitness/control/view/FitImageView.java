package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

public class FitImageView extends com.dalsaria.palaemon.view.a_2 {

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
