/*
 * Holds the delete-account screen's views, which a subclass resolves and passes in, plus the view
 * model and design values for the layout. The constructor only stores the views. setViewModel is
 * left to the subclass, and getViewModel returns whatever that subclass has stored in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;

/**
 * Base type for the delete-account layout (activity_delete_account): the buttons, the scroll-down
 * icon, the scroll view and the texts that DeleteAccountBindingImpl binds.
 */
public abstract class DeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDismiss;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    protected DeleteAccountVM mViewModel;

    /**
     * ColorSheet, Typography and Weight have no setters here; the subclass has to assign them.
     */
    protected ColorSheet mColorSheet;

    protected Typography mTypography;

    protected Weight mWeight;

    protected DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnDelete, Button btnCancel, Button btnDismiss, ImageView icon,
                                   NestedScrollView scrollView, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
        this.btnDismiss = btnDismiss;
        this.icon = icon;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(DeleteAccountVM viewModel);

    /**
     * Returns null until a subclass's setViewModel has stored a view model.
     */
    public DeleteAccountVM getViewModel() {
        return mViewModel;
    }
}
