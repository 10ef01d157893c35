/*
 * Declares the view references and bindable variables shared by the card layout's binding; a
 * subclass maps the inflated views and fills these fields through the constructor. The view fields
 * are final and set once, while the protected variables are assigned by the subclass setters and
 * read when bindings run or a click arrives.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.content.VideoAndArticle;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import positions.PositionCallback;

/**
 * An abstract {@link ViewDataBinding} base class for the card layout.
 */
public abstract class CardBindingBase extends ViewDataBinding {

   public final CardView card;

   public final ImageView cardImage;

   public final ImageView cardIcon;

   public final View divider;

   public final TextView cardTitle;
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;
    protected PositionCallback cardActionHandler;
    protected VideoAndArticle cardItemModel;
    /**
     * Boxed, so it stays null until a position is set and is handed on as null in that case.
     */
    protected Integer position;

    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView cardImage,
         ImageView cardIcon, View divider, TextView cardTitle) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;

        this.cardImage = cardImage;

        this.cardIcon = cardIcon;

        this.divider = divider;

        this.cardTitle = cardTitle;

    }

}
