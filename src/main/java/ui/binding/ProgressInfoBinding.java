/*
 * Abstract binding base for a selectable option row with a container, an icon and a title. It
 * keeps protected slots for the option being shown, the listener told about option selection and
 * the style values, which subclasses read when they bind and handle clicks. Subclasses map the
 * layout and pass the three views to the constructor.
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
import model.ConfirmationOption;
import app.firsttime.FirstTimeOptionAdapter;

public abstract class ProgressInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  protected Weight weight;

  protected ConfirmationOption infoModel;

  protected FirstTimeOptionAdapter.OptionSelectionListener actionModel;

  protected ColorSheet colorSheet;

  protected Typography typography;

  protected ProgressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleView = titleView;
  }
}
