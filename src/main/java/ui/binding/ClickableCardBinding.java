/*
 * Binds a selectable card: it shows an item's title, subtitle and checked state, and a click on
 * the card asks the listener to flip that item's selection. Setters store the variables and, for
 * the item and the listener, set dirty bits and request a rebind. executeBindings then reads and
 * clears those bits and updates only the views the bits cover. The full-invalidate bit 0x20 also
 * applies the fixed text styles and attaches the click listener. Bit 0x2 marks the item and bit
 * 0x4 the listener; invalidateAll sets only 0x20, and every check below includes it.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.design.ViewStyler;
import doseentry.DoseEntryItem;
import ui.selection.SelectionAdapter;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ClickableCardBinding extends BaseInfoCardBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so that every bit counts as pending until the constructor's invalidateAll
   * replaces it with 0x20.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final View.OnClickListener mCallback0;

  public ClickableCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout is mapped into four views, which the private constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // executeBindings calls getViewStyler on the binding component, so building this binding
    // requires a component that provides ViewStyler.
    this.ensureBindingComponentIsNotNull(ViewStyler.class);
    this.container.setTag(null);
    this.icon.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Callback id 1 is routed back to _internalCallbackOnClick; it is attached to the container in
    // the first executeBindings.
    mCallback0 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Holds the lock so the check sees flags that setters may be writing from other threads.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change notification can
    // mark anything dirty.
    return false;
  }

  /**
   * Reads the current item and listener at click time, so it always uses the latest values set.
   * For example, a selected item with id 7 produces onSelectionChanged(7, false). It does nothing
   * if either value is null.
   */
  @Override
  public final void _internalCallbackOnClick(final int callbackArg_0, final View callbackArg_1) {
    SelectionAdapter.SelectionListener cardAction = this.cardAction;
    DoseEntryItem cardModel = this.cardModel;
    if (cardAction != null && cardModel != null) {
      cardAction.onSelectionChanged(cardModel.getId(), !cardModel.isSelected());
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (BR.weight == variableId) {
      setWeight((Weight) variable);
    }
    else if (BR.cardModel == variableId) {
      setCardModel((DoseEntryItem) variable);
    }
    else if (BR.cardAction == variableId) {
      setCardAction((SelectionAdapter.SelectionListener) variable);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) variable);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else {
      // Unknown variable ids leave the state untouched and report false.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
   * uses fixed ColorSheet constants rather than this field.
   */
  public void setColorSheet(@Nullable ColorSheet ColorSheet) {
   this.colorSheet = ColorSheet;
  }

  public void setCardModel(@Nullable DoseEntryItem CardModel) {
    this.cardModel = CardModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding, then schedules executeBindings with bit 0x2 set.
    notifyPropertyChanged(BR.cardModel);
    super.requestRebind();
  }

  public void setCardAction(@Nullable SelectionAdapter.SelectionListener CardAction) {
    this.cardAction = CardAction;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.cardAction);
    super.requestRebind();
  }

  public void setTypography(@Nullable Typography Typography) {
   this.typography = Typography;
  }

  public void setWeight(@Nullable Weight Weight) {
   this.weight = Weight;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so changes made while binding runs
      // schedule a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DoseEntryItem cardModel = this.cardModel;
    boolean cardModelIsSelected = false;
    java.lang.String cardModelSubtitle = null;
    java.lang.String cardModelTitle = null;
    java.lang.String selectionLabel = null;
    // 0x22 is the item bit plus the full-invalidate bit. When the item is null, the title and
    // subtitle stay null and the card is treated as unselected, so it gets the unchecked label.
    if ((dirtyFlags & 0x22L) != 0) {
      if (cardModel != null) {
      cardModelSubtitle = cardModel.getSubtitle();
      cardModelIsSelected = cardModel.isSelected();
      cardModelTitle = cardModel.getTitle();
    }
      if (cardModelIsSelected) {
      // 0x80 and 0x40 record which selection branch was taken; they are set only in this local
      // copy, and no later check reads them.
      dirtyFlags |= 0x80L;
    }
    else {
      dirtyFlags |= 0x40L;
    }
      selectionLabel = this.icon.getResources().getString(cardModelIsSelected ? R.string.checkedLabel : R.string.uncheckedLabel);
    }
    // Runs only after invalidateAll: the styles are constants, so setting variables never
    // reapplies them.
    if ((dirtyFlags & 0x20L) != 0) {
    InstrumentationCallbacks.setOnClickListenerCalled(this.container, this.mCallback0);
    mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK);
    mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.BODY, Weight.BOLD, 0.000000F);
    mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK_64);
    mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.CALLOUT, Weight.LIGHT, 0.000000F);
  }
    if ((dirtyFlags & 0x22L) != 0) {
    mBindingComponent.getViewStyler().setSelectionBackground(this.container, cardModelIsSelected, ColorSheet.PRIMARY_LIGHT);
    // The selection label gives the icon its checked or unchecked wording, while the description
    // string comes from a fixed resource.
    mBindingComponent.getViewStyler().setImageFromIcon(this.icon, this.icon.getResources().getString(R.string.cardIconDescription) , selectionLabel, ColorSheet.PRIMARY_DEFAULT);
    TextViewBindingAdapter.setText(this.titleView, cardModelTitle);
    TextViewBindingAdapter.setText(this.subtitleView, cardModelSubtitle);
  }
  }
}
