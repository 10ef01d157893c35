/*
 * Declares the common shape of a binding with a button, a scroll view, a recycler view and two
 * texts, all fixed through the constructor as public final fields. Protected fields hold the view
 * model and the colour, typography and weight values that a subclass binds.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;

public abstract class MedicationAvailableBaseBinding extends ViewDataBinding {
  protected MedicationAvailableVM viewModel;

  protected ColorSheet colorSheet;

  protected Typography typography;

  protected Weight weight;

  public final Button button;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * The secondary text comes before the primary text in this parameter list, even though the
   * fields are assigned by name, so callers must keep that order. MedicationAvailableBinding
   * passes slot 2 as secondary and slot 1 as primary.
   */
  protected MedicationAvailableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, NestedScrollView scrollView, RecyclerView recyclerView, TextView secondaryText,
      TextView primaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setMedicationAvailableVM(@Nullable MedicationAvailableVM viewModel);

}
