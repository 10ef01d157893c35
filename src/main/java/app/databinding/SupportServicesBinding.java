/*
 * Abstract binding for a support service row with a ConstraintLayout root, an icon and two text
 * views. The constructor stores each view in a public final field. The protected fields hold the
 * design variables, the SupportServiceDetail item and its selection listener for a concrete
 * subclass to set and bind. It declares no abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesAdapter;

public abstract class SupportServicesBinding extends ViewDataBinding {

    /**
     * The subclass passes the resolved views in this parameter order.
     */
    protected SupportServicesBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView iconImage
            , android.widget.TextView titleText
            , android.widget.TextView descriptionText
    ) {
        // localFieldCount tells the base ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;

    }

    // variable values
    protected Weight weight;
    protected Typography typography;
    /**
     * The item whose details the row presents; the subclass assigns it.
     */
    protected SupportServiceDetail supportServices;
    /**
     * Listener that a subclass can call when the row is chosen; this class itself never calls it.
     */
    protected SupportServicesAdapter.SupportServiceSelectionListener supportServiceListener;
    protected ColorSheet colorSheet;

    // View bindings
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;

}
