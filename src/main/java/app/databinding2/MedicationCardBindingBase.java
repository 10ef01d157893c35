/*
 * Abstract base that keeps the ten view references of a medication card binding and the variables
 * its subclasses bind. The constructor assigns every view field once, and the fields are final, so
 * they cannot be swapped after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public abstract class MedicationCardBindingBase extends ViewDataBinding {

    public final Button actionButton;
    public final CircularView progressCircle;
    public final CardView medicationCard;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout subtitleLayout;
    public final TextView logbookText;
    public final TextView arrowText;
    public final TextView infusionText;

    /**
     * localFieldCount is passed to ViewDataBinding and sets how many observable slots a subclass
     * can register.
     */
    protected MedicationCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button actionButton, CircularView progressCircle, CardView medicationCard, ConstraintLayout contentLayout, TextView titleText, ImageView iconImage, ConstraintLayout subtitleLayout, TextView logbookText, TextView arrowText, TextView infusionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.progressCircle = progressCircle;
        this.medicationCard = medicationCard;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleLayout = subtitleLayout;
        this.logbookText = logbookText;
        this.arrowText = arrowText;
        this.infusionText = infusionText;
    }

    /**
     * Nothing in this class reads these variables, and they start null until a subclass sets them.
     */
    protected Typography typography;
    protected Weight weight;
    protected ColorSheet colorSheet;
    /**
     * dosage is a separate field from item below, so setting one does not change the other.
     */
    protected DosageItem dosage;

    /* The row variable under the name the review-duplicates card binding uses. */
    protected DosageItem item;
}
