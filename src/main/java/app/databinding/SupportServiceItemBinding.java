/*
 * Concrete binding for one support-service row: a clickable ConstraintLayout with a left animated
 * icon, a right icon, a title, an enrollment-status text, a CircularView, and an included
 * progress_bar layout exposed as toolbar. It fills these from a SupportServiceDetail. Bit 0x20
 * from invalidateAll applies fixed styling and the click listener, bit 0x2 from setViewModel
 * refreshes the data, and bit 0x1 records a change reported by the included binding. The included
 * binding is driven as a child: it is invalidated, given the lifecycle owner, checked for pending
 * work and executed at the end of each pass.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import app.events2.Icon;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SupportServiceItemBinding extends SupportServicesBaseBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root (slot 0) includes the progress_bar layout, whose binding is placed in slot 6
        // and passed to the base constructor as the progress binding. The container view is found
        // by id and placed in slot 7.
        sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {6}, new int[] {R.layout.progress_bar});
        sViewsWithIds.put(R.id.containerLayoutId, 7);
    }
    // views
    private final ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public SupportServiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SupportServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0, which onFieldChange treats as the
        // included progress binding.
        super(bindingComponent, root, 1
                , (CircularView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (ProgressBarBaseBinding) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.circularView.setTag(null);
        this.leftImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts, because the executeBindings here
        // is what executes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full rebind also restyles the progress bar.
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeProgress(ProgressBarBaseBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x1 lies outside both the 0x20 and 0x22 masks, so it selects no block
                    // here. It only makes the binding pending, and the pass still ends by
                    // executing the child.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((ProgressBarBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Read at click time. Nothing happens if the model or its navigation function is null, and
        // the returned Unit is not used.
        SupportServiceDetail supportServiceDetail = mSupportServicesVM;
        if (supportServiceDetail!= null) {
            // The navigation function receives the model's current enrollment status.
            Function1<SupportServiceEnrollmentStatus, Unit> supportServiceDetailNavigation = supportServiceDetail.getNavigation();
            if (supportServiceDetailNavigation != null) {
                Unit SupportServicesBinding5navigationinvokeSupportServicesBinding6enrollmentStatusversionrevision = supportServiceDetailNavigation.invoke(supportServiceDetail.getEnrollmentStatus());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel triggers a rebind; the style setters just store their value. Unknown
        // ids return false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SupportServiceDetail) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorSheet(ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }

    public void setViewModel(SupportServiceDetail ViewModel) {
        this.mSupportServicesVM = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies only in the 0x22 data mask, so a new model refreshes icons, texts,
            // visibility and loading state without reapplying the fixed styles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setTypography(Typography Typography) {
        this.mTypography = Typography;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // evaluated variables
        SupportServiceDetail SupportServicesBinding17supportServicesVM = mSupportServicesVM;
        Icon SupportServicesBinding20IconmdashAvailable = null;
        boolean SupportServicesBinding26negate = false;
        boolean SupportServicesBinding29ShowEnrollmentChipSupportServicesBinding30ShowEnrollmentChip = false;
        java.lang.String androidDataBindingIr2String8 = null;
        Icon SupportServicesBinding35IconmdashAvailable = null;
        SupportServiceEnrollmentStatus SupportServicesBinding38EnrollmentStatus = null;
        boolean SupportServicesBinding39ProgressVisibility = false;

        // calculate variables
        if ((dirtyFlags & 0x22L) != 0) {
            if (SupportServicesBinding17supportServicesVM != null) {
                androidDataBindingIr2String8 = (SupportServicesBinding17supportServicesVM.getCardTitle());
                SupportServicesBinding20IconmdashAvailable = (SupportServicesBinding17supportServicesVM.getAnimatedIcon());
                SupportServicesBinding26negate = (SupportServicesBinding17supportServicesVM.getShowEnrollmentChip());
                SupportServicesBinding38EnrollmentStatus = (SupportServicesBinding17supportServicesVM.getEnrollmentStatus());
                SupportServicesBinding39ProgressVisibility = (SupportServicesBinding17supportServicesVM.getProgressVisibility());
                SupportServicesBinding35IconmdashAvailable = (SupportServicesBinding17supportServicesVM.getIcon());
            }
            // the right image is shown exactly when the enrollment chip is hidden
            SupportServicesBinding29ShowEnrollmentChipSupportServicesBinding30ShowEnrollmentChip = (!SupportServicesBinding26negate);
        }

        // execute binders
        if ((dirtyFlags & 0x20L) != 0) {
            mBindingComponent.getViewStyler().setCircleColor(this.circularView, (ColorSheet.WHITE));
            // Attached once, on full invalidation; the callback looks up the current model when
            // clicked.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mRoot, this.mCallback);
            mBindingComponent.getViewStyler().setTextColor(this.titleView, (ColorSheet.PRIMARY_DEFAULT));
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, (Typography.CAPTION1)
                , (Weight.NORMAL)
                , (0.0f));
            // The status text is styled here; its text and visibility come from the data block
            // below.
            mBindingComponent.getViewStyler().setTextStyle(this.bodyView, (Typography.CAPTION1)
                , (Weight.BOLD)
                , (0.0f));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            mBindingComponent.getViewStyler().setIcon(this.leftImageView, (SupportServicesBinding20IconmdashAvailable)
                , (null));
            // Worked case: with no model, showEnrollmentChip is false, so this passes true and the
            // right image shows, while bodyView is hidden.
            mBindingComponent.getViewStyler().setVisible(this.rightImageView, (SupportServicesBinding29ShowEnrollmentChipSupportServicesBinding30ShowEnrollmentChip));
            mBindingComponent.getViewStyler().setIcon(this.rightImageView, (SupportServicesBinding35IconmdashAvailable)
                , (ColorSheet.PRIMARY_DEFAULT));
            // The progress flag goes to the included binding, which is executed at the end of this
            // method.
            this.toolbar.setLoading(SupportServicesBinding39ProgressVisibility);
            // The title uses the standard TextView adapter directly rather than the styler.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, (androidDataBindingIr2String8));
            mBindingComponent.getViewStyler().setVisible(this.bodyView, (SupportServicesBinding26negate));
            // The status text is set through the component's separate enrollment styler.
            mBindingComponent.getEnrollmentAndSymptomStyler().setEnrollmentStatus(this.bodyView, (SupportServicesBinding38EnrollmentStatus));
        }
        // Runs on every pass, whatever bits were set, so pending child work is flushed each time.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public void setWeight(Weight Weight) {
        this.mWeight = Weight;
    }
    /**
     * All ones until invalidateAll in the constructor replaces them with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
