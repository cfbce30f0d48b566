/*
 * Runs the plan detail screen's three requests: plan detail, current user and join plan. Each goes
 * through RxSchedulers.ioToMain, registers its subscription with add, and sends the result or the
 * error message back to the view. The view is held weakly, and every callback reaches it through
 * view.get(). loadPlanDetail and joinPlan show progress and dismiss it in doFinally, while
 * loadUser shows none. The repository fields are filled by the members injector after
 * construction, so no request can run before injection.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import java.lang.ref.WeakReference;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import io.reactivex.disposables.Disposable;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.util.AppResources;

public class PlanDetailPresenter extends BasePresenter implements PlanDetailContract.Presenter {

    /**
     * This field and planRepository are set by field injection after the constructor and are null
     * until then.
     */
    UserApi userRepository;

    PlanApi planRepository;

    /**
     * A weak reference does not keep the activity reachable; get() returns null once the activity
     * has been collected.
     */
    private WeakReference<PlanDetailContract.View> view;

    PlanDetailPresenter(FeedbackView feedbackView) {
        // Throws ClassCastException if the injected view does not implement PlanDetailContract.View.
        view = new WeakReference<>((PlanDetailContract.View) feedbackView);
    }

    public void loadPlanDetail(long id) {
        // Progress is shown before the request starts, and doFinally dismisses it after either
        // success or error.
        view.get().showProgress(AppResources.getString(R.string.loading));
        planRepository.getPlanDetail(id)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.doFinally(() -> view.get().dismissProgress()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        view.get().showToast(apiException.getMessage());
                    }

                    public void showPlanDetail(PlanDetail planDetail) {
                        view.get().showPlanDetail(planDetail);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each subscription is handed to the base presenter through add.
                        add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // ApiObserver is used untyped, so the value arrives as Object and is cast
                        // to PlanDetail here.
                        showPlanDetail((PlanDetail) o);
                    }
                });
    }


    /**
     * forceAdd is passed through unchanged: false on the first request, true after the user
     * confirms.
     */
    public void joinPlan(long id, boolean forceAdd) {
        view.get().showProgress(AppResources.getString(R.string.loading));
        // The repository returns an action code that the view interprets; 302 triggers a
        // confirmation followed by a retry.
        planRepository.updatePlanState(id, forceAdd)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.doFinally(() -> view.get().dismissProgress()))
                .subscribe(new ApiObserver() {
                    public void handleAction(Integer action) {
                        view.get().handleAction(action);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        view.get().showToast(apiException.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Integer is unboxed when it is passed to the view's
                        // handleAction(int).
                        handleAction((Integer) o);
                    }
                });
    }

    public void loadUser() {
        // This request neither shows nor dismisses progress.
        userRepository.getCurrentUser()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        view.get().showToast(apiException.getMessage());
                    }

                    public void showUser(User user) {
                        view.get().showUser(user);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Object value is cast to User before it is sent to the view.
                        showUser((User) o);
                    }
                });
    }
}
