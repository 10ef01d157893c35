/*
 * Abstract data-binding base for a layout with one WebView. It keeps a final reference to that
 * view and protected ColorSheet and HipaaSigningVM variables, and leaves setViewModel to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;

public abstract class HipaaSigningBinding extends ViewDataBinding {

    public final WebView webView;

    protected ColorSheet colorSheet;

    protected HipaaSigningVM viewModel;

    protected HipaaSigningBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(HipaaSigningVM viewModel);
}
