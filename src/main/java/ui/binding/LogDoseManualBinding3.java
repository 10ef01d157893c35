/*
 * Binds a manual dose-logging row: a button, a circular view, two images and two text views styled
 * through ViewStyler. The button and value texts come from a DoseItem, and the button's enabled
 * state comes from the view model's date-field LiveData. The dose-item and view-model setters set
 * dirty bits and request a rebind. executeBindings then copies and clears the bits and refreshes
 * only the view groups those bits select. Bit 0x40 means full rebind, 0x2 the dose item, 0x20 the
 * view model, and 0x1 a LiveData change reported through onFieldChange.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import dose.DoseItem;

public class LogDoseManualBinding3 extends LogDoseManualBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs. Every access holds the object's lock, so a setter or field callback cannot
     * interleave with the copy-and-clear in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LogDoseManualBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-entry array: slot 0 is the root LinearLayout and slots 1 to 6
        // are the bound children handed to the superclass below.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LogDoseManualBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the date-field LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[6]
                , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Fails fast if no ViewStyler component was supplied, because executeBindings calls
        // mBindingComponent.getViewStyler() without a null check.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags the layout used for mapping, so the views no longer carry them
        // once bound.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.circularView.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone makes every branch in executeBindings run,
            // because the 0x42, 0x61 and 0x40 masks all include it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false, so the caller knows the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.doseItem == variableId) {
            setDoseItem((DoseItem) variable);
        } else if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDoseItem(DoseItem DoseItem) {
        this.dataHolder = DoseItem;
        synchronized (this) {
            // With no other pending bits the flags become 0x2. That passes the 0x42 mask, so the
            // button and value texts refresh. It fails 0x61 and 0x40, so the enabled state and
            // styling are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.doseItem);
        super.requestRebind();
    }

    /**
     * This setter, setTypography and setColorSheet only store the value: no dirty bit is set and
     * no rebind is requested. executeBindings styles the views from constants rather than these
     * fields.
     */
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }

    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }

    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setViewModel(com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 passes only the 0x61 mask. A new view model therefore re-registers the
            // date-field LiveData and recomputes the button's enabled state without touching texts
            // or styling.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the local field count of 1 and
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDateFieldEnabled((SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework a rebind is needed; the 0x1 bit then drives only the 0x61
     * block.
     */
    private boolean onChangeViewModelDateFieldEnabled(SingleLiveEvent<java.lang.Boolean> ViewModelDateFieldEnabled, int fieldId) {
        // The LiveData reports each new value with BR._all; other property ids on the same object
        // do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes made during binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoseItem dataHolder = this.dataHolder;
        com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelDateFieldEnabled = null;
        java.lang.String dataHolderLabel = null;
        java.lang.Boolean viewModelDateFieldEnabledGetValue = null;
        boolean viewModelDateFieldEnabledJava = false;
        java.lang.String dataHolderValueText = null;

        if ((dirtyFlags & 0x42L) != 0) {
            if (dataHolder != null) {
                // read dataHolder.label
                dataHolderLabel = dataHolder.getButtonText();
                // read dataHolder.valueText
                dataHolderValueText = dataHolder.getTitle();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDateFieldEnabled()
                viewModelDateFieldEnabled = viewModel.getDateFieldEnabled();
            }
            // Registers the current LiveData in slot 0, replacing any earlier one. With a null
            // view model the slot is cleared, so a previous view model's LiveData stops triggering
            // rebinds.
            updateLiveDataRegistration(0, viewModelDateFieldEnabled);
            if (viewModelDateFieldEnabled != null) {
                viewModelDateFieldEnabledGetValue = (java.lang.Boolean) viewModelDateFieldEnabled.getValue();
            }
            // safeUnbox turns a null Boolean into false, so the button is disabled whenever the
            // view model, its LiveData or the LiveData's value is missing.
            viewModelDateFieldEnabledJava = safeUnbox(viewModelDateFieldEnabledGetValue);
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelDateFieldEnabledJava) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind. Styling uses fixed string resources and ColorSheet,
            // Typography and Weight constants, not the bound style variables.
            mBindingComponent.getViewStyler().setButtonStyle(this.button, button.getResources().getString(R.string.buttonText));
            mBindingComponent.getViewStyler().setCircularColor(this.circularView, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setImageWithFallback(this.imageLeft, imageLeft.getResources().getString(R.string.imageLeftDescription), imageLeft.getResources().getString(R.string.imageLeftDescription));
            mBindingComponent.getViewStyler().setImageFromIcon(this.imageRight, imageRight.getResources().getString(R.string.imageRightTitle), imageRight.getResources().getString(R.string.imageRightDescription), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.textTitle, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.textTitle, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().setTextColor2(this.textValue, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.textValue, Typography.TITLE2, Weight.NORMAL, 0F);
            mBindingComponent.getViewStyler().setTextImage(textValue, null, textValue.getResources().getString(R.string.textValueLabel), null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.button.setEnabled(viewModelDateFieldEnabledJava);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null dose item leaves both strings null, which clears the button and value texts.
            TextViewBindingAdapter.setText(this.button, dataHolderLabel);
            TextViewBindingAdapter.setText(this.textValue, dataHolderValueText);
        }
    }
}
