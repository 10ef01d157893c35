/*
 * Binds a ConditionVM to a title TextView. The title shows the view model's body text and gets a
 * fixed black TITLE2 normal-weight style through the ViewStyler that the DataBindingComponent
 * supplies. Setters record changes as bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and redoes only the work they select. The
 * public constructor finds the views, and the private one wires them and schedules the first full
 * pass.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;

import app.design.ViewStyler;

public class ConditionFragmentBinding extends ConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Bit 4 marks a new view model and bit 16 a full invalidation. Starting at -1 sets every bit,
     * so hasPendingBindings is true even before the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ConditionFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root layout in 0, the title in 1 and the
        // RecyclerView in 2. This order matches the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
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
            // Replaces the bits rather than adding to them; 16 alone selects both the constant
            // styling and the body text in executeBindings.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so a field
        // change notification never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean set;
        if (BR.colorSheet == index) {
            setColorSheet((ColorSheet) variable);
            set = true;
        } else if (BR.weight == index) {
            setWeight((Weight) variable);
            set = true;
        } else if (BR.viewModel == index) {
            setViewModel((ConditionVM) variable);
            set = true;
        } else if (BR.typography == index) {
            setTypography((Typography) variable);
            set = true;
        } else {
            set = false;
        }

        return set;
    }

    @Override
    public void setViewModel(@Nullable ConditionVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only bit 4, so the next pass refreshes the text but skips the constant styling.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Stores the value only. It sets no dirty bit and requests no rebind, and executeBindings does
     * not read colorSheet, so the title is unaffected.
     */
    public void setColorSheet(@Nullable ColorSheet value) {
        this.colorSheet = value;
    }

    public void setTypography(@Nullable Typography value) {
        this.typography = value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the same lock the setters use. A setter that runs during this
        // pass then leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConditionVM viewModel = this.viewModel;
        ColorSheet textViewTextColor = null;
        Typography textViewTypography = null;
        Weight textViewFontWeight = null;
        String textViewText = null;
        // 20 is 16|4. Example: after setViewModel alone the flags are 4, so 20&4 is non-zero and
        // the text is re-read, while 16&4 is zero and the styling below is skipped. A null view
        // model leaves the text null.
        if ((20L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                textViewText = viewModel.getBodyText();
            }
        }

        if ((dirtyFlags & 16L) != 0L) {
            textViewTextColor = ColorSheet.BLACK;
            textViewTypography = Typography.TITLE2;
            textViewFontWeight = Weight.NORMAL;
        }

        if ((dirtyFlags & 16L) != 0L) {
            mBindingComponent.getViewStyler().setTextColor(super.titleView, textViewTextColor);
            mBindingComponent.getViewStyler().setFont(super.titleView, textViewTypography, textViewFontWeight, 0.0f);
        }

        if ((20L & dirtyFlags) != 0L)
            mBindingComponent.getViewStyler().bindText(super.titleView, null, null, null, textViewText);

    }

    public void setWeight(@Nullable Weight value) {
        this.weight = value;
    }

    private ConditionFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        // Fails at once if the DataBindingComponent is null, because every styling call in
        // executeBindings goes through mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the layout tags that mapBindings used to find the root and title views.
        this.rootLayout.setTag((Object) null);
        super.titleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.conditionList, 2);
        viewsWithIds = sparseIntArray;
    }
}
