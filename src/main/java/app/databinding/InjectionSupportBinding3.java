/*
 * Abstract base for an injection-support data binding. It holds the layout's button, included
 * ContactBinding, scroll view, and title and subtitle text views, along with colour, typography,
 * weight and two view-model variables. Subclasses supply the two view-model setters; this class
 * only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;

public abstract class InjectionSupportBinding3 extends ViewDataBinding {

    // The variables as the binding (InjectionSupportEnrolledBindingImpl) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet color;
    /**
     * The variables exist twice, with and without the m prefix, as separate fields; nothing in
     * this class assigns either group.
     */
    protected com.priveren.vc.nonsamd.ui.profile.contact.ContactVM contactViewModel;
    protected com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM supportEnrolledViewModel;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ContactVM mContactViewModel;
    protected InjectionSupportEnrolledVM mSupportEnrolledViewModel;
    protected ColorSheet mColorSheet;
    public final MaterialButton button;
    public final ContactBinding firstInputLayout;
    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The title view comes before the subtitle view here. Both are TextViews, so passing them
     * swapped compiles but binds the wrong views.
     */
    protected InjectionSupportBinding3(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button2, ContactBinding firstInputLayout2, NestedScrollView scrollView2, TextView titleText2, TextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button2;
        this.firstInputLayout = firstInputLayout2;
        this.scrollView = scrollView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    public abstract void setSupportEnrolledViewModel(InjectionSupportEnrolledVM injectionSupportEnrolledVM);

    public abstract void setContactViewModel(ContactVM contactVM);
}
