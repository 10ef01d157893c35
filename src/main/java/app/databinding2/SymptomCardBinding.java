/*
 * Binds one DosageItem onto a symptom card. It writes the title, time, label and description into
 * text views, hides the container when the item is hidden, and applies fixed styling through the
 * ViewStyler. Views come from an 11-slot array built by mapBindings and are handed to
 * CardBindingBase, except the root layout, which this class keeps itself. setAccident and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes a snapshot of
 * those bits, re-applies styling only for the full-refresh bit 0x10, and rewrites the item's
 * values for 0x8 or 0x10.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public class SymptomCardBinding extends CardBindingBase {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    /**
     * Slot 0 of the mapped array, kept here because the base class has no field for it; it
     * receives the gray background.
     */
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 8 to 10 hold the card, the card layout and the symptom layout, which have ids but
        // no binding expressions.
        SymptomCardBinding.viewsWithIds.put(R.id.card_symptom, 8);
        SymptomCardBinding.viewsWithIds.put(R.id.layout_card, 9);
        SymptomCardBinding.viewsWithIds.put(R.id.layout_symptom, 10);
    }

    public SymptomCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, SymptomCardBinding.includes, SymptomCardBinding.viewsWithIds));
    }

    private SymptomCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot order and base parameter order differ: slot 4 becomes titleText, slot 2 timeText,
        // slot 6 descriptionText and slot 5 labelText. Changing an index here binds a different
        // view without a compile error.
        super(dataBindingComponent, view, 0, (CardView)array[8], (CircularView)array[3], (ConstraintLayout)array[1], (TextView)array[4], (ImageView)array[7], (ConstraintLayout)array[9], (LinearLayout)array[10], (TextView)array[2], (TextView)array[6], (TextView)array[5]);
        this.dirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ViewStyler.class);

        this.circularView.setTag((Object)null);
        this.containerLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.iconImage.setTag((Object)null);
        // Must be assigned before the next line calls setTag on it.
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x10 alone, replacing the constructor's -1 before the first pass.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Same routing as the accident card: ids 87, 81 and 19 only store values, id 42 stores the
        // item and schedules a rebind, and any other id returns false.
        if (87 == n) {
            this.setWeight((Weight) o);
        }
        else if (81 == n) {
            this.setTypography((Typography) o);
        }
        else if (19 == n) {
            this.setColorSheet((ColorSheet) o);
        }
        else {
            if (42 != n) {
                return false;
            }
            this.setAccident((DosageItem) o);
        }
        return true;
    }

    /**
     * Sets bit 0x8, so the next pass rewrites the texts and visibility but skips styling.
     */
    public void setAccident(final DosageItem accidentViewModel) {
        this.accidentViewModel = accidentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(final Typography typography) {
        this.typography = typography;
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DosageItem accidentViewModel = this.accidentViewModel;
        // Example: right after construction the flags are 0x10, so this is 0x10. The item is read
        // (still null), every text is cleared, the container stays visible, and the styling block
        // also runs because 0x10 is set.
        final long itemDirtyFlags = dirtyFlags & 0x18L;
        int visibility = 0;
        String title;
        String timeValue;
        String label;
        String description;
        if (itemDirtyFlags != 0L) {
            boolean hidden;
            if (accidentViewModel != null) {
                title = accidentViewModel.getTitle();
                timeValue = accidentViewModel.getTimeText();
                label = accidentViewModel.getLabel();
                hidden = accidentViewModel.isHidden();
                description = accidentViewModel.getDescription();
            }
            else {
                // A null item clears all four texts and leaves the container visible.
                hidden = false;
                description = null;
                title = null;
                timeValue = null;
                label = null;
            }
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= hidden ? 64L : 32L;
            }
            // Otherwise visibility stays 0 (View.VISIBLE), so a card bound earlier to a hidden
            // item becomes visible again when rebound with a visible one.
            if (hidden) {
                visibility = View.GONE;
            }
        }
        else {
            description = null;
            title = null;
            timeValue = null;
            label = null;
        }
        // Styling does not depend on the item, so it is applied only on a full refresh.
        if ((0x10L & dirtyFlags) != 0L) {
            this.mBindingComponent.getViewStyler().setCircleColor(this.circularView, ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setTypography(this.titleText, Typography.BODY, Weight.BOLD, 0.0f);
            this.mBindingComponent.getViewStyler().setIcon(this.iconImage, this.iconImage.getResources().getString(R.string.module_global), this.iconImage.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setBackground(this.rootLayout, ColorSheet.GRAY_REGULAR, null);
            this.mBindingComponent.getViewStyler().setTextColor(this.timeText, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTypography(this.timeText, Typography.CAPTION1, Weight.BOLD, 0.0f);
            this.mBindingComponent.getViewStyler().setTextColor(this.descriptionText, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTypography(this.descriptionText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
            this.mBindingComponent.getViewStyler().setTextColor(this.labelText, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTypography(this.labelText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
        }
        // Views are written only when the item branch ran, so the null defaults in the else branch
        // never reach them.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.containerLayout.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.timeText, timeValue);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }
}
