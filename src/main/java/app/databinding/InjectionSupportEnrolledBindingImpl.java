/*
 * Binds an injection-support screen for an enrolled user: header, description and call-button text
 * come from an InjectionSupportEnrolledVM, and a ContactVM is forwarded to an included
 * contact-card binding. Setters record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only views whose
 * inputs changed. Bit 16 stands for the enrolled view model, 32 for the contact view model and 1
 * for a change reported by the included card. Bit 64, set by invalidateAll, forces everything,
 * including the fixed styling.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

public class InjectionSupportEnrolledBindingImpl extends InjectionSupportBinding3 {
    /**
     * Six binding slots; the static block places the included contact card in slot 5, inside the
     * view at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 64 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_contact_phone_card"}, new int[]{5}, new int[]{R.layout.layout_contact_phone_card});
    }

    public InjectionSupportEnrolledBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InjectionSupportEnrolledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton) bindings[4], (ContactBinding) bindings[5], (NestedScrollView) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        // Fails early if no binding component was supplied, because executeBindings calls
        // mBindingComponent.getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags on the mapped views now that they are held in fields.
        this.button.setTag(null);
        // Registers the included card as local field 0, so its change events reach onFieldChange.
        setContainedBinding(this.firstInputLayout);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them: bit 64 alone is enough because both
            // masks in executeBindings (80 and 96) include it.
            this.mDirtyFlags = 64L;
        }
        // The included card is invalidated too, so it rebinds along with this one.
        this.firstInputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, since executeBindings also
        // runs the card's bindings.
        if (this.firstInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContactCardChanged((ContactBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onContactCardChanged(ContactBinding ContactCard, int fieldId) {
        // Only a whole-binding change (BR._all) is recorded, as bit 1; returning true lets
        // ViewDataBinding request a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
     * reads none of these three style fields, using fixed constants instead.
     */
    public void setColorSheet(ColorSheet color) {
        this.color = color;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.supportEnrolledViewModel == variableId) {
            setSupportEnrolledViewModel((InjectionSupportEnrolledVM) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setContactViewModel((ContactVM) variable);
        }
        return true;
    }

    @Override
    public void setContactViewModel(ContactVM ContactViewModel) {
        this.contactViewModel = ContactViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSupportEnrolledViewModel(InjectionSupportEnrolledVM SupportEnrolledViewModel) {
        this.supportEnrolledViewModel = SupportEnrolledViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.supportEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String supportEnrolledViewModelEnrolledHeader;
        String supportEnrolledViewModelEnrolledDescription;
        String supportEnrolledViewModelCallButtonText;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InjectionSupportEnrolledVM supportEnrolledViewModel = this.supportEnrolledViewModel;
        ContactVM contactViewModel = this.contactViewModel;
        // Mask 80 is bits 16 and 64. For example, flags of 16 after setSupportEnrolledViewModel
        // give 16 & 80 = 16, so the texts are set, while 16 & 96 = 0 leaves the contact card
        // alone.
        long enrolledDirty = dirtyFlags & 80;
        // With no enrolled view model all three strings stay null, so the button and both text
        // views are cleared rather than left showing old text.
        if (enrolledDirty == 0 || supportEnrolledViewModel == null) {
            supportEnrolledViewModelEnrolledHeader = null;
            supportEnrolledViewModelEnrolledDescription = null;
            supportEnrolledViewModelCallButtonText = null;
        } else {
            supportEnrolledViewModelEnrolledHeader = supportEnrolledViewModel.getEnrolledHeader();
            supportEnrolledViewModelEnrolledDescription = supportEnrolledViewModel.getEnrolledDescription();
            supportEnrolledViewModelCallButtonText = supportEnrolledViewModel.getCallButtonText();
        }
        long contactDirty = dirtyFlags & 96;
        // Fixed styling, applied only after invalidateAll()
        if ((dirtyFlags & 64) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            MaterialButton materialButton = this.button;
            styler.setButtonDescription(materialButton, materialButton.getResources().getString(R.string.injection_support_button_description));
            this.firstInputLayout.setTitle(getRoot().getResources().getString(R.string.injection_support_follow_up_title));
            mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setFont(this.titleText, Typography.BODY, Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor(this.subtitleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setFont(this.subtitleText, Typography.BODY, Weight.LIGHT, 0.0f);
        }
        if (enrolledDirty != 0) {
            TextViewBindingAdapter.setText(this.button, supportEnrolledViewModelCallButtonText);
            // The header goes to titleText and the description goes to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, supportEnrolledViewModelEnrolledHeader);
            TextViewBindingAdapter.setText(this.subtitleText, supportEnrolledViewModelEnrolledDescription);
        }
        if (contactDirty != 0) {
            this.firstInputLayout.setViewModel(contactViewModel);
        }
        // Runs the included card's own pending bindings on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.firstInputLayout);
    }
}
