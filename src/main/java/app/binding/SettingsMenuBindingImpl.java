/*
 * Binds a SettingsMenuItemVM to a settings screen with one action button, a menu list and an
 * included progress bar binding. The item's text goes to the button. The ObservableBoolean from
 * getLoading is registered in observable slot 0, so each change to it sets a dirty bit and drives
 * the progress bar's loading state. Clicks on the button come back through
 * _internalCallbackOnClick, which calls triggerLogout on the current item. The included binding
 * shares this binding's lifecycle owner, invalidation, pending check and execution pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;

public class SettingsMenuBindingImpl extends SettingsMenuBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; slot 2, inside the root at slot 0, is filled with the binding of the
        // included progress_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {2}, new int[] {R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        // menu_list is the only view found by id, and it takes slot 3.
        sViewsWithIds.put(R.id.menu_list, 3);
    }
    private final ConstraintLayout rootLayout;
    private final ProgressBarBaseBinding progressBinding;
    private final View.OnClickListener clickListener;

    public SettingsMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the loading observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (RecyclerView) bindings[3]
            );
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (ProgressBarBaseBinding) bindings[2];
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        // Callback id 1 comes back as the first argument of _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            case 0 :
                // Slot 0 is the only observable slot, so a change reported for any other index is
                // ignored.
                return onChangeSettingsEnabled((ObservableBoolean) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsEnabled(ObservableBoolean SettingsEnabled, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true; any other field id
        // returns false and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.settingsItem == variableId) {
            setSettingsItem((SettingsMenuItemVM) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItem(SettingsMenuItemVM SettingsItem) {
        this.settingsItem = SettingsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingsItem);
        super.requestRebind();
    }
    /**
     * Stores the value only; no bit is set and no rebind is requested.
     */
    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, so this returns true while either
        // binding has unapplied changes.
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well makes its next pass rebind everything too.
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // The item is read at click time, so a click while no item is set does nothing.
        SettingsMenuItemVM settingsItem = this.settingsItem;
        boolean settingsItemJavaLangObjectNull = false;
        settingsItemJavaLangObjectNull = (settingsItem) != (null);
        if (settingsItemJavaLangObjectNull) {
            settingsItem.triggerLogout();
        }
    }
    // dirty flag: 0x1L the enabled flag changed, 0x2L the item changed, 0x8L everything is invalid
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsMenuItemVM settingsItem = this.settingsItem;
        ObservableBoolean settingsItemSettingsEnabled = null;
        boolean settingsItemSettingsEnabledGet = false;
        String settingsItemLogoutButtonText = null;
        // 0xb is 0x1 | 0x2 | 0x8, so the loading value is read again after an observable change,
        // an item change or a full invalidation. For example, when the observable fires,
        // dirtyFlags is 0x1 and this block runs, but 0x1 & 0xa is 0, so the button text is neither
        // read nor rewritten.
        if (((dirtyFlags & 0xbL) != 0)) {
            if ((dirtyFlags & 0xaL) != 0 && settingsItem != null) {
                settingsItemLogoutButtonText = settingsItem.getLogoutButtonText();
            }
            if(settingsItem != null) {
                settingsItemSettingsEnabled = settingsItem.getLoading();
            }
            // Registering on each such pass moves the listener to the observable of the current
            // item; with a null item, null is registered and the loading value passed on stays
            // false.
            updateRegistration(0, settingsItemSettingsEnabled);
            if (settingsItemSettingsEnabled != null) {
                settingsItemSettingsEnabledGet = settingsItemSettingsEnabled.get();
            }
        }
        // Styling and the click listener are applied only on full invalidation; the listener is
        // set through an instrumentation call on the button.
        if ((dirtyFlags & 0x8L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.actionButton,this.actionButton.getResources().getString(R.string.settings_button));
            mBindingComponent.getViewStyler().setTextColor2(this.actionButton,ColorSheet.TYPE_ERROR_DANGER);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.actionButton, clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, settingsItemLogoutButtonText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            progressBinding.setLoading(settingsItemSettingsEnabledGet);
        }
        // Runs the included binding's own pending bindings on every pass, whether or not any bit
        // was set here.
        ViewDataBinding.executeBindingsOn(progressBinding);
    }


}
