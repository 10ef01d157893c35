/*
 * Binds a timezone screen's icon, texts and action button to a TimezoneVM, applying fixed styles
 * once and view-model values whenever the model changes. It observes no LiveData, so only
 * setViewModel and invalidateAll mark the dirty mask and request a rebind. executeBindings
 * snapshots and clears that mask under the object's monitor before updating the views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import app.events2.Icon;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class TimezoneBinding2 extends TimezoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout3;
    /**
     * Bit 0x8 marks a new view model and 0x10 a full invalidation, and the initial -1 is replaced
     * by 0x10 in the constructor.
     */
    private long dirtyFlags = -1L;

    public TimezoneBinding2(DataBindingComponent fvr, View root) {
        // Six tagged views are collected: index 0 is the outer root kept in rootLayout3, and the
        // rest go to the base class constructor.
        this(fvr, root, ViewDataBinding.mapBindings(fvr, root, 6, sIncludes, sViewsWithIds));
    }

    private TimezoneBinding2(DataBindingComponent fvr, View root, Object[] listExpBind) {
        // Zero local observable slots: nothing in this binding registers LiveData, so
        // onFieldChange always returns false.
        super(fvr, root, 0, 
                (Button) listExpBind[5], (ConstraintLayout) listExpBind[1], (ImageView) listExpBind[2], (TextView) listExpBind[4], (TextView) listExpBind[3]
        );
        // executeBindings calls getViewStyler on the binding component for all styling and for the
        // icon, so the component must be present.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout3 = (ConstraintLayout) listExpBind[0];
        this.rootLayout3.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches both branches in executeBindings, because the 0x18 mask includes
            // it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } 
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } 
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } 
        else if (BR.timezoneViewModel == variableId) {
            setViewModel((TimezoneVM) variable);
        } 
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * The style setters only store their value; they neither mark the mask nor request a rebind.
     */
    public void setWeight(Weight Weight) {
        this.weight = Weight;
    }
    public void setTypography(Typography Typography) {
        this.typography = Typography;
    }
    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    public void setViewModel( TimezoneVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 re-reads the title, the button text and the logo, but leaves the fixed styles
            // under 0x10 alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timezoneViewModel);
        super.requestRebind();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Icon timezoneLogo = null;
        String okButtonText = null;
        String title = null;
        TimezoneVM ViewModel = this.viewModel;

        // A null view model leaves all three values null, and they are still written to the views
        // below.
        if ((0x18L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                title = ViewModel.getTitle();
                okButtonText = ViewModel.getOkButtonText();
                timezoneLogo = ViewModel.getTimezoneLogo();
            }
        }
        // Fixed styles apply only on full invalidation: a white background for rootLayout, and
        // black light text with BODY for titleText and TITLE1 for bodyText.
        if ((0x10L & dirtyFlags) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.actionButton, this.actionButton.getResources().getString(R.string.primaryButtonLabel));
            mBindingComponent.getViewStyler().setViewGroupColors(this.rootLayout, null, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0f);
            mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.TITLE1, Weight.LIGHT, 0f);
        }

        if ((0x18L & dirtyFlags) != 0) {
            // The button receives okButtonText first through the adapter and then directly. The
            // view-model title goes to bodyText, while titleText gets only its style in this
            // class.
            TextViewBindingAdapter.setText(this.actionButton, okButtonText);
            this.actionButton.setText(okButtonText);
            mBindingComponent.getViewStyler().setIconImage(this.iconView, timezoneLogo, null);
            TextViewBindingAdapter.setText(this.bodyText, title);
        }
    }
}
