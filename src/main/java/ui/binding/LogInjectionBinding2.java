/*
 * Declares an abstract binding for the log-injection screen. It keeps seven view references,
 * including a FragmentContainerView, plus a colour sheet and a LogInjectionVM for a subclass. The
 * subclass passes its mapped views to the constructor and implements setViewModel to attach the
 * model.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;

public abstract class LogInjectionBinding2 extends ViewDataBinding {

    /**
     * Set through the subclass's setters and read when it binds.
     */
    protected ColorSheet colorSheet;
    protected LogInjectionVM viewModel;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView iconView;
    public final ConstraintLayout bottomLayout;
    /**
     * Hosts a fragment; this binding only keeps the reference.
     */
    public final FragmentContainerView fragmentContainer;

    protected LogInjectionBinding2(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ConstraintLayout contentLayout
            , Button firstButton
            , Button secondButton
            , ImageView iconView
            , ConstraintLayout bottomLayout
            , FragmentContainerView fragmentContainer
    ) {
        // The base class is built first, with localFieldCount sizing its observed-field slots,
        // before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.bottomLayout = bottomLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Each concrete subclass decides how the model's values reach these views.
     */
    public abstract void setViewModel(LogInjectionVM viewModel);
}
