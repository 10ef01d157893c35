/*
 * Declares the view references and bound variables of a manual dose-logging layout: a confirm
 * button, a dose input, a scroll view, a title and an included footer card, plus a dose profile
 * and two view models. Subclasses implement the three abstract setters and decide how each
 * variable reaches the views.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogDoseManualBinding extends ViewDataBinding {

    public final android.widget.Button confirmButton;
    public final com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout doseInputLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView titleText;
    /**
     * Binding of an included layout, so the footer's views are reached through this object rather
     * than directly.
     */
    public final app.binding.CardIconBinding footerBinding;
    protected dose.DoseItem profile;
    protected com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM manualViewModel;
    protected com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM injectionViewModel;
    /**
     * These three have no abstract setters here, so only subclasses can assign them.
     */
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet sheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;

    protected LogDoseManualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout doseInputLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView titleText
        , app.binding.CardIconBinding footerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.doseInputLayout = doseInputLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
    }

    public abstract void setProfile(dose.DoseItem profile);

    public abstract void setManualViewModel(com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM manualViewModel);

    public abstract void setInjectionViewModel(com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM injectionViewModel);

}
