/*
 * Abstract data binding base for the re-consent screen. It holds final references to the screen's
 * buttons, layouts and included banner binding, plus protected view model and color variables for
 * a subclass to fill in. The constructor stores each view once, then points three more fields at
 * the same objects, so two names reach each of those views. Subclasses must implement
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM;

import app.databinding.SummaryBannerBinding;

public abstract class ReConsentBinding extends ViewDataBinding {

    public final SummaryBannerBinding bannerContainer;

    public final Button closeButton;

    public final Button cancelButton;

    public final Button primaryButton;

    public final LinearLayout buttonBar;
    /** The views as the re-consent binding names them. */
    public final ConstraintLayout consentLayout;
    public final Button backButton;
    public final LinearLayout buttonLayout;

    public final ConstraintLayout rootLayout;

    public final FrameLayout contentFrame;

    /**
     * Nothing in this class assigns these; that is left to the subclass's setter and bind code.
     */
    protected ReConsentVM viewModel;
    protected ColorSheet colorSheet;

    protected ReConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button primaryButton,
                               ConstraintLayout rootLayout,
                               FrameLayout contentFrame,
                               SummaryBannerBinding bannerContainer,
                               Button closeButton,
                               Button cancelButton,
                               LinearLayout buttonBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.bannerContainer = bannerContainer;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        // rootLayout and consentLayout, cancelButton and backButton, and buttonBar and
        // buttonLayout each hold the same object, so a change made through one name shows through
        // the other.
        this.consentLayout = rootLayout;
        this.backButton = cancelButton;
        this.buttonLayout = buttonBar;
    }

    public abstract void setViewModel(ReConsentVM viewModel);

}
