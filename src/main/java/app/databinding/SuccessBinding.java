/*
 * Binds the onboarding success screen. Seven views found by tag get fixed styling once, text from
 * the success view model, and body and footer colours that follow a dark-background LiveData on
 * the onboarding view model. Setters and the observed LiveData set bits in a lock-guarded dirty
 * mask and request a rebind. executeBindings takes and clears the mask and runs only the blocks
 * whose mask overlaps it. The bits are 0x1 for a changed dark-background value, 0x2 for a new
 * onboarding view model, 0x20 for a new success view model and 0x40 for a full pass.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.design.ViewStyler;
import app.data.SingleLiveEvent;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;

public class SuccessBinding extends SuccessBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no includes and no id map, mapBindings fills all seven slots from the layout's
        // binding tags.
        sViewsWithIds = null;
    }

    public SuccessBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private SuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There is one local field, and slot 0 is the dark-background LiveData registered in
        // executeBindings.
        super(bindingComponent, view, 1
                , (CircularView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ScrollView) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.circularView.setTag(null);
        this.leftImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-pass bit, and every mask in executeBindings contains it, so a
            // full pass runs every block.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the dark-background LiveData, is watched; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(SingleLiveEvent<Boolean> ViewModelVisible, int fieldId) {
        // A LiveData change arrives as _all. Bit 0x1 then reruns only the colour blocks.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id. The three style setters only store their value and
        // request no rebind.
        boolean variableSet = true;
        if (BR.onboardingActivityVM == variableId) {
            setOnboardingActivityVM((OnboardingActivityVM) variable);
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
        else if (BR.successVM == variableId) {
            setSuccessVM((SuccessVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnboardingActivityVM(OnboardingActivityVM OnboardingVM) {
        this.onboardingActivityVM = OnboardingVM;

        synchronized (this) {
            // A new onboarding view model means a different LiveData to observe, which is why bit
            // 0x2 sits in the 0x43 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onboardingActivityVM);
        super.requestRebind();
    }
    public void setSuccessVM(SuccessVM successVM) {
        this.successVM = successVM;
        synchronized (this) {
            // Bit 0x20 lies only in the 0x60 and text masks, so a new success view model updates
            // the text but not the colours.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.successVM);
        super.requestRebind();
    }
    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes that arrive during the
            // pass set bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelValueLanguageCode = null;
        java.lang.String ViewModelValueCountryCode = null;
        boolean ColorSheetPRIMARY;
        com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM OnboardingVM = this.onboardingActivityVM;
        boolean ViewModelVisible = false;
        java.lang.String ViewModelValueFlowName = null;
        com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM successVM = this.successVM;
        LiveData<Boolean> ViewModelVisibleViewModel = null;

        com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheetPRIMARYColorSheetBLACKColorSheetWHITE = null;

        if ((dirtyFlags & 0x00000043L) != 0) {

            if ((dirtyFlags & 0x00000043L) != 0) {

                    // A null onboarding view model yields no LiveData, and
                    // updateLiveDataRegistration then drops any earlier observer.
                    ViewModelVisibleViewModel = (OnboardingVM != null) ? OnboardingVM.isDarkBackground() : null;
                updateLiveDataRegistration(0, ViewModelVisibleViewModel);

                if (ViewModelVisibleViewModel != null) {
                    // safeUnbox turns a null value into false, so an unset LiveData gives the
                    // light-background colour.
                    ViewModelVisible = ViewDataBinding.safeUnbox(ViewModelVisibleViewModel.getValue());
                }
            if((dirtyFlags & 0x00000043L) != 0) {
                if(ViewModelVisible) {
                        dirtyFlags |= 0x00000100L;
                }
                else {
                        dirtyFlags |= 0x00000080L;
                }
            }
                ColorSheetPRIMARY = ViewModelVisible;
                // White text on a dark background, black otherwise
                ColorSheetPRIMARYColorSheetBLACKColorSheetWHITE = ColorSheetPRIMARY ? ColorSheet.WHITE : ColorSheet.BLACK;
            }
        }
        if ((dirtyFlags & 0x00000060L) != 0) {

                if (successVM != null) {
                    // With a null success view model these strings stay null and the views receive
                    // null text.
                    ViewModelValueLanguageCode = successVM.getLanguageCode();
                    ViewModelValueCountryCode = successVM.getCountryCode();
                    ViewModelValueFlowName = successVM.getFlowName();
                }
        }
        // Static styling is applied only on the first (full) binding pass
        if ((dirtyFlags & 0x00000040L) != 0) {
            Styles.getStyler().setCircleColor(circularView, ColorSheet.WHITE);
            Styles.getStyler().setImageDescription(leftImageView, leftImageView.getResources().getString(R.string.leftImageDescription), leftImageView.getResources().getString(R.string.leftImageDescription));
            Styles.getStyler().setImageTitle(rightImageView, rightImageView.getResources().getString(R.string.rightImageTitle), rightImageView.getResources().getString(R.string.rightImageDescription), ColorSheet.PRIMARY_DEFAULT);
            Styles.getStyler().setImageDescription(rightImageView, rightImageView.getResources().getString(R.string.rightImageDescription), rightImageView.getResources().getString(R.string.rightImageDescription));
            Styles.getStyler().setTextColor(titleView, ColorSheet.WHITE_64);
            Styles.getStyler().setFont(titleView, Typography.CAPTION1, Weight.NORMAL, 0);
            Styles.getStyler().setFont(bodyView, Typography.BODY, Weight.LIGHT, 0);
            Styles.getStyler().setFont(footerView, Typography.TITLE1, Weight.LIGHT, 0);
        }
        if ((dirtyFlags & 0x00000060L) != 0) {
            // All three views take the flow name; the title adds the language code, the footer
            // adds the country code, and the body adds neither.
            Styles.getStyler().setText(titleView, null, ViewModelValueFlowName, null, ViewModelValueLanguageCode);
            Styles.getStyler().setText(bodyView, null, ViewModelValueFlowName, null, null);
            Styles.getStyler().setText(footerView, null, ViewModelValueFlowName, null, ViewModelValueCountryCode);
        }
        // Worked case: the LiveData changes to true, so the flags are 0x1. Since 0x1 & 0x43 is
        // nonzero, the colour becomes WHITE and the body and footer are recoloured. Since 0x1 &
        // 0x60 and 0x1 & 0x40 are zero, the text and fixed styling stay as they are.
        if ((dirtyFlags & 0x00000043L) != 0) {
            Styles.getStyler().setTextColor(bodyView, ColorSheetPRIMARYColorSheetBLACKColorSheetWHITE);
            Styles.getStyler().setTextColor(footerView, ColorSheetPRIMARYColorSheetBLACKColorSheetWHITE);
        }
    }
}
