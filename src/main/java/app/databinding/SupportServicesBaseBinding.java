/*
 * Declares the common shape of a support service item binding. It keeps a circular view, two
 * images, a container, two text views and the binding of an included toolbar layout, all stored
 * once in the constructor after the root and local field count are handed to the data binding base
 * class. It also holds the variables a subclass binds, and declares no setters, so a concrete
 * subclass must provide them along with any rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ProgressBarBaseBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail;

public abstract class SupportServicesBaseBinding extends ViewDataBinding {

    // The variables as the binding (SupportServiceItemBinding) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet mColorSheet;
    protected com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail mSupportServicesVM;
    protected com.priveren.digh.ltshared.ui.design.font.Typography mTypography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight mWeight;

    public final CircularView circularView;
    public final ImageView leftImageView;
    public final ImageView rightImageView;
    public final ConstraintLayout containerLayout;
    /**
     * This member is a child binding rather than a view, so the toolbar's views are reached
     * through it, not found directly.
     */
    public final ProgressBarBaseBinding toolbar;
    public final TextView titleView;
    public final TextView bodyView;
    /**
     * These fields are separate from the m-prefixed ones above, and this class copies nothing
     * between them.
     */
    protected SupportServiceDetail supportServicesVM;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    /**
     * Parameter order is circular view, left image, right image, container, toolbar binding,
     * title, body. The paired ImageView and TextView slots share types, so swapped arguments
     * compile and bind the wrong views.
     */
    protected SupportServicesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircularView circularView
            , ImageView leftImageView
            , ImageView rightImageView
            , ConstraintLayout containerLayout
            , ProgressBarBaseBinding toolbar
            , TextView titleView
            , TextView bodyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularView = circularView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

}
