/*
 * Stores design-pixel width, height and margins in fields, where UNSET means a value was never
 * given. It turns them into screen pixels through ScreenScaler only when it writes them into
 * layout params. Paddings are not stored; they are scaled and pushed onto the view at once. Values
 * come from the XML attributes in loadAttributes and from the setters. applyTo writes them, and
 * the owning view calls it from setLayoutParams, while update re-applies them to the current
 * params after a setter. Horizontal values are scaled by screen width, vertical ones by screen
 * height.
 */
package com.dalsaria.screen.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.screen.R;
import com.dalsaria.screen.ScreenScaler;

/**
 * Sizes a view in design pixels ("gon" sizes), scaled to the screen by ScreenScaler: width, height
 * and margins go into the view's layout params, now and whenever they are set again; paddings go
 * onto the view. A negative width or height (MATCH_PARENT, WRAP_CONTENT) is kept as it is.
 */
public class GonSizeHelper {
    /**
     * Integer.MIN_VALUE marks a field that was never given. A field at this value leaves the
     * matching params field untouched, which also means a size of exactly Integer.MIN_VALUE cannot
     * be stored.
     */
    private static final int UNSET = Integer.MIN_VALUE;
    /**
     * The owning view. Paddings are written to it directly, and update reads its current layout
     * params.
     */
    private final View view;
    private int width = UNSET, height = UNSET;
    private int marginLeft = UNSET, marginTop = UNSET, marginRight = UNSET, marginBottom = UNSET;

    public GonSizeHelper(View view) {
        this.view = view;
    }

    /**
     * Reads the gon_* attributes; a side's own value wins over gon_margin or gon_padding.
     */
    public void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GonView);
        try {
            // The current value serves as the default, so when the attribute is absent, width and
            // height keep whatever they already held.
            width = a.getInt(R.styleable.GonView_gon_width, width);
            height = a.getInt(R.styleable.GonView_gon_height, height);
            // gon_margin fills all four sides first, and the per-side reads below then override
            // single sides. Example: gon_margin 12 with gon_marginTop 30 gives left, right and
            // bottom 12 and top 30.
            int margin = a.getInt(R.styleable.GonView_gon_margin, UNSET);
            if (margin != UNSET) {
                marginLeft = marginTop = marginRight = marginBottom = margin;
            }
            marginLeft = a.getInt(R.styleable.GonView_gon_marginLeft, marginLeft);
            marginTop = a.getInt(R.styleable.GonView_gon_marginTop, marginTop);
            marginRight = a.getInt(R.styleable.GonView_gon_marginRight, marginRight);
            marginBottom = a.getInt(R.styleable.GonView_gon_marginBottom, marginBottom);
            // The hasValue guard keeps an absent padding attribute from touching the view. Reading
            // with a default of 0 would clear the padding the view got from its normal android
            // attributes.
            if (a.hasValue(R.styleable.GonView_gon_padding)) {
                setPadding(a.getInt(R.styleable.GonView_gon_padding, 0));
            }
            // The per-side paddings come after gon_padding. Each one replaces only its own side,
            // and the other sides are kept as the view now holds them.
            if (a.hasValue(R.styleable.GonView_gon_paddingLeft)) {
                setPaddingLeft(a.getInt(R.styleable.GonView_gon_paddingLeft, 0));
            }
            if (a.hasValue(R.styleable.GonView_gon_paddingTop)) {
                setPaddingTop(a.getInt(R.styleable.GonView_gon_paddingTop, 0));
            }
            if (a.hasValue(R.styleable.GonView_gon_paddingRight)) {
                setPaddingRight(a.getInt(R.styleable.GonView_gon_paddingRight, 0));
            }
            if (a.hasValue(R.styleable.GonView_gon_paddingBottom)) {
                setPaddingBottom(a.getInt(R.styleable.GonView_gon_paddingBottom, 0));
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even when a read throws. It must
            // not be used after this point.
            a.recycle();
        }
    }

    /**
     * Writes the scaled width, height and margins that are set into params.
     */
    public void applyTo(ViewGroup.LayoutParams params) {
        ScreenScaler scaler = ScreenScaler.getInstance();
        if (width != UNSET) {
            // Negative values such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) are kept unscaled.
            // Any value of 0 or more goes through the scaler.
            params.width = width < 0 ? width : scaler.scaleWidth(width);
        }
        if (height != UNSET) {
            params.height = height < 0 ? height : scaler.scaleHeight(height);
        }
        // Margins need MarginLayoutParams. With plain LayoutParams they stay stored and are
        // applied once params of that kind arrive. Unlike width and height, a negative margin is
        // scaled like any other value.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            if (marginLeft != UNSET) {
                margins.leftMargin = scaler.scaleWidth(marginLeft);
            }
            if (marginTop != UNSET) {
                margins.topMargin = scaler.scaleHeight(marginTop);
            }
            if (marginRight != UNSET) {
                margins.rightMargin = scaler.scaleWidth(marginRight);
            }
            if (marginBottom != UNSET) {
                margins.bottomMargin = scaler.scaleHeight(marginBottom);
            }
        }
    }

    /**
     * Before the view has layout params, the value waits for setLayoutParams.
     */
    private void update() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without params, the new value is only stored, and applyTo writes it on the next
        // setLayoutParams.
        if (params != null) {
            applyTo(params);
            // The params are changed in place, which the view does not notice on its own, so a new
            // layout is requested here.
            view.requestLayout();
        }
    }

    public void setWidth(int size) {
        width = size;
        update();
    }

    public void setHeight(int size) {
        height = size;
        update();
    }

    public void setPadding(int size) {
        ScreenScaler scaler = ScreenScaler.getInstance();
        // Each axis is scaled on its own: left and right by width, top and bottom by height. The
        // same design value can therefore give different pixel counts per axis.
        view.setPadding(scaler.scaleWidth(size), scaler.scaleHeight(size), scaler.scaleWidth(size), scaler.scaleHeight(size));
    }

    public void setPaddingLeft(int size) {
        // The other three sides are taken from the view as they are now, already in screen pixels,
        // so they are not scaled a second time.
        view.setPadding(ScreenScaler.getInstance().scaleWidth(size), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setPaddingTop(int size) {
        view.setPadding(view.getPaddingLeft(), ScreenScaler.getInstance().scaleHeight(size), view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setPaddingRight(int size) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), ScreenScaler.getInstance().scaleWidth(size), view.getPaddingBottom());
    }

    public void setPaddingBottom(int size) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), ScreenScaler.getInstance().scaleHeight(size));
    }

    public void setMargin(int size) {
        // Sets all four sides at once. A later single-side setter then overrides just its side.
        marginLeft = marginTop = marginRight = marginBottom = size;
        update();
    }

    public void setMarginLeft(int size) {
        marginLeft = size;
        update();
    }

    public void setMarginTop(int size) {
        marginTop = size;
        update();
    }

    public void setMarginRight(int size) {
        marginRight = size;
        update();
    }

    public void setMarginBottom(int size) {
        marginBottom = size;
        update();
    }
}
