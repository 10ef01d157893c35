/*
 * Binds a video-or-article card model to the card layout and routes taps on the card to a position
 * callback. Setters store a variable, set its bit in dirtyFlags and request a rebind;
 * executeBindings later copies and clears the bits under the lock and reapplies only the groups
 * whose bits are set. Static styling and the click listener run only on a full invalidation, while
 * visibility, icon and title follow the card model. A click reads the current position and handler
 * fields at tap time, so changing them takes effect without a rebind.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.content.VideoAndArticle;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import positions.PositionCallback;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements OnClickListener.Listener so the card's click callback can call back into
 * _internalCallbackOnClick.
 */
public class CardBindingImpl extends CardBindingBase implements OnClickListener.Listener {

   /**
    * Both are null: the layout has no included layouts and no views located by id.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view at binding index 0, kept here because the base class has no field for it.
     */
    private final FrameLayout rootLayout;
    private final View.OnClickListener clickCallback;
    /**
     * Pending-work bits: 0x1 position, 0x10 card model, 0x20 handler, 0x40 full invalidation.
     * Starts at -1 (all bits) until the constructor's invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1;

    public CardBindingImpl(DataBindingComponent component, View view) {
       // The count 6 must cover the highest binding index used below (5); index 0 of the returned
       // array is the root.
       this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Layout indices: 1 card, 2 title, 3 icon, 4 divider, 5 image; the field count 0 means no
     * observable fields are tracked, matching onFieldChange returning false.
     */
    private CardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        // Fails at construction if the binding component can't supply a ViewStyler, since every
        // binding step calls it.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.card.setTag(null);
        this.cardImage.setTag(null);
        this.cardIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.cardTitle.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as the first argument of _internalCallbackOnClick; the listener
        // is created here but attached to the card only in executeBindings.
        this.clickCallback = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings applies static styling and the card
        // model, even if the model is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x40 alone selects every group in
            // executeBindings, since the 0x50 checks also match it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout doesn't declare; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
                setPosition((Integer) variable);
        }
        else if (BR.weight == variableId) {
                setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
                setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
                setColorSheet((ColorSheet) variable);
        }
        else if (BR.cardItemModel == variableId) {
                setCardItemModel((VideoAndArticle) variable);
        }
        else if (BR.cardActionHandler == variableId) {
                setCardActionHandler((PositionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which drives visibility, icon and title on the next executeBindings.
     */
    public void setCardItemModel(VideoAndArticle CardItemModel) {
        this.cardItemModel = CardItemModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cardItemModel);
        super.requestRebind();
    }
    /**
     * Stores only; no dirty bit is set and no rebind is requested.
     */
    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    /**
     * Sets bit 0x1 and requests a rebind; the click handler reads the stored value at tap time.
     */
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20; the handler is read from the field on each click, so it can change after the
     * listener is attached.
     */
    public void setCardActionHandler(PositionCallback CardActionHandler) {
        this.cardActionHandler = CardActionHandler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardActionHandler);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copy and reset under the lock so a setter running during this pass sets bits for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copy so a concurrent setter can't swap the model between the reads below.
        VideoAndArticle cardItemModel = this.cardItemModel;
        String cardItemModelText = null;
        String cardItemModelImageNameValue = null;
        boolean cardItemModelIsVideoValue = false;
        int cardVisibility = 0;

        // 0x50 is the model bit 0x10 or full invalidation 0x40. With a null model the title and
        // image name stay null and isVideo stays false, so the card ends up GONE; a video model
        // gives VISIBLE, any other gives GONE.
        if ((dirtyFlags & 0x50L) != 0) {
            if(cardItemModel != null) {
                // read cardItemModel.isVideo()
                cardItemModelIsVideoValue = cardItemModel.isVideo();
                // read cardItemModel.getText()
                cardItemModelText = cardItemModel.getTitle();
                // read cardItemModel.getImageName()
                cardItemModelImageNameValue = cardItemModel.getImageName();
            }
        if ((dirtyFlags & 0x50L) != 0) {
            if(cardItemModelIsVideoValue) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

            // read cardItemModel.isVideo() ? View.VISIBLE : View.GONE
            cardVisibility = cardItemModelIsVideoValue ? View.VISIBLE : View.GONE;
        }
        // Runs only on full invalidation (0x40), i.e. the first pass or after invalidateAll, not
        // on each model change.
        if ((dirtyFlags & 0x40L) != 0) {
                    mBindingComponent.getViewStyler().setCardColor(this.card, ColorSheet.WHITE);
                    InstrumentationCallbacks.setOnClickListenerCalled(this.card, this.clickCallback);
                    // Both strings are read from the image view's resources on each full pass.
                    mBindingComponent.getViewStyler().setImageFromIcon(this.cardImage, this.cardImage.getResources().getString(R.string.commonActionText), this.cardImage.getResources().getString(R.string.cardImageText), ColorSheet.WHITE);
                    // getDimension returns the dimension resource converted to pixels as a float.
                    mBindingComponent.getViewStyler().setRoundedBackground(this.divider, ColorSheet.BLACK_10, this.divider.getResources().getDimension(R.dimen.dividerDimension));
                    mBindingComponent.getViewStyler().setTextColor2(this.cardTitle, ColorSheet.BLACK);
                    mBindingComponent.getViewStyler().setTextStyle(this.cardTitle, Typography.CALLOUT, Weight.BOLD, 0F);
        }
        // Runs on a model change or full invalidation; a null model passes a null image name and
        // null title on to the view styler and text adapter.
        if ((dirtyFlags & 0x50L) != 0) {
                    this.card.setVisibility(cardVisibility);
                    mBindingComponent.getViewStyler().loadImageIntoView(this.cardIcon, cardItemModelImageNameValue, null);
                    TextViewBindingAdapter.setText(this.cardTitle, cardItemModelText);
        }
    }
    public void setTypography(Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.weight = Weight;
    }
        /**
         * Both arguments go unread: this layout has a single click callback.
         */
        @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // position
        Integer position = this.position;
        // cardActionHandler != null
        boolean cardActionHandlerJavaLangObjectNull = false;
        // cardActionHandler
        PositionCallback cardActionHandler = this.cardActionHandler;



        // A missing handler makes the tap a no-op; a null position is passed through unchanged.
        cardActionHandlerJavaLangObjectNull = (cardActionHandler) != (null);
        if (cardActionHandlerJavaLangObjectNull) {



            cardActionHandler.onPositionChanged(position);
        }
    }
}
