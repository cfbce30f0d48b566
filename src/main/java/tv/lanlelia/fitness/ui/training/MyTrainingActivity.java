/*
 * Hosts a sideways-scrolling two-row grid that shows one plan card ahead of the series cards.
 * TrainingPresenter fills it through the TrainingContract.View callbacks. onCreate injects and
 * attaches the presenter, sets up the layout manager, spacing and focus, and only then asks the
 * presenter to load. The presenter calls showPlan first, which only stores the plan list. It then
 * calls showSeries, which builds a PlanAdapter and a SeriesAdapter, joins them in one
 * DelegateAdapter and sets that on the grid. The span lookup and the item decoration both ask that
 * joined adapter which delegate owns each position.
 */
package tv.lanlelia.fitness.ui.training;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c.delegate.AdapterDelegate;
import com.c.delegate.DelegateAdapter;
import com.c.delegate.DelegateViewHolder;
import com.c.delegate.PositionInfo;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.screen.ScreenScaler;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitRecyclerView;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusHelper;
import tv.lanlelia.fitness.ui.training.adapter.PlanAdapter;
import tv.lanlelia.fitness.ui.training.adapter.SeriesAdapter;
import tv.lanlelia.fitness.ui.training.item.PlanItem;
import tv.lanlelia.fitness.ui.training.item.SeriesItem;

/**
 * Training screen: plan rows followed by series cards in a single grid. The presenter fills it
 * through the TrainingContract.View callbacks.
 */
public class MyTrainingActivity extends BaseActivity implements TrainingContract.View {

    /**
     * Set by MyTrainingActivityMembersInjector during getActivityComponent().inject(this). It
     * stays null until then, so onCreate must inject before it calls attachTo.
     */
    TrainingPresenter presenter;

    private FitRecyclerView recyclerView;

    private SeriesAdapter seriesAdapter;

    private PlanAdapter planAdapter;

    /**
     * Filled by showPlan and read by showSeries, so showPlan has to run first for the plan card to
     * receive its list.
     */
    private List<PlanItem> planItems;

    /**
     * Reassigned on each showSeries call just before it is set on the grid. The span lookup and
     * the decoration read this field, so they see the adapter that the grid is currently using.
     */
    private DelegateAdapter concatAdapter;

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.activity_my_training_recycler_view);
    }

    @Override
    public void showSeries(List<SeriesItem> seriesItems) {
        // Each call builds new adapters rather than updating the old ones, so a repeated call
        // replaces the whole grid content.
        seriesAdapter = new SeriesAdapter();
        seriesAdapter.setItems(seriesItems);

        planAdapter = new PlanAdapter();
        planAdapter.setItems(planItems);

        concatAdapter = new DelegateAdapter();
        // The delegate order fixes the layout: plan positions come first and series positions
        // follow. This is why series index 0 starts the second column.
        concatAdapter.setDelegates(planAdapter, seriesAdapter);
        recyclerView.setAdapter(concatAdapter);
        seriesAdapter.refresh();
    }

    @Override
    public void showPlan(PlanItem planItem) {
        planItems = new ArrayList<>();
        planItems.add(planItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_training);

        // 1. 初始化各个模块
        setupComponent();
        // 1.2 初始化当前Activity在Dagger2中的相关配置
        getActivityComponent().inject(this);
        // 1.3 初始化Presenter
        presenter.attachTo(this);
        // 1.4 初始化RecyclerView
        initRecyclerView();

        // 2. 设置RecyclerView
        // 2.1 设置LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        // The grid scrolls sideways with 2 rows. Series cards take 1 span, so they sit two per
        // column. The plan card and positions with no PositionInfo take both rows.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                PositionInfo positionInfo = concatAdapter.getPositionInfo(position);
                if (positionInfo != null) {
                    AdapterDelegate<DelegateViewHolder> delegate = concatAdapter.getDelegate(position);
                    // This compares identity with the current seriesAdapter field. Any other
                    // delegate, including PlanAdapter, falls through to a full two-row span.
                    if (delegate == seriesAdapter) {
                        return 1;
                    }
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // 2.2 设置ItemDecoration
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                PositionInfo positionInfo = concatAdapter.getPositionInfo(position);
                // Positions without PositionInfo get no offsets at all. For example, the plan at
                // position 0 gets a right gap. Series at positions 1 and 2 (series indexes 0 and
                // 1) share a column, and only index 0, the top card, gets the extra top and bottom
                // gap.
                if (positionInfo != null) {
                    AdapterDelegate<DelegateViewHolder> delegate = concatAdapter.getDelegate(position);
                    if (delegate instanceof PlanAdapter) {
                        if (positionInfo.getPosition() == 0) {
                            outRect.right = ScreenScaler.getInstance().scaleWidth(46);
                        }
                    } else if (delegate instanceof SeriesAdapter) {
                        outRect.right = ScreenScaler.getInstance().scaleWidth(30);
                        // The plan card spans both rows, so series index 0 starts a column. Even
                        // indexes are then the top card of each pair.
                        if (positionInfo.getPosition() % 2 == 0) {
                            outRect.top = ScreenScaler.getInstance().scaleHeight(8);
                            outRect.bottom = ScreenScaler.getInstance().scaleHeight(20);
                        }
                    }
                }
            }
        });

        // 2.3 设置焦点Helper
        FocusLinearLayout root = findViewById(R.id.activity_my_training_root);
        new SeriesListFocusHelper(root);
        SeriesListFocusConfig.copyFocusNone().setEnabled(false);

        // 3. 请求数据并显示
        presenter.loadTraining();
    }
}
