/*
 * Binds a dashboard plan card. Title, subtitle and button text come from a PlanDetails, the
 * button's content and click handling come from a PlanVM, and every view gets a fixed ViewStyler
 * style. setPlanState and setViewModel set dirty bits 0x10 and 0x4 and request a rebind.
 * invalidateAll sets 0x20, which executeBindings treats as restyle everything and refresh both
 * data groups. A click on the button passes through mCallback1 to _internalCallbackOnClick, which
 * forwards to the current view model.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.design.ViewStyler;

import plansetup.PlanDetails;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class PlanBinding3 extends PlanBinding2 implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached to the button on the first full rebind.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public PlanBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlanBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // executeBindings calls getViewStyler without a guard, so a component lacking it fails
        // here at construction.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.button.setTag(null);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.textViewSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 passes the 0x20, 0x24 and 0x30 masks, so the first binding restyles and fills
            // every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; note the view model arrives under BR.planViewModel and the
        // details under BR.planState.
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        } else if (BR.planViewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.dashboard.plan.PlanVM) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        } else if (BR.planState == variableId) {
            setPlanState((PlanDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The style setters only store their value and schedule nothing; styling uses constants.
     */
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }

    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }

    @Override
    public void setViewModel(com.priveren.vc.samd.ui.dashboard.plan.PlanVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 passes only the 0x24 mask: the analytics screen name is re-read and handed
            // to setButtonContent, while texts and styles are untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.planViewModel);
        super.requestRebind();
    }

    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    @Override
    public void setPlanState(PlanDetails PlanDetails) {
        this.dataHolder = PlanDetails;
        synchronized (this) {
            // Bit 0x10 passes only the 0x30 mask, so just the three texts refresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.planState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing here can request a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // The view model is read at click time, so the one set most recently is used, and a click
        // with none set does nothing. sourceId is not checked.
        com.priveren.vc.samd.ui.dashboard.plan.PlanVM viewModel1 = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.updatePlanStarted();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priveren.vc.samd.ui.dashboard.plan.PlanVM viewModel = this.viewModel;
        PlanDetails planState = this.dataHolder;
        java.lang.String planStateButtonText = null;
        java.lang.String planStateTitle = null;
        java.lang.String planStateSubtitle = null;
        java.lang.String viewModelGetAnalyticsScreenNa = null;
        if ((dirtyFlags & 0x24L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAnalyticsScreenName()
                viewModelGetAnalyticsScreenNa = viewModel.getAnalyticsScreenName();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (planState != null) {
                // read planState.title
                planStateTitle = planState.getTitle();
                // read planState.buttonText
                planStateButtonText = planState.getButtonText();
                // read planState.subtitle
                planStateSubtitle = planState.getSubtitle();
            }
        }
        // Full rebind only: button style, card colour, image and both text styles come from fixed
        // resources and constants.
        if ((dirtyFlags & 0x20L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.button, button.getResources().getString(R.string.primaryButtonText));
            // Installs mCallback1 as the button's click listener through InstrumentationCallbacks.
            // The callback reads this.viewModel itself, so a later view-model change needs no
            // re-attachment.
            InstrumentationCallbacks.setOnClickListenerCalled(this.button, mCallback1);
            mBindingComponent.getViewStyler().setCardColor(this.cardView, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setImageWithFallback(this.imageView, imageView.getResources().getString(R.string.imageDescription), imageView.getResources().getString(R.string.imageDescription));
            mBindingComponent.getViewStyler().setTextColor2(this.textView, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextStyle(this.textView, Typography.BODY, Weight.BOLD, 0F);
            mBindingComponent.getViewStyler().setTextColor2(this.textViewSecondary, ColorSheet.WHITE_64);
            mBindingComponent.getViewStyler().setTextStyle(this.textViewSecondary, Typography.CAPTION1, Weight.BOLD, 0F);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null planState leaves all three strings null, which clears the texts.
            TextViewBindingAdapter.setText(this.button, planStateButtonText);
            TextViewBindingAdapter.setText(this.textView, planStateTitle);
            TextViewBindingAdapter.setText(this.textViewSecondary, planStateSubtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Receives null as the screen name when no view model is set.
            mBindingComponent.getViewStyler().setButtonContent(button, viewModelGetAnalyticsScreenNa, null, null, null);
        }
    }
}
