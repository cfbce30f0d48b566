package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dalsaria.video.BaseVideoView;

public abstract class FitGonView extends BaseVideoView {

    private com.dalsaria.a.a.b_2 gonHelper;

    public FitGonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.a(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        gonHelper = new com.dalsaria.a.a.b_2(this);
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
        gonHelper.d(size);
    }

    public void setGonHeight(int size) {
        gonHelper.e(size);
    }

    public void setGonPadding(int size) {
        gonHelper.f(size);
    }

    public void setGonPaddingLeft(int size) {
        gonHelper.g(size);
    }

    public void setGonPaddingTop(int size) {
        gonHelper.h(size);
    }

    public void setGonPaddingRight(int size) {
        gonHelper.i(size);
    }

    public void setGonPaddingBottom(int size) {
        gonHelper.j(size);
    }

    public void setGonMargin(int size) {
        gonHelper.k(size);
    }

    public void setGonMarginLeft(int size) {
        gonHelper.l(size);
    }

    public void setGonMarginTop(int size) {
        gonHelper.m(size);
    }

    public void setGonMarginRight(int size) {
        gonHelper.n(size);
    }

    public void setGonMarginBottom(int size) {
        gonHelper.o(size);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        gonHelper.a(params);
        super.setLayoutParams(params);
    }

}
