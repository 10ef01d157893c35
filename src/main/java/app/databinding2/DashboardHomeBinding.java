/*
 * Binds the dashboard home layout to a HomeVM and a PrimaryCardViewModel, pushing the header icon,
 * greeting, date and card visibility into views and into two included card bindings. Setters and
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose mask intersects them. The
 * three LiveData sources are re-registered on each pass that recomputes them, so their changes
 * arrive through onFieldChange at local fields 0 to 2. Fixed styling and the click listener are
 * applied only when the full-rebind bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.priveren.lillytogether.generated.callback.OnClickListener;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;

import app.design.ViewStyler;

import app.events2.Icon;

import app.data.SingleLiveEvent;

import app.primarycard.PrimaryCardViewModel;

public class DashboardHomeBinding extends DashboardBinding2 implements OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included in which parent slot.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Layout at bindings slot 2, the parent of both included cards; it is kept here only so its
     * tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Created once with callback id 1 and attached to rightIcon during a full rebind. Clicks come
     * back through _internalCallbackOnClick.
     */
    private final View.OnClickListener clickCallback;
    // Bits 0-4: observed fields, 0x80: medication view model, 0x200: home view model, 0x800: full rebind.
    private long mDirtyFlags;

    /**
     * Handles local field 1, the greeting LiveData, by setting bit 0x2 so the subtitle is
     * refreshed. A fieldId other than 0 returns false, meaning no rebind; returning true lets the
     * base binding schedule one.
     */
    private boolean onChangeStringObservable(SingleLiveEvent<String> stringObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        return true;
    }

    static {
        // 11 binding slots, the same count that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 2 holds two includes, mapped to slots 8 and 9 together with their layout resources.
        sIncludes.setIncludes(2, new String[]{"card_home_notification", "layout_display_action_card"}, new int[]{8, 9}, new int[]{R.layout.card_home_notification, R.layout.layout_display_action_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_cards_container, 10);
    }

    public DashboardHomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the header icon LiveData, by setting bit 0x1 so the right icon and
     * its visibility are refreshed.
     */
    private boolean onChangeDataObservable(SingleLiveEvent<Icon> singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        return true;
    }

    /**
     * Handles local field 2, the secondary-card LiveData, by setting bit 0x4 so the spaces and the
     * medication card visibility are refreshed.
     */
    private boolean onChangeBooleanObservable(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 4L | this.mDirtyFlags;
        }
        return true;
    }

    /**
     * Handles local field 4, an included binding, by setting bit 0x10. hasPendingBindings then
     * reports work until executeBindings clears the flags.
     */
    private boolean onChangeCardObservable(SummaryCardBinding summaryCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 16L | this.mDirtyFlags;
        }
        return true;
    }

    /**
     * Handles local field 3, an included binding, by setting bit 0x8. hasPendingBindings then
     * reports pending work.
     */
    private boolean onChangeActionObservable(AbstractHomeCardBinding abstractHomeCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 8L | this.mDirtyFlags;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or either included binding has pending
        // work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.medicationCard.hasPendingBindings()) {
            return true;
        }
        if (this.symptomCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, rather than OR-ing, drops any other pending bits. Every apply mask in
            // executeBindings contains 0x800, so all views are still refreshed.
            this.mDirtyFlags = 2048;
        }
        this.medicationCard.invalidateAll();
        this.symptomCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local slot to its handler. Slots 0 to 2 are registered in
        // executeBindings, and any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeDataObservable((SingleLiveEvent)object, fieldId);
            }
            case 1: {
                return this.onChangeStringObservable((SingleLiveEvent)object, fieldId);
            }
            case 2: {
                return this.onChangeBooleanObservable((SingleLiveEvent)object, fieldId);
            }
            case 3: {
                return this.onChangeActionObservable((AbstractHomeCardBinding)object, fieldId);
            }
            case 4: {
                return this.onChangeCardObservable((SummaryCardBinding)object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.medicationCard.setLifecycleOwner(lifecycleOwner);
        this.symptomCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked, since only callback id 1 exists. A click with no home model
        // does nothing.
        HomeVM homeVM = this.homeVm;
        if (homeVM != null) {
            homeVM.triggerRefresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Each recognised variable id goes to its setter and returns true. An unknown id returns
        // false, telling the caller this binding has no such variable.
        if (81 == variableId) {
            this.setTypography((Typography)object);
        } else if (87 == variableId) {
            this.setWeight((Weight)object);
        } else if (53 == variableId) {
            this.setMedicationVm((PrimaryCardViewModel)object);
        } else if (19 == variableId) {
            this.setColorSheet((ColorSheet)object);
        } else if (33 == variableId) {
            this.setHomeVm((HomeVM)object);
        } else if (25 == variableId) {
            this.setDashboardVm((DashboardVM)object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDashboardVm(DashboardVM dashboardVM) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it.
        this.dashboardVm = dashboardVM;
    }

    @Override
    public void setHomeVm(HomeVM homeVM) {
        // Sets bit 0x200 so every value taken from the home model is recomputed, then notifies
        // observers of variable 33 and schedules a rebind.
        this.homeVm = homeVM;
        synchronized (this) {
            this.mDirtyFlags = 512 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setMedicationVm(PrimaryCardViewModel primaryCardViewModel) {
        // Sets bit 0x80. The 0x880 mask in executeBindings then passes this model to symptomCard.
        this.medicationVm = primaryCardViewModel;
        synchronized (this) {
            this.mDirtyFlags = 128 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrimaryCardViewModel medicationVm = this.medicationVm;
        HomeVM homeVM = this.homeVm;
        Icon icon;
        String greetingText;
        String formattedDate;
        int iconVisibility;
        int cardVisibility;
        int spaceVisibility;
        // 2567 is 0x800 | 0x200 | 0x7, so values are recomputed only on a full rebind, a new home
        // model, or a change in one of the three LiveData sources.
        if ((dirtyFlags & 2567L) != 0L) {
            long iconFlags = dirtyFlags & 2561L;
            if (iconFlags != 0L) {
                // Registering slot 0 again on each pass moves the observer to the current model's
                // LiveData, or to none when homeVM is null.
                LiveData headerState = homeVM != null ? homeVM.getHeaderState() : null;
                this.updateLiveDataRegistration(0, headerState);
                icon = headerState != null ? (Icon)headerState.getValue() : null;
                boolean noIcon = icon == null;
                if (iconFlags != 0L) {
                    dirtyFlags = noIcon ? (dirtyFlags | 8192L) : (dirtyFlags | 4096L);
                }
                // Example: a header state with no icon gives GONE, and any icon gives VISIBLE.
                iconVisibility = noIcon ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = 0;
                icon = null;
            }
            // 2562 is 0x800 | 0x200 | 0x2: the greeting is read only when its LiveData, the home
            // model or a full rebind is pending.
            if ((dirtyFlags & 2562L) != 0L) {
                LiveData greeting = homeVM != null ? homeVM.getGreetingText() : null;
                this.updateLiveDataRegistration(1, greeting);
                greetingText = greeting != null ? (String)greeting.getValue() : null;
            } else {
                greetingText = null;
            }
            long cardFlags = dirtyFlags & 2564L;
            if (cardFlags != 0L) {
                LiveData secondaryCardVisible = homeVM != null ? homeVM.getSecondaryCardVisible() : null;
                this.updateLiveDataRegistration(2, secondaryCardVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or value hides the
                // medication card and shows both spaces. A true value shows the card and hides the
                // spaces.
                boolean isVisible = ViewDataBinding.safeUnbox(secondaryCardVisible != null ? (Boolean)secondaryCardVisible.getValue() : null);
                if (cardFlags != 0L) {
                    dirtyFlags = isVisible ? (dirtyFlags | 163840L) : (dirtyFlags | 81920L);
                }
                spaceVisibility = isVisible ? View.GONE : View.VISIBLE;
                cardVisibility = isVisible ? View.VISIBLE : View.GONE;
            } else {
                cardVisibility = 0;
                spaceVisibility = 0;
            }
            // The date comes from a plain getter, not LiveData, so it is refreshed only on a full
            // rebind or a new home model (mask 0xA00).
            formattedDate = (dirtyFlags & 2560L) != 0L && homeVM != null ? homeVM.getFormattedDate() : null;
        } else {
            formattedDate = null;
            greetingText = null;
            icon = null;
            cardVisibility = 0;
            spaceVisibility = 0;
            iconVisibility = 0;
        }
        // Each apply mask equals the mask its value was computed under, so the zero defaults from
        // skipped branches are never written to views.
        if ((dirtyFlags & 2564L) != 0L) {
            this.topSpace.setVisibility(spaceVisibility);
            this.bottomSpace.setVisibility(spaceVisibility);
            this.medicationCard.getRoot().setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 2048L) != 0L) {
            // Full rebind only: the fallback image, the click listener routed through the
            // instrumentation callbacks, and the fixed text colours and styles.
            ViewStyler viewStyler = this.mBindingComponent.getViewStyler();
            viewStyler.setImageWithFallback(this.leftIcon, this.leftIcon.getResources().getString(R.string.dashboard_background), this.leftIcon.getResources().getString(R.string.dashboard_background));
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rightIcon, this.clickCallback);
            this.mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.CAPTION1, Weight.NORMAL, 0.0f);
            this.mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.HEADLINE, Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlags & 2561L) != 0L) {
            this.rightIcon.setVisibility(iconVisibility);
            this.mBindingComponent.getViewStyler().setIconImage(this.rightIcon, icon, ColorSheet.PRIMARY_DEFAULT);
        }
        // 2176 is 0x800 | 0x80, covering a full rebind or a new medication model.
        if ((dirtyFlags & 2176L) != 0L) {
            this.symptomCard.setViewModel(medicationVm);
        }
        if ((dirtyFlags & 2560L) != 0L) {
            this.medicationCard.setHomeVm(homeVM);
            TextViewBindingAdapter.setText(this.titleView, formattedDate);
        }
        if ((dirtyFlags & 2562L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, greetingText);
        }
        // Included bindings run their own pending bindings after this pass has pushed new models
        // into them.
        ViewDataBinding.executeBindingsOn(this.medicationCard);
        ViewDataBinding.executeBindingsOn(this.symptomCard);
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.sheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private DashboardHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of local observed fields, matching slots 0 to 4 in onFieldChange. View
        // slots are taken from the mapped array and cast to their types.
        super(bindingComponent, view, 5, (Space)bindings[6], (Space)bindings[7], (ConstraintLayout)bindings[0], (ImageView)bindings[1], (ImageView)bindings[4], (SummaryCardBinding)bindings[9], (AbstractHomeCardBinding)bindings[8], (NestedScrollView)bindings[10], (TextView)bindings[3], (TextView)bindings[5]);
        // executeBindings calls mBindingComponent.getViewStyler() without a check, so construction fails early
        // when no ViewStyler is supplied.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.topSpace.setTag(null);
        this.bottomSpace.setTag(null);
        this.contentLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // Links each included binding to this parent binding.
        this.setContainedBinding(this.symptomCard);
        this.setContainedBinding(this.medicationCard);
        this.rootLayout = (ConstraintLayout)bindings[2];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        // Id 1 is the sourceId that comes back to _internalCallbackOnClick.
        this.clickCallback = new OnClickListener(this, 1);
        // Schedules the first full binding pass.
        this.invalidateAll();
    }
}
