/*
 * Binds the bar chart layout. It styles the chart axes, title, dosing text and root once, colours
 * the left and right arrow buttons from leftActive and rightActive, and drives an included
 * progress-bar binding. Setters and field-change callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind; executeBindings later snapshots and clears those bits and reapplies
 * just the parts whose bits are set. Bit 1 tracks the included binding, 4 the left flag, 32 the
 * right flag and 64 a full invalidation, so the constructor must end with invalidateAll for the
 * first pass to style everything.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.widgets.chart.LillyBarChartView;

public class BarChartBinding extends BarChartBaseBinding {
    /**
     * The slot count 15 matches the size of the array mapBindings builds; slot 7 holds the
     * included progress-bar binding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-work bits. They are always read and cleared together inside synchronized(this), so a
     * setter that races with executeBindings lands in the next pass instead of being lost.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public void setTypography(Typography typography) {
        this.themedTypography = typography;
    }

    public void setWeight(Weight weight) {
        this.themedWeight = weight;
    }

    static {
        // The progress_bar layout is included inside the view at slot 1 (chartFrame), and its
        // binding is stored at slot 7 of the mapped array.
        includes.setIncludes(1, new String[]{"progress_bar"}, new int[]{7}, new int[]{R.layout.progress_bar});
        // Views listed here are found by resource id rather than by binding tag and take slots 8
        // to 14. They carry no binding expressions, which is why the constructor never clears
        // their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.barChartBaselineAnchor, 8);
        viewsWithIds.put(R.id.barChartDosingIndicatorAnchor, 9);
        viewsWithIds.put(R.id.date_range, 10);
        viewsWithIds.put(R.id.card_left_arrow, 11);
        viewsWithIds.put(R.id.card_date_text, 12);
        viewsWithIds.put(R.id.text_constraint, 13);
        viewsWithIds.put(R.id.card_right_arrow, 14);
    }

    public BarChartBinding(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree once and returns a 15-slot array indexed by
        // binding slot, which the private constructor casts into fields.
        this(component, view, mapBindings(component, view, 15, includes, viewsWithIds));
    }

    private BarChartBinding(DataBindingComponent bindingComponent, View root, Object[] objAray) {
        // Casts each slot to the field the base constructor expects; for example, slot 2 is the
        // chart and slot 1 is the frame. The 1 declares a single observed local field, id 0, which
        // is the included binding.
        super(bindingComponent, root, 1, (LillyBarChartView) objAray[2], (View) objAray[8], (View) objAray[9], (FrameLayout) objAray[1], (CardView) objAray[12], (CardView) objAray[11], (CardView) objAray[14], (Button) objAray[3], (ConstraintLayout) objAray[10], (Button) objAray[6], (TextView) objAray[5], (ProgressBarBaseBinding) objAray[7], (LinearLayout) objAray[13], (TextView) objAray[4]);
        // This value is temporary: invalidateAll at the end of the constructor replaces it.
        mDirtyFlags = -1;
        // executeBindings calls stylers on mBindingComponent, so a binding built without a
        // component fails here at construction instead of on the first frame.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags that mapBindings used to locate these views.
        this.barChart.setTag(null);
        this.chartFrame.setTag(null);
        this.leftArrowButton.setTag(null);
        this.rightArrowButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objAray[0];
        this.rootLayout.setTag(null);
        // Makes the included binding a child of this one, so its changes arrive through
        // onFieldChange with local field id 0.
        setContainedBinding(this.summaryBanner);
        this.dosingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings runs it
        // through executeBindingsOn.
        if (this.summaryBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. Bit 64 alone makes executeBindings take every
            // branch, because each mask it tests (68, 96 and 64) contains 64.
            this.mDirtyFlags = 64;
        }
        this.summaryBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryBaseBinding((ProgressBarBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSummaryBaseBinding(ProgressBarBaseBinding viewModel, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and causes no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes its data with the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each id is dispatched to the setter paired with it here. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (81 == variableId) {
            setTypography((Typography) value);
        } else if (38 == variableId) {
            setLeftActive((Boolean) value);
        } else if (87 == variableId) {
            setWeight((Weight) value);
        } else if (19 == variableId) {
            setSheet((ColorSheet) value);
        } else if (59 != variableId) {
            return false;
        } else {
            setRightActive((Boolean) value);
        }
        return true;
    }

    @Override
    public void setLeftActive(Boolean leftActive) {
        this.leftActive = leftActive;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies observers of this binding under the same id that setVariable uses for the left
        // flag.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setRightActive(Boolean rightActive) {
        this.rightActive = rightActive;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setSheet(ColorSheet sheet) {
        this.colorSheet = sheet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        ColorSheet rightActiveColor;
        ColorSheet leftActiveColor;
            synchronized (this) {
                dirtyFlag = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
        final Boolean leftActiveValue = this.leftActive;
        final Boolean rightActiveValue = this.rightActive;
        // 68 = 64 | 4, so the left colour is recomputed after a full invalidation or a
        // setLeftActive call. For example, after only setRightActive the flags are 32 and this
        // value is 0.
        long leftDirtyFlag = dirtyFlag & 68;
        if (leftDirtyFlag != 0) {
            // safeUnbox turns a null flag into false, so an unset arrow is drawn with BLACK_38
            // instead of throwing.
            boolean leftEnabled = safeUnbox(leftActiveValue);
            if (leftDirtyFlag != 0) {
                if (leftEnabled) {
                    dirtyFlag |= 256;
                } else {
                    dirtyFlag |= 128;
                }
            }
            if (leftEnabled) {
                leftActiveColor = ColorSheet.PRIMARY_DEFAULT;
            } else {
                leftActiveColor = ColorSheet.BLACK_38;
            }
        } else {
            // This branch is only reached when the left button is not restyled below, so the null
            // colour is never applied.
            leftActiveColor =  null;
        }
        // 96 = 64 | 32, so only a full invalidation or a setRightActive call counts here. For
        // example, flags of 4 give 0 here and leave the right button untouched.
        long rightDirtyFlag = dirtyFlag & 96;
        if (rightDirtyFlag != 0) {
            boolean rightEnabled = safeUnbox(rightActiveValue);
            if (rightDirtyFlag != 0) {
                if (rightEnabled) {
                    dirtyFlag |= 1024;
                } else {
                    dirtyFlag |= 512;
                }
            }
            if (rightEnabled) {
                rightActiveColor = ColorSheet.PRIMARY_DEFAULT;
            } else {
                rightActiveColor = ColorSheet.BLACK_38;
            }
        } else {
            rightActiveColor = null;
        }
        // Styling that depends on no variable, applied only on the invalidateAll pass.
        if ((64 & dirtyFlag) != 0) {
            mBindingComponent.getEnrollmentAndSymptomStyler().styleBarChartAxes(this.barChart, ColorSheet.BLACK, Weight.NORMAL, Typography.CAPTION2, ColorSheet.BLACK_4);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.CALLOUT, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setViewColors(this.rootLayout, ColorSheet.WHITE, null);
            // Puts the included progress bar into its non-loading state whenever this card is
            // fully rebound.
            this.summaryBanner.setLoading(Boolean.valueOf(false));
            mBindingComponent.getViewStyler().setTextColor2(this.dosingText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.dosingText, Typography.CALLOUT, Weight.BOLD, 0.0f);
        }
        if ((dirtyFlag & 68) != 0) {
            // Uses the same mask as the colour computation above, so leftActiveColor here is
            // always the value just computed.
            mBindingComponent.getViewStyler().setButtonContent(this.leftArrowButton, this.leftArrowButton.getResources().getString(R.string.module_global), null, this.leftArrowButton.getResources().getString(R.string.arrow_left), leftActiveColor);
        }
        if ((dirtyFlag & 96) != 0) {
            mBindingComponent.getViewStyler().setButtonContent(this.rightArrowButton, this.rightArrowButton.getResources().getString(R.string.module_global), null, this.rightArrowButton.getResources().getString(R.string.arrow_right), rightActiveColor);
        }
        // Runs the included binding's pending work after this binding's own work, in the same
        // pass.
        executeBindingsOn(this.summaryBanner);
    }
}
