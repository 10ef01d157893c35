/*
 * Describes a sharps disposal summary card: an icon image, a card view, title, subtitle, amount,
 * date, location, status, quantity and unit texts, five numbered labels, and plain footer and note
 * texts. Its one view model variable, set through the abstract setter, and the design values feed
 * whatever a concrete subclass binds into those views; this class only keeps the references handed
 * to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;

public abstract class SharpsDisposalSummaryBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView noteText;
    /**
     * Every text field except footerText and noteText is an AppCompatTextView; those two are plain
     * TextView, so AppCompat-only calls apply to the others only.
     */
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView locationText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView quantityText;
    // Variables
    @Nullable
    protected SharpsDisposalSummaryVM sharpsDisposalSummaryVM;
    @Nullable
    protected ColorSheet colorSheet;
    @Nullable
    protected Typography typography;
    @Nullable
    protected Weight weight;

    /**
     * Takes seventeen views in the order icon, card, title, subtitle, amount, date, location,
     * status, quantity, unit, labels one to five, footer, note. A caller that followed the field
     * list instead would swap same-typed text views without any compile error.
     */
    protected SharpsDisposalSummaryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, CardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView locationText, AppCompatTextView statusText, AppCompatTextView quantityText, AppCompatTextView unitText, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, TextView footerText, TextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.statusText = statusText;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    public abstract void setSharpsDisposalSummaryVM(SharpsDisposalSummaryVM sharpsDisposalSummaryVM);
}
