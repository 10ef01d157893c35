/*
 * Abstract data-binding base for an info card with four views: a container, an icon, a title and a
 * subtitle. Subclasses pass those views in already mapped from the layout, and the base keeps them
 * as final public fields. The protected fields hold the card's variables, which are the item, its
 * selection callback and the style values, for the subclass to read when it binds.
 */
package ui.binding;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import doseentry.DoseEntryItem;
import ui.selection.SelectionAdapter;

public abstract class BaseInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected Weight weight;

  /**
   * Item whose title, subtitle and selected state are shown; subclasses read it both when binding
   * and when the card is clicked.
   */
  protected DoseEntryItem cardModel;

  /**
   * Callback told about selection changes; it may be null, in which case a subclass has nothing to
   * notify.
   */
  protected SelectionAdapter.SelectionListener cardAction;

  protected ColorSheet colorSheet;

  protected Typography typography;

  /**
   * Callers pass the views in this fixed order: container, icon, title, subtitle.
   */
  protected BaseInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
