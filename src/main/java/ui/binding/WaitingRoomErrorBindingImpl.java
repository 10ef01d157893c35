/*
 * Binds an error view model to a card holding an icon, title, subtitle, body text, divider and two
 * buttons, styling them through the binding component's ViewStyler. Setters and the observed
 * user-message LiveData only OR bits into mDirtyFlags. executeBindings takes and clears those
 * bits, then applies fixed styling on a full rebind (0x20), the error-data texts and icon on a
 * view-model change (0x30), and the user-message title and body whenever a bit of 0x31 is set. A
 * click on the secondary button comes back through _internalCallbackOnClick and is forwarded to
 * the view model.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import content.DisplayText;
import app.design.ViewStyler;
import app.layouts.UserMessage2;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import androidx.lifecycle.MutableLiveData;

public class WaitingRoomErrorBindingImpl extends WaitingRoomErrorBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this class touches is found by its binding tag, so no id table is
     * needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView cardContainer;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A single listener; the id given at construction comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener clickListener;
    // 0x1: error state changed, 0x10: view model set, 0x20: full rebind
    private long mDirtyFlags = -1L;

    public WaitingRoomErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9-slot array covers the root (0), the card (1) and the seven views handed to the
        // superclass (2 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WaitingRoomErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the user-message LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[1];
        this.cardContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Created here but attached to a button only in the full-rebind block of executeBindings,
        // which the invalidateAll below schedules.
        clickListener = new OnClickListener(this, 1);
        // Overwrites the initial -1 with the full-rebind bit, so the first pass applies styling,
        // texts and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of ORing is enough because all three masks checked in
            // executeBindings include 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Stores the value only, with no dirty bit and no rebind; the styling in executeBindings uses
     * fixed constants.
     */
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography typography) {
        this.typography = typography;
    }
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight weight) {
        this.weight = weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeErrorState((MutableLiveData<app.layouts.UserMessage2>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeErrorState(MutableLiveData<app.layouts.UserMessage2> ErrorState, int fieldId) {
        // A LiveData update reports BR._all, so this marks bit 0x1 and returns true to have the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes arriving mid-pass set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaitingRoomErrorVM viewModel = this.viewModel;
        // Example: a new user message alone gives 0x1, so the 0x31 test passes and only the
        // subtitle and body are reset, while the 0x30 block for the buttons, icon and title is
        // skipped.
        long errorStateDirty = dirtyFlags & 0x31L;
        String viewModelScreenName;
        String viewModelErrorDataSecondaryCTA;
        String viewModelErrorDataPrimaryCTA;
        String viewModelErrorDataTitle;
        String viewModelErrorStateValueBody;
        String viewModelErrorStateValueTitle;

        if (errorStateDirty != 0) {
            // Error data and screen name are read only on a view-model change or a full rebind; a
            // null view model or null error data leaves all four strings null.
            if ((dirtyFlags & 0x30L) != 0) {
                DisplayText viewModelErrorData;
                if (viewModel != null) {
                    viewModelErrorData = viewModel.getErrorData();
                    viewModelScreenName = viewModel.getScreenName();
                } else {
                    viewModelErrorData = null;
                    viewModelScreenName = null;
                }
                if (viewModelErrorData != null) {
                    viewModelErrorDataSecondaryCTA = viewModelErrorData.getSecondaryCta();
                    viewModelErrorDataPrimaryCTA = viewModelErrorData.getPrimaryCta();
                    viewModelErrorDataTitle = viewModelErrorData.getTitle();
                } else {
                    viewModelErrorDataTitle = null;
                    viewModelErrorDataSecondaryCTA = null;
                    viewModelErrorDataPrimaryCTA = null;
                }
            } else {
                viewModelErrorDataTitle = null;
                viewModelScreenName = null;
                viewModelErrorDataSecondaryCTA = null;
                viewModelErrorDataPrimaryCTA = null;
            }
            LiveData viewModelErrorState;
            if (viewModel != null) {
                viewModelErrorState = viewModel.getUserMessage();
            } else {
                viewModelErrorState = null;
            }
            // Observes the current view model's user-message LiveData in slot 0, or drops the old
            // observer when there is no view model.
            updateLiveDataRegistration(0, viewModelErrorState);
            UserMessage2 viewModelErrorStateValue;
            if (viewModelErrorState != null) {
                viewModelErrorStateValue = (UserMessage2) viewModelErrorState.getValue();
            } else {
                viewModelErrorStateValue = null;
            }
            // A null message value clears both the subtitle and the body text.
            if (viewModelErrorStateValue != null) {
                viewModelErrorStateValueBody = viewModelErrorStateValue.getBody();
                viewModelErrorStateValueTitle = viewModelErrorStateValue.getTitle();
            } else {
                viewModelErrorStateValueTitle = null;
                viewModelErrorStateValueBody = null;
            }
        } else {
            viewModelErrorStateValueTitle = null;
            viewModelErrorDataTitle = null;
            viewModelScreenName = null;
            viewModelErrorDataSecondaryCTA = null;
            viewModelErrorDataPrimaryCTA = null;
            viewModelErrorStateValueBody = null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Styling that does not depend on the view model; this block also attaches the click
            // listener, so the listener is wired only on a full rebind.
            mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.overviewdashboardButtonTitleCancel));
            mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.primaryActionLabel), null, this.primaryButton.getResources().getString(R.string.waitingRoomErrorPrimaryCTA), null);
            mBindingComponent.getViewStyler().setButtonStyle(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.overviewdashboardButtonTitleOk));
            // Only the secondary button gets the listener; it is set through
            // InstrumentationCallbacks, and the primary button gets no listener in this class.
            InstrumentationCallbacks.setOnClickListenerCalled(this.secondaryButton, this.clickListener);
            mBindingComponent.getViewStyler().setViewColors(this.divider, ColorSheet.BLACK_10, null, null);
            mBindingComponent.getViewStyler().setCardColor(this.cardContainer, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.TITLE2, Weight.NORMAL, 0.0F);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs after the full-rebind block in the same pass, so on the first pass the button
            // texts are set after the buttons' styled content.
            TextViewBindingAdapter.setText(this.primaryButton, viewModelErrorDataPrimaryCTA);
            TextViewBindingAdapter.setText(this.secondaryButton, viewModelErrorDataSecondaryCTA);
            mBindingComponent.getViewStyler().setImageFromIcon(this.icon, viewModelScreenName, this.icon.getResources().getString(R.string.loading), ColorSheet.PRIMARY_DEFAULT);
            TextViewBindingAdapter.setText(this.titleText, viewModelErrorDataTitle);
        }
        if (errorStateDirty != 0) {
            // The subtitle shows the message title and the body shows the message body; both
            // follow the LiveData and update without a view-model change.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelErrorStateValueTitle);
            TextViewBindingAdapter.setText(this.bodyText, viewModelErrorStateValueBody);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.handleWatchInstructionVideoOnClick();
        }
    }

}
