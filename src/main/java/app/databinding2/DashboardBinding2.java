/*
 * Declares the abstract data-binding contract for the dashboard screen. It holds final references
 * to the scroll container, spacers, header icons, title texts and two nested card bindings.
 * Assigning the dashboard, home and primary-card view models is left to a concrete subclass
 * through the abstract setters. Views are fixed at construction, while view models arrive later
 * and can be replaced.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.primarycard.PrimaryCardViewModel;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;

public abstract class DashboardBinding2 extends ViewDataBinding {
     public final Space topSpace;
     public final Space bottomSpace;
     public final ConstraintLayout contentLayout;
     public final ImageView leftIcon;
     public final ImageView rightIcon;
     /**
      * View-model fields are protected and non-final because only an implementation of the setters
      * below writes them, and it does so after construction.
      */
     protected DashboardVM dashboardVm;
     public final SummaryCardBinding symptomCard;
     public final AbstractHomeCardBinding medicationCard;
     public final TextView titleView;
     protected PrimaryCardViewModel medicationVm;
     public final TextView subtitleView;
     protected ColorSheet sheet;
     protected HomeVM homeVm;
     public final NestedScrollView scrollView;
     protected Typography typography;
     protected Weight weight;

    /**
     * Stores each view exactly as passed. numBindings goes to ViewDataBinding as the number of
     * observable field slots, so it must cover every local field id the implementing subclass
     * registers.
     */
    protected DashboardBinding2(Object root, View view, int numBindings, Space topSpace, Space bottomSpace, ConstraintLayout contentLayout, ImageView leftIcon, ImageView rightIcon, SummaryCardBinding symptomCard, AbstractHomeCardBinding medicationCard, NestedScrollView scrollView, TextView titleView, TextView subtitleView) {
        super(root, view, numBindings);
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.symptomCard = symptomCard;
        this.medicationCard = medicationCard;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDashboardVm(DashboardVM dashboardVm);

    public abstract void setHomeVm(HomeVM homeVm);

    public abstract void setMedicationVm(PrimaryCardViewModel primaryCardViewModel);
}
