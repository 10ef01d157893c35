/*
 * Binds a ReConsentVM to the re-consent screen. The primary button text follows the view model's
 * message LiveData, the back button is shown only once the agree flag is true, the processing flag
 * feeds the banner binding and the loading flag feeds an included progress-bar binding. Setting
 * the view model or changing any observed value only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears the bits, re-registers the observables it
 * reads from the current view model, and updates only the views whose mask matches. Clicks on the
 * close and primary buttons return through _internalCallbackOnClick, which forwards them to the
 * view model.
 */
package app.databinding2;

import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.databinding.SummaryBannerBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.lillytogether.R;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM;

public class ReConsentBinding2 extends ReConsentBinding implements OnClickListener.Listener {
    /**
     * Two included layouts are used: progress_bar inside slot 1 is stored at slot 7, and the
     * bottom summary banner inside slot 4 is stored at slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Both listeners are created once in the constructor, with source ids 1 and 2, which
     * _internalCallbackOnClick uses to tell the buttons apart.
     */
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener fillClickListener;
    /**
     * Bits 2, 4, 8 and 16 belong to local fields 1 to 4, bit 32 to the view model and bit 128 to a
     * full invalidation. Every mask that reads the view model includes both 128 and 32.
     */
    private long mDirtyFlags;
    private final ConstraintLayout layoutRoot;
    /**
     * The included progress-bar binding, held here alongside the banner binding that the parent
     * class holds.
     */
    private final ProgressBarBaseBinding summaryBanner;

    public ReConsentBinding2(DataBindingComponent component, View view) {
        // 9 is the size of the slot array mapBindings returns, covering slots 0 to 8 used below.
        this(component, view, mapBindings(component, view, 9, includes, viewsWithIds));
    }

    private ReConsentBinding2(DataBindingComponent bindingComponent, View root, Object[] objAray) {
        // The 5 declares local fields 0 to 4, which are the ids onFieldChange switches on; slots 6
        // and 7 are the two included bindings.
        super(bindingComponent, root, 5, (Button) objAray[5], (ConstraintLayout) objAray[0], (FrameLayout) objAray[8], (SummaryBannerBinding) objAray[6], (Button) objAray[2], (Button) objAray[3], (LinearLayout) objAray[4]);
        mDirtyFlags = -1L;
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.consentLayout.setTag(null);
        // Both included bindings are made children, so their own changes come back through
        // onFieldChange and their pending work is counted here.
        setContainedBinding(this.bannerContainer);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.layoutRoot = (ConstraintLayout) objAray[1];
        this.layoutRoot.setTag(null);
        this.summaryBanner = (ProgressBarBaseBinding) objAray[7];
        setContainedBinding(this.summaryBanner);
        setRootTag(root);
        // The listeners are only created here; they are attached to the buttons in the bit-128
        // branch of executeBindings, which the following invalidateAll guarantees will run.
        this.closeClickListener = new OnClickListener(this, 1);
        this.fillClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }


    static {
        includes = new IncludedLayouts(9);
        includes.setIncludes(1, new String[]{"progress_bar"}, new int[]{7}, new int[]{R.layout.progress_bar});
        includes.setIncludes(4, new String[]{"layout_summary_banner_bottom"}, new int[]{6}, new int[]{R.layout.layout_summary_banner_bottom});
        viewsWithIds = new SparseIntArray();
        // fragment_container_consent is found by id at slot 8 and carries no binding expression.
        viewsWithIds.put(R.id.fragment_container_consent, 8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding keeps this binding pending, since
        // executeBindings runs both.
        if (bannerContainer.hasPendingBindings() || this.summaryBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone reaches every branch: each mask tested in executeBindings (190, 162,
            // 164, 168, 176 and 128) contains it.
            this.mDirtyFlags = 128;
        }
        bannerContainer.invalidateAll();
        this.summaryBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16.
        // These ids are the ones executeBindings passes to updateRegistration and
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeBindingSource((SummaryBannerBinding) object, fieldId);
            case 1:
                return onChangeSecondFlag((SingleLiveEvent) object, fieldId);
            case 2:
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFirstFlag((SingleLiveEvent) object, fieldId);
            case 4:
                return onChangeMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBindingSource(SummaryBannerBinding viewModel, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondFlag(SingleLiveEvent<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeObservableFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFirstFlag(SingleLiveEvent<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        this.summaryBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only these two variable ids are accepted; any other id returns false.
        if (54 == variableId) {
            setViewModel((ReConsentVM) value);
        } else if (19 != variableId) {
            return false;
        } else {
            setSheet((ColorSheet) value);
        }
        return true;
    }

    @Override
    public void setViewModel(ReConsentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of every view-model mask, so a new view model makes the next pass
            // re-read and re-register all four observables.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReConsentVM viewModelRecon = this.viewModel;
        String reconsentMessage = null;
        Boolean processingValue;
        boolean loadingValue;
        int backButtonVisibility;
        // 190 is the union of the four observable masks below (bits 2, 4, 8, 16, 32 and 128). When
        // none of those bits is set, the defaults in the else branch are used instead.
        if ((dirtyFlag & 190) != 0) {
            if ((dirtyFlag & 162) != 0) {
                LiveData<Boolean> processingData;
                if (viewModelRecon != null) {
                    processingData = viewModelRecon.getProcessingFlag();
                } else {
                    processingData = null;
                }
                // Registers the current LiveData under local field 1, replacing any earlier one,
                // so its changes set bit 2. A null view model passes null here, which drops the
                // observation.
                updateLiveDataRegistration(1, processingData);
                if (processingData != null) {
                    processingValue = processingData.getValue();
                } else {
                    processingValue = null;
                }
            } else {
                processingValue = null;
            }
            // 164 = 128 | 32 | 4. For example, a change to the loading ObservableBoolean sets bit
            // 4 through local field 2, and then only this block and the loading update below run.
            if ((dirtyFlag & 164) != 0) {
                ObservableBoolean loadingFlag;
                if (viewModelRecon != null) {
                    loadingFlag = viewModelRecon.getLoading();
                } else {
                    loadingFlag = null;
                }
                updateRegistration(2, loadingFlag);
                if (loadingFlag != null) {
                    loadingValue = loadingFlag.get();
                } else {
                    loadingValue = false;
                }
            } else {
                loadingValue = false;
            }
            long agreeDirtyFlag = dirtyFlag & 168;
            if (agreeDirtyFlag != 0) {
                LiveData<Boolean> agreeCheckedData;
                if (viewModelRecon != null) {
                    agreeCheckedData = viewModelRecon.getAgreeChecked();
                } else {
                    agreeCheckedData = null;
                }
                updateLiveDataRegistration(3, agreeCheckedData);
                // A null view model and a null value both unbox to false.
                boolean agreeChecked = ViewDataBinding.safeUnbox(agreeCheckedData != null ? agreeCheckedData.getValue() : null);
                if (agreeDirtyFlag != 0) {
                    dirtyFlag |= agreeChecked ? 512L : 256L;
                }
                // 4 hides the back button while keeping its space
                if (!agreeChecked) {
                    backButtonVisibility = View.INVISIBLE;
                } else {
                    backButtonVisibility = View.VISIBLE;
                }
            } else {
                backButtonVisibility = 0;
            }
            // 176 = 128 | 32 | 16. With a null view model the message stays null, and the primary
            // button text is cleared below.
            if ((dirtyFlag & 176) != 0) {
                LiveData<String> messageData;
                if (viewModelRecon != null) {
                    messageData = viewModelRecon.setReconsentMessages();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(4, messageData);
                if (messageData != null) {
                    reconsentMessage = messageData.getValue();
                }
            }
        } else {
            // These defaults are never applied. Each update below is gated by a mask contained in
            // 190, so none of them runs when this branch is taken.
            reconsentMessage = null;
            processingValue = null;
            loadingValue = false;
            backButtonVisibility = 0;
        }
        // Styling and listener wiring that depend on no variable run only on the invalidateAll
        // pass, so the click listeners are attached once per full invalidation.
        if ((128 & dirtyFlag) != 0) {
            mBindingComponent.getViewStyler().stylePrimaryButton(this.primaryButton, this.primaryButton.getResources().getString(R.string.btn_filled));
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.primaryButton, fillClickListener);
            mBindingComponent.getViewStyler().styleSecondaryButton(this.backButton, this.backButton.getResources().getString(R.string.module_global), null, this.backButton.getResources().getString(R.string.nav_back), ColorSheet.BLACK);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.closeButton, closeClickListener);
            mBindingComponent.getViewStyler().styleSecondaryButton(this.closeButton, this.closeButton.getResources().getString(R.string.module_global), null, this.closeButton.getResources().getString(R.string.nav_close), ColorSheet.BLACK);
        }
        if ((dirtyFlag & 176) != 0) {
            // On a full pass this runs after the static styling above, so the message text is the
            // last text applied to the primary button.
            TextViewBindingAdapter.setText(this.primaryButton, reconsentMessage);
        }
        if ((dirtyFlag & 162) != 0) {
            this.bannerContainer.setProcessing(processingValue);
        }
        if ((dirtyFlag & 168) != 0) {
            // For example, when the agree LiveData changes, local field 3 sets bit 8; 8 & 168 is
            // non-zero, and of the view updates only the back button visibility is refreshed.
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlag & 164) != 0) {
            this.summaryBanner.setLoading(loadingValue);
        }
        // The included bindings run after this binding's own updates, in the same pass.
        executeBindingsOn(this.bannerContainer);
        executeBindingsOn(this.summaryBanner);
    }

    public void setSheet(ColorSheet sheet) {
        this.colorSheet = sheet;
    }

    // Source 1 is the close button, source 2 the primary button
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both branches read the view model at click time and ignore the click when none is set;
        // any other source id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ReConsentVM viewModelRefill = this.viewModel;
                if (viewModelRefill != null) {
                    viewModelRefill.triggerAgree();
                }
            }
        } else {
            ReConsentVM viewModelRefill = this.viewModel;
            if (viewModelRefill != null) {
                viewModelRefill.triggerCancel();
            }
        }
    }
}
