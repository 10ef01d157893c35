/*
 * Binds a contact card: five text views and an icon get fixed styling once, then phone details
 * from a ContactVM and a title are pushed into them. Each tracked setter stores its value, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits
 * under the lock and updates only the views whose inputs changed. Bit 8 marks the title, bit 16
 * the view model and bit 32 a full refresh from invalidateAll. The color, typography and weight
 * setters store values without marking any bit.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;

public class ContactBinding2 extends ContactBinding {

    /**
     * With no included layouts and no views located by id, all seven slots that mapBindings fills
     * come from the layout's binding tags.
     */
    private static final IncludedLayouts includesData = null;
    private static final SparseIntArray viewsWithIds = null;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ContactBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a seven-slot array that the private constructor casts into the card,
        // the five text views and the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includesData, viewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the initial -1, which the
        // constructor's invalidateAll replaces.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. 32 alone still passes both the
            // 48 and 40 masks in executeBindings, so every view is refreshed.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // The super constructor is given 0 observable slots, so no field change can arrive here.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        // Dispatches by BR id to the matching setter and returns false for an id this layout does
        // not declare. A value of the wrong type throws ClassCastException at the cast.
        if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.title == variableId) {
            setTitle((String) value);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((ContactVM) value);
        }
        return true;
    }


    @Override
    public void setTitle(String title) {
        // Bit 8 makes the next executeBindings pass the 40 mask and reapply the title as the
        // icon's content description.
        this.contactText = title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }


    @Override
    public void setViewModel(ContactVM viewModel) {
        // Bit 16 makes the next executeBindings pass the 48 mask and re-read the three phone
        // strings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    public void setColorSheet(ColorSheet colorSheet) {
        // Stored only: no bit is set and no rebind is requested, and executeBindings styles with
        // fixed ColorSheet constants, not this field.
        this.colorSheet = colorSheet;
    }


    public void setTypography(Typography typography) {
        this.typography = typography;
    }


    public void setWeight(Weight weight) {
        this.weight = weight;
    }


    @Override
    protected void executeBindings() {
        String value;
        ContactVM viewModel;
        String phoneType;
        String phoneVM;
        String phoneValue;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running meanwhile sets bits for the next
        // pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        value = this.contactText;
        viewModel = this.viewModel;
        phoneType = null;
        phoneVM = null;
        phoneValue = null;
        // 48 is bits 16 and 32, so the view-model strings are read after setViewModel or
        // invalidateAll. With a null view model all three stay null and the matching text views
        // are cleared.
        if ((dirtyFlags & 48) != 0 && viewModel != null) {
            phoneType = viewModel.getValue("phoneType");
            phoneVM = viewModel.getValue("phone");
            phoneValue = viewModel.getCaption("phone");
        }
        // Only invalidateAll sets bit 32, so the fixed colors, fonts and icon are applied on the
        // first pass and after full refreshes, not on each title or view-model change.
        if ((dirtyFlags & 32) != 0) {
            mBindingComponent.getViewStyler().styleColor(this.firstText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().styleFont(this.firstText, Typography.BODY, Weight.BOLD, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.secondText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.secondText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.thirdText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.thirdText, Typography.CAPTION1, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.fourthText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().styleFont(this.fourthText, Typography.BODY, Weight.BOLD, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.fifthText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.fifthText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().styleIcon(this.iconImage, iconImage.getResources().getString(R.string.iconTitle), iconImage.getResources().getString(R.string.iconContentDescription), ColorSheet.PRIMARY_DEFAULT);
        }
        // Example: setViewModel alone leaves flags 16. 16 & 48 = 16, so the three texts update; 16
        // & 32 = 0 skips restyling; 16 & 40 = 0 leaves the content description untouched.
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.secondText, phoneVM);
            TextViewBindingAdapter.setText(this.thirdText, phoneValue);
            TextViewBindingAdapter.setText(this.fifthText, phoneType);
        }
        // 40 is bits 8 and 32. The SDK check limits setContentDescription to platform level 4 and
        // above.
        if ((dirtyFlags & 40) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconImage.setContentDescription(value);
        }
    }

    private ContactBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot of the mapped array, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags that mapBindings used to find each view.
        this.cardView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Sets flags to 32 and requests the first rebind, so all styling and text are applied when
        // the binding first executes.
        invalidateAll();
    }
}
