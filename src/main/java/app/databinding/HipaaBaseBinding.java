/*
 * Abstract binding for a layout made of a LinearLayout container, a nested card binding and a body
 * TextView. It holds the view references and the variable fields, and subclasses implement
 * setViewModel. getViewModel returns mViewModel, which is null until assigned, since protected
 * fields start out null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;

public abstract class HipaaBaseBinding extends ViewDataBinding {

    protected HipaaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout hipaaRoot
        , HipaaCardBinding hipaaTitle
        , TextView hipaaBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The hipaaRoot argument is stored under the name containerLayout.
        this.containerLayout = hipaaRoot;
        this.hipaaTitle = hipaaTitle;
        this.hipaaBody = hipaaBody;
    }

    public abstract void setViewModel(HipaaVM ViewModel);

    public HipaaVM getViewModel() {
        return mViewModel;
    }

    protected HipaaVM mViewModel;
    protected ColorSheet mColorSheet;
    protected Typography mTypography;
    protected Weight mWeight;

    public final LinearLayout containerLayout;
    public final HipaaCardBinding hipaaTitle;
    public final TextView hipaaBody;
}
