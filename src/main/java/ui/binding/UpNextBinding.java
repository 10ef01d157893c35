/*
 * Holds typed references to the views of an up-next screen, including a RecyclerView and an
 * empty-state layout, plus the view model and style variables a subclass binds. The constructor
 * stores the seven views once, and setViewModel is left to the subclass, which decides how a new
 * model reaches the views.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;

public abstract class UpNextBinding extends ViewDataBinding  {

    public final ConstraintLayout rootLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    public final View divider;
    public final RelativeLayout emptyStateLayout;
    public final RecyclerView upNextList;
    /**
     * The style variables are only declared here, and nothing in this class reads them.
     */
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;
    protected UpNextViewModel viewModel;

    /**
     * _localFieldCount is passed straight to the base class as the number of observable slots the
     * subclass will use.
     */
    protected UpNextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout, Button primaryButton, Button secondaryButton, TextView titleText, View divider, RelativeLayout emptyStateLayout, RecyclerView upNextList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.divider = divider;
        this.emptyStateLayout = emptyStateLayout;
        this.upNextList = upNextList;
    }
    /**
     * The subclass decides how the model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(UpNextViewModel viewModel);
}
