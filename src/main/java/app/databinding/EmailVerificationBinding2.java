/*
 * Binds the email-verification screen: a button, four text views and an included progress bar are
 * styled and filled from an EmailVerificationVM, and button clicks go back to that view model. Bit
 * 16 marks the view model and bit 32 a full refresh. Bit 1 marks the view model's loading
 * ObservableBoolean, which executeBindings registers in observable slot 0; each set on it then
 * reaches onChangeLoading and triggers another pass. The loading value is forwarded to the
 * included ProgressBarBaseBinding, whose invalidation, pending state, lifecycle owner and
 * execution are all driven from this binding.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;

public class EmailVerificationBinding2 extends EmailVerificationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includesData;
    private static final SparseIntArray viewsWithIds;
    private final ProgressBarBaseBinding progressBarBinding;
    private final android.view.View.OnClickListener clickCallback;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    static {
        // Seven view slots. The root at index 0 includes the progress_bar layout, and that
        // layout's binding is placed in slot 6.
        includesData = new ViewDataBinding.IncludedLayouts(7);
        includesData.setIncludes(0, new String[]{"progress_bar"}, new int[]{6}, new int[]{R.layout.progress_bar});
        viewsWithIds = null;
    }

    public EmailVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        // The static includesData makes mapBindings inflate-map the included progress bar into
        // slot 6 alongside the six own views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includesData, viewsWithIds));
    }


    /**
     * Handles BR._all changes, which the loading observable sends on every set. Any other field id
     * returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeLoading(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Only bit 1 is set, so the next pass re-reads the loading value without
                // re-reading the view-model texts.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // An included progress bar with unapplied changes also counts as pending, because
        // executeBindings runs it.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 passes both the 48 and 49 masks, so texts, styling, loading registration and the
            // progress bar are all refreshed. The included binding is invalidated too.
            this.dirtyFlags = 32L;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot. It matches the 1 passed to the super constructor and
        // the updateRegistration(0, ...) call in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included progress bar binding observes the same lifecycle as this one.
        this.progressBarBinding.setLifecycleOwner(owner);
    }


    @Override
    public final void _internalCallbackOnClick(final int index, final View view) {
        // Index and view are ignored because clickCallback, created with id 1, is the only click
        // callback here. With no view model set, the click does nothing.
        EmailVerificationVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionButtonClicked();
        }
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than the four handled here returns false. Only verificationViewModel causes
        // a rebind.
        if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.verificationViewModel != variableId) {
            return false;
        } else {
            setViewModel((EmailVerificationVM) value);
        }
        return true;
    }


    public void setWeight(Weight weight) {
        this.weight = weight;
    }


    @Override
    public void setViewModel(EmailVerificationVM viewModel) {
        // Bit 16 makes the next pass re-read the button, body and footer texts and the loading
        // observable.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.verificationViewModel);
        super.requestRebind();
    }


    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }


    public void setTypography(Typography typography) {
        this.typography = typography;
    }


    @Override
    protected void executeBindings() {
        EmailVerificationVM viewModel;
        String verifyVM;
        String resendButton;
        String detailMessage;
        ObservableBoolean loading;
        long dirtyFlags;
        boolean loadingObsv = false;
        // Snapshot and clear under the lock, so a loading change arriving meanwhile sets bit 1 for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        verifyVM = null;
        resendButton = null;
        detailMessage = null;
        // 49 covers bits 1, 16 and 32. The texts are read only under 48, so a loading change alone
        // skips them.
        if ((dirtyFlags & 49) != 0) {
            if ((dirtyFlags & 48) != 0) {
                if (viewModel != null) {
                    verifyVM = viewModel.getActionButtonText();
                    resendButton = viewModel.getFooterText();
                    detailMessage = viewModel.getBodyText();
                }
            }
            if (viewModel != null) {
                loading = viewModel.isLoading();
            } else {
                loading = null;
            }
            // Moves the slot-0 listener to the current ObservableBoolean and drops it from any
            // previous one. With a null view model the slot is cleared and loadingObsv stays
            // false.
            updateRegistration(0, loading);
            if (loading != null) {
                loadingObsv = loading.get();
            }
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, verifyVM);
            // Body and footer text go through styleText with bold body typography rather than a
            // plain setText.
            mBindingComponent.getViewStyler().styleText(this.bodyText, detailMessage, null, Weight.BOLD, Typography.BODY);
            mBindingComponent.getViewStyler().styleText(this.footerText, resendButton, null, Weight.BOLD, Typography.BODY);
        }
        if ((dirtyFlags & 32) != 0) {
            // Registers clickCallback on the action button through an instrumentation helper, and
            // only on full refreshes. The listener stays attached across later passes.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.actionButton, this.clickCallback);
            mBindingComponent.getViewStyler().styleButton(this.actionButton, actionButton.getResources().getString(R.string.resendLabel));
            mBindingComponent.getViewStyler().styleColor(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.titleText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.bodyText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.bodyText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.detailText, ColorSheet.BLACK);
            // detailText gets start and end strings from resources as label parts. Its main text
            // is not set in this binding.
            mBindingComponent.getViewStyler().styleLabel(this.detailText, null, detailText.getResources().getString(R.string.detailStart), null, detailText.getResources().getString(R.string.detailEnd));
            mBindingComponent.getViewStyler().styleFont(this.detailText, Typography.TITLE1, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.footerText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.footerText, Typography.BODY, Weight.LIGHT, 0.0F);
        }
        // Example: loading.set(true) leaves flags 1. 1 & 49 = 1 passes, 1 & 48 = 0 skips the
        // texts, and the progress bar receives true.
        if ((dirtyFlags & 49) != 0) {
            this.progressBarBinding.setLoading(loadingObsv);
        }
        // Runs on every pass, so the included binding's own pending changes are applied in the
        // same pass.
        executeBindingsOn(this.progressBarBinding);
    }

    private EmailVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Fails early if the binding component provides no ViewStyler, which every getViewStyler() styling
        // call relies on.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 6 holds the included binding from includesData. setContainedBinding attaches it as
        // a child of this binding.
        this.progressBarBinding = (ProgressBarBaseBinding) bindings[6];
        setContainedBinding(this.progressBarBinding);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Id 1 is the index later passed to _internalCallbackOnClick.
        this.clickCallback = new OnClickListener(this, 1);
        // Sets flags to 32 and invalidates the progress bar before the first rebind.
        invalidateAll();
    }
}
