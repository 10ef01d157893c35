/*
 * Binds a card layout to a VideoAndArticle item, a boxed counter and a PositionCallback. The
 * layout holds two CardViews, four icons, a divider and four text views. Each tracked setter
 * stores its value in a field inherited from DisposalCardBinding, ORs a bit into mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those flags under the lock and
 * refreshes only the view groups whose bits are set. The 0x40 bit, set by invalidateAll when the
 * binding is built, applies fixed colors, fonts, icons and click listeners through the binding
 * component's ViewStyler. The 0x10 bit, and also 0x40, re-read the item to set card visibility,
 * images and text. A tap on either card reaches _internalCallbackOnClick through an
 * OnClickListener id, and that method passes the current counter to the callback.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.VideoAndArticle;
import app.design.ViewStyler;
import positions.PositionCallback;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class ActionCardBinding extends DisposalCardBinding implements OnClickListener.Listener {

    /**
     * Click listener with id 2; the full bind installs it on innerCard.
     */
    private final View.OnClickListener secondClickListener;
    /**
     * Click listener with id 1; the full bind installs it on outerCard.
     */
    private final View.OnClickListener firstClickListener;

    /**
     * This layout includes no other layouts, so mapBindings has no included bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that mapBindings must find by their resource id because they carry no binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts contentFrame into slot 12 of the bindings array, which the private constructor
        // reads back as bindings[12].
        sViewsWithIds.put(R.id.contentFrame, 12);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    // dirty bits: 0x2 counter, 0x10 view model, 0x20 callback, 0x40 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 13-slot array (indexes 0 to 12), and the private
     * constructor casts those slots into typed views.
     */
    public ActionCardBinding(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the flags,
     * because every tracked change leaves at least one bit set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 instead of ORing it in. 0x40 is part of both masks that executeBindings
            // tests (0x40 and 0x50), so this one bit refreshes every bound view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (localFieldCount is 0), so no field change ever asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Called by the two OnClickListener instances with the id each was built with: 1 from
     * outerCard and 2 from innerCard. Both cases run the same steps.
     */
    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View obj) {
        switch(callbackId) {
            case 1: {
                // Each field is read once into a local, so the null check and the call see the
                // same reference even if a setter runs in between.
                PositionCallback itemViewModel = this.itemViewModel;
                Integer itemCount = this.itemCount;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    // Only the callback is null-checked; the counter is passed on as the boxed
                    // Integer it was set to.
                    itemViewModel.onPositionChanged(itemCount);
                }
                break;
            }
            case 2: {
                PositionCallback itemViewModel = this.itemViewModel;
                Integer itemCount = this.itemCount;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    itemViewModel.onPositionChanged(itemCount);
                }
                break;
            }
        }
    }

    /**
     * Routes a BR variable id to its setter and returns false for ids this layout does not
     * declare. Typography, weight and colorSheet are only stored; they trigger no rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.counter == variableId) {
            setCounter((java.lang.Integer) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoAndArticle) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((PositionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item in the itemState field and marks 0x10, so the next pass re-reads its video
     * flag, title and image name.
     */
    public void setViewModel(@Nullable VideoAndArticle ViewModel) {
        this.itemState = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only stores the value and marks no dirty bit. executeBindings uses constant ColorSheet
     * values, not this field.
     */
    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    /**
     * Marks 0x2, but no block in executeBindings tests that bit; the counter is read only at click
     * time.
     */
    public void setCounter(@Nullable Integer Counter) {
        this.itemCount = Counter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.counter);
        super.requestRebind();
    }

    /**
     * Stores the callback in the itemViewModel field, which only _internalCallbackOnClick reads.
     * Bit 0x20 is set, but no view refresh tests it.
     */
    public void setCallback(@Nullable PositionCallback Callback) {
        this.itemViewModel = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    /**
     * Runs on the rebind scheduled by a setter or by invalidateAll. It snapshots the flags,
     * computes the item-derived values, applies fixed styling on a full refresh, then applies the
     * item-derived values.
     */
    @Override
    protected void executeBindings() {
        long dirty = 0;
        java.lang.String itemViewModelItemImageName = null;
        java.lang.String itemViewModelItemValueAtributeText = null;
        // itemViewModel.video ? View.VISIBLE : View.GONE
        int itemViewModelItem1Itemviewmodelcontent1View8 = 0;
        // itemViewModel.video ? View.GONE : View.VISIBLE
        int itemViewModelContent1ItemViewVisible = 0;
        synchronized (this) {
            // Copying the flags and then zeroing them under the same lock means a setter that runs
            // during this pass sets fresh bits for a later rebind, and its change is not lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        VideoAndArticle itemViewModel = itemState;

        // 0x50 is 0x10 | 0x40, so this block runs when the item changed or on a full refresh.
        if ((dirty & 0x50L) != 0) {
            boolean itemViewModelItemVideoAndroidDatabindingEnabled = false;
            // itemViewModel != null
            boolean itemViewModelJavaLangObjectNull = false;
            itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
            // With a null item, isVideo stays false and the title and image name stay null. The
            // outer card then shows, the inner card is gone, and both texts are cleared.
            if (itemViewModelJavaLangObjectNull) {
                itemViewModelItemVideoAndroidDatabindingEnabled = itemViewModel.isVideo();
                itemViewModelItemValueAtributeText = itemViewModel.getTitle();
                itemViewModelItemImageName = itemViewModel.getImageName();
            }

            if (((dirty & 0x50L) != 0)) {
                if (itemViewModelItemVideoAndroidDatabindingEnabled) {
                    dirty |= 0x500L;
                } else {
                    dirty |= 0x280L;
                }
            }
            // For example, a video item gives innerCard VISIBLE and outerCard GONE, and an article
            // gives the reverse, so exactly one card is shown.
            itemViewModelItem1Itemviewmodelcontent1View8 = (itemViewModelItemVideoAndroidDatabindingEnabled ? android.view.View.VISIBLE : android.view.View.GONE);
            itemViewModelContent1ItemViewVisible = (itemViewModelItemVideoAndroidDatabindingEnabled ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs only on a full refresh. It applies constant colors, icons and text styles and
        // installs both click listeners.
        if ((dirty & 0x40L) != 0) {
            mBindingComponent.getViewStyler().setCardColor(this.outerCard, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
            // Installs firstClickListener on outerCard through an instrumentation hook that
            // records the call and sets the listener.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.outerCard, this.firstClickListener);

            mBindingComponent.getViewStyler().setCardColor(this.innerCard, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.innerCard, this.secondClickListener);

            // Each icon's set and glyph come from string resources, and the color is a fixed
            // ColorSheet constant.
            mBindingComponent.getViewStyler().setImageFromIcon(this.iconTwo,
                    this.iconTwo.getResources().getString(R.string.iconSet),
                    this.iconTwo.getResources().getString(R.string.primaryIcon),
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT
            );

            mBindingComponent.getViewStyler().setImageFromIcon(this.iconThree,
                    this.iconThree.getResources().getString(R.string.iconSet),
                    this.iconThree.getResources().getString(R.string.secondaryIcon),
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE
            );

            // The divider gets a rounded BLACK_10 background, with the dividerSize dimension as
            // its size argument.
            mBindingComponent.getViewStyler().setRoundedBackground(this.dividerView, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_10, this.dividerView.getResources().getDimension(R.dimen.dividerSize));
            mBindingComponent.getViewStyler().setTextColor2(
                    this.titleText,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK
            );
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, com.priveren.digh.ltshared.ui.design.font.Typography.CALLOUT, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
            mBindingComponent.getViewStyler().setTextColor2(
                    this.subtitleText,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT
            );

            // The subtitle receives a text image from textIconSet, with the subtitleIcon string in
            // the last argument position and null in the others.
            mBindingComponent.getViewStyler().setTextImage(
                    this.subtitleText,
                    null,
                    this.subtitleText.getResources().getString(R.string.textIconSet),
                    null,
                    this.subtitleText.getResources().getString(R.string.subtitleIcon)
            );
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, com.priveren.digh.ltshared.ui.design.font.Typography.CALLOUT, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
            mBindingComponent.getViewStyler().setTextColor2(
                    this.valueText,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK
            );
            mBindingComponent.getViewStyler().setTextStyle(this.valueText, com.priveren.digh.ltshared.ui.design.font.Typography.CALLOUT, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
            mBindingComponent.getViewStyler().setTextColor2(
                    this.captionText,
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT
            );

            // captionText receives a drawable (secondaryIcon at iconSize) first and a text image
            // (captionIcon) second, on the same view.
            mBindingComponent.getViewStyler().setTextDrawable(
                    this.captionText,
                    this.captionText.getResources().getString(R.string.secondaryIcon),
                    this.captionText.getResources().getDimension(R.dimen.iconSize),
                    this.captionText.getResources().getString(R.string.iconSet),
                    com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT
            );

            mBindingComponent.getViewStyler().setTextImage(
                    this.captionText,
                    null,
                    this.captionText.getResources().getString(R.string.textIconSet),
                    null,
                    this.captionText.getResources().getString(R.string.captionIcon)
            );
            mBindingComponent.getViewStyler().setTextStyle(this.captionText, com.priveren.digh.ltshared.ui.design.font.Typography.CALLOUT, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0f);
        }
        // Pushes the values computed in the first 0x50 block into the views.
        if ((dirty & 0x50L) != 0) {
            this.outerCard.setVisibility(itemViewModelContent1ItemViewVisible);
            this.innerCard.setVisibility(itemViewModelItem1Itemviewmodelcontent1View8);
            // The same image name is loaded into iconOne and iconFour, so each card shows the same
            // picture whichever one is visible.
            mBindingComponent.getViewStyler().loadImageIntoView(
                    this.iconOne,
                    itemViewModelItemImageName,
                    null
            );
            mBindingComponent.getViewStyler().loadImageIntoView(
                    this.iconFour,
                    itemViewModelItemImageName,
                    null
            );
            // The title string goes to both titleText and valueText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemViewModelItemValueAtributeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemViewModelItemValueAtributeText);
        }
    }

    /**
     * Only stored; no dirty bit and no rebind.
     */
    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }
    /**
     * Casts each mapped slot to the view type the superclass expects, in the superclass parameter
     * order. Slot 0 is the root FrameLayout, which this class keeps itself.
     */
    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1]
                , (CardView) bindings[6]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (View) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );

        // Fails at construction if no binding component was supplied, because every full or item
        // refresh calls getViewStyler on it.
        ensureBindingComponentIsNotNull(ViewStyler.class);

        // Clears the tags that mapBindings used to locate each view, so getTag on these views is
        // free for other code.
        this.outerCard.setTag(null);
        this.innerCard.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);

        // Links the root view to this binding so the data binding library can look the binding up
        // from the view.
        setRootTag(root);

        // The listeners are created before invalidateAll, so they already exist when the first
        // full bind installs them.
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);

        // Sets the full-refresh bit and schedules the first bind, so the views are styled before
        // any setter is called.
        invalidateAll();
    }
}
