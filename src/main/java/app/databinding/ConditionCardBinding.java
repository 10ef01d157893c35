/*
 * Binds one selectable condition card (a root layout, a logo image and a title text) to a
 * ConditionState and a selection callback. Setting the state marks a dirty bit and requests a
 * rebind. executeBindings then reads the state to set the title, the card's selected styling and
 * the logo's selected or unselected description. A full rebind also applies fixed title colour and
 * font and routes the root's clicks to a handler that passes the state's condition to the current
 * callback. The dirty-flag word is shared by the setters and executeBindings, and is read or reset
 * only under the object's lock.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionAdapter;
import conditions.ConditionState;
import app.design.ViewStyler;

public class ConditionCardBinding extends OnboardingBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback1;
    /**
     * Bit set of pending changes. It starts at -1, meaning every bit is dirty, and the
     * constructor's invalidateAll narrows it to 0x20 before any binding runs.
     */
    private long mDirtyFlags = -1;

    public ConditionCardBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the three views at binding indexes 0 to 2 from root; no included layouts or
        // id-only views are registered.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConditionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Fails at construction if the binding component has no ViewStyler, because every styling
        // call in executeBindings goes through it.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The click wrapper is created once with this as its listener and source id 1. The click
        // handler ignores the id and the view, so one instance serves the whole card.
        this.mCallback1 = new OnClickListener(this, 1);
        // Queues the first full bind, so the views are styled and wired before they are shown.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x20 alone already enters every
            // branch in executeBindings, because both masks it tests (32 and 34) include it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read at click time, so a callback or state set after binding takes
        // effect on the next tap without a rebind. A click before both are set does nothing.
        ConditionAdapter.OnConditionSelectListener conditionCallback = this.conditionCallback;
        ConditionState conditionState = this.conditionState;
        if (conditionCallback != null && conditionState != null) {
            conditionCallback.onConditionSelected(conditionState.getCondition());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        int variableId2 = variableId;
        Object obj = variable;
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.weight == variableId2) {
            setWeight((Weight) obj);
        } else if (BR.conditionState == variableId2) {
            setConditionState((ConditionState) obj);
        } else if (BR.conditionCallback == variableId2) {
            setConditionCallback((ConditionAdapter.OnConditionSelectListener) obj);
        } else if (BR.typography == variableId2) {
            setTypography((Typography) obj);
        } else if (BR.colorSheet == variableId2) {
            setColorSheet((ColorSheet) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorSheet(ColorSheet colorSheet) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // styles with fixed ColorSheet, Typography and Weight constants rather than with this
        // field or the typography and weight fields.
        this.colorSheet = colorSheet;
    }

    public void setConditionState(ConditionState conditionState) {
        this.conditionState = conditionState;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings refresh the title text, the selection styling
            // and the logo description.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.conditionState);
        super.requestRebind();
    }

    public void setConditionCallback(ConditionAdapter.OnConditionSelectListener conditionCallback) {
        this.conditionCallback = conditionCallback;
        synchronized (this) {
            // Bit 0x4 is in neither mask executeBindings tests, so this rebind changes no views;
            // the click handler picks up the new callback directly.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.conditionCallback);
        super.requestRebind();
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x2 condition state, 0x20 full rebind.
        long currentFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during binding marks bits
            // for the next pass instead of having them wiped.
            currentFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConditionState itemIdInput = this.conditionState;
        // 34 is 0x20 | 0x2, so state-derived values are computed on a full rebind or after
        // setConditionState.
        long stateFlags = currentFlags & 34;
        boolean isSelected = false;
        String imageDescriptionInput = null;
        String symptomNameInput;
        if (stateFlags != 0) {
            boolean selected;
            String name = null;
            // A null state binds as unselected with no title. For example, setConditionState(null)
            // leaves the title text null and describes the logo with unselectedDescription.
            if (itemIdInput != null) {
                selected = itemIdInput.isSelected();
                name = itemIdInput.getName();
                isSelected = itemIdInput.isSelected();
            } else {
                selected = false;
            }
            if (stateFlags != 0) {
                currentFlags |= isSelected ? 128 : 64;
            }
            // The logo description follows selection: a selected state gives selectedDescription,
            // any other state gives unselectedDescription.
            imageDescriptionInput = this.logoImage.getResources().getString(
                    isSelected ? R.string.selectedDescription : R.string.unselectedDescription);
            isSelected = selected;
            symptomNameInput = name;
        } else {
            symptomNameInput = null;
        }
        if ((currentFlags & 32) != 0) {
            // Click wiring and title styling depend on no variable, so they run only on a full
            // rebind.
            InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, this.mCallback1);
            mBindingComponent.getViewStyler().styleLabel(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().styleFont(this.titleText, Typography.BODY, Weight.BOLD, 0.0F);
        }
        if ((currentFlags & 34) != 0) {
            // This block tests the same 34 mask as the computation above, so the locals it uses
            // are never left at their declared defaults here.
            mBindingComponent.getViewStyler().styleCardSelected(this.rootLayout, isSelected, ColorSheet.PRIMARY_LIGHT);
            ViewStyler viewStyler = mBindingComponent.getViewStyler();
            ImageView imageView = this.logoImage;
            viewStyler.styleIcon(imageView, imageView.getResources().getString(R.string.logoLabel), imageDescriptionInput, ColorSheet.PRIMARY_DEFAULT);
            TextViewBindingAdapter.setText(this.titleText, symptomNameInput);
        }
    }
}
