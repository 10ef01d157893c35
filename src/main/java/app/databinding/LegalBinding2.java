/*
 * Abstract binding for a legal screen with two ConstraintLayouts, an included ContentCardBinding
 * used as a toolbar, a button container and a WebView. The constructor keeps each in a public
 * final field, and subclasses set the LegalVM and ColorSheet variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ContentCardBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;

public abstract class LegalBinding2 extends ViewDataBinding {

    /**
     * The subclass passes the resolved views and the already created included binding in this
     * order.
     */
    protected LegalBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , ContentCardBinding toolbar
            , LinearLayout buttonContainer
            , WebView webView
    ) {
        // localFieldCount is the number of observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);

        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.buttonContainer = buttonContainer;
        this.webView = webView;

    }

    // variable values
    protected LegalVM viewModel;
    protected ColorSheet colorSheet;

    // View bindings
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    public final ContentCardBinding toolbar;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final WebView webView;

    // variable setters
    public abstract void setViewModel(@Nullable LegalVM ViewModel);

}
