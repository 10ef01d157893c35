/*
 * Abstract binding that keeps the nine views of a card layout as final public fields: two
 * ConstraintLayouts, a CardView, three ImageViews, a LinearLayout, a CircularView and a TextView.
 * It also has protected slots for a view model and three styling values. A subclass builds it by
 * passing the views to the constructor by position, and implements setViewModel.
 */
package app.databinding;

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
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;

public abstract class HipaaCardBinding extends ViewDataBinding {

    protected HipaaCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout hipaaLayout
        , ConstraintLayout hipaaCard
        , CardView hipaaImageLayout
        , ImageView hipaaRoot
        , ImageView hipaaImage
        , LinearLayout hipaaContainer
        , CircularView hipaaLabel
        , ImageView hipaaActions
        , TextView hipaaProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument in the same position, not the one with the same name. For
        // example, the hipaaRoot argument (an ImageView) ends up in hipaaIconTop, and hipaaLayout
        // ends up in hipaaRoot. Check types and positions before reordering these assignments.
        this.hipaaRoot = hipaaLayout;
        this.hipaaContent = hipaaCard;
        this.hipaaCard = hipaaImageLayout;
        this.hipaaIconTop = hipaaRoot;
        this.hipaaIconBottom = hipaaImage;
        this.hipaaActions = hipaaContainer;
        this.hipaaProgress = hipaaLabel;
        this.hipaaImage = hipaaActions;
        this.hipaaLabel = hipaaProgress;
    }

    public abstract void setViewModel(HipaaVM ViewModel);

    protected HipaaVM mViewModel;
    protected ColorSheet mColorSheet;
    protected Weight mWeight;
    protected Typography mTypography;

    public final ConstraintLayout hipaaRoot;
    public final ConstraintLayout hipaaContent;
    public final CardView hipaaCard;
    public final ImageView hipaaIconTop;
    public final ImageView hipaaIconBottom;
    public final LinearLayout hipaaActions;
    public final CircularView hipaaProgress;
    public final ImageView hipaaImage;
    public final TextView hipaaLabel;
}
