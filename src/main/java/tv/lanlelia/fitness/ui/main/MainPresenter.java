/*
 * Loads the home screen's data and downloads app updates for a MainContract.View held through a
 * weak reference. The repositories and session store are assigned by the members injector after
 * construction, so they are null inside the constructor. Each Rx load runs on the io scheduler,
 * delivers on the main thread and registers its subscription with add, so release disposes any
 * that are still pending. The update download runs on its own thread and reports progress, failure
 * or the saved file back to the view.
 */
package tv.lanlelia.fitness.ui.main;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.disposables.Disposable;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.io.File;
import java.lang.ref.WeakReference;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.dal.cache.CacheDir;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.util.AppResources;
import tv.lanlelia.fitness.util.EnvironmentUtils;
import tv.lanlelia.fitness.util.FileDownloader;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    /**
     * Package-private, like the two fields below, so the injector in this package can set it.
     */
    MainApi appRepository;

    UserApi userRepository;

    PrefsStore sessionStore;

    /**
     * Weak, so the presenter does not keep the activity alive; every callback dereferences it.
     */
    private WeakReference<MainContract.View> viewRef;

    /**
     * The view must implement MainContract.View; any other FeedbackView fails the cast here.
     */
    MainPresenter(FeedbackView view) {
        this.viewRef = new WeakReference<>((MainContract.View) view);
    }

    public void downloadUpdate(AppUpdate appUpdate) {

        final String apkUrl = appUpdate.getApkUrl(); // 网络apk更新路径
        // An empty URL stops here, before any thread starts.
        if (CodeUtils.isEmpty(apkUrl)) {
            viewRef.get().showToast("更新应用下载地址异常!");
            return;
        }

        // The target directory is the storage path followed by the cache root and APK subpaths,
        // joined as plain strings.
        final String saveDir = EnvironmentUtils.getStoragePath() + CacheDir.ROOT.path + CacheDir.APP_APK.path;
        // The download runs on a new thread and is not registered with add, so release does not
        // stop it.
        new Thread() {
            @Override
            public void run() {
                FileDownloader.getInstance().download(apkUrl, saveDir, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(File savedFile) {
                        // A success with no file, or a file that does not exist, is treated as a
                        // failure.
                        if (savedFile == null || !savedFile.exists()) {
                            viewRef.get().showToast("应用下载失败!");
                            return;
                        }

                        viewRef.get().dismissProgress();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.fromFile(savedFile);
                        // NEW_TASK is required because the installer is started from the
                        // application context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The APK MIME type makes the view intent open the package installer on
                        // the saved file.
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        try {
                            MeiApplication.instance.startActivity(intent); // 自动安装
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        viewRef.get().dismissProgress();
                        viewRef.get().showToast("应用下载失败!");
                    }

                    @Override
                    public void onProgress(int progress) {
                        viewRef.get().onDownloadProgress(progress); // 进度通知
                    }
                });
            }
        }.start();
    }

    public void loadMain() {
        // Shows the loading progress before subscribing; the doFinally step dismisses it when the
        // stream ends.
        viewRef.get().showProgress(AppResources.getString(R.string.loading)); // 显示进度框
        appRepository.getMain()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.doFinally(() -> viewRef.get().dismissProgress())) // 取消进度框
                .subscribe(new ApiObserver<Main>() {
                    @Override
                    public void onNext(Main main) {
                        viewRef.get().onMainLoaded(main);
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        // Keeps the base observer's error handling, then also shows the message to
                        // the user.
                        super.onApiError(exception);
                        viewRef.get().showToast(exception.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    public void loadUser() {
        // A stored guest id or an empty unique code both report the guest user at once, with no
        // network call. Only a logged-in session fetches the user.
        if (CodeUtils.isEqual(sessionStore.getUserId(), User.USER_NOT_LOGIN_USER_ID)) {
            viewRef.get().onUserLoaded(User.USER_NOT_LOGIN);
            return;
        }

        String uniqueCode = sessionStore.getUniqueCode();
        if (CodeUtils.isEmpty(uniqueCode)) {
            viewRef.get().onUserLoaded(User.USER_NOT_LOGIN);
            return;
        }

        userRepository.fetchUser(uniqueCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        viewRef.get().onUserLoaded(user);
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        super.onApiError(exception);
                        viewRef.get().showToast(exception.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    public void loadAppUpdate() {
        appRepository.getAppUpdate()
                .compose(RxSchedulers.ioToMain()) // 获取APP更新信息
                .subscribe(new ApiObserver<AppUpdate>() {
                    @Override
                    public void onNext(AppUpdate appUpdate) {
                        viewRef.get().onUpdateAvailable(appUpdate);
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        // Update-check errors get only the base handling and no toast, so a failed
                        // check shows nothing to the user.
                        super.onApiError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

}
