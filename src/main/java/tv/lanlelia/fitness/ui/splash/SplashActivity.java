/*
 * Shows a cover image while a fixed three-second timer runs, then routes to the main screen and
 * closes. The presenter fetches the cover URL and calls back into showCover, which loads it with
 * Glide. The delayed jump is posted on a Handler and cleared in onDestroy.
 */
package tv.lanlelia.fitness.ui.splash;

import android.os.Bundle;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import javax.inject.Inject;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.util.AppResources;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter presenter;

    private FitImageView coverView;
    /**
     * Created without a Looper, so it binds to the thread that builds the activity, which is the
     * main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void showCover(String url) {
        // Both the placeholder and the error drawable are ic_splash, so a slow or failing load
        // still shows the splash art.
        Glide.with(this)
                .load(url)
                .placeholder(AppResources.getDrawable(R.drawable.ic_splash))
                .error(AppResources.getDrawable(R.drawable.ic_splash))
                .transform(new CenterCrop(this))
                .into(coverView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must happen before attachTo, because presenter is null until then.
        getActivityComponent().inject(this);
        presenter.attachTo(this);

        getWindow().setBackgroundDrawable(null);
        coverView = findViewById(R.id.activity_splash_cover_iv);
        // coverView is assigned first so that showCover has a target when the result arrives.
        presenter.loadCover();

        //延时3秒跳转
        handler.postDelayed(() -> {
            RouteActivity.start(this, "mss://main");
            finish();
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 3 s are up opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
