package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

public class FitVideoView extends FitGonView {

    public interface PlaybackListener {
        void onPlay();

        void onPause();
    }

    private PlaybackListener listener;

    public FitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int o() {
        return 0;
    }

    @Override
    protected int p() {
        return 0;
    }

    @Override
    protected void r() {

    }

    @Override
    protected void s() {

    }

    @Override
    protected void t() {

    }

    @Override
    protected void u() {

    }

    @Override
    protected void v() {

    }

    @Override
    protected void w() {

    }

    @Override
    protected void x() {

    }

    @Override
    protected void y() {

    }

    @Override
    protected void z() {

    }

    @Override
    protected void A() {

    }

    @Override
    protected void B() {

    }

    @Override
    protected void C() {

    }

    @Override
    protected void D() {

    }

    @Override
    protected void E() {

    }

    @Override
    public void a(final int mState) {
        super.a(mState);
        // player state codes reported by the base video view
        switch (mState) {
            case 12289:
            case 12290:
                if (listener != null) {
                    listener.onPlay();
                }
                break;
            case 36864:
                if (listener != null) {
                    listener.onPause();
                }
                break;
            default:
                break;
        }
    }

    public void setOnFitVideoViewListener(final PlaybackListener listener) {
        this.listener = listener;
    }

}
