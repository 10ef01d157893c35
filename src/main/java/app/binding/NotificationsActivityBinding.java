/*
 * Binds a NotificationsVM to the notifications screen. The view model's message LiveData fills the
 * title, its loading ObservableBoolean drives an included progress bar binding, and fixed white
 * and black styling is applied once. Both observables are registered as local fields 0 and 1, so
 * their changes come back through onFieldChange and set dirty bits 1 and 2. A new view model sets
 * bit 16 and invalidateAll sets 64. executeBindings runs only the blocks whose masks match, then
 * flushes the progress bar binding in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import app.data.SingleLiveEvent;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.notifications.NotificationsVM;

public class NotificationsActivityBinding
    extends
    ActivityNotificationsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray  sViewsWithIds;
    static {
        // Six slots: the root in slot 0 includes the progress_bar layout, whose binding lands in
        // slot 3, while contentContainer and notificationsList are found by id into slots 4 and 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] { 3 },
            new int[] { R.layout.progress_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.notificationsList, 5);
    }
    private final ConstraintLayout         contentLayout;
    private final ProgressBarBaseBinding   progressBarBinding;
    private long                           mDirtyFlags = -1;

    public NotificationsActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationsActivityBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Local field count 2 reserves registration slots for the title LiveData (0) and the
        // loading flag (1). Binding slots 1 and 2 are the toolbar and the title view.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4], (RecyclerView) bindings[5], (Toolbar) bindings[1],
            (TextView) bindings[2]);
        // The ViewStyler component must exist, because executeBindings styles views through
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.progressBarBinding = (ProgressBarBaseBinding) bindings[3];
        // Makes this binding the container of the progress bar binding, so rebind requests from it
        // are handled through this one.
        this.setContainedBinding(this.progressBarBinding);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included progress bar counts as pending here too.
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // Invalidates the included binding as well, so its fixed tint is applied again on the next
        // pass.
        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case (0) :
                // Id 0 is the title LiveData and id 1 is the loading flag, matching the
                // registrations in executeBindings.
                return this.onTitleChanged((SingleLiveEvent<String>) object, fieldId);
            case (1) :
                return this.onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, so both use the same lifecycle.
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((NotificationsVM) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onLoadingChanged(final ObservableBoolean Loading, final int fieldId) {
        switch (fieldId) {
            case (BR._all): {
                synchronized (this) {
                    // Only a BR._all notification marks the loading bit; any other field id is
                    // ignored and returns false.
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(final SingleLiveEvent<String> Title, final int fieldId) {
        switch (fieldId) {
            case (BR._all): {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final NotificationsVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in both the 0x51 and 0x52 masks, so a new view model re-reads both the
            // title and the loading flag.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleViewString = null;
        boolean Loading = false;
        LiveData<String> Title = null;
        NotificationsVM viewModel = this.viewModel;
        // Example: the loading flag toggles, so dirtyFlags is 2. Since 0x51 & 2 is zero, the title
        // is left alone; since 0x52 & 2 is nonzero, the flag is read and pushed to the progress
        // bar.
        if ((0x53L & dirtyFlags) != 0) {
            if ((0x51L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    Title = viewModel.getMessageLiveData();
                }
                // With a null view model, Title stays null and the registration in slot 0 is
                // removed.
                this.updateLiveDataRegistration(0, Title);
                if (Title != null) {
                    titleViewString = Title.getValue();
                }
            }
            if ((0x52L & dirtyFlags) != 0) {
                // A missing view model or flag leaves Loading false, which hides the progress bar.
                final ObservableBoolean Loading_get = viewModel != null ? viewModel.getLoading() : null;
                this.updateRegistration(1, Loading_get);
                if (Loading_get != null) {
                    Loading = Loading_get.get();
                }
            }
        }
        // Only after invalidateAll: white backgrounds for the content and toolbar, and black
        // TITLE1 light text for the title.
        if ((0x40L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setViewColors(this.contentLayout, ColorSheet.WHITE, null, null);
            this.mBindingComponent.getViewStyler().setViewColors(this.toolbar, ColorSheet.WHITE, null, null);
            this.mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.TITLE1, Weight.LIGHT, 0f);
        }
        if ((0x52L & dirtyFlags) != 0) {
            this.progressBarBinding.setLoading(Loading);
        }
        if ((0x51L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewString);
        }
        // Runs the included binding's pending work now, so the setLoading above takes effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }

    public void setTypography(final Typography typography) {
        this.typography = typography;
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }
}
