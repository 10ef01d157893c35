/*
 * Declares the view references and bindable variables for a layout bound to a SafetyAndPurposeVM
 * and a background Drawable. The layout has title, subtitle and body TextViews, a logo ImageView,
 * two WebViews, an accept Button and nested layouts placed with a Guideline. A concrete subclass
 * supplies the views found at inflation through the constructor and implements setBackground,
 * setViewModel and the binding pass. This class only stores the references.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;

public abstract class SafetyAndPurposeBinding extends ViewDataBinding {

    // The variables as the binding (SafetyPurposeFragmentBinding) stores them.
    protected android.graphics.drawable.Drawable background;
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet sheet;

    /**
     * Every view field is public final, so callers reach the inflated views directly and cannot
     * replace them.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView bodyView;

    /**
     * Nothing in this class loads content into either WebView; they are exposed only as
     * references.
     */
    @NonNull
    public final WebView webViewTop;

    @NonNull
    public final WebView webViewBottom;

    @Bindable
    protected com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM viewModel;

    @Bindable
    protected Drawable backgroundDrawable;

    @Bindable
    protected ColorSheet colorSheet;

    @Bindable
    protected Typography typography;

    @Bindable
    protected Weight weight;

    /**
     * The fourteen views are stored in parameter order. Several share a type (five
     * ConstraintLayouts, three TextViews, two WebViews), so a subclass call that swaps two of them
     * still compiles but wires the wrong view.
     */
    protected SafetyAndPurposeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                      int _localFieldCount,
                                      @NonNull ConstraintLayout rootLayout,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull ConstraintLayout footerLayout,
                                      @NonNull Guideline guideline,
                                      @NonNull RelativeLayout headerLayout,
                                      @NonNull Button acceptButton,
                                      @NonNull ConstraintLayout bodyLayout,
                                      @NonNull ImageView logoView,
                                      @NonNull ConstraintLayout bottomLayout,
                                      @NonNull TextView titleView,
                                      @NonNull TextView subtitleView,
                                      @NonNull TextView bodyView,
                                      @NonNull WebView webViewTop,
                                      @NonNull WebView webViewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.acceptButton = acceptButton;
        this.bodyLayout = bodyLayout;
        this.logoView = logoView;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.webViewTop = webViewTop;
        this.webViewBottom = webViewBottom;
    }

    /**
     * Abstract, so the background drawable is applied only by the concrete binding's own
     * implementation.
     */
    public abstract void setBackground(@Nullable Drawable drawable);

    /**
     * This class declares no matching getter, so the view model can be set through it but not read
     * back through it.
     */
    public abstract void setViewModel(@Nullable com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM viewModel);
}
