/*
 * Draws a moving focus frame over a FocusLinearLayout. The constructor adds a full-size paint view
 * to the root and registers a callback that the root's focus tracking then drives. A focus
 * rectangle animates the frame, and a background change sets the frame's look and either places or
 * moves it. A focused-view notification re-applies that view's own background after a short delay.
 */
package tv.lanlelia.fitness.ui.series.list;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.interfaces.FocusableView;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.palaemon.focus.FocusMoveDelegate;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;

public class SeriesListFocusHelper {

  private final FocusLinearLayout focusRoot;

  public SeriesListFocusHelper(FocusLinearLayout focusRoot) {
    this.focusRoot = focusRoot;
    DalsariaPalaemonFocusPaintView paintView = new DalsariaPalaemonFocusPaintView(focusRoot.getContext());
    focusRoot.addView(paintView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    focusRoot.setOnGlobalFocusChangedListner(new FocusMoveDelegate.FocusCallback() {
      @Override
      public void onFocusRect(View view, Rect rect) {
        paintView.animateFocus(null, rect, 4);
      }

      @Override
      public void onFocusBackground(View previousFocusView, View curFocusView, FocusBackground background, Rect rect) {
        paintView.setFocusBackground(background);
        // With no previously focused view the frame is placed at rect with the same start and end.
        if (previousFocusView == null) {
          paintView.jumpFocus(rect, rect);
        } else {
          paintView.moveFocus(rect);
        }
      }

      @Override
      public void onGetFocusedViewPoint(View view) {
        // After 50 ms the view is checked again. A view that lost focus in the meantime, or is not
        // a FocusableView, leaves the frame as it is.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (view.isFocused() && view instanceof FocusableView) {
              paintView.setFocusBackground(((FocusableView) view).getOnFocusBgRes());
              paintView.moveFocusTo(view);
            }
          }
        }, 50);
      }
    });
  }

}
