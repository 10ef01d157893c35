/*
 * Abstract binding base for a list section: a container, an action button, a RecyclerView, a
 * LinearLayout of items, and a title and subtitle. Its protected fields hold two strings and the
 * style values, which subclasses use when they bind. Concrete subclasses must implement setters
 * for both strings and decide how they reach the views.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected Weight weight;

  protected String firstText;

  protected ColorSheet colorSheet;

  protected String secondText;

  protected Typography typography;

  /**
   * The views must be passed in the order the parameters list them; each is stored as a final
   * public field.
   */
  protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Button actionButton, RecyclerView listView,
      LinearLayout itemsLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.listView = listView;
    this.itemsLayout = itemsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Subclasses store the string; a null argument is allowed by the annotation.
   */
  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
