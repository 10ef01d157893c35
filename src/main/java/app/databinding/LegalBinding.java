/*
 * Abstract data-binding base that exposes a layout's root ConstraintLayout and its two TextViews
 * as final fields, with protected ColorSheet, Typography, Weight and LegalVM slots.
 * LegalBindingImpl extends it, maps the views in and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;

public abstract class LegalBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView bodyText;

    protected ColorSheet colorSheet;

    protected Typography typography;

    protected Weight weight;

    protected LegalVM viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; LegalBindingImpl passes 1 for its single
     * observed LiveData.
     */
    protected LegalBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(LegalVM viewModel);
}
