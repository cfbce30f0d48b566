package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

public class FitRecyclerView extends com.dalsaria.a.c.c_2 {

    public FitRecyclerView(Context context) {
        super(context);
    }

    public FitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
