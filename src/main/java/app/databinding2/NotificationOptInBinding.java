/*
 * Abstract binding base for a layout of a root, an icon, a subtitle and a title. It declares the
 * view-model, typography, weight and color-sheet variables, leaves setViewModel to a subclass, and
 * exposes the four views as public final fields.
 */
package app.databinding2;


import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationOptInBinding extends ViewDataBinding {
  // variables
  protected com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM viewModel;
  protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
  protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
  protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;

  // variable setter
  public abstract void setViewModel(@Nullable com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM viewModel);

  // bindable children
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.ImageView icon;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView title;

  /**
   * Subclasses pass the views in this order: root layout, icon, subtitle, title; the local field
   * count goes straight to ViewDataBinding as its number of observable slots.
   */
  protected NotificationOptInBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayoutArg,
      android.widget.ImageView iconArg,
      android.widget.TextView subtitleArg,
      android.widget.TextView titleArg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayoutArg;
    this.icon = iconArg;
    this.subtitle = subtitleArg;
    this.title = titleArg;
  }
}
