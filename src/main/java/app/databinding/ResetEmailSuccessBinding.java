/*
 * Abstract binding for the screen shown after an email reset. It exposes two buttons, a back
 * image, a check-mark image, a circular progress view, two text views and the binding of an
 * included header as public final fields. The view model and the colour, typography and weight
 * variables are protected for the subclass. The subclass passes every view in through the
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ContentCardBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;

public abstract class ResetEmailSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryBtn;
    @NonNull
    public final Button secondaryBtn;
    /**
     * This is a child binding, not a view: it has its own bindings and view model, which the
     * subclass drives.
     */
    @NonNull
    public final ContentCardBinding header;
    @NonNull
    public final CircularView resetEmailProgressBar;
    @NonNull
    public final ImageView resetCheckMark;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView viewChangeText;
    @NonNull
    public final TextView viewChangeTitle;

    protected ResetEmailSuccessVM viewModel;

    protected ColorSheet colorSheet;

    protected Typography typography;

    protected Weight weight;

    protected ResetEmailSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button primaryBtn, Button secondaryBtn, ContentCardBinding header,
                                       CircularView resetEmailProgressBar, ImageView resetCheckMark,
                                       ImageView backBtn, TextView viewChangeText,
                                       TextView viewChangeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryBtn = primaryBtn;
        this.secondaryBtn = secondaryBtn;
        this.header = header;
        this.resetEmailProgressBar = resetEmailProgressBar;
        this.resetCheckMark = resetCheckMark;
        this.backBtn = backBtn;
        this.viewChangeText = viewChangeText;
        this.viewChangeTitle = viewChangeTitle;
    }
    /**
     * The implementation in this package forwards the model to the header on its next pass.
     */
    public abstract void setViewModel(@Nullable ResetEmailSuccessVM viewModel);
}
