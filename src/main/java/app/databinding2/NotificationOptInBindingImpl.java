/*
 * Binds a NotificationOptInVM onto a title, a subtitle and an icon with fixed styling, and drives
 * an included progress bar from the view model's loading flag. mDirtyFlags collects bit 0x1 from
 * the observed flag, 0x10 from setViewModel and 0x20 from invalidateAll. All three bits fall in
 * mask 0x31, which re-reads the flag and passes it to the progress bar. Bit 0x20 alone applies the
 * ViewStyler text and image styling. The progress-bar child is invalidated, lifecycle-owned and
 * executed together with this binding.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.base.BaseViewModel;

public class NotificationOptInBindingImpl extends NotificationOptInBinding{
    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The 5-slot array has the root in slot 0 including progress_bar, whose child binding
        // lands in slot 4; with sViewsWithIds null, no view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar"},
            new int[] {4},
            new int[] { R.layout.progress_bar});
        sViewsWithIds = null;
    }

    /**
     * Begins fully set; the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final ProgressBarBaseBinding progressBar;

    public NotificationOptInBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * 0x20 is part of mask 0x31, so a full rebind both restyles the views and re-reads the loading
     * flag; the child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Handles local field 0, the loading ObservableBoolean: a change with field id 0 sets bit 0x1
     * so the next pass recomputes the progress bar's state, and any other field id returns false.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Dispatches ids 87, 81, 19 and 48 to their setters; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            setWeight(
                    (com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        } else if (81 == variableId) {
            setTypography(
                    (com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        } else if (19 == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        } else if (48 == variableId) {
            setViewModel((com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x10 is in mask 0x31, so a new view model gets its loading flag re-read and
     * re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    /**
     * Stores the value only, without a dirty bit or rebind; executeBindings styles with fixed
     * constants rather than this field, and setTypography and setWeight work the same way.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    
    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read through its BaseViewModel type, whose getLoading supplies the
        // flag.
        BaseViewModel viewModel = this.viewModel;
        
        
        boolean isLoading = false;
        
        
        if ((dirtyFlags & 0x31L) != 0) {
            
            
            if ((dirtyFlags & 0x31L) != 0) {
                
                // read viewModel.isLoading
                ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Points local field 0 at the current view model's ObservableBoolean, so its later
                // changes come back through onFieldChange as bit 0x1.
                updateRegistration(0, viewModelIsLoading);
                // A null view model or null observable leaves isLoading false, so the progress bar
                // is told it is not loading.
                isLoading = false;
                if (viewModelIsLoading != null) {
                    isLoading = viewModelIsLoading.get();
                }
            }
        }
        
        if ((dirtyFlags & 0x20L) != 0) {
            // static styling, applied only on a full rebind
            mBindingComponent.getViewStyler().setImageWithFallback(this.icon, this.icon.getResources().getString(R.string.notificationIcon), this.icon.getResources().getString(R.string.notificationIcon));
            mBindingComponent.getViewStyler().setTextColor2(this.subtitle, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextImage(this.subtitle, null, this.subtitle.getResources().getString(R.string.registrationModule), null, this.subtitle.getResources().getString(R.string.notificationOptInSubTitle));
            mBindingComponent.getViewStyler().setTextStyle(this.subtitle, Typography.BODY, Weight.LIGHT, 0f);
            mBindingComponent.getViewStyler().setTextColor2(this.title, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(this.title, null, this.title.getResources().getString(R.string.registrationModule), null, this.title.getResources().getString(R.string.notificationOptInTitle));
            mBindingComponent.getViewStyler().setTextStyle(this.title, Typography.TITLE1, Weight.NORMAL, 0f);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            
            this.progressBar.setLoading(isLoading);
        }
        // Runs the child binding after setLoading so the new value takes effect in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressBar);
    }

    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }

    /**
     * Slot 0 is the root layout, 3 the icon, 2 the subtitle, 1 the title and 4 the progress-bar
     * child kept in this class; the local field count of 1 matches the single observed slot, and
     * the closing invalidateAll schedules the first full pass.
     */
    private NotificationOptInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.progressBar = (ProgressBarBaseBinding) bindings[4];
        setContainedBinding(this.progressBar);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
