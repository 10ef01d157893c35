/*
 * Binds the HIPAA screen: the body text follows the view model's title LiveData, and two included
 * child bindings, the HIPAA card and a progress bar, are fed by this binding. Bit 2 tracks the
 * loading ObservableBoolean, 4 the title LiveData, 32 the view model and 128 a full invalidation.
 * Bit 1, set when the card child reports a change, is in no mask, so it only leads to a pass that
 * flushes the children. executeBindings updates its own views first and then calls
 * executeBindingsOn for both children, so values pushed into them in the same pass are applied
 * right away. invalidateAll, hasPendingBindings and setLifecycleOwner all reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import app.binding.ProgressBarBaseBinding;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;

public class HipaaLayoutBinding extends HipaaBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The included progress-bar binding from slot 3. It receives the loading flag and is flushed
     * at the end of every executeBindings.
     */
    @NonNull
    private final ProgressBarBaseBinding progressBarBinding;
    private long dirtyFlags;

    static {
        // Four slots: the root LinearLayout at 0 and the body TextView at 1, plus the two layouts
        // included under the root, bound to slots 2 (card) and 3 (progress bar).
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_hipaa_card", "progress_bar"}, new int[]{2, 3}, new int[]{R.layout.layout_hipaa_card, R.layout.progress_bar});
        sViewsWithIds = null;
    }

    public HipaaLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HipaaLayoutBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Three observable local fields, matching onFieldChange: 0 is the card child, 1 the
        // loading flag and 2 the title LiveData.
        super(bindingComponent, root, 3, (LinearLayout)bindings[0], (HipaaCardBinding)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.containerLayout.setTag((Object)null);
        // Links each child to this binding, so a rebind the child requests is routed through the
        // parent.
        this.setContainedBinding(this.hipaaTitle);
        this.progressBarBinding = (ProgressBarBaseBinding)bindings[3];
        this.setContainedBinding(this.progressBarBinding);
        this.hipaaBody.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The card's whole-binding change sets bit 1. No mask in executeBindings tests bit 1, so the
     * resulting pass only runs the children's pending bindings.
     */
    private boolean onChangeHipaaCard(HipaaCardBinding hipaaCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleData(SingleLiveEvent<String> titleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The loading flag is an ObservableBoolean. It is registered with updateRegistration rather
     * than the LiveData variant.
     */
    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own flags are checked first under the lock; the children are asked only
        // after the lock is released.
        if (this.hipaaTitle.hasPendingBindings()) {
            return true;
        } else if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 128 is in every mask (166, 162, 164, 160 and 128), so it alone refreshes all of
            // this binding's views. The children are invalidated separately because they keep
            // their own flags.
            this.dirtyFlags = 128L;
        }

        this.hipaaTitle.invalidateAll();
        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeHipaaCard((HipaaCardBinding)object, fieldId);
            case 1:
                return this.onChangeLoadingState((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeTitleData((SingleLiveEvent)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the LiveData the children observe follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.hipaaTitle.setLifecycleOwner(lifecycleOwner);
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet)variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight)variable);
        } else if (BR.hipaaViewModel == variableId) {
            // The view model variable here is hipaaViewModel, so BR.viewModel is not accepted and
            // returns false.
            this.setViewModel((HipaaVM)variable);
        } else {
            if (BR.typography != variableId) {
                return false;
            }

            this.setTypography((Typography)variable);
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable HipaaVM viewModel) {
        // Bit 32 makes the next pass re-read the loading flag and the title and hand the view
        // model to the card child.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.hipaaViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String hipaaTitleDataE = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean loadingStateG = false;
        HipaaVM viewModel = this.mViewModel;
        LiveData<String> hipaaTitleData = null;
        ObservableBoolean loadingState = null;
        if ((166L & dirtyFlags) != 0L) {
            if ((162L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    loadingState = viewModel.getLoading();
                }

                this.updateRegistration(1, loadingState);
                if (loadingState != null) {
                    // With no view model the flag stays false, so the progress bar is told it is
                    // not loading.
                    loadingStateG = loadingState.get();
                }
            }

            if ((164L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    hipaaTitleData = viewModel.getTitleText();
                }

                this.updateLiveDataRegistration(2, hipaaTitleData);
                if (hipaaTitleData != null) {
                    hipaaTitleDataE = hipaaTitleData.getValue();
                }
            }
        }

        if ((dirtyFlags & 160L) != 0L) {
            // Mask 160 means only a new view model or a full invalidation reaches the card. Title
            // or loading changes leave it untouched.
            this.hipaaTitle.setViewModel(viewModel);
        }

        if ((162L & dirtyFlags) != 0L) {
            this.progressBarBinding.setLoading(loadingStateG);
        }

        // Static styling, applied only after invalidateAll()
        if ((128L & dirtyFlags) != 0L) {
            this.mBindingComponent.getViewStyler().setTextColor2(this.hipaaBody, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.hipaaBody, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }

        if ((dirtyFlags & 164L) != 0L) {
            TextViewBindingAdapter.setText(this.hipaaBody, hipaaTitleDataE);
        }

        // Children run last, after setViewModel and setLoading above have marked them dirty.
        executeBindingsOn(this.hipaaTitle);
        executeBindingsOn(this.progressBarBinding);
    }

    /**
     * Like setTypography and setWeight, this only stores the value. The styling above uses fixed
     * constants, and no rebind is requested.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.mColorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.mTypography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.mWeight = weight;
    }
}
