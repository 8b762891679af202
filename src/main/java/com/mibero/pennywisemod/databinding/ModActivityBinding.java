// Data binding output for the layout mod_activity: a field for each view that the code reads.
package com.mibero.pennywisemod.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibero.pennywisemod.R;

/**
 * DataBindingUtil turns mod_activity into Mod, Activity and Binding, joined, and calls the static
 * bind(View) of that class by reflection, so bind must stay public and static and take a single
 * View.
 */
public class ModActivityBinding extends ViewDataBinding {
  public final LinearLayout modDetails;
  public final AppCompatImageView modDetailsArrowBack;
  public final AppCompatImageView modDetailsIcon;
  public final TextView modDetailsTitle;
  public final TextView modDetailsDescription;
  public final AppCompatImageView modDetailsLike;
  public final FrameLayout modDetailsLikeBg;
  public final TextView modDetailsDownload;
  public final RecyclerView modDetailsRecycler;

  /**
   * The super call keeps root for ViewDataBinding, then each field is looked up beneath it once; a
   * view missing from the layout leaves its field null, and one of another class throws
   * ClassCastException here.
   */
  private ModActivityBinding(View root) {
    super(root);
    this.modDetails = root.findViewById(R.id.mod_details);
    this.modDetailsArrowBack = root.findViewById(R.id.mod_details_arrow_back);
    this.modDetailsIcon = root.findViewById(R.id.mod_details_icon);
    this.modDetailsTitle = root.findViewById(R.id.mod_details_title);
    this.modDetailsDescription = root.findViewById(R.id.mod_details_description);
    this.modDetailsLike = root.findViewById(R.id.mod_details_like);
    this.modDetailsLikeBg = root.findViewById(R.id.mod_details_like_bg);
    this.modDetailsDownload = root.findViewById(R.id.mod_details_download);
    this.modDetailsRecycler = root.findViewById(R.id.mod_details_recycler);
  }

  /**
   * Every call builds a new binding and looks every view up again; nothing is cached for the same
   * root.
   */
  public static ModActivityBinding bind(View root) {
    return new ModActivityBinding(root);
  }
}
