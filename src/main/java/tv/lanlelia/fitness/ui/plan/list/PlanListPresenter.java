/*
 * Loads the plan list from PlanListApi and hands it to the view as PlanItem objects. loadPlans
 * shows a progress message, flattens the returned plan lists, wraps each Plan, collects the items
 * into one list and delivers it on the main thread; an error becomes a toast. The view is held
 * weakly, and the subscription is passed to add from BasePresenter.
 */
package tv.lanlelia.fitness.ui.plan.list;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.ResultObserver;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.ui.plan.list.model.PlanItem;
import tv.lanlelia.fitness.util.AppResources;

public class PlanListPresenter extends BasePresenter implements PlanListContract.Presenter {

    /**
     * Assigned by PlanListPresenter_MembersInjector after construction, so loadPlans must not run
     * before injection has completed.
     */
    PlanListApi repository;

    private WeakReference<PlanListContract.View> viewRef;

    PlanListPresenter(FeedbackView view) {
        // The cast throws ClassCastException if the provided FeedbackView is not a
        // PlanListContract.View.
        viewRef = new WeakReference<>((PlanListContract.View) view);
    }


    public void loadPlans() {
        viewRef.get().showProgress(AppResources.getString(R.string.loading));
        // toList emits once, after getPlans completes. For example, one emitted list of three
        // plans reaches showPlans as a single list of three PlanItems.
        repository.getPlans()
                .flatMap(Observable::fromIterable)
                .map(PlanItem::new)
                .toList()
                .observeOn(RxSchedulers.<List<PlanItem>>mainThread())
                .compose(RxSchedulers.doOnFinally(() -> viewRef.get().dismissProgress()))
                .subscribe(new ResultObserver<List<PlanItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onResult(List<PlanItem> items) {
                        viewRef.get().showPlans(items);
                    }
                });

    }
}
