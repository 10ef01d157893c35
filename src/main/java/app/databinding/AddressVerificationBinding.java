/*
 * Abstract data-binding base for an address-verification screen: it keeps final references to the
 * layout's views, handed in by a subclass constructor, plus protected style fields and a view
 * model for subclasses to fill in. The constructor passes the binding component, root view and
 * local field count up to ViewDataBinding and then stores each view. setViewModel is left to
 * subclasses, and getViewModel reads back whatever was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;

public abstract class AddressVerificationBinding extends ViewDataBinding {

    protected ColorSheet color;
    /** The colour sheet as the binding sets it ({@code setSheet}). */
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    public final ConstraintLayout contentRoot;
    public final View divider;
    public final RecyclerView addressList;
    public final ConstraintLayout detailLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconView;
    public final TextView line1Text;
    public final TextView line2Text;
    public final TextView statusText;
    public final TextView titleText;
    protected AddressVerificationVM viewModel;

    /**
     * The views arrive in a different order from the field declarations, so a subclass must pass
     * them in this parameter order; each is stored once in a final field.
     */
    protected AddressVerificationBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentRoot, View divider, RelativeLayout headerLayout, ImageView iconView, TextView titleText, ConstraintLayout detailLayout, RecyclerView addressList, TextView line1Text, TextView line2Text, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.contentRoot = contentRoot;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.detailLayout = detailLayout;
        this.addressList = addressList;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.statusText = statusText;
    }

    public abstract void setViewModel(AddressVerificationVM viewModel);

    /**
     * Returns null until the field is assigned, since nothing in this class sets it.
     */
    public AddressVerificationVM getViewModel() {
        return viewModel;
    }
}
