/*
 * Base binding for a summary card built from a card view, a CircularView, an icon and four text
 * views, with protected style fields and a DosageRowData model slot. It declares no abstract
 * setter, so how the model reaches the views is left wholly to a subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import model.DosageRowData;

public abstract class AbstractSummaryCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CircularView circularView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView captionText;
    public final TextView footerText;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    /**
     * Filled by a subclass; this class never reads it.
     */
    protected DosageRowData summaryModel;

    /**
     * Stores the eight views in the order given; the constructor makes no checks of its own.
     */
    protected AbstractSummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CircularView circularView,
                                         TextView titleText, ImageView iconImage, TextView primaryText, TextView secondaryText, TextView captionText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.circularView = circularView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.captionText = captionText;
        this.footerText = footerText;
    }
}
