/*
 * Binds a waiting-room screen to a WaitingRoomVM: a title and button text from a DisplayText
 * object, a message from one observed LiveData, and fixed styling for a button, a divider and two
 * texts. Only the message is observed (slot 0, dirty bit 0x1). The DisplayText is read only when
 * the view model is set (0x10) or on invalidateAll (0x20), so changes inside it appear only after
 * one of those. executeBindings snapshots and clears the bits, reads what the masks select,
 * applies styling on 0x20 and then sets the texts.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import content.DisplayText;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;

public class WaitingRoomBindingImpl extends WaitingRoomBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    public WaitingRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WaitingRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the message LiveData.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Required because the styling pass calls mBindingComponent.getViewStyler() without a null
        // check.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so this assignment alone reruns the styling and all
                // text updates.
                mDirtyFlags = 0x20L;
        }
        // No included binding exists here, so there is nothing to invalidate besides this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.weight == variableId) {
                setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
            }
            else if (BR.typography == variableId) {
                setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
            }
            else if (BR.colorSheet == variableId) {
                setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setWeight(@Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        // Weight, typography and colorSheet are only stored; they set no dirty bit, and styling
        // uses fixed constants.
        this.weight = Weight;
    }
    public void setTypography(@Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }
    public void setColorSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    @Override
    public void setViewModel(@Nullable com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // 0x10 is in masks 0x30 and 0x31, so both the DisplayText and the message are
                // re-read, but the views are not restyled.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((SingleLiveEvent<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(SingleLiveEvent<String> ViewModelMessage, int fieldId) {
        // Only a whole-value change (BR._all) marks the message dirty and requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock so that a change arriving mid-pass is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaitingRoomVM viewModel = this.viewModel;
        String viewModelMessageGet = null;
        String viewModelWaitingRoomDataButtonText = null;
        String viewModelWaitingRoomDataTitle = null;
        DisplayText viewModelWaitingRoomData = null;
        LiveData<String> viewModelMessage = null;

        // The DisplayText is never registered for observation; it is read here only when bit 0x10
        // or 0x20 is set.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    viewModelWaitingRoomData = viewModel.getWaitingRoomData();
                }


                // A null DisplayText leaves both strings null, and those nulls are then passed to
                // setText for the button and the title.
                if (viewModelWaitingRoomData != null) {
                    viewModelWaitingRoomDataButtonText = viewModelWaitingRoomData.getButtonText();
                    viewModelWaitingRoomDataTitle = viewModelWaitingRoomData.getTitle();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
            // Registers even a null message LiveData, which releases any observer left from a
            // previous view model.
            updateLiveDataRegistration(0, viewModelMessage);


            if (viewModelMessage != null) {
                viewModelMessageGet = viewModelMessage.getValue();
            }
        }
        // Runs only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                // static styling, applied once after invalidateAll()
                ViewStyler ViewStylergetViewStyler = mBindingComponent.getViewStyler();
                MaterialButton actionButtonMViewViewMaterialButtonMaterialButton = this.actionButton;
                ViewStylergetViewStyler.setButtonStyle(actionButtonMViewViewMaterialButtonMaterialButton, actionButtonMViewViewMaterialButtonMaterialButton.getResources().getString(R.string.actionButtonText));

                ViewStyler ViewStylerGetButtonStyleViewStyler1 = mBindingComponent.getViewStyler();
                MaterialButton actionButtonMViewViewMaterialButtonMaterialButton1 = this.actionButton;
                ViewStylerGetButtonStyleViewStyler1.setButtonContent(actionButtonMViewViewMaterialButtonMaterialButton1, actionButtonMViewViewMaterialButtonMaterialButton1.getResources().getString(R.string.primaryActionText), null, this.actionButton.getResources().getString(R.string.waitingActionText), ColorSheet.PRIMARY_DEFAULT);

                mBindingComponent.getViewStyler().setViewColors(this.divider, ColorSheet.BLACK_10, null, null);

                mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);

                ViewStyler ViewStylerGetTextStyleViewStyler = mBindingComponent.getViewStyler();
                TextView titleTextMViewViewTextViewTextView1 = this.titleText;
                Typography TypographyBODY = Typography.BODY;
                Weight WeightValueLight = Weight.LIGHT;
                ViewStylerGetTextStyleViewStyler.setTextStyle(titleTextMViewViewTextViewTextView1, TypographyBODY, WeightValueLight, 0.0f);

                mBindingComponent.getViewStyler().setTextColor2(this.messageText, ColorSheet.BLACK);

                mBindingComponent.getViewStyler().setTextStyle(this.messageText, Typography.TITLE1, WeightValueLight, 0.0f);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // On a full pass these run after the styling block, so the DisplayText button text
                // and title are applied last.
                TextViewBindingAdapter.setText(this.actionButton, viewModelWaitingRoomDataButtonText);
                TextViewBindingAdapter.setText(this.titleText, viewModelWaitingRoomDataTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // messageText shows the current message value, or null when there is no view model
                // or no value.
                TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
    }
    /**
     * All bits are set at construction. The bits are 0x1 message, 0x10 view model and 0x20 full
     * invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
