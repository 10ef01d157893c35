/*
 * Abstract base for a savings-program card binding. It keeps the card, four text views, three
 * image views and a guideline, plus colour, typography, weight and view-model variables. The only
 * abstract member is the view-model setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

public abstract class SavingsProgramBinding3 extends ViewDataBinding {

    // The variables as the binding (SavingsProgramBindingImpl2) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet color;
    /**
     * The unprefixed and m-prefixed variable fields are separate; this class assigns neither.
     */
    protected com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM savingsProgramViewModel;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    protected Typography mTypography;
    protected SavingsProgramVM mSavingsProgramViewModel;
    protected ColorSheet mColorSheet;
    protected Weight mWeight;
    public final TextView amountText;
    public final ImageView chevronIcon;
    public final CardView card;
    public final TextView descriptionText;
    public final Guideline guideline;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The order is the card, then title, value, amount and description text, then left, right and
     * chevron icons, then the guideline. Same-typed neighbours swap silently if a subclass passes
     * them out of order.
     */
    protected SavingsProgramBinding3(Object _bindingComponent, View _root, int _localFieldCount, CardView card2, TextView titleText2, TextView valueText2, TextView amountText2, TextView descriptionText2, ImageView leftIcon2, ImageView rightIcon2, ImageView chevronIcon2, Guideline guideline2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card2;
        this.titleText = titleText2;
        this.valueText = valueText2;
        this.amountText = amountText2;
        this.descriptionText = descriptionText2;
        this.leftIcon = leftIcon2;
        this.rightIcon = rightIcon2;
        this.chevronIcon = chevronIcon2;
        this.guideline = guideline2;
    }

    public abstract void setSavingsProgramViewModel(SavingsProgramVM savingsProgramVM);
}
