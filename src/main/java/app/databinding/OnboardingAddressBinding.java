/*
 * Abstract binding for an address form. It holds a ConstraintLayout root, four custom text-input
 * layouts, two bottom-sheet spinner layouts, a LinearLayout of fields, and title and subtitle
 * TextViews. It has two independent view-model slots, an OnboardingActivityVM and a BaseAddressVM,
 * each with its own abstract setter, so activity-level state and address state are bound
 * separately. The weight, typography and color fields are declared here but have no setters in
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;

public abstract class OnboardingAddressBinding extends ViewDataBinding {

    protected OnboardingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout addressRoot
        , LillyCustomTextInputLayout addressLine1
        , LillyBottomSheetSpinnerLayout states
        , LillyCustomTextInputLayout addressLine2
        , LillyBottomSheetSpinnerLayout countries
        , LillyCustomTextInputLayout city
        , LillyCustomTextInputLayout zip
        , LinearLayout fields
        , TextView titleTE
        , TextView subTitleTE
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are assigned by position, and several are renamed on the way: states becomes
        // stateSpinnerLayout, fields becomes addressContainer and titleTE becomes addressTitle.
        this.addressRoot = addressRoot;
        this.addressLine1Layout = addressLine1;
        this.stateSpinnerLayout = states;
        this.addressLine2Layout = addressLine2;
        this.countrySpinnerLayout = countries;
        this.cityLayout = city;
        this.zipLayout = zip;
        this.addressContainer = fields;
        this.addressTitle = titleTE;
        this.addressSubtitle = subTitleTE;
    }

    public abstract void setViewModel(OnboardingActivityVM ViewModel);

    /**
     * Backs mAddressViewModel, which is separate from the mViewModel slot filled through
     * setViewModel.
     */
    public abstract void setAddressViewModel(BaseAddressVM AddressViewModel);

    protected OnboardingActivityVM mViewModel;
    protected BaseAddressVM mAddressViewModel;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ColorSheet mColorSheet;

    /**
     * These are final and set once in the constructor, so the references stay fixed for the life
     * of the binding.
     */
    public final ConstraintLayout addressRoot;
    public final LillyCustomTextInputLayout addressLine1Layout;
    public final LillyBottomSheetSpinnerLayout stateSpinnerLayout;
    public final LillyCustomTextInputLayout addressLine2Layout;
    public final LillyBottomSheetSpinnerLayout countrySpinnerLayout;
    public final LillyCustomTextInputLayout cityLayout;
    public final LillyCustomTextInputLayout zipLayout;
    public final LinearLayout addressContainer;
    public final TextView addressTitle;
    public final TextView addressSubtitle;
}
