/*
 * Holds the views shared by card bindings built on it: eleven final view references fixed at
 * construction, plus protected styling values and a DosageItem. A subclass's setters store those
 * values and its bind pass reads the item. This class performs no binding itself. A subclass maps
 * the inflated views into the constructor and supplies executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.vc.common.widgets.circularview.CircularView;

/**
 * Base binding class for the symptom card layout.
 */
public abstract class MedicationCardBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final CircularView circularView;
    @NonNull
    public final CardView cardMedication;
    @NonNull
    public final ConstraintLayout layoutCard;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView bodyView;
    /**
     * These protected fields have no setters in this class; subclass setters assign them.
     */
    @Nullable
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    @Nullable
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet sheet;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView footerView;
    @Nullable
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    @Nullable
    protected logbook.model.DosageItem medication;

    /**
     * Arguments are matched by position, not name, and many share a type (two ConstraintLayouts,
     * five TextViews, two ImageViews). A subclass that swaps two of them still compiles but wires
     * the wrong view to a field. The parameter order also differs from the field declaration
     * order. localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected MedicationCardBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.cardview.widget.CardView cardMedication
        , @NonNull com.priveren.vc.common.widgets.circularview.CircularView circularView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutCard
        , @NonNull android.widget.TextView titleView
        , @NonNull android.widget.ImageView iconView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout cardContainer
        , @NonNull android.widget.TextView subtitleView
        , @NonNull android.widget.ImageView arrowView
        , @NonNull android.widget.TextView bodyView
        , @NonNull android.widget.TextView captionView
        , @NonNull android.widget.TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardMedication = cardMedication;
        this.circularView = circularView;
        this.cardContainer = cardContainer;
        this.titleView = titleView;
        this.iconView = iconView;
        this.layoutCard = layoutCard;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.footerView = footerView;
    }
}
