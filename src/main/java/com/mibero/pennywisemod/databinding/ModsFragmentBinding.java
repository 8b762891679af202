// Data binding output for the layout mods_fragment: a field for each view that the code reads.
package com.mibero.pennywisemod.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibero.pennywisemod.R;

public class ModsFragmentBinding extends ViewDataBinding {
  public final RecyclerView modsRecycler;

  private ModsFragmentBinding(View root) {
    super(root);
    this.modsRecycler = root.findViewById(R.id.mods_recycler);
  }

  public static ModsFragmentBinding bind(View root) {
    return new ModsFragmentBinding(root);
  }
}
