/*
 * Abstract binding for the more-information screen that exposes a continue button, an image, a
 * nested scroll view and a web view as public final fields, together with the view model and
 * colour sheet for the subclass. Its constructor hands base-class arguments to ViewDataBinding,
 * stores the views and sets the two extra alias fields. setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;

public abstract class MoreInformationBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;
    @NonNull
    public final ImageView imageMoreInfo;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final WebView moreInfoWebview;
    /** The image and the web view as the binding names them. */
    public final ImageView iconView;
    public final WebView webView;
    protected MoreInformationVM viewModel;
    protected ColorSheet colorSheet;

    protected MoreInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button continueButton, ImageView imageMoreInfo, NestedScrollView scrollView,
                                     WebView moreInfoWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.imageMoreInfo = imageMoreInfo;
        this.scrollView = scrollView;
        this.moreInfoWebview = moreInfoWebview;
        // The aliases receive the same references, so iconView is imageMoreInfo and webView is
        // moreInfoWebview; each pair is one view.
        this.iconView = imageMoreInfo;
        this.webView = moreInfoWebview;
    }

    public abstract void setViewModel(@Nullable MoreInformationVM viewModel);
}
