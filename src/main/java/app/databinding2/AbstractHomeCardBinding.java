/*
 * Holds the view references and bound variables for a home dashboard card, which a concrete
 * data-binding subclass fills in and rebinds. The subclass constructor passes in the card, the
 * circular indicator, the icon and two text views already found in the inflated layout. These
 * references are final and set once, while the view model and style variables stay mutable for the
 * subclass to write and read during binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.ui.dashboard.home.HomeVM;

public abstract class AbstractHomeCardBinding extends ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final com.priveren.vc.common.widgets.circularview.CircularView circularView;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView subtitleView;
  protected HomeVM homeVm;
  protected Typography typography;
  protected Weight weight;
  protected ColorSheet colorSheet;

  protected AbstractHomeCardBinding(
        @Nullable Object _bindingComponent,
        @NonNull View _root,
        int localFieldCount,
        @NonNull androidx.cardview.widget.CardView cardView
      , @NonNull com.priveren.vc.common.widgets.circularview.CircularView circularView
      , @NonNull android.widget.ImageView icon
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.TextView subtitleView
  ) {
    // The superclass needs the root and the number of observed fields before any view is stored,
    // because Java requires the super call to come first.
    super(_bindingComponent, _root, localFieldCount);
    this.cardView = cardView;
    this.circularView = circularView;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
  /**
   * This is abstract, so each subclass decides how a new view model marks the binding dirty; the
   * base only provides the homeVm field to write to.
   */
  public abstract void setHomeVm(@Nullable HomeVM HomeVm);
}
