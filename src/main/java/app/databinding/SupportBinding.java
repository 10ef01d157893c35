/*
 * Abstract data-binding base for the layout bound to SupportVM. It holds final references to that
 * layout's icons, cards, circular views and labels, and protected ColorSheet, Typography, Weight
 * and SupportVM variables. A concrete subclass supplies the views through the constructor and
 * implements setViewModel; the view references stay fixed while the variables may be replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;

public abstract class SupportBinding extends ViewDataBinding {

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CircularView firstCircle;

    public final CircularView secondCircle;

    public final CircularView thirdCircle;

    public final CircularView fourthCircle;

    public final CircularView fifthCircle;

    public final CircularView sixthCircle;

    public final TextView firstLabel;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final TextView secondLabel;

    protected ColorSheet colorSheet;

    protected Typography typography;

    protected Weight weight;

    /**
     * Slot for the view model; setViewModel is abstract, so how it is stored and rebound is up to
     * the subclass.
     */
    protected SupportVM supportViewModel;

    /**
     * Views must be passed in exactly this parameter order, since they are assigned by position;
     * _localFieldCount goes unchanged to ViewDataBinding as the number of observables the subclass
     * tracks.
     */
    protected SupportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstIcon, ImageView secondIcon, CardView firstCard, CardView secondCard, CircularView firstCircle, CircularView secondCircle, CircularView thirdCircle, CircularView fourthCircle, CircularView fifthCircle, CircularView sixthCircle, TextView firstLabel, ImageView thirdIcon, ImageView fourthIcon, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstCircle = firstCircle;
        this.secondCircle = secondCircle;
        this.thirdCircle = thirdCircle;
        this.fourthCircle = fourthCircle;
        this.fifthCircle = fifthCircle;
        this.sixthCircle = sixthCircle;
        this.firstLabel = firstLabel;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondLabel = secondLabel;
    }

    public abstract void setViewModel(SupportVM viewModel);
}
