// Data binding output for the layout fragment_favourites: a field for each view that the code reads.
package com.mibero.pennywisemod.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibero.pennywisemod.R;

public class FragmentFavouritesBinding extends ViewDataBinding {
  public final RecyclerView favouritesRecycler;

  private FragmentFavouritesBinding(View root) {
    super(root);
    this.favouritesRecycler = root.findViewById(R.id.favourites_recycler);
  }

  public static FragmentFavouritesBinding bind(View root) {
    return new FragmentFavouritesBinding(root);
  }
}
