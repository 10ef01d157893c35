/*
 * Binds one accident entry from a DosageItem onto a card's views and applies the card's fixed
 * styling through the ViewStyler that the binding component supplies. The constructor maps the
 * inflated views into a slot array and hands them to the base class. It then calls invalidateAll,
 * so the first pass does all the work. setAccident and invalidateAll only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits: bit 0x10 re-applies
 * colors, fonts and icons, and bit 0x8 or 0x10 re-reads the item and writes its texts, padding and
 * visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.db.entity.AccidentRecord;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public class AccidentCardBinding extends CardListItemBindingBase {
    private static final IncludedLayouts includes;
    /**
     * Maps view ids that have no binding expression to their slot in the mapBindings array. Slots
     * 9 and 10 become the card and the inner card layout passed to the base constructor.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        AccidentCardBinding.viewsWithIds.put(R.id.card_accident, 9);
        AccidentCardBinding.viewsWithIds.put(R.id.layout_card, 10);
    }

    public AccidentCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 11 is the size of the slot array: indices 0 to 8 are views found by their layout tags,
        // and 9 and 10 come from viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, AccidentCardBinding.includes, AccidentCardBinding.viewsWithIds));
    }

    private AccidentCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each cast fixes the slot a view must occupy, in the base constructor's parameter order
        // rather than slot order; the root constraint layout is slot 0. A wrong index still
        // compiles but binds the wrong view.
        super(dataBindingComponent, view, 0, (TextView)array[5], (ImageView)array[7], (TextView)array[8], (CardView)array[9], (ConstraintLayout)array[0], (CircularView)array[3], (ConstraintLayout)array[1], (TextView)array[4], (ImageView)array[6], (ConstraintLayout)array[10], (TextView)array[2]);
        // Starts with every bit set; invalidateAll below narrows this to the full-refresh bit
        // before any pass runs.
        this.dirtyFlags = -1L;
        // Fails early if the DataBindingComponent cannot supply a ViewStyler, since every full
        // refresh in executeBindings calls getViewStyler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);

        // Clears the tags that mapBindings used to locate these views, before the root view is
        // tagged with this binding.
        this.subtitleText.setTag((Object)null);
        this.timeOfDayIcon.setTag((Object)null);
        this.accidentTimeView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.circularView.setTag((Object)null);
        this.containerLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.arrowIcon.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, the full refresh. executeBindings treats it as the styling trigger
            // and, through the 0x18 mask, also as the data trigger.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, final Object o, final int n2) {
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Routes a variable id to its setter and returns true when the id belongs to this layout.
        // Ids 81, 87 and 19 only store a value; id 42 also schedules a rebind. Any other id
        // returns false, so the caller can tell the variable was not accepted.
        if (81 == n) {
            this.setTypography((Typography) o);
        }
        else if (87 == n) {
            this.setWeight((Weight)o);
        }
        else if (19 == n) {
            this.setColorSheet((ColorSheet)o);
        }
        else {
            if (42 != n) {
                return false;
            }
            this.setAccident((DosageItem)o);
        }

        return true;
    }

    /**
     * Stores the item in the base class field and sets bit 0x8 under the lock. The next
     * executeBindings then re-reads texts, padding and visibility but skips the styling pass.
     * notifyPropertyChanged lets observers of variable 42 react.
     */
    public void setAccident(final DosageItem itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(42);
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
        // Takes the snapshot and clears the flags under the same lock the setters use, so a bit
        // set after this point survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DosageItem item = this.itemViewModel;
        // Non-zero when the item changed (0x8) or everything was invalidated (0x10). Example:
        // after setAccident alone the flags are 0x8, so this is 0x8; the item is re-read, but the
        // 0x10 styling block below is skipped.
        final long itemDirtyFlags = dirtyFlags & 0x18L;
        int visibility = 0;
        String subtitle;
        String accidentTimeText;
        float padding;
        String timeValue;
        String title;
        if (itemDirtyFlags != 0L) {
            AccidentRecord record;
            boolean paddingRemoved;
            boolean hidden;
            if (item != null) {
                title = item.getTitle();
                record = item.getAccidentRecord();
                timeValue = item.getTimeText();
                paddingRemoved = item.isPaddingRemoved();
                hidden = item.isHidden();
                subtitle = item.getSubtitle();
            }
            else {
                // A null item binds null texts, keeps the container visible and uses the
                // margin_padding_4 dimension, so the card shows empty fields rather than stale
                // ones.
                paddingRemoved = false;
                hidden = false;
                subtitle = null;
                title = null;
                record = null;
                timeValue = null;
            }
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= paddingRemoved ? 256L : 128L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= hidden ? 64L : 32L;
            }
            // The accident time comes from the nested AccidentRecord, which can be null even when
            // the item is present; null then clears the text.
            accidentTimeText = record != null ? record.getAccidentTimeText() : null;
            // Resolves the padding through the root layout's resources: margin_padding_0 when the
            // item reports removed padding, otherwise margin_padding_4.
            padding = this.rootLayout.getResources().getDimension(paddingRemoved ? R.dimen.margin_padding_0 : R.dimen.margin_padding_4);
            // visibility stays 0 (View.VISIBLE) unless the item is hidden. GONE also removes the
            // container's space from the layout.
            if (hidden) {
                visibility = View.GONE;
            }
        }
        else {
            // These defaults are never written to views, because the 0x18 block below runs only
            // when the branch above ran.
            padding = 0.0f;
            subtitle = null;
            accidentTimeText = null;
            title = null;
            timeValue = null;
        }
        // Fixed styling does not depend on the item, so it runs only on a full refresh, which the
        // constructor triggers once.
        if ((0x10L & dirtyFlags) != 0L) {
            this.mBindingComponent.getViewStyler().setTextColor(this.subtitleText, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTypography(this.subtitleText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
            this.mBindingComponent.getViewStyler().setIcon(this.timeOfDayIcon, this.timeOfDayIcon.getResources().getString(R.string.module_logbook), this.timeOfDayIcon.getResources().getString(R.string.logbook_accident_time_of_day_icon), ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setTextColor(this.accidentTimeView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTypography(this.accidentTimeView, Typography.CALLOUT, Weight.NORMAL, 0.0f);
            this.mBindingComponent.getViewStyler().setCompoundIcons(this.accidentTimeView, null, this.accidentTimeView.getResources().getString(R.string.module_logbook), null, null);
            this.mBindingComponent.getViewStyler().setBackground(this.rootLayout, ColorSheet.GRAY_REGULAR, null);
            this.mBindingComponent.getViewStyler().setCircleColor(this.circularView, ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setTypography(this.titleText, Typography.BODY, Weight.BOLD, 0.0f);
            this.mBindingComponent.getViewStyler().setIcon(this.arrowIcon, this.arrowIcon.getResources().getString(R.string.module_global), this.arrowIcon.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setTextColor(this.timeText, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTypography(this.timeText, Typography.CAPTION1, Weight.BOLD, 0.0f);
        }
        // Uses the same mask as the item branch, so only values computed there reach the views.
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.accidentTimeView, accidentTimeText);
            ViewBindingAdapter.setPadding(this.rootLayout, padding);
            this.containerLayout.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }

    }
}
