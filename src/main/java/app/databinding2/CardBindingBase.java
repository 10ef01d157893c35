/*
 * Abstract binding base that holds the views of a symptom-style card as public final fields, plus
 * the variables bound to them. SymptomCardBinding passes the views in from its slot array, and its
 * setAccident writes accidentViewModel, which its executeBindings then reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public abstract class CardBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final CircularView circularView;
    public final ConstraintLayout containerLayout;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final ConstraintLayout cardLayout;
    public final LinearLayout symptomLayout;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * Set by the subclass's setAccident and read as the item to display. A null value gives an
     * empty card.
     */
    protected DosageItem accidentViewModel;
    /**
     * colorSheet, typography and weight are written by the subclass's variable setters.
     */
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    /**
     * Views are taken in parameter order, which differs from the field declaration order. Several
     * neighbouring parameters share a type (TextViews, ConstraintLayouts), so passing two of them
     * in swapped order would still compile but wire the wrong view.
     */
    protected CardBindingBase(final Object o, final View view, final int n, final CardView cardView, final CircularView circularView, final ConstraintLayout containerLayout, final TextView titleText, final ImageView iconImage, final ConstraintLayout cardLayout, final LinearLayout symptomLayout, final TextView timeText, final TextView descriptionText, final TextView labelText) {
        super(o, view, n);
        this.cardView = cardView;
        this.circularView = circularView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.symptomLayout = symptomLayout;
        this.timeText = timeText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
    }
}
