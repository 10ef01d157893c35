/*
 * Holds the root layout, list, divider and title view of a layout containing a RecyclerView, plus
 * the typography, weight and colour sheet variables a concrete binding stores. The constructor
 * only assigns the references the subclass passes, and the subclass picks their mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * dividerView is the only view annotated nullable here. RecyclerTextBinding passes it from slot
   * 2.
   */
  @Nullable
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  protected Typography mTypography;

  protected Weight mWeight;

  protected ColorSheet mSheet;

  protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, View dividerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

}
