/*
 * Binds a SettingsMenuItemVM to a settings header made of a root layout, a toolbar and a title
 * text. The view model's title LiveData is registered in local field slot 0. A title change, a new
 * view model or a full invalidation sets dirty bits that make executeBindings re-read the title
 * and set the text. Static colors and the title font are applied only on a full invalidation. The
 * variables, the toolbar and titleText live in unprefixed fields this class inherits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;

public class SettingsMenuItemBinding extends SettingsMenuBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 title value changed, 0x8 view model set, 0x20 full invalidation. Every bit stays set
   * until the constructor's invalidateAll replaces them with 0x20.
   */
  private long dirtyFlags = -1L;

  public SettingsMenuItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the title LiveData. Slots 1 and 2 of the mapped array are the
    // toolbar and the title.
    super(bindingComponent, root, 1
        , (Toolbar) bindings[1]
        , (TextView) bindings[2]
        );
    // executeBindings calls getViewStyler() on the binding component, so building without a ViewStyler-capable
    // component fails here rather than at the first rebind.
    ensureBindingComponentIsNotNull(ViewStyler.class);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 32;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 84 marks the binding dirty. Colors, weight and typography are stored without a
    // rebind, and executeBindings styles with fixed constants instead.
    boolean variableSet = true;
    if (19 == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else if (87 == variableId) {
      setWeight((Weight) variable);
    }
    else if (84 == variableId) {
      setViewModel((SettingsMenuItemVM) variable);
    }
    else if (81 == variableId) {
      setTypography((Typography) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SettingsMenuItemVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    // Uses 84, the same id that setVariable maps to this setter.
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  public void setColorSheet(ColorSheet ColorSheet) {
    this.colorSheet = ColorSheet;
  }

  public void setTypography(Typography Typography) {
    this.typography = Typography;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleObservable((SingleLiveEvent<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleObservable(SingleLiveEvent<String> TitleObservable, int fieldId) {
    // Only a whole-value change (fieldId 0) sets bit 0x1 and is reported as handled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  public void setWeight(Weight Weight) {
    this.weight = Weight;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsMenuItemVM viewModel = this.viewModel;
    java.lang.String viewModelTitleGet = null;

    if ((dirtyFlags & 0x2b) != 0) {

      // read viewModel.title
      LiveData<String> viewModelTitle = null;
      // 0x29 is 0x1 | 0x8 | 0x20, meaning a new title value, a new view model or a full
      // invalidation. For example, setViewModel sets only 0x8, so the title is re-read and set but
      // the styling block is skipped.
      if ((dirtyFlags & 0x29) != 0) {

            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
            }
        // With no view model this registers null, so the previous title LiveData stops notifying
        // this binding.
        updateLiveDataRegistration(0, viewModelTitle);


        // A null LiveData or an unset value leaves the text null, which clears the title.
        if (viewModelTitle != null) {
          // read viewModel.title.getValue()
          viewModelTitleGet = viewModelTitle.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x20) != 0) {

      this.mBindingComponent.getViewStyler().setViewColors(this.rootLayout, ColorSheet.WHITE, null, null);
      this.mBindingComponent.getViewStyler().setViewColors(this.toolbar, ColorSheet.WHITE, null, null);
      this.mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
      this.mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0f);
    }
    if ((dirtyFlags & 0x29) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }
}
