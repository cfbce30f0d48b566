/*
 * Renders one icon key of the tutor keypad and reports clicks to TutorPresenter's listener as a
 * raw adapter position. The adapter sets the icon through setIconResource. Focus swaps the icon
 * for a highlighted version only at two fixed positions. Every other position keeps the icon it
 * was bound with.
 */
package tv.lanlelia.fitness.ui.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.user.purchase.TutorPresenter;

public class TutorButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, FocusChangeListener {

    private FitImageView iconView;

    private TutorPresenter presenter;

    public TutorButtonViewHolder(ViewGroup parent, TutorPresenter presenter) {

        // The layout root must be a FocusLinearLayout for the casts that follow.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tutor_button, parent, false));

        ((FocusLinearLayout) itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);

        itemView.setOnClickListener(this);

        this.presenter = presenter;

        iconView = itemView.findViewById(R.id.adapter_tutor_number_icon_tv);

    }

    /**
     * Positions other than 9 and 11 get no focus feedback, so their icons never change after
     * binding.
     */
    @Override
    public void onFocusChange(View view, boolean focus) {

        // position 9 is the return button, position 11 the confirm button
        if (getAdapterPosition() == 9) {

            iconView.setImageResource(focus ? R.drawable.ic_tutor_return_focus : R.drawable.ic_tutor_return);

        } else if (getAdapterPosition() == 11) {

            iconView.setImageResource(focus ? R.drawable.ic_tutor_confirm_focus : R.drawable.ic_tutor_confirm);

        }

    }

    /**
     * For positions 9 and 11 this icon is replaced as soon as focus changes, so the drawables
     * chosen in onFocusChange decide what those keys show.
     */
    public void setIconResource(int resourceId) {

        iconView.setImageResource(resourceId);

    }

    @Override
    public void onClick(View v) {

        // With no listener set on the presenter, clicks are ignored.
        if (presenter.getOnItemClickListener() != null) {

            // The listener receives the bare adapter position rather than an item, so it must map
            // that number back to a key itself.
            presenter.getOnItemClickListener().onItemClick(getAdapterPosition());

        }

    }

}
