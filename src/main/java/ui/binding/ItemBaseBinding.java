/*
 * Declares the common shape of a three-text row binding. A container view, a content layout and
 * three texts are fixed through the constructor as public final fields. The row data and the
 * colour, typography and weight values live in protected fields for subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import model.DosageRowData;

public abstract class ItemBaseBinding extends ViewDataBinding {
  protected DosageRowData itemViewModel;

  protected ColorSheet colorSheet;

  protected Typography typography;

  protected Weight weight;

  public final View container;

  public final LinearLayout contentLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  /**
   * Subclasses must pass the views in this order, as ItemBinding does with its slots 4, 5, 1, 2
   * and 3.
   */
  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, LinearLayout contentLayout, TextView primaryText, TextView secondaryText,
      TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

}
