/*
 * Base binding for a card list item. The constructor stores eleven views and then points nine
 * alias fields at the same objects, so code can reach one view under either name. The dosage item,
 * color sheet, typography and weight are kept as protected state for a subclass to fill; nothing
 * here binds them to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import logbook.model.DosageItem;

public abstract class CardListItemBindingBase extends ViewDataBinding {
    protected ColorSheet colorSheet;
    protected DosageItem itemViewModel;
    protected Typography typography;
    protected Weight weight;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final com.priveren.vc.common.widgets.circularview.CircularView progressRing;
    @NonNull
    public final ConstraintLayout detailsPanel;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final TextView footerText;
    protected CardListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ImageView icon
        , TextView subtitle
        , CardView card
        , ConstraintLayout container
        , com.priveren.vc.common.widgets.circularview.CircularView progressRing
        , ConstraintLayout detailsPanel
        , TextView valueText
        , ImageView chevron
        , ConstraintLayout footer
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.card = card;
        this.container = container;
        this.progressRing = progressRing;
        this.detailsPanel = detailsPanel;
        this.valueText = valueText;
        this.chevron = chevron;
        this.footer = footer;
        this.footerText = footerText;
        // Aliases copy the same constructor arguments: rootLayout is container, containerLayout is
        // detailsPanel, titleText is footerText, circularView is progressRing, timeText is
        // valueText, accidentTimeView is title, arrowIcon is chevron, timeOfDayIcon is icon and
        // subtitleText is subtitle. card and footer have no alias.
        this.rootLayout = container;
        this.containerLayout = detailsPanel;
        this.titleText = footerText;
        this.circularView = progressRing;
        this.timeText = valueText;
        this.accidentTimeView = title;
        this.arrowIcon = chevron;
        this.timeOfDayIcon = icon;
        this.subtitleText = subtitle;
    }

    /* The accident card's names for the views above: the date column (containerLayout, the day in the circle as titleText), the time, the time of day with its icon, the subtitle and the arrow. */
    public final ConstraintLayout rootLayout;
    /**
     * The aliases are final and cannot be re-pointed later, so each stays the same object as its
     * source field for the binding's whole lifetime.
     */
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final com.priveren.vc.common.widgets.circularview.CircularView circularView;
    public final TextView timeText;
    public final TextView accidentTimeView;
    public final ImageView arrowIcon;
    public final ImageView timeOfDayIcon;
    public final TextView subtitleText;
}
