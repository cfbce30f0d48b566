/*
 * Holds three shared focus-frame settings as static FocusBackground constants. It offers two ways
 * to get FOCUS_NONE: the shared object itself, or a new copy with equal fields. A copy can be
 * changed without affecting views that use the constant.
 */
package tv.lanlelia.fitness.ui.series.list;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.focus.FocusMode;

import tv.lanlelia.fitness.R;

public final class SeriesListFocusConfig {

  public static final FocusBackground FOCUS_NONE = new FocusBackground(
      FocusMode.Shape.eight,
      R.color.transparent,
      64,
      306,
      306,
      53,
      53,
      53,
      53);

  public static final FocusBackground FOCUS_GENERAL = new FocusBackground(
      FocusMode.Shape.four,
      R.drawable.ic_general_focus, 70,
      306,
      146,
      35,
      33,
      35,
      33
  );

  public static final FocusBackground FOCUS_RACE = new FocusBackground(
      FocusMode.Shape.four,
      R.drawable.race_focus, 88,
      506,
      180,
      39,
      40,
      39,
      40
  );

  /**
   * The shared FOCUS_NONE itself: a change to it reaches every view that uses it.
   */
  public static FocusBackground getFocusNone() {
    return FOCUS_NONE;
  }

  /**
   * Copies all nine fields one by one, so any field added to FocusBackground must also be added
   * here for the copy to match.
   */
  public static FocusBackground copyFocusNone() {
    return new FocusBackground(
        FOCUS_NONE.shape,
        FOCUS_NONE.resId,
        FOCUS_NONE.radius,
        FOCUS_NONE.width,
        FOCUS_NONE.height,
        FOCUS_NONE.paddingLeft,
        FOCUS_NONE.paddingTop,
        FOCUS_NONE.paddingRight,
        FOCUS_NONE.paddingBottom
    );
  }

}
