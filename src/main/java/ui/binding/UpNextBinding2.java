/*
 * Concrete binding for the up-next layout. It locates its views, styles them through the
 * ViewStyler from the binding component, and fills the title and secondary-button text from
 * UpNextViewModel. Setters and invalidateAll record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and redoes only the matching work.
 * The primary button's click comes back through _internalCallbackOnClick and calls the view
 * model's refresh.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class UpNextBinding2 extends UpNextBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three layout ids to slots 4 to 6 of the seven-element array that mapBindings fills,
        // so views without binding expressions can still be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // To store the dirty bits
    private long mDirtyFlags = -1L;

    public UpNextBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpNextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable slots: nothing is observed here, which matches
        // onFieldChange handling no ids.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[6]
        );
        // Every full pass calls mBindingComponent.getViewStyler(), so a binding component without
        // a ViewStyler is rejected here instead of failing at the first rebind.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.emptyStateLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only bit 0x10 set, so the first executeBindings applies styling, the click
        // callback and both texts.
        invalidateAll();
    }

    /**
     * Rebinds all expressions in this binding to reflect current values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // captures member variables for thread safety
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass, so its change is not lost.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String titleStringGetValue = null;
        String mViewModelHeaderTextStringGetValue_1 = null;
        UpNextViewModel viewModelLocal = this.viewModel;

        // Either bit 0x8 (new view model) or 0x10 (full invalidation) refreshes the texts. With a
        // null view model both strings stay null and the setText calls below clear the views.
        // Example: setViewModel alone leaves the flags at 0x8, so this block and the last one run
        // but the styling block is skipped.
        if ((dirtyFlagsLocal & 0x18L) != 0 && viewModelLocal != null) {
            titleStringGetValue = viewModelLocal.getTitle();
            mViewModelHeaderTextStringGetValue_1 = viewModelLocal.getHeaderText();
        }
        // Only a full invalidation reapplies the fixed styling and hands mCallback1 to the primary
        // button. Colours and typography here come from constants, not from the colorSheet, weight
        // or typography fields.
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.primaryButton, mCallback1);
            mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.refreshButtonStyleText), null, this.primaryButton.getResources().getString(R.string.refreshButtonExtraText), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextColor2(this.secondaryButton, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextStyle(this.secondaryButton, Typography.CALLOUT, Weight.NORMAL, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.HEADLINE, Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlagsLocal & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, mViewModelHeaderTextStringGetValue_1);
            TextViewBindingAdapter.setText(this.titleText, titleStringGetValue);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only click callback here; a click with no
     * view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        UpNextViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, which drops a pending 0x8 bit; that loses nothing
            // because 0x10 also triggers the text refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns whether this binding still has changes to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every field change returns false and never marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the four handled, and then no setter runs.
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
        else if (BR.viewModel == variableId) {
            setViewModel((UpNextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable {@code viewModel} .
     */
    @Override
    public void setViewModel(@Nullable UpNextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending full-invalidation bit intact, so the styling is not skipped if
            // invalidateAll ran just before.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * These three setters only store the value: they set no dirty bit, request no rebind, and
     * executeBindings never reads these fields.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }
}
