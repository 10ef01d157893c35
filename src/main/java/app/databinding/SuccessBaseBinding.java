/*
 * Declares the common shape of the onboarding success binding. It stores a circular view, two
 * images, a scroll view and three text views once in its constructor, after handing the root and
 * local field count to the data binding base class. It also keeps the variables the subclass
 * binds, and leaves both view model setters abstract so the subclass decides how a new model
 * triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;

public abstract class SuccessBaseBinding extends ViewDataBinding {

    public final CircularView circularView;
    public final ImageView leftImageView;
    public final ImageView rightImageView;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView footerView;
    protected OnboardingActivityVM onboardingActivityVM;
    protected SuccessVM successVM;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    /**
     * Parameter order matters: the two ImageView and three TextView parameters share types, so
     * swapped arguments still compile and land on the wrong views.
     */
    protected SuccessBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircularView circularView
            , ImageView leftImageView
            , ImageView rightImageView
            , ScrollView scrollView
            , TextView titleView
            , TextView bodyView
            , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularView = circularView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    /**
     * Both setters are implemented by the subclass, which marks the binding dirty.
     */
    public abstract void setSuccessVM(SuccessVM successVM);

    public abstract void setOnboardingActivityVM(OnboardingActivityVM OnboardingVM);
}
