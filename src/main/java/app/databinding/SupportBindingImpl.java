/*
 * Binds the support dashboard layout and handles taps on its card. The constructor collects 19
 * tagged views, gives 14 of them to the superclass and keeps the root, card, help image, help text
 * and chat image itself, then creates the click callback and invalidates everything.
 * executeBindings applies fixed colors, icons and text styles through the binding component's
 * ViewStyler only when bit 0x10 is set. On bit 0x8 or 0x10 it shows or hides two cards and fills
 * two labels from the support view model, and a tap on the card reaches _internalCallbackOnClick,
 * which asks the view model to navigate.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.design.ViewStyler;

public class SupportBindingImpl extends SupportBinding  implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so every view mapBindings returns carries a binding tag: slot 0 goes
     * to the root, slot 1 to the card and slots 2 to 18 to the rest, 19 in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x10 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;
    /**
     * The card in slot 1, styled in the full-refresh block and the only view given mClickCallback.
     */
    private final androidx.cardview.widget.CardView mCard;
    private final android.widget.ImageView mHelpImage;
    private final android.widget.TextView mHelpText;
    private final android.widget.ImageView mChatImage;
    /**
     * Created with source id 1; the generated listener calls back into _internalCallbackOnClick on
     * this binding.
     */
    private final android.view.View.OnClickListener mClickCallback;

    public SupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private SupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not numeric order, so each index
        // must match the view at that position in the layout; slots 0, 1, 14, 15 and 18 are kept
        // by this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[5]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[4]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[17]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[16]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[11]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Every styling call below goes through mBindingComponent.getViewStyler(), so a component without a
        // ViewStyler must fail here rather than on first bind.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Strips the binding tags mapBindings used to find each view.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.firstCircle.setTag(null);
        this.secondCircle.setTag(null);
        this.thirdCircle.setTag(null);
        this.fourthCircle.setTag(null);
        this.fifthCircle.setTag(null);
        this.sixthCircle.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCard = (androidx.cardview.widget.CardView) bindings[1];
        this.mCard.setTag(null);
        this.mHelpImage = (android.widget.ImageView) bindings[14];
        this.mHelpImage.setTag(null);
        this.mHelpText = (android.widget.TextView) bindings[15];
        this.mHelpText.setTag(null);
        this.mChatImage = (android.widget.ImageView) bindings[18];
        this.mChatImage.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit that gates the fixed styling and the listener setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.supportViewModel == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM) variable);
        }
        else {
            // Unknown ids land here and return false, so the caller can tell the variable was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM ViewModel) {
        this.supportViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass updates visibility and labels without
            // restyling.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.supportViewModel);
        super.requestRebind();
    }
    public void setColorSheet(ColorSheet ColorSheet) {
        // Stored with no dirty bit or rebind; the styling in executeBindings uses fixed constants,
        // so changing these values shows nothing.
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
        synchronized(this) {
        // Taking and clearing the flags under the lock hands any setter call made during the pass
        // over to the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if the field is
        // replaced meanwhile.
        com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM supportViewModel = this.supportViewModel;
        java.lang.String supportViewModelActivity = null;
        int supportViewModelTreatmentMapEnabledViewVISIBLEViewGONE = 0;
        boolean supportViewModelTreatmentMapEnabled = false;
        int supportViewModelBrandEbglyssViewVISIBLEViewGONE = 0;
        boolean supportViewModelBrandEbglyss = false;

        // 0x18 is the view-model bit 0x8 plus the full-refresh bit 0x10. After setViewModel the
        // flags are 0x8, and 0x8 & 0x18 is nonzero, so the view model values are read again.
        if ((dirtyFlags & 0x18L) != 0) {



                // With no view model, both flags stay false and the screen name stays null, so
                // both cards end up GONE.
                if (supportViewModel != null) {
                    // read supportViewModel.treatmentMapEnabled
                    supportViewModelTreatmentMapEnabled = supportViewModel.isTreatmentMapReportEnabled();
                    // read supportViewModel.brandEbglyss
                    supportViewModelBrandEbglyss = supportViewModel.isBrandEbglyss();
                    // read supportViewModel.supportScreenName
                    supportViewModelActivity = supportViewModel.getSupportScreenName();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(supportViewModelTreatmentMapEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(supportViewModelBrandEbglyss) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read supportViewModel.treatmentMapEnabled ? View.VISIBLE : View.GONE
                supportViewModelTreatmentMapEnabledViewVISIBLEViewGONE = ((supportViewModelTreatmentMapEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read supportViewModel.brandEbglyss ? View.VISIBLE : View.GONE
                supportViewModelBrandEbglyssViewVISIBLEViewGONE = ((supportViewModelBrandEbglyss) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a full refresh only, because every value here is a constant or a string
        // resource.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBindingComponent.getViewStyler().setImageWithFallback(this.firstIcon, null, this.firstIcon.getResources().getString(R.string.supportImageLabel));
            this.mBindingComponent.getViewStyler().setImageWithFallback(this.secondIcon, null, this.secondIcon.getResources().getString(R.string.supportImageLabel));
            this.mBindingComponent.getViewStyler().setCardColor(this.firstCard, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_LIGHT);
            this.mBindingComponent.getViewStyler().setCardColor(this.secondCard, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_LIGHT);
            this.mBindingComponent.getViewStyler().setCircularColor(this.firstCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setCircularColor(this.secondCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_10);
            this.mBindingComponent.getViewStyler().setCircularColor(this.thirdCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setCircularColor(this.fourthCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_10);
            this.mBindingComponent.getViewStyler().setCircularColor(this.fifthCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setCircularColor(this.sixthCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_10);
            this.mBindingComponent.getViewStyler().setTextColor2(this.firstLabel, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.firstLabel, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
            this.mBindingComponent.getViewStyler().setImageFromIcon(this.thirdIcon, this.thirdIcon.getResources().getString(R.string.supportIconName), this.thirdIcon.getResources().getString(R.string.supportIconStyle), com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setImageFromIcon(this.fourthIcon, this.fourthIcon.getResources().getString(R.string.supportIconName), this.fourthIcon.getResources().getString(R.string.supportIconStyle), com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setCardColor(this.mCard, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_LIGHT);
            // Attaches the tap callback to the card through the instrumentation helper's listener
            // setter. This happens only on a full refresh, which is enough since the callback
            // never changes.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mCard, mClickCallback);
            this.mBindingComponent.getViewStyler().setImageWithFallback(this.mHelpImage, null, this.mHelpImage.getResources().getString(R.string.supportImageLabel));
            this.mBindingComponent.getViewStyler().setTextColor2(this.mHelpText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.mHelpText, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
            this.mBindingComponent.getViewStyler().setImageFromIcon(this.mChatImage, this.mChatImage.getResources().getString(R.string.supportIconName), this.mChatImage.getResources().getString(R.string.supportIconStyle), com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setTextColor2(this.secondLabel, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            // secondLabel takes a fixed string resource as its text, not a view-model value, so it
            // belongs in this block.
            this.mBindingComponent.getViewStyler().setTextImage(this.secondLabel,null,this.secondLabel.getResources().getString(R.string.supportSecondText),null,this.secondLabel.getResources().getString(R.string.supportSecondLabel));
            this.mBindingComponent.getViewStyler().setTextStyle(this.secondLabel, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
            // The guard skips the content description on platform levels below 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.firstLabel.setContentDescription(this.firstLabel.getResources().getString(R.string.supportFirstDescription));
            }
        }
        // Reached on a view-model change or a full refresh, so visibility and labels stay in step
        // with the current view model.
        if ((dirtyFlags & 0x18L) != 0) {

            // The first card follows the brand flag and the second card follows the treatment map
            // flag.
            this.firstCard.setVisibility(supportViewModelBrandEbglyssViewVISIBLEViewGONE);
            this.secondCard.setVisibility(supportViewModelTreatmentMapEnabledViewVISIBLEViewGONE);
            // Both labels show the same screen name, each with its own label resource.
            this.mBindingComponent.getViewStyler().setTextImage(this.firstLabel,null,supportViewModelActivity,null,this.firstLabel.getResources().getString(R.string.supportFirstLabel));
            this.mBindingComponent.getViewStyler().setTextImage(this.mHelpText,null,supportViewModelActivity,null,this.mHelpText.getResources().getString(R.string.supportHelpLabel));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // supportViewModel
        com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM supportViewModel = this.supportViewModel;
        // supportViewModel != null
        boolean supportViewModelJavaLangObjectNull = false;



        // A tap before any view model is set is ignored instead of throwing.
        supportViewModelJavaLangObjectNull = (supportViewModel) != (null);
        if (supportViewModelJavaLangObjectNull) {




            // sourceId is not checked because mClickCallback, with id 1, is the only callback this
            // binding creates.
            supportViewModel.triggerNavigation();
        }
    }
}
