/*
 * Renders one text key of the tutor keypad. Its label is recoloured when focus changes, and each
 * click passes the adapter position to TutorPresenter's listener, the same listener the icon keys
 * use. The adapter fills the label through setTitle.
 */
package tv.lanlelia.fitness.ui.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.user.purchase.TutorPresenter;

/**
 * Text cell that shares TutorPresenter with TutorButtonViewHolder. Its clicks report the adapter
 * position to the same listener.
 */
public class TutorNumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, FocusChangeListener {

    private FitTextView titleView;

    private TutorPresenter presenter;

    public TutorNumberViewHolder(ViewGroup parent, TutorPresenter presenter) {

        // The layout root must be a FocusLinearLayout, otherwise the casts below fail.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tutor_number, parent, false));

        ((FocusLinearLayout) itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);

        itemView.setOnClickListener(this);

        this.presenter = presenter;

        titleView = itemView.findViewById(R.id.adapter_tutor_number_title_tv);

    }

    @Override
    public void onFocusChange(View view, boolean focus) {

        // Both values are opaque ARGB colours: the first is used while focused and the second
        // otherwise.
        titleView.setTextColor(focus ? 0xFFD6FF43 : 0xFFCDCDCD);

    }

    public void setTitle(String title) {

        titleView.setText(title);

    }

    @Override
    public void onClick(View v) {

        // With no listener set on the presenter, clicks are ignored.
        if (presenter.getOnItemClickListener() != null) {

            presenter.getOnItemClickListener().onItemClick(getAdapterPosition());

        }

    }

}
