package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

public class FitHorizontalRecyclerView extends com.dalsaria.palaemon.f.b_2 {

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
