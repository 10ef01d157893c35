/*
 * Binds one tappable card to a HipaaVM: the card label follows the view model's card-label
 * LiveData, and its card-expanded LiveData drives the bottom icon's visibility, the actions row's
 * border and that row's content description. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes the flags, resets them to zero
 * under the lock and refreshes only the views whose masks match. Bit 1 is the label LiveData, 2
 * the expanded LiveData, 32 the view model and 64 a full invalidation, which also installs the
 * click listener and the fixed styling. A tap on the root comes back through
 * _internalCallbackOnClick to HipaaVM.onCardClicked.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;

/**
 * Binding for the HIPAA card; also the click listener for the card root through OnClickListener.
 */
public class HipaaCardLayoutBinding extends HipaaCardBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts. With sViewsWithIds also null,
     * mapBindings finds all nine views through their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source id 1. It is attached to the root on the first
     * full binding and routes taps to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Read and reset together inside synchronized(this) in executeBindings, so a bit set by
     * another thread after that swap waits for the next pass instead of being lost.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HipaaCardLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into a nine-slot array, which the private constructor casts slot by slot
        // into the base class's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HipaaCardLayoutBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 2 is the number of observable local fields: the label LiveData (local id 0) and the
        // expanded LiveData (local id 1).
        super(bindingComponent, root, 2, (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[0], (CardView)bindings[1], (ImageView)bindings[5], (ImageView)bindings[8], (LinearLayout)bindings[6], (CircularView)bindings[4], (ImageView)bindings[3], (TextView)bindings[7]);
        this.dirtyFlags = -1L;
        // Fails at construction rather than on first bind if the DataBindingComponent has no
        // ViewStyler, which executeBindings uses for all styling.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // The tags were needed only by mapBindings to locate the views; clearing them leaves each
        // view's tag free.
        this.hipaaRoot.setTag((Object)null);
        this.hipaaContent.setTag((Object)null);
        this.hipaaCard.setTag((Object)null);
        this.hipaaIconTop.setTag((Object)null);
        this.hipaaIconBottom.setTag((Object)null);
        this.hipaaActions.setTag((Object)null);
        this.hipaaProgress.setTag((Object)null);
        this.hipaaImage.setTag((Object)null);
        this.hipaaLabel.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.mCallback = new OnClickListener(this, 1);
        // Replaces the -1 set above with the full-invalidate bit 64 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    /**
     * Runs when the label LiveData emits. Only the whole-object id BR.all marks bit 1, and
     * returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeTitleData(SingleLiveEvent<String> titleData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as above for the LiveData registered under local id 1, which holds the card-expanded
     * state; it marks bit 2.
     */
    private boolean onChangeLoadingState(SingleLiveEvent<Boolean> loadingState, int fieldId) {
        if (fieldId == BR.all) {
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 64 alone is enough because every mask tested in
            // executeBindings (99, 97, 98, 96 and 64) includes it.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateLiveDataRegistration calls in executeBindings: 0 for the label
        // and 1 for the expanded state. Any other id is ignored.
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleData((SingleLiveEvent)object, fieldId);
            case 1:
                return this.onChangeLoadingState((SingleLiveEvent)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Reads the view model at click time, so a tap after setViewModel(null) does nothing.
        // sourceId is not checked because mCallback is the only callback.
        HipaaVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCardClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the four variable ids handled here, and false otherwise so the caller
        // knows the id was not applied.
        if (BR.weight == variableId) {
            this.setWeight((Weight)variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography)variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((HipaaVM)variable);
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable HipaaVM viewModel) {
        // Bit 32 is in every data mask, so a new view model re-reads the label, the expanded state
        // and the icon path, and re-registers both LiveData observers.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
     * styles with fixed ColorSheet, Typography and Weight constants rather than these fields.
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

    @Override
    protected void executeBindings() {
        int iconBottomVisibility = 0;
        String hipaaIconBottomPath = null;
        String hipaaTitleDataE = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean loadingStateE = null;
        HipaaVM viewModel = this.mViewModel;
        LiveData<String> hipaaTitleData = null;
        LiveData<Boolean> loadingState = null;
        String hipaaActionsDescription = null;
        // Mask 99 groups every data bit. Each inner block then checks its own mask, so a label
        // emission (bit 1, mask 97) skips the expanded-state work.
        if ((99L & dirtyFlags) != 0L) {
            if ((97L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    hipaaTitleData = viewModel.getCardLabelText();
                }

                // Registering null when there is no view model drops any observer left over from
                // the previous one.
                this.updateLiveDataRegistration(0, hipaaTitleData);
                if (hipaaTitleData != null) {
                    hipaaTitleDataE = hipaaTitleData.getValue();
                }
            }

            if ((98L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    loadingState = viewModel.getCardExpanded();
                }

                this.updateLiveDataRegistration(1, loadingState);
                if (loadingState != null) {
                    loadingStateE = loadingState.getValue();
                }

                // safeUnbox turns a null value into false, so an unset state shows the collapsed
                // look: bottom icon GONE and the HIPAA_COLLAPSED description. A value of true
                // gives VISIBLE and HIPAA_EXPANDED.
                boolean loadingStateG = ViewDataBinding.safeUnbox(loadingStateE);
                long tempDirtyFlags = dirtyFlags;
                if ((98L & dirtyFlags) != 0L) {
                    tempDirtyFlags = dirtyFlags | (loadingStateG ? 1_280L : 640L);
                }

                hipaaActionsDescription = this.hipaaActions.getResources().getString(loadingStateG ? R.string.HIPAA_EXPANDED : R.string.HIPAA_COLLAPSED);
                iconBottomVisibility = loadingStateG ? View.VISIBLE : View.GONE;
                dirtyFlags = tempDirtyFlags;
            }

            // The icon path comes from a plain getter that is not observed, so it is refreshed
            // only when the view model changes or on a full invalidation.
            if ((96L & dirtyFlags) != 0L && viewModel != null) {
                hipaaIconBottomPath = viewModel.getCardIconPath();
            }
        }

        // Click listener and static styling, applied only after invalidateAll()
        if ((64L & dirtyFlags) != 0L) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.hipaaRoot, this.mCallback);
            this.mBindingComponent.getViewStyler().setCardColor(this.hipaaCard, ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setImage(this.hipaaIconTop, this.hipaaIconTop.getResources().getString(R.string.TOP_ICON_LABEL), this.hipaaIconTop.getResources().getString(R.string.TOP_ICON_DESCRIPTION), ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setCircularColor(this.hipaaProgress, ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setImageDescriptions(this.hipaaImage, this.hipaaImage.getResources().getString(R.string.IMAGE_DESCRIPTION), this.hipaaImage.getResources().getString(R.string.IMAGE_DESCRIPTION));
            this.mBindingComponent.getViewStyler().setTextColor(this.hipaaLabel, ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setFont(this.hipaaLabel, Typography.CALLOUT, Weight.BOLD, 0.0F);
        }

        if ((dirtyFlags & 98L) != 0L) {
            this.hipaaIconBottom.setVisibility(iconBottomVisibility);
            // The border receives the boxed value, which is null when there is no view model or
            // the LiveData holds no value.
            this.mBindingComponent.getViewStyler().setBorder(this.hipaaActions, ColorSheet.PRIMARY_LIGHT, loadingStateE, this.hipaaActions.getResources().getDimension(R.dimen.BORDER_WIDTH));
            if (getBuildSdkInt() >= 4) {
                this.hipaaActions.setContentDescription(hipaaActionsDescription);
            }
        }

        if ((dirtyFlags & 96L) != 0L) {
            this.mBindingComponent.getViewStyler().setImage(this.hipaaIconBottom, hipaaIconBottomPath, this.hipaaIconBottom.getResources().getString(R.string.BOTTOM_ICON_DESCRIPTION), ColorSheet.PRIMARY_DEFAULT);
        }

        if ((dirtyFlags & 97L) != 0L) {
            // With no view model the label text is null, which clears the TextView.
            TextViewBindingAdapter.setText(this.hipaaLabel, hipaaTitleDataE);
        }

    }
}
