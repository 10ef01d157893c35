/*
 * Binds a selectable card of three views to a ConfirmationOption and a selection listener. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and updates only the parts those bits cover: bit 0x20
 * comes from invalidateAll, 0x8 from setViewModel and 0x2 from setListener. A tap on the card
 * container reaches _internalCallbackOnClick, which hands the current option to the listener.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import app.firsttime.FirstTimeOptionAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import model.ConfirmationOption;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements the click listener interface so the one wrapped callback, with id 1, comes back into
 * _internalCallbackOnClick.
 */
public class ActionCardBinding extends ProgressInfoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener callback;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x20; every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three views of the inflated root into an array, and indexes 0
        // to 2 are handed to the superclass as container, icon and title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0],       // cardLayout
                (ImageView) bindings[1],                 // iconView
                (TextView) bindings[2]                   // titleText
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Id 1 is what _internalCallbackOnClick receives; with only this one callback the id is
        // never inspected.
        this.callback = new OnClickListener(this, 1);
        // Sets the full-bind bit so the first executeBindings styles every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x20, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller knows the variable
        // was not applied.
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.listener == variableId) {
            setListener((FirstTimeOptionAdapter.OptionSelectionListener) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.confirmationOption == variableId) {
            setViewModel((ConfirmationOption) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(ConfirmationOption viewModel) {
        this.infoModel = viewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x28 mask, so a new option re-reads the label and selection and
            // redraws the background, icon and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.confirmationOption);
        super.requestRebind();
    }

    public void setListener(FirstTimeOptionAdapter.OptionSelectionListener listener) {
        this.actionModel = listener;
        synchronized(this) {
            // 0x2 records the listener change; no branch in executeBindings tests this bit,
            // because the listener is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter that runs meanwhile
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int localizedState = 0;
        boolean isActionCard = false;
        ConfirmationOption viewModel = this.infoModel;
        boolean activeState = false;
        String titleString = null;
        String stateText = null;

        // 0x28 covers the view model flag and the initial full bind
        if ((dirtyFlags & 0x28L) != 0) {
            // With a null option the title stays null and the state falls back to the inactive
            // label.
            if (viewModel != null) {
                titleString = viewModel.getLabel();
                isActionCard = viewModel.isSelected();
                activeState = viewModel.isSelected();
            }
            if(activeState) {
                localizedState = R.string.activeLabel;
            } else {
                localizedState = R.string.inactiveLabel;
            }

            if ((dirtyFlags & 0x28L) != 0) {
                if(activeState) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Turns the chosen label resource into text for the icon; for example, a selected
            // option gives the activeLabel string.
            stateText = this.icon.getResources().getString(localizedState);
        }

        // Only the full bind attaches the click listener and the fixed title style; later option
        // changes skip this block.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.container, this.callback);
            mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.BODY, Weight.BOLD, 0.0f);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // isActionCard, the option's selected flag, decides whether the selection background
            // is shown.
            mBindingComponent.getViewStyler().setSelectionBackground(this.container, isActionCard, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setImageFromIcon(this.icon,
                    this.icon.getResources().getString(R.string.iconLabel),
                    stateText,
                    ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextWithBoldPart(this.titleView, titleString, ColorSheet.BLACK, Weight.BOLD, Typography.BODY);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View source) {
        // Both fields are read at click time, so the latest option and listener from the setters
        // are used; a null listener makes the tap do nothing, while a null option is still passed
        // on.
        FirstTimeOptionAdapter.OptionSelectionListener listener = this.actionModel;
        ConfirmationOption viewModel = this.infoModel;
        if(listener != null) {
            listener.onOptionSelected(viewModel);
        }
    }

    public void setColorSheet(ColorSheet colorSheet) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

}
