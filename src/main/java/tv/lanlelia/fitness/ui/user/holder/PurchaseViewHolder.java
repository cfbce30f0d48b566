/*
 * Renders one purchase row from the adapter_purchase layout and lets the adapter fill it through
 * setters for title, duration, price and original price. Prices arrive as integer hundredths and
 * are shown as currency text, with the original price struck through. Focus gives no visual
 * feedback because the background is set to FOCUS_NONE and onFocusChange is empty.
 */
package tv.lanlelia.fitness.ui.user.holder;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.user.purchase.PurchasePresenter;

/**
 * One row of the purchase list. A click looks up the PurchaseItem at the adapter position in the
 * presenter's items and hands it to the item click listener.
 */
public class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, FocusChangeListener {

    private FitTextView titleView;

    private FitTextView priceView;

    private FitTextView originPriceView;

    private FitTextView durationView;

    private PurchasePresenter presenter;

    public PurchaseViewHolder(ViewGroup parent, PurchasePresenter presenter) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // layout's root must be a FocusLinearLayout or the casts below throw ClassCastException.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchase, parent, false));

        ((FocusLinearLayout) itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);

        itemView.setOnClickListener(this);

        this.presenter = presenter;

        titleView = itemView.findViewById(R.id.adapter_purchase_title_tv);
        durationView = itemView.findViewById(R.id.adapter_purchase_duration_tv);
        priceView = itemView.findViewById(R.id.adapter_purchase_price_tv);
        originPriceView = itemView.findViewById(R.id.adapter_purchase_origin_price_tv);

        originPriceView.getPaint().setAntiAlias(true);

        // Strike-through marks this as the old price next to the current one.
        originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Left empty on purpose, so a focused purchase row looks the same as an unfocused one.
     */
    @Override
    public void onFocusChange(View view, boolean focus) {

    }

    public void setPrice(Integer price) {

        // A null price leaves the view's existing text untouched, so a recycled row keeps whatever
        // it last showed.
        if (price != null) {

            // Example: 1990 becomes 19.9f, giving "¥19.9"; 2000 gives "¥20.0" because float
            // formatting keeps one decimal.
            priceView.setText("¥");

            // prices come in hundredths of the currency unit
            priceView.append(String.valueOf(1.0f * price / 100));

        }

    }

    public void setTitle(String title) {

        titleView.setText(title);

    }

    public void setOriginPrice(Integer originPrice) {

        if (originPrice != null) {

            originPriceView.setText("原价¥");

            // Same hundredths conversion as setPrice, e.g. 3000 shows as "原价¥30.0".
            originPriceView.append(String.valueOf(1.0f * originPrice / 100));

        }

    }

    public void setDuration(String duration) {

        // The duration text may carry HTML markup, which is parsed into styled text; null becomes
        // an empty string.
        durationView.setText(duration == null ? "" : Html.fromHtml(duration));

    }

    @Override
    public void onClick(View v) {

        if (presenter.getOnItemClickListener() != null) {

            // The adapter position indexes straight into presenter.getItems(), so that list must
            // be in the same order as the rows the adapter shows.
            PurchaseInfo.PurchaseItem purchaseItem = presenter.getItems().get(getAdapterPosition());

            presenter.getOnItemClickListener().onItemClick(purchaseItem);

        }

    }

}
