/*
 * Abstract binding for the research consent screen. It holds accept and decline buttons, a consent
 * ConstraintLayout, a content LinearLayout, and title and detail texts, all of which the subclass
 * pulls from the layout. It also keeps protected fields for the view model and the weight,
 * typography and color sheet design values, and leaves setViewModel to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM;

public abstract class ResearchConsentBinding extends androidx.databinding.ViewDataBinding {

    protected ResearchConsentVM mViewModel;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ColorSheet mColorSheet;
    public final android.widget.Button mAcceptButton;
    public final android.widget.Button mDeclineButton;
    public final androidx.constraintlayout.widget.ConstraintLayout mConsentLayout;
    public final android.widget.LinearLayout mContentLayout;
    public final android.widget.TextView mTitleText;
    public final android.widget.TextView mDetailText;

    protected ResearchConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button acceptButton
        , android.widget.Button declineButton
        , androidx.constraintlayout.widget.ConstraintLayout consentLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleText
        , android.widget.TextView detailText
    ) {
        // Java requires the superclass to be set up before the final view fields are assigned; the
        // local field count sizes its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mAcceptButton = acceptButton;
        this.mDeclineButton = declineButton;
        this.mConsentLayout = consentLayout;
        this.mContentLayout = contentLayout;
        this.mTitleText = titleText;
        this.mDetailText = detailText;
    }

    public abstract void setViewModel(ResearchConsentVM viewModel);

}
