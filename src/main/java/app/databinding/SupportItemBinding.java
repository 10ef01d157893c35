/*
 * Binds a selectable row, made of a ConstraintLayout root, an icon and a message text, to a
 * GovtEnrollmentDetail and a SelectionListener. Setters for the item and the listener store them
 * in fields inherited from GovEnrollConfirmationBinding, mark a dirty bit and schedule a rebind.
 * executeBindings re-reads the item's title and selected state to set the text, the selection
 * border and the icon glyph. The full-refresh bit also installs the row's click listener and fixed
 * text styling. A tap on the row goes through the single OnClickListener to
 * _internalCallbackOnClick, which reports the item's id to the listener.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import app.govtenrollment.GovtEnrollmentDetail;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentAdapter;

public class SupportItemBinding extends GovEnrollConfirmationBinding implements OnClickListener.Listener {

    /**
     * The only click listener, id 1, which the full bind installs on rootLayout.
     */
    private final android.view.View.OnClickListener mCallback;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x2 action handler, 0x10 view model, 0x20 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a three-slot array: root layout, icon and message text.
     */
    public SupportItemBinding(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * True from any tracked setter or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in the 0x30 mask as well, so a full refresh also re-reads the item.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * callbackId is not checked because only one listener exists.
     */
    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View obj) {
        GovtEnrollmentAdapter.SelectionListener confirmationState = this.confirmationState;
        GovtEnrollmentDetail confirmationViewModel = this.confirmationViewModel;
        // confirmationState != null
        boolean confirmationStateJavaLangObjectNull = false;
        // confirmationViewModel != null
        boolean confirmationViewModelJavaLangObjectNull = false;

        // Each field is read once into a local, so the null checks and the call use the same
        // references.
        confirmationStateJavaLangObjectNull = (confirmationState) != (null);

        confirmationViewModelJavaLangObjectNull = (confirmationViewModel) != (null);

        // Both the listener and the item must be non-null; otherwise the tap does nothing.
        if (confirmationStateJavaLangObjectNull) {
            if (confirmationViewModelJavaLangObjectNull) {
                confirmationState.onEnrollmentSelected(confirmationViewModel.getId());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.enrollmentDetail maps to setViewModel and BR.actionHandler maps to setActionHandler.
        // Unknown ids return false.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((GovtEnrollmentAdapter.SelectionListener) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.enrollmentDetail == variableId) {
            setViewModel((GovtEnrollmentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored; no dirty bit, and executeBindings uses constant colors instead.
     */
    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    /**
     * Marks 0x10 so the next pass re-reads the title and selected state.
     */
    public void setViewModel(@Nullable GovtEnrollmentDetail ViewModel) {
        this.confirmationViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enrollmentDetail);
        super.requestRebind();
    }

    /**
     * Marks 0x2, which no block in executeBindings tests; the listener is read only when the row
     * is tapped.
     */
    public void setActionHandler(@Nullable GovtEnrollmentAdapter.SelectionListener ActionHandler) {
        this.confirmationState = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, derives the item values when 0x10 or 0x20 is
     * set, and then applies them.
     */
    @Override
    protected void executeBindings() {
        long dirty = 0;
        java.lang.String confirmationViewModelTitle = null;
        java.lang.String selectionIcon = null;
        boolean confirmationViewModelIsSelected = false;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GovtEnrollmentDetail confirmationViewModel = this.confirmationViewModel;

        // 0x30 is 0x10 | 0x20, so this runs on an item change or a full refresh.
        if ((dirty & 0x30L) != 0) {
            boolean confirmationViewModelIsSelected2 = false;

            // confirmationViewModel != null
            boolean confirmationViewModelJavaLangObjectNull = false;
            confirmationViewModelJavaLangObjectNull = (confirmationViewModel) != (null);
            // With a null item, the title stays null and the selected state stays false, so the
            // text is cleared and the unselected icon and a false border flag are applied.
            if (confirmationViewModelJavaLangObjectNull) {
                confirmationViewModelTitle = confirmationViewModel.getTitle();
                confirmationViewModelIsSelected2 = confirmationViewModel.isSelected();
                confirmationViewModelIsSelected = confirmationViewModel.isSelected();
            }

            if (((dirty & 0x30L) != 0)) {
                if (confirmationViewModelIsSelected2) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
            // confirmationViewModel.isSelected ? selected icon : unselected icon
            selectionIcon = this.iconImage.getResources().getString(
                    confirmationViewModelIsSelected2 ? R.string.selectedIcon : R.string.unselectedIcon);
        }
        // Runs only on a full refresh: it installs the row click listener and the fixed message
        // color and font.
        if ((dirty & 0x20L) != 0) {
            // Sets mCallback on rootLayout through an instrumentation hook that records the call
            // and installs the listener.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, mCallback);
            mBindingComponent.getViewStyler().setTextColor(
                    this.messageText,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK
            );
            mBindingComponent.getViewStyler().setFont(this.messageText, com.priveren.digh.ltshared.ui.design.font.Typography.BODY, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
        }
        if ((dirty & 0x30L) != 0) {
            // The border state comes from the item's isSelected value, with PRIMARY_LIGHT as the
            // color argument.
            mBindingComponent.getViewStyler().setSelectionBorder(
                    this.rootLayout,
                    confirmationViewModelIsSelected,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_LIGHT
            );
            // The icon set comes from the selectionIconSet resource, and the glyph is the
            // selectionIcon resolved above.
            mBindingComponent.getViewStyler().setIcon(this.iconImage,
                    this.iconImage.getResources().getString(R.string.selectionIconSet),
                    selectionIcon,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, confirmationViewModelTitle);
        }
    }

    /**
     * Only stored; no rebind.
     */
    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }
    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }
    /**
     * Slot 0 is the root layout, slot 1 the icon and slot 2 the message text, cast in the
     * superclass parameter order.
     */
    private SupportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );

        // Throws at construction if no binding component was supplied, because every pass calls
        // getViewStyler.
        ensureBindingComponentIsNotNull(ViewStyler.class);

        // Clears the tags that mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.messageText.setTag(null);

        // Links the root view to this binding so the binding library can find it from the view.
        setRootTag(root);

        // Created before invalidateAll, so the listener exists when the first full bind installs
        // it.
        this.mCallback = new OnClickListener(this, 1);

        // Sets the full-refresh bit 0x20 and schedules the first bind.
        invalidateAll();
    }
}
