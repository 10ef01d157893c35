/*
 * Holds typed references to the views of a card layout (two nested cards, an icon container with
 * four icons, a divider and four text views) and nullable binding variables for a position
 * callback, a content item, a count and the color, typography and weight design values. This class
 * only stores what its constructor receives; a subclass binds the variables into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.content.VideoAndArticle;
import positions.PositionCallback;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class DisposalCardBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final CardView innerCard;
    @NonNull
    public final CardView outerCard;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final View dividerView;
    // Variables
    @Nullable
    protected PositionCallback itemViewModel;
    /**
     * The variables start as null and this class declares no setter for them, so any expression
     * bound to them must tolerate null.
     */
    @Nullable
    protected VideoAndArticle itemState;
    @Nullable
    protected Integer itemCount;
    @Nullable
    protected ColorSheet colorSheet;
    @Nullable
    protected Typography typography;
    @Nullable
    protected Weight weight;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * keeps each view. The parameter order (outer card, inner card, container, icons one to four,
     * divider, then title, subtitle, value, caption) differs from the field order, so a caller
     * must follow this signature.
     */
    protected DisposalCardBinding(Object bindingComponent, View root, int localFieldCount, CardView outerCard, CardView innerCard, FrameLayout iconContainer, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, View dividerView, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.outerCard = outerCard;
        this.innerCard = innerCard;
        this.iconContainer = iconContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
