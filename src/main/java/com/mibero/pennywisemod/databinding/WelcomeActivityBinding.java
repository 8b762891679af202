// Data binding output for the layout welcome_activity: a field for each view that the code reads.
package com.mibero.pennywisemod.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibero.pennywisemod.R;

/**
 * Its name comes from welcome_activity, split at underscores, capitalised and joined, plus
 * Binding, which is how DataBindingUtil finds it by reflection, so the name must not change.
 */
public class WelcomeActivityBinding extends ViewDataBinding {
  public final AppCompatImageView welcomeEllipseBlue;
  public final AppCompatImageView welcomeEllipsePink;
  public final AppCompatImageView welcomeEllipseGreen;

  /**
   * A field stays null when root has no view with that id.
   */
  private WelcomeActivityBinding(View root) {
    super(root);
    this.welcomeEllipseBlue = root.findViewById(R.id.welcome_ellipse_blue);
    this.welcomeEllipsePink = root.findViewById(R.id.welcome_ellipse_pink);
    this.welcomeEllipseGreen = root.findViewById(R.id.welcome_ellipse_green);
  }

  public static WelcomeActivityBinding bind(View root) {
    return new WelcomeActivityBinding(root);
  }
}
