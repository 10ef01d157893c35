/*
 * Binds the support dashboard to a SupportVM. A list's visibility follows the show-support
 * LiveData and its item spacing follows the has-contact LiveData. Three included child bindings
 * receive the view model, and the footer is shown only when the view model's services flag is
 * true. LiveData emissions and child changes OR bits into dirtyFlags; setViewModel adds 64 and
 * invalidateAll sets 128. executeBindings resets the flags under the lock, recomputes the values
 * whose masks match, applies them and then flushes the children with executeBindingsOn.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the three children.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SingleLiveEvent;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;

public class SupportLayoutBinding extends SupportDashboardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept as local fields so the full invalidation can paint their backgrounds.
     */
    @Nullable
    private final ConstraintLayout servicesContainer;
    @Nullable
    private final ConstraintLayout supportContainer2;
    private long dirtyFlags;

    static {
        // Nine slots. The view at slot 1 holds two included layouts bound to slots 5 and 6, and
        // the one at slot 3 holds one bound to slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_contact_support", "layout_support_services_section"}, new int[]{5, 6}, new int[]{R.layout.layout_contact_support, R.layout.layout_support_services_section});
        sIncludes.setIncludes(3, new String[]{"layout_support_card"}, new int[]{7}, new int[]{R.layout.layout_support_card});
        sViewsWithIds = new SparseIntArray();
        // SUPPORT_SCROLL has an id but no binding tag, so mapBindings finds it by id and stores it
        // in slot 8.
        sViewsWithIds.put(R.id.SUPPORT_SCROLL, 8);
    }

    public SupportLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SupportLayoutBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Five observable local fields, numbered as in onFieldChange: 0, 3 and 4 are included
        // bindings, while 1 and 2 are LiveData.
        super(bindingComponent, root, 5, (View)bindings[2], (SupportBinding)bindings[7], (RecyclerView)bindings[4], (SupportBaseBinding)bindings[5], (FrameLayout)bindings[3], (SupportBinding2)bindings[6], (NestedScrollView)bindings[8]);
        this.dirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.supportRoot.setTag((Object)null);
        this.setContainedBinding(this.supportHeader);
        // Slot 0 is the root layout, and slot 1 is the container that holds the two included
        // sections.
        this.supportContainer2 = (ConstraintLayout)bindings[0];
        this.supportContainer2.setTag((Object)null);
        this.servicesContainer = (ConstraintLayout)bindings[1];
        this.servicesContainer.setTag((Object)null);
        this.supportList.setTag((Object)null);
        this.setContainedBinding(this.supportCard);
        this.supportContainer.setTag((Object)null);
        this.setContainedBinding(this.supportFooter);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Child changes set bits 8, 16 or 1. None of these is in any mask, so they only trigger a pass
     * that flushes the children.
     */
    private boolean onChangeSupportCard(SupportBinding supportCard, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeServicesSection(SupportBaseBinding servicesSection, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContactSection(SupportBinding2 contactSection, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeShowSupport(SingleLiveEvent<Boolean> showSupport, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 2 is registered in executeBindings with the has-contact LiveData, so bit 4 means
     * the list spacing must be recomputed.
     */
    private boolean onChangeShowServices(SingleLiveEvent<Boolean> showServices, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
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

        // Children are asked only when this binding has no pending bits of its own.
        if (this.supportCard.hasPendingBindings()) {
            return true;
        } else if (this.supportFooter.hasPendingBindings()) {
            return true;
        } else if (this.supportHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 128 is in every mask (198, 194, 196, 192 and 128), so it alone refreshes all of
            // this binding's views. The children are invalidated on their own.
            this.dirtyFlags = 128L;
        }

        this.supportCard.invalidateAll();
        this.supportFooter.invalidateAll();
        this.supportHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeContactSection((SupportBinding2)object, fieldId);
            case 1:
                return this.onChangeShowSupport((SingleLiveEvent)object, fieldId);
            case 2:
                return this.onChangeShowServices((SingleLiveEvent)object, fieldId);
            case 3:
                return this.onChangeSupportCard((SupportBinding)object, fieldId);
            case 4:
                return this.onChangeServicesSection((SupportBaseBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.supportCard.setLifecycleOwner(lifecycleOwner);
        this.supportFooter.setLifecycleOwner(lifecycleOwner);
        this.supportHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only colorSheet and viewModel are accepted; any other id returns false.
        if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((SupportVM)variable);
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable SupportVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 64 is in every data mask, so a new view model re-reads both LiveData,
            // re-registers their observers and is handed again to the three children.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int supportListVisibility = 0;
        float supportListPadding = 0.0F;
        int supportFooterVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SupportVM viewModel = this.mViewModel;
        LiveData<Boolean> showSupport = null;
        boolean hasSupport = false;
        // Mask 198 covers the two LiveData bits plus 64 and 128. The services-flag block below
        // needs only 192.
        if ((198L & dirtyFlags) != 0L) {
            long tempDirtyFlags;
            if ((194L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    showSupport = viewModel.getShowSupport();
                }

                this.updateLiveDataRegistration(1, showSupport);
                // A null LiveData or value unboxes to false, so the list stays GONE until
                // show-support is true.
                Boolean showSupportD = showSupport == null ? null : showSupport.getValue();
                hasSupport = ViewDataBinding.safeUnbox(showSupportD);
                tempDirtyFlags = dirtyFlags;
                if ((dirtyFlags & 194L) != 0L) {
                    tempDirtyFlags = dirtyFlags | (hasSupport ? 2_048L : 1_024L);
                }

                supportListVisibility = hasSupport ? View.VISIBLE : View.GONE;
                dirtyFlags = tempDirtyFlags;
            }

            if ((196L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // The same local is reused for the has-contact LiveData. When viewModel is
                    // null it is still null here, because getShowSupport was not called either.
                    showSupport = viewModel.getHasContact();
                }

                this.updateLiveDataRegistration(2, showSupport);
                Boolean hasContactE = showSupport == null ? null : showSupport.getValue();
                boolean hasContact = ViewDataBinding.safeUnbox(hasContactE);
                tempDirtyFlags = dirtyFlags;
                if ((dirtyFlags & 196L) != 0L) {
                    tempDirtyFlags = dirtyFlags | (hasContact ? (long)512 : 256L);
                }

                // When has-contact is true the spacing is SPACING_LARGE; when it is false or unset
                // it is SPACING_SMALL. The value is applied below through setItemSpacing.
                supportListPadding = this.supportList.getResources().getDimension(hasContact ? R.dimen.SPACING_LARGE : R.dimen.SPACING_SMALL);
                dirtyFlags = tempDirtyFlags;
            }

            if ((192L & dirtyFlags) != 0L) {
                boolean showServices = false;
                if (viewModel != null) {
                    // A plain getter that is not observed, so the footer's visibility changes only
                    // when the view model is set again or on a full invalidation.
                    showServices = viewModel.getShowServices();
                }

                tempDirtyFlags = dirtyFlags;
                if ((dirtyFlags & 192L) != 0L) {
                    tempDirtyFlags = dirtyFlags | (showServices ? 8_192L : 4_096L);
                }

                supportFooterVisibility = showServices ? View.VISIBLE : View.GONE;
                dirtyFlags = tempDirtyFlags;
            }
        }

        // Static styling, applied only after invalidateAll()
        if ((128L & dirtyFlags) != 0L) {
            this.mBindingComponent.getViewStyler().setBackground(this.supportRoot, ColorSheet.GRAY_REGULAR, null, null);
            this.mBindingComponent.getViewStyler().setBackground(this.supportContainer2, ColorSheet.GRAY_REGULAR, null, null);
            this.mBindingComponent.getViewStyler().setBackground(this.servicesContainer, ColorSheet.WHITE, null, null);
            this.mBindingComponent.getViewStyler().setBackground(this.supportList, ColorSheet.GRAY_REGULAR, null, null);
            this.mBindingComponent.getViewStyler().setBackground(this.supportContainer, ColorSheet.GRAY_REGULAR, null, null);
        }

        if ((192L & dirtyFlags) != 0L) {
            // These run only under mask 192, so LiveData emissions do not resend the view model to
            // the children.
            this.supportHeader.setViewModel(viewModel);
            this.supportCard.setSupportVM(viewModel);
            // Sets the visibility of the whole footer root; GONE also frees the space it took.
            this.supportFooter.getRoot().setVisibility(supportFooterVisibility);
            this.supportFooter.setViewModel(viewModel);
        }

        if ((dirtyFlags & 196L) != 0L) {
            this.mBindingComponent.getViewStyler().setItemSpacing(this.supportList, supportListPadding);
        }

        if ((dirtyFlags & 194L) != 0L) {
            this.supportList.setVisibility(supportListVisibility);
        }

        // Children are flushed last, after the setters above have marked them dirty.
        executeBindingsOn(this.supportCard);
        executeBindingsOn(this.supportFooter);
        executeBindingsOn(this.supportHeader);
    }

    /**
     * Only stores the value. All backgrounds use fixed colors, and no rebind is requested.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.mColorSheet = colorSheet;
    }
}
