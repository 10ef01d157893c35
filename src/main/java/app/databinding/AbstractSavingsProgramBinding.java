/*
 * Declares the view handles and bound variables shared by savings-program bindings. A subclass
 * locates the views in its inflated layout and passes them through the constructor into public
 * final fields. It also implements setViewModel to store a SavingsProgramVM in the protected
 * viewModel field, which its executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

public abstract class AbstractSavingsProgramBinding extends ViewDataBinding {
  protected SavingsProgramVM viewModel;
  
  /**
   * Takes the views in a different order from the field declarations. SavingsProgramBinding2 fills
   * each argument from a fixed slot of its bindings array, so reordering these parameters must be
   * matched there.
   */
  protected AbstractSavingsProgramBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button primaryButton, final ConstraintLayout containerLayout, final LinearLayout listContainer, final CircularView circularProgressView, final ImageView icon, final TextView descriptionText, final TextView subtitleText, final ImageView actionIcon) {
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.containerLayout = containerLayout;
    this.listContainer = listContainer;
    this.circularProgressView = circularProgressView;
    this.icon = icon;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.actionIcon = actionIcon;
  }
  
  
  public abstract void setViewModel(final SavingsProgramVM savingsProgramVM);
  
  public final ImageView actionIcon;
  
  /**
   * Written by the subclass setter when setVariable receives BR.colorSheet; that setter sets no
   * dirty bit, so a new value alone does not cause a rebind.
   */
  protected ColorSheet colorSheet;
  
  public final CircularView circularProgressView;
  
  public final ConstraintLayout containerLayout;
  
  public final TextView descriptionText;
  
  public final ImageView icon;
  
  public final LinearLayout listContainer;
  
  public final Button primaryButton;
  
  public final TextView subtitleText;
  
  protected Typography typography;
  
  protected Weight weight;
}
