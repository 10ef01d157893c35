/*
 * Holds the root constraint layout, an icon and a message text of an enrollment confirmation view,
 * plus nullable variables for the design values, a selection listener from the enrollment adapter
 * and an enrollment detail item. The views are fixed at construction and the variables are left to
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.govtenrollment.GovtEnrollmentDetail;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentAdapter;

public abstract class GovEnrollConfirmationBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView iconImage;
    // Variables
    @Nullable
    protected Typography typography;
    @Nullable
    protected ColorSheet colorSheet;
    @Nullable
    protected Weight weight;
    @Nullable
    protected GovtEnrollmentAdapter.SelectionListener confirmationState;
    @Nullable
    protected GovtEnrollmentDetail confirmationViewModel;

    /**
     * The view arguments come as root, icon, message, unlike the field order; the first three
     * arguments go to ViewDataBinding unchanged.
     */
    protected GovEnrollConfirmationBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }
}
