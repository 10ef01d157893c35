/*
 * Binds the confirm-entry layout to a BaseConfirmEntryVM, an included progress bar binding and two
 * click callbacks. Each of the five observed view model values owns a dirty bit (0x1 to 0x10), the
 * view model itself owns 0x20 and invalidateAll sets 0x200. Observer callbacks and setViewModel
 * set these bits; executeBindings consumes them and re-registers observers and pushes text only
 * where a bit is set. The included progress bar is invalidated, given the lifecycle owner and
 * executed together with this binding. Taps on the primary button and the secondary text call back
 * into the view model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ConfirmEntryBindingImpl extends ConfirmEntryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots; slot 0, the root, includes the progress_bar layout, whose binding
        // is stored at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"progress_bar"}, new int[]{9}, new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no expressions, so it is mapped by id into index 10 and
        // executeBindings leaves it alone.
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    private final View.OnClickListener primaryCallback;

    private final View.OnClickListener secondaryCallback;

    private final ConstraintLayout containerLayout;

    private final ProgressBarBaseBinding progressBar;

    private long mDirtyFlags = -1L;

    public ConfirmEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ConfirmEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five observed fields that onFieldChange handles and executeBindings
        // registers (ids 0 to 4).
        super(bindingComponent, root, 5
                , (Button) bindings[7]                   // primaryButton
                , (TextView) bindings[8]                 // secondaryText
                , (RecyclerView) bindings[10]         // recyclerView
                , (CircularView) bindings[2]            // circularView
                , (ImageView) bindings[1]                          // leftIcon
                , (ImageView) bindings[3]                          // rightIcon
                , (TextView) bindings[5]                           // headerText
                , (TextView) bindings[6]                           // bodyText
                , (TextView) bindings[4]                           // titleText
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.secondaryText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.progressBar = (ProgressBarBaseBinding) bindings[9];
        // Registers the included binding as a child, so rebind requests from the progress bar are
        // routed through this binding.
        this.setContainedBinding(progressBar);
        this.circularView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.headerText.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Ids 1 and 2 select the case in _internalCallbackOnClick.
        this.primaryCallback = new OnClickListener(this, 1);
        this.secondaryCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the child also counts, so anyone waiting on this binding also waits
        // for the progress bar.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every other bit; 0x200 alone triggers every branch, because each mask in
            // executeBindings includes it.
            mDirtyFlags = 0x200L;
        }
        // The child is invalidated too, since its state is not covered by this binding's flags.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the registration calls in executeBindings: 0 header text, 1
        // secondary label, 2 confirm title, 3 current date text, 4 loading.
        switch (localFieldId) {
            case 0:
                return onPrimaryChanged((SingleLiveEvent<String>) object, fieldId);
            case 1:
                return onMessageChanged((SingleLiveEvent<String>) object, fieldId);
            case 2:
                return onTertiaryChanged((SingleLiveEvent<String>) object, fieldId);
            case 3:
                return onSecondaryChanged((SingleLiveEvent<String>) object, fieldId);
            case 4:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // A lifecycle owner is required for the LiveData registrations in executeBindings to
        // receive changes, and it is forwarded so the child observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onPrimaryChanged(SingleLiveEvent<String> ViewModel, int fieldId) {
        // Only a whole-object change (BR._all), which is how LiveData reports, marks bit 0x1;
        // returning true asks the base class to schedule a rebind.
        if(fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(SingleLiveEvent<String> ViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTertiaryChanged(SingleLiveEvent<String> ViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryChanged(SingleLiveEvent<String> ViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading flag sets 0x10, which leads to the progress bar's setLoading.
     */
    private boolean onLoadingChanged(ObservableBoolean ViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare.
        if (BR.viewModel == variableId) {
            setViewModel((BaseConfirmEntryVM) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(BaseConfirmEntryVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is part of every per-value mask (0x221, 0x222, 0x224, 0x228, 0x230), so a new
            // model re-reads and re-registers all five values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step, so a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean buttonState = false;
        String confirmTitleString = null;
        LiveData<String> confirmTitleObservable = null;
        String currentDateString = null;
        String headerTextString = null;
        LiveData<String> headerTextObservable = null;
        String secondaryLabelString = null;
        LiveData<String> currentDateTextObservable = null;
        BaseConfirmEntryVM viewModel = this.viewModel;
        LiveData<String> secondaryLabelObservable = null;
        ObservableBoolean loadingObservable = null;

        // each observed view model value is re-read only when its own flag or the view model flag is dirty
        if ((dirtyFlags & 0x23fL) != 0) {
            // Example: a header text change sets only 0x1, so only this block and the titleText
            // update below run, and the other four registrations stay as they are.
            if ((dirtyFlags & 0x221L) != 0) {
                headerTextObservable = viewModel != null ? viewModel.getHeaderText() : null;
                // Moves the observer in slot 0 to the new LiveData; with a null model the slot is
                // cleared and the text becomes null.
                updateLiveDataRegistration(0, headerTextObservable);
                headerTextString = headerTextObservable != null ? headerTextObservable.getValue() : null;
            }
            if ((dirtyFlags & 0x222L) != 0) {
                secondaryLabelObservable = viewModel != null ? viewModel.getSecondaryLabel() : null;
                updateLiveDataRegistration(1, secondaryLabelObservable);
                secondaryLabelString = secondaryLabelObservable != null ? secondaryLabelObservable.getValue() : null;
            }
            if ((dirtyFlags & 0x224L) != 0) {
                confirmTitleObservable = viewModel != null ? viewModel.getConfirmTitle() : null;
                updateLiveDataRegistration(2, confirmTitleObservable);
                confirmTitleString = confirmTitleObservable != null ? confirmTitleObservable.getValue() : null;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                currentDateTextObservable = viewModel != null ? viewModel.getCurrentDateText() : null;
                updateLiveDataRegistration(3, currentDateTextObservable);
                currentDateString = currentDateTextObservable != null ? currentDateTextObservable.getValue() : null;
            }
            if ((dirtyFlags & 0x230L) != 0) {
                loadingObservable = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(4, loadingObservable);
                // A missing model or flag gives false, so the progress bar is told it is not
                // loading.
                buttonState = loadingObservable != null ? loadingObservable.get() : false;
            }
        }

        // 0x200 is set by invalidateAll for the initial full bind
        if ((dirtyFlags & 0x200L) != 0) {
            // Static texts, listeners and styles are set only on the full bind; later model
            // changes never reapply them.
            String primaryButtonDescription = this.primaryButton.getResources().getString(R.string.primaryButtonText);
            String leftIconDescription = this.leftIcon.getResources().getString(R.string.leftIconLabel);
            String rightIconDescription = this.rightIcon.getResources().getString(R.string.rightIconLabel);
            String rightIconState = this.rightIcon.getResources().getString(R.string.actionText);

            mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, primaryButtonDescription);
            InstrumentationCallbacks.setOnClickListenerCalled(this.primaryButton, this.primaryCallback);
            mBindingComponent.getViewStyler().setTextColor2(this.secondaryText, ColorSheet.TYPE_ERROR_DANGER);
            InstrumentationCallbacks.setOnClickListenerCalled(this.secondaryText, this.secondaryCallback);
            mBindingComponent.getViewStyler().setTextStyle(this.secondaryText, Typography.CALLOUT, Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setCircularColor(this.circularView, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setImageWithFallback(this.leftIcon,
                    leftIconDescription,
                    leftIconDescription);
            mBindingComponent.getViewStyler().setImageFromIcon(this.rightIcon,
                    rightIconState,
                    rightIconDescription,
                    ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.headerText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.headerText, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.CALLOUT, Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0.0f);

        }

        if ((dirtyFlags & 0x222L) != 0) {
            // Each text is pushed under the same mask that read it, so a value is written only
            // when it was freshly read in this pass.
            TextViewBindingAdapter.setText(this.primaryButton, secondaryLabelString);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, confirmTitleString);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.progressBar.setLoading(buttonState);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, currentDateString);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerTextString);
        }
        // Runs the child's pending bindings now, so the loading state appears in the same pass as
        // this binding's texts.
        ViewDataBinding.executeBindingsOn(progressBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View source) {
        // 1 is the primary button and 2 the secondary text; a null view model makes either tap do
        // nothing.
        switch (sourceId) {
            case 1: {
                BaseConfirmEntryVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onReady();
                }
                break;
            }
            case 2: {
                BaseConfirmEntryVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDataChanged();
                }
                break;
            }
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
