/*
 * Binds a home-screen card to a HomeVM. Setting the view model marks it dirty, and executeBindings
 * then reads two LiveData strings from it, subscribes to them as local fields 0 and 1, and writes
 * their values into the title and subtitle texts. A change in either LiveData comes back through
 * onFieldChange, sets its own dirty bit and leads to a pass that rereads only that value. Fixed
 * colours, fonts and an arrow icon are applied through the ViewStyler component only on the pass
 * after invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.ui.dashboard.home.HomeVM;

 public class HomeCardBinding extends AbstractHomeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Bit map of pending work: 0x1 means the subtitle LiveData changed, 0x2 the title LiveData
     * changed, 0x20 homeVm was replaced, and 0x40 a full invalidation. The -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public HomeCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from tagged views. No view is looked up by id, because
        // viewsWithIds is null, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private HomeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed on is the number of LiveData slots that executeBindings registers (ids 0
        // and 1) and that onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.cardView.setTag(null);
        this.circularView.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are discarded. That loses nothing,
                // because 0x40 alone matches every mask tested in executeBindings (0x63, 0x61,
                // 0x62 and 0x40), so everything is rebound and restyled.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these four returns false, telling the caller the variable does not
        // belong to this layout. Only the homeVm id leads to a rebind.
        if (87 == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (81 == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (19 == variableId) {
            setSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (33 == variableId) {
            setHomeVm((com.priveren.vc.ui.dashboard.home.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 carries the subtitle
        // LiveData and 1 the title. Returning true makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((SingleLiveEvent<String>) object, fieldId);
            case 1 :
                return onTitleChanged((SingleLiveEvent<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(SingleLiveEvent<String> viewModel, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the title bit 0x2, so the next pass enters the 0x62 branch and
                    // rereads the title without touching the subtitle.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(SingleLiveEvent<String> viewModel, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHomeVm(@Nullable com.priveren.vc.ui.dashboard.home.HomeVM HomeVm) {
        this.homeVm = HomeVm;
        synchronized(this) {
            // 0x20 lies in both 0x61 and 0x62. A new view model therefore makes the next pass
            // re-fetch and re-register both LiveData objects, which moves the observers off the
            // old ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet Sheet) {
        this.colorSheet = Sheet;
    }
    public void setTypography(@Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set by a setter after this point
            // is kept for the following pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeVM homeVm = this.homeVm;
        LiveData<String> homeVmCardTitle = null;
        LiveData<String> homeVmCardSubtitle = null;
        java.lang.String homeVmCardTitleValue = null;
        java.lang.String homeVmCardSubtitleValue = null;

        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (homeVm != null) {
                    // read homeVm.getCardSubtitle()
                    homeVmCardSubtitle = homeVm.getSecondaryCardBody();
                }
                // Runs even when homeVm is null. Registering null releases any earlier
                // subscription in slot 0, and the subtitle value stays null, so the text is
                // cleared.
                updateLiveDataRegistration(0, homeVmCardSubtitle);
                if (homeVmCardSubtitle != null) {
                    // read homeVm.getCardSubtitle().getValue()
                    homeVmCardSubtitleValue = homeVmCardSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (homeVm != null) {
                    // read homeVm.getCardTitle()
                    homeVmCardTitle = homeVm.getSecondaryCardTitle();
                }
                updateLiveDataRegistration(1, homeVmCardTitle);
                if (homeVmCardTitle != null) {
                    // read homeVm.getCardTitle().getValue()
                    homeVmCardTitleValue = homeVmCardTitle.getValue();
                }
            }
        }

        // static styling, applied once after invalidateAll()
        if((dirtyFlags & 0x40L) != 0) {
                // Uses fixed ColorSheet, Typography and Weight constants plus string resources, so
                // this block only needs to run after invalidateAll and never on data changes.
                mBindingComponent.getViewStyler().setCardColor(cardView, ColorSheet.PRIMARY_LIGHT);
                mBindingComponent.getViewStyler().setCircularColor(circularView, ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setImageFromIcon(icon, icon.getResources().getString(R.string.module_global), this.icon.getResources().getString(R.string.arrow_right), ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setTextColor2(titleView, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.CAPTION1, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().setTextColor2(subtitleView, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.CALLOUT, Weight.NORMAL, 0.0F);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // Example: a title LiveData emission sets 0x2. Since 0x2 & 0x62 is nonzero, the
                // title is written, and since 0x2 & 0x61 is zero, the subtitle is left alone.
                TextViewBindingAdapter.setText(this.titleView, homeVmCardTitleValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, homeVmCardSubtitleValue);
        }
    }
}
