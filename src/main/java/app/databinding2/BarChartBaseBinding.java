/*
 * Holds the views and bound variables of the bar chart card layout for a data-binding subclass to
 * fill in. The constructor passes the binding component, root view and observed-field count to
 * ViewDataBinding. It then stores each view it is handed in a public final field, so callers reach
 * views directly instead of looking them up. The left and right arrow states are nullable Boolean
 * fields: the getters here read them, while the setters are abstract so a subclass can mark its
 * dirty state and schedule a rebind when either changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ProgressBarBaseBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.widgets.chart.LillyBarChartView;

public abstract class BarChartBaseBinding extends ViewDataBinding {
    public final LillyBarChartView barChart;
    public final View baselineAnchor;
    public final FrameLayout chartFrame;
    public final CardView dateCard;
    /**
     * Nullable, and the setter passes a null value through unchanged, so any code that unboxes it
     * must handle null.
     */
    protected Boolean leftActive;
    public final View dosingIndicatorAnchor;
    public final TextView dosingText;
    public final ConstraintLayout dateRangeLayout;
    public final CardView leftArrowCard;
    public final Button leftArrowButton;
    public final CardView rightArrowCard;
    protected ColorSheet colorSheet;
    protected Boolean rightActive;
    protected Typography themedTypography;
    protected Weight themedWeight;
    /**
     * This class never assigns leftActive itself; BarChartBinding's override stores the value,
     * sets a dirty bit and requests a rebind.
     */
    public abstract void setLeftActive(Boolean leftActive);

    public Boolean getLeftActive() {
        return leftActive;
    }

    public Boolean getRightActive() {
        return rightActive;
    }

    public abstract void setRightActive(Boolean rightActive);
    public final Button rightArrowButton;
    public final TextView titleText;
    public final ProgressBarBaseBinding summaryBanner;
    public final LinearLayout textConstraint;

    /**
     * _localFieldCount is the number of observable slots the subclass may register. The view
     * arguments arrive in the order the subclass casts them out of its mapped slot array, not in
     * layout order.
     */
    protected BarChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LillyBarChartView barChart, View baselineAnchor, View dosingIndicatorAnchor, FrameLayout chartFrame, CardView dateCard,
                               CardView leftArrowCard, CardView rightArrowCard, Button leftArrowButton, ConstraintLayout dateRangeLayout, Button rightArrowButton, TextView titleText, ProgressBarBaseBinding summaryBanner, 
                                  LinearLayout textConstraint, TextView dosingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.baselineAnchor = baselineAnchor;
        this.dosingIndicatorAnchor = dosingIndicatorAnchor;
        this.chartFrame = chartFrame;
        this.dateCard = dateCard;
        this.leftArrowCard = leftArrowCard;
        this.rightArrowCard = rightArrowCard;
        this.leftArrowButton = leftArrowButton;
        this.dateRangeLayout = dateRangeLayout; 
        this.rightArrowButton = rightArrowButton;
        this.titleText = titleText;
        this.summaryBanner = summaryBanner;
        this.textConstraint = textConstraint;
        this.dosingText = dosingText;
    }

}
