/*
 * Holds the buttons, images, scroll container, CircularView progress widget and text views of a
 * scrolling layout, along with style variables and a nullable CAIOfflineVM. Subclasses supply the
 * view references through the constructor. setOfflineVM is abstract, so each concrete binding
 * decides how that variable is stored and rebound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.widgets.circularview.CircularView;

public abstract class ScrollBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularView progressView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  protected Weight mWeight;

  protected ColorSheet mSheet;

  protected Typography mTypography;

  @Nullable
  protected CAIOfflineVM mOfflineVM;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected ScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView iconView, NestedScrollView scrollView,
      CircularView progressView, ImageView imageView, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.progressView = progressView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  /**
   * Declared here so callers can set the variable through this base type without knowing which
   * concrete binding they hold.
   */
  public abstract void setOfflineVM(@Nullable CAIOfflineVM OfflineVM);

}
