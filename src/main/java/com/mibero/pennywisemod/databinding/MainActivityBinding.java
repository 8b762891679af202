// Data binding output for the layout main_activity: a field for each view that the code reads.
package com.mibero.pennywisemod.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.mibero.pennywisemod.R;

public class MainActivityBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigationView;

  private MainActivityBinding(View root) {
    super(root);
    this.bottomNavigationView = root.findViewById(R.id.bottom_navigation_view);
  }

  public static MainActivityBinding bind(View root) {
    return new MainActivityBinding(root);
  }
}
