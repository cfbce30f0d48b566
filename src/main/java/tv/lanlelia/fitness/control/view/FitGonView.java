/*
 * Adds size, padding and margin setters to BaseVideoView and forwards all of them to one
 * GonSizeHelper. The helper reads the view's attributes when the view is constructed. Every layout
 * params object passes through the helper's applyTo before the superclass takes it.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dalsaria.screen.helper.GonSizeHelper;
import com.dalsaria.video.BaseVideoView;

public abstract class FitGonView extends BaseVideoView {

    /**
     * The constructor uses this right after super returns, so it must already be set by initView
     * during the superclass constructor. A field initializer, even "= null", would run after that
     * and wipe it.
     */
    private GonSizeHelper gonHelper;

    public FitGonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        gonHelper = new GonSizeHelper(this);
    }

    public int getGonWidth() {
        return 0;
    }

    public int getGonHeight() {
        return 0;
    }

    public int getGonPaddingRight() {
        return 0;
    }

    public int getGonPaddingLeft() {
        return 0;
    }

    public int getGonPaddingTop() {
        return 0;
    }

    public int getGonPaddingBottom() {
        return 0;
    }

    public int getGonMarginRight() {
        return 0;
    }

    public int getGonMarginLeft() {
        return 0;
    }

    public int getGonMarginTop() {
        return 0;
    }

    public int getGonMarginBottom() {
        return 0;
    }

    public void setGonWidth(int size) {
        gonHelper.setWidth(size);
    }

    public void setGonHeight(int size) {
        gonHelper.setHeight(size);
    }

    public void setGonPadding(int size) {
        gonHelper.setPadding(size);
    }

    public void setGonPaddingLeft(int size) {
        gonHelper.setPaddingLeft(size);
    }

    public void setGonPaddingTop(int size) {
        gonHelper.setPaddingTop(size);
    }

    public void setGonPaddingRight(int size) {
        gonHelper.setPaddingRight(size);
    }

    public void setGonPaddingBottom(int size) {
        gonHelper.setPaddingBottom(size);
    }

    public void setGonMargin(int size) {
        gonHelper.setMargin(size);
    }

    public void setGonMarginLeft(int size) {
        gonHelper.setMarginLeft(size);
    }

    public void setGonMarginTop(int size) {
        gonHelper.setMarginTop(size);
    }

    public void setGonMarginRight(int size) {
        gonHelper.setMarginRight(size);
    }

    public void setGonMarginBottom(int size) {
        gonHelper.setMarginBottom(size);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // This runs before super so that whatever the helper writes into params is in place when
        // the superclass stores and applies them.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }

}
