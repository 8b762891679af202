// Data binding output for the layout item_mod: a field for each view that the code reads.
package com.mibero.pennywisemod.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibero.pennywisemod.R;

/**
 * DataBindingUtil finds bind(View) by reflection from the layout name, so renaming this class or
 * changing bind's signature breaks inflation only at run time.
 */
public class ItemModBinding extends ViewDataBinding {
  public final LinearLayout modItem;
  public final AppCompatImageView modIcon;
  public final TextView modTitle;
  public final AppCompatImageView modLike;
  public final FrameLayout modLikeBg;

  private ItemModBinding(View root) {
    super(root);
    // Each lookup gives null when root has no view with that id, and a view of another class
    // throws ClassCastException here, since findViewById casts to the field's type.
    this.modItem = root.findViewById(R.id.mod_item);
    this.modIcon = root.findViewById(R.id.mod_icon);
    this.modTitle = root.findViewById(R.id.mod_title);
    this.modLike = root.findViewById(R.id.mod_like);
    this.modLikeBg = root.findViewById(R.id.mod_like_bg);
  }

  public static ItemModBinding bind(View root) {
    return new ItemModBinding(root);
  }
}
