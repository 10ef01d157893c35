/*
 * Abstract binding for the onboarding condition layout. A subclass passes in the root
 * ConstraintLayout, logo image and title text it found in the inflated view. The bound condition,
 * selection listeners, state and style variables are kept in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionAdapter;

import app.condition.Condition2;

public   abstract    class OnboardingBinding extends ViewDataBinding {

    // The variables as the binding (ConditionCardBinding) stores them.
    protected com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionAdapter.OnConditionSelectListener conditionCallback;
    protected conditions.ConditionState conditionState;
    
    public final ImageView logoImage;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    
    protected Condition2 condition;

    protected ConditionAdapter.OnConditionSelectListener listener;
    
    protected ColorSheet colorSheet;
    
    protected Typography typography;
    
    protected Weight weight;
    
    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged; the three views
     * stay in final fields for the binding's lifetime.
     */
    protected OnboardingBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout rootLayout, final ImageView logoImage, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }
}
