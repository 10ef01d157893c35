/*
 * Binds a card layout to a CardItem. Fixed colours and text styles are applied through the
 * ViewStyler from the binding component. The item's title, subtitle and active flag feed the two
 * text views and the root layout's selection background. A long bitmask records what is stale:
 * invalidateAll sets bit 16 (everything) and setViewModel sets bit 8 (item). executeBindings
 * snapshots and clears that mask, then applies only the affected groups, while the colour sheet,
 * typography and weight setters store their values and mark nothing dirty.
 */
package app.binding;

import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.card.CardItem;
import app.design.ViewStyler;

public class CardTextBinding extends HeaderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 16, so the
     * first executeBindings pass both styles the views and reads the item.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final CardView mCard;


    public CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a five-slot array. Slots 0 and 3 are kept in
        // this class and the others are handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0


                , (View) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // Fails at construction when no binding component is supplied, because executeBindings
        // fetches the ViewStyler from it on every pass.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the layout marker that mapBindings used to locate this view; the same is done for
        // every mapped view below.
        divider.setTag(null);

        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);

        mCard = (CardView) bindings[3];
        mCard.setTag(null);

        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Without it the views would keep their layout defaults
        // until setViewModel ran.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The field count passed to the base is 0, so no observable field is ever registered and
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, telling the caller the value was
        // ignored. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else if (BR.cardItem == variableId) {
            setViewModel((CardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CardItem ViewModel) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new item.
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        // Lets property-change listeners on this binding observe the cardItem variable.
        notifyPropertyChanged(BR.cardItem);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and the styling in
     * executeBindings passes fixed constants.
     */
    public void setSheet(@Nullable ColorSheet Sheet) {
        this.colorSheet = Sheet;
    }

    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        boolean viewModelActive = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        CardItem viewModel = this.item;


            // 0x18 covers bit 8 (item) and bit 16 (everything). After setViewModel alone
            // dirtyFlags is 8, so this block runs and the styling block is skipped. With a null
            // item, the title and subtitle stay null and active stays false.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                if (viewModel != null) {
                    // read viewModel.active
                    viewModelActive = viewModel.isActive();
                }
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // Only a full invalidation reapplies the colours and text styles, since they come from
            // constants rather than from any variable.
            if ((dirtyFlags & 0x10L) != 0) {

                mBindingComponent.getViewStyler().setViewColors(this.divider, ColorSheet.BLACK_10, null, null);
                mBindingComponent.getViewStyler().setCardColor(this.mCard, ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.CALLOUT, Weight.LIGHT, -1.0f);
                mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK_38);
                mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.BODY, Weight.BOLD, 0.0f);
            }
        if ((dirtyFlags & 0x18L) != 0) {
            // The selection background follows the item's active flag using the primary colour, so
            // a null item is drawn as inactive.
            mBindingComponent.getViewStyler().setSelectionBackground(this.mRootLayout, viewModelActive, ColorSheet.PRIMARY_DEFAULT);
            // The title view receives the title and the subtitle view the subtitle.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }

}
