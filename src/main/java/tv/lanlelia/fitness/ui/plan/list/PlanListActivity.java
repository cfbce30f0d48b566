/*
 * Shows the available plans as a horizontal row of cards. onCreate injects the presenter, attaches
 * this activity as its view and asks it to load plans; the presenter later calls showPlans, which
 * replaces the adapter's list and refreshes the row.
 */
package tv.lanlelia.fitness.ui.plan.list;

import android.os.Bundle;

import com.c.delegate.DelegateAdapter;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.screen.ScreenScaler;

import java.util.List;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitHorizontalRecyclerView;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.plan.list.adapter.PlanListAdapter;
import tv.lanlelia.fitness.ui.plan.list.model.PlanItem;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusHelper;

public class PlanListActivity extends BaseActivity implements PlanListContract.View {

    /**
     * Package-private so PlanListActivityMembersInjector can assign it; it stays null until
     * getActivityComponent().inject(this) runs in onCreate.
     */
    PlanListPresenter presenter;

    private FitHorizontalRecyclerView recyclerView;
    private PlanListAdapter adapter;

    private void initViews() {
        recyclerView = findViewById(R.id.activity_plan_list_recycler_view);
    }

    @Override
    public void showPlans(List<PlanItem> items) {
        // setItems only stores the list, so refresh follows to update the cards.
        adapter.setItems(items);
        adapter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        setupComponent();
        getActivityComponent().inject(this);
        presenter.attachTo(this);
        presenter.loadPlans();
        initViews();

        adapter = new PlanListAdapter();
        // PlanListAdapter reaches the RecyclerView through a DelegateAdapter; the spacing of 39 is
        // scaled to the screen width.
        DelegateAdapter delegateAdapter = new DelegateAdapter();
        delegateAdapter.setDelegates(adapter);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setHorizontalSpacing(ScreenScaler.getInstance().scaleWidth(39));

        FocusLinearLayout rootLayout = findViewById(R.id.activity_plan_list_root_rl);
        new SeriesListFocusHelper(rootLayout);
        SeriesListFocusConfig.copyFocusNone().setEnabled(false);
    }
}
