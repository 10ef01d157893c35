/*
 * Abstract binding for a contact card with one CardView, five text views and an icon. The
 * constructor stores each view in a public final field, and the protected fields hold the
 * variables that a concrete subclass fills through setViewModel and setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;

public abstract class ContactBinding extends ViewDataBinding {

    /**
     * The views arrive already resolved and cast by the subclass, in this parameter order.
     */
    protected ContactBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardView
            , androidx.appcompat.widget.AppCompatTextView firstText
            , androidx.appcompat.widget.AppCompatTextView secondText
            , androidx.appcompat.widget.AppCompatTextView thirdText
            , androidx.appcompat.widget.AppCompatTextView fourthText
            , androidx.appcompat.widget.AppCompatTextView fifthText
            , androidx.appcompat.widget.AppCompatImageView iconImage
    ) {
        // localFieldCount is the number of observable fields the base ViewDataBinding tracks for
        // change callbacks.
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.iconImage = iconImage;

    }

    // variable values
    protected ContactVM viewModel;
    /**
     * colorSheet, weight and typography are layout variables that subclasses store as they are
     * set.
     */
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;
    /**
     * Plain String variable; this class does not show which setter writes it.
     */
    protected String contactText;

    // View bindings
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fifthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    // variable setters
    public abstract void setViewModel(@Nullable ContactVM ViewModel);

    /**
     * Left to the subclass, which decides how the title value is stored and when a rebind is
     * requested.
     */
    public abstract void setTitle(@Nullable String Title);

}
