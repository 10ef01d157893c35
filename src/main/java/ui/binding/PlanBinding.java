/*
 * Declares the view references and bound variables for a plan screen: an action button, three
 * cards, three icons, several layouts, a list and a set of text views, plus plan detail data and a
 * plan view model. The constructor only stores what a subclass's view lookup passes in, so the
 * argument order must match the intended fields exactly. Subclasses implement setPlanData and
 * setViewModel to push values into these views.
 */
package ui.binding;


import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanBinding extends ViewDataBinding {

    /**
     * Public final references let callers reach each view directly, and they cannot change once
     * the binding is built.
     */
    public final android.widget.Button actionButton;
    public final androidx.cardview.widget.CardView dosesCard;
    public final androidx.cardview.widget.CardView reminderCard;
    public final androidx.cardview.widget.CardView summaryCard;
    public final android.widget.ImageView iconFirst;
    public final android.widget.ImageView iconSecond;
    public final android.widget.ImageView iconThird;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.widget.LinearLayout bottomBar;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView unitText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView footerText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Bound variables that subclasses read when binding; colorSheet, typography and weight have no
     * abstract setter here.
     */
    protected phase.PlanDetailVM planData;
    protected com.priveren.vc.samd.ui.dashboard.plan.PlanVM viewModel;
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;

    /**
     * _localFieldCount tells the base class how many observable fields subclasses may register.
     */
    protected PlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , androidx.cardview.widget.CardView dosesCard
        , androidx.cardview.widget.CardView reminderCard
        , androidx.cardview.widget.CardView summaryCard
        , android.widget.ImageView iconFirst
        , android.widget.ImageView iconSecond
        , android.widget.ImageView iconThird
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.LinearLayout bottomBar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView dateText
        , android.widget.TextView timeText
        , android.widget.TextView statusText
        , android.widget.TextView noteText
        , android.widget.TextView valueText
        , android.widget.TextView unitText
        , android.widget.TextView hintText
        , android.widget.TextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // Each parameter goes unchanged into the field of the same name; parameters of the same
        // type, such as the three CardViews or the many TextViews, would still compile if swapped,
        // so callers must keep this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.dosesCard = dosesCard;
        this.reminderCard = reminderCard;
        this.summaryCard = summaryCard;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract, so each implementation decides which views the plan data affects and when to
     * request a rebind.
     */
    public abstract void setPlanData(phase.PlanDetailVM planData);

    public abstract void setViewModel(com.priveren.vc.samd.ui.dashboard.plan.PlanVM viewModel);

}
