/*
 * Binds the waiting-room layout to a WaitingRoomVM, combining fixed design styling with button,
 * title and subtitle text taken from the view model. onObservableChange, setViewModel and
 * invalidateAll each set one dirty bit. The message LiveData is registered in local field slot 0,
 * which is why the constructor passes a local field count of 1 and onFieldChange routes slot 0 to
 * onObservableChange. Each pass reads and clears the bits under the lock, then updates only the
 * parts whose bits are set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import content.DisplayText;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class WaitingRoomBinding extends AbstractWaitingRoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public WaitingRoomBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the ConstraintLayout root, which this class keeps, and slots 1 to
        // 4 hold the text, divider and button views passed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WaitingRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.google.android.material.button.MaterialButton) bindings[4], (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.dirtyFlags = -1;
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag((Object) null);
        this.divider.setTag((Object) null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);

        setRootTag(root);
        // Replaces the temporary -1 with 32, so the first pass runs styling and, through the 48
        // and 49 masks, the text updates as well.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return this.onObservableChange((SingleLiveEvent) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onObservableChange(SingleLiveEvent<String> observableValue, int fieldId) {
        // Only a whole-object change sets bit 1. Returning true tells ViewDataBinding to schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((WaitingRoomVM) variable);
        }

        return true;
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    /**
     * Unlike the other setters, this one sets bit 16, notifies observers of BR.viewModel and
     * requests a rebind, so the next binding pass shows the new model.
     */
    public void setViewModel(WaitingRoomVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String messageDataPrimaryButtonTextStringTitle = null;
        String messageDataPrimaryButtonTextString = null;
        String subtitleTextSubtitle = null;
        // The field is read once, so the whole pass works on a single model even if setViewModel
        // runs on another thread.
        WaitingRoomVM viewModel = this.viewModel;
        // Bit 0x01: message value changed, 0x10: view model set, 0x20: full invalidation.
        long dirtyFlagsOrV = dirtyFlags & 49L;
        // Runs when bit 1, 16 or 32 is set, since each of them can change which LiveData is
        // observed or what its value is.
        if (dirtyFlagsOrV != 0) {
            LiveData<String> messageData = null;
            DisplayText messageDataPrimaryButtonText = null;
            // Button and title text depend only on the model, so a bare LiveData change skips this
            // lookup: flags 1 gives 1 & 48 = 0.
            if ((dirtyFlags & 48L) != 0) {
                if (viewModel != null) {
                    messageDataPrimaryButtonText = viewModel.getWaitingRoomData();
                }

                if (messageDataPrimaryButtonText != null) {
                    messageDataPrimaryButtonTextString = messageDataPrimaryButtonText.getButtonText();
                    messageDataPrimaryButtonTextStringTitle = messageDataPrimaryButtonText.getTitle();
                }
            }

            if (viewModel != null) {
                messageData = viewModel.getMessage();
            }

            // Registering again on every pass moves the observer to the current model's LiveData.
            // With no model, passing null unregisters slot 0 and the subtitle text is cleared.
            this.updateLiveDataRegistration(0, messageData);
            if (messageData != null) {
                subtitleTextSubtitle = messageData.getValue();
            }
        }

        // Styling uses only constants and resources, so it runs on full invalidation and is
        // skipped when only the model or the message changes.
        if ((dirtyFlags & 32L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.buttonLabel));
            mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.waitingRoomLabel), (String) null, this.primaryButton.getResources().getString(R.string.waitingRoomSecondaryLabel), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setViewColors(this.divider, ColorSheet.BLACK_10, null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }

        // Example: setViewModel alone leaves flags 16. 16 & 32 is 0, so styling is skipped; 16 &
        // 48 is 16, so the button and title text are set; and 16 & 49 is nonzero, so the subtitle
        // is updated too.
        if ((dirtyFlags & 48L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, messageDataPrimaryButtonTextString);
            TextViewBindingAdapter.setText(this.titleText, messageDataPrimaryButtonTextStringTitle);
        }

        if (dirtyFlagsOrV != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextSubtitle);
        }

    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }
}
