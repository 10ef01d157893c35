/*
 * Holds the views of the tip card layout and the styling variables a data-binding subclass may
 * set. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in a public final field for direct access. The colour
 * sheet, typography, weight and illustration are protected fields that subclass setters write.
 */
package app.databinding2;

import android.view.View;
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

public abstract class TipCardBaseBinding extends ViewDataBinding {
    public final CardView tipCard;
    protected ColorSheet colorSheet;
    public final CircularView circularView;
    protected DosageItem illustration;
    public final ImageView tipIcon;
    public final ConstraintLayout cardLayout;
    public final TextView tipDescription;
    protected Typography themedTypography;
    public final TextView tipTitle;
    protected Weight themedWeight;
    /**
     * The view arguments arrive in the order the subclass casts them out of its mapped slot array,
     * not in layout order.
     */
    protected TipCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView tipCard, CircularView circularView, ImageView tipIcon, ConstraintLayout cardLayout,
                                 TextView tipDescription, TextView tipTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipCard = tipCard;
        this.circularView = circularView;
        this.tipIcon = tipIcon;
        this.cardLayout = cardLayout;
        this.tipDescription = tipDescription;
        this.tipTitle = tipTitle;
    }

}
