/*
 * Binds an action card layout to a BaseViewModel. Four LiveData values from the view model drive
 * the first and second buttons' visibility, the message card's text and visibility, and the
 * container background, while the title string and the fixed styling come from this class. Setters
 * and LiveData change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Clicks on the two buttons and the message card arrive as numbered callbacks
 * and are forwarded to the view model.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.data.SingleLiveEvent;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.base.BaseViewModel;

/**
 * The view fields and the title and viewModel fields used here are inherited from
 * ContentCardBinding. Implementing the listener interface lets the three OnClickListener objects
 * call back with their source ids.
 */
public class ActionCardBinding extends ContentCardBinding implements OnClickListener.Listener {
    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-only views to
     * map.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All three listeners are created once in the constructor with source ids 3, 1 and 2, and
     * executeBindings() attaches them only during a full rebind.
     */
    private final View.OnClickListener secondButtonClickListener;
    private final View.OnClickListener firstButtonClickListener;
    private final View.OnClickListener messageCardClickListener;
    /**
     * Starts at -1 so every bit is set and the first pass applies everything. The constructor's
     * invalidateAll() then narrows it to 0x200.
     */
    private long dirtyFlags = -1L;

    public ActionCardBinding(DataBindingComponent bindingComponent, View view) {
        // Maps seven views into an array. The private constructor casts each index to a concrete
        // view type, so the indices must match the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    /**
     * Slot 0 (first button). Only a BR._all notification marks bit 0x1 and returns true; any other
     * field id returns false and causes no rebind. Bit 0x1 is in mask 0x301, so only the first
     * button's visibility is recomputed.
     */
    private boolean onChangeDimmed(SingleLiveEvent<Boolean> observableDimmed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (message). Marks 0x4, which falls in mask 0x304, so the message text and card
     * visibility are redone.
     */
    private boolean onChangeTitle(SingleLiveEvent<String> observableTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (second button). Marks 0x2, which is part of mask 0x302.
     */
    private boolean onChangeEnabled(SingleLiveEvent<Boolean> observableEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (highlight). Marks 0x8, which is part of mask 0x308 for the container background.
     */
    private boolean onChangeVisible(SingleLiveEvent<Boolean> observableVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters. Right after construction this is true, because
        // invalidateAll() leaves 0x200 set until the first pass runs.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. Only the full-rebind bit is left,
            // and executeBindings() checks that bit in every view update.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // These local field ids follow the updateLiveDataRegistration slots registered in executeBindings(): 0 first button, 1 second
        // button, 2 message, 3 highlight. The method names of the onChange handlers do not match
        // those slots.
        switch (localFieldId) {
            case 0 :
                return onChangeDimmed((SingleLiveEvent<Boolean>) observable, fieldId);
            case 1 :
                return onChangeEnabled((SingleLiveEvent<Boolean>) observable, fieldId);
            case 2 :
                return onChangeTitle((SingleLiveEvent<String>) observable, fieldId);
            case 3 :
                return onChangeVisible((SingleLiveEvent<Boolean>) observable, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The view model is read once, so the null check and the call use the same reference. With
        // no view model the click is dropped.
        BaseViewModel viewModel = this.viewModel;
        // Source ids match the constructor: 1 is the first button, 2 the message card and 3 the
        // second button. Any other id does nothing.
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.onFirstButtonClick();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.onMessageClick();
            }
        } else {
            if (sourceId == 3) {
                if (viewModel != null) {
                    viewModel.onSecondButtonClick();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Typography, weight and colorSheet go to setters that only store the field; title and
        // viewModel also set dirty bits. Unknown ids return false, so the caller can tell the
        // variable was not taken.
        if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.title == variableId) {
            setTitleText((String) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitleText(String title) {
        this.title = title;
        synchronized (this) {
            // 0x80 is read only by the title block, whose mask is 0x280.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        // Asks for a rebind after the title bit is set, so the next executeBindings() pass sees 0x80.
        super.requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every view-model mask (0x301, 0x302, 0x304, 0x308), so a new view model
            // re-registers and re-reads all four LiveData values.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step. Bits set while this pass runs stay in
            // the field for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read once into locals, so the whole pass uses one title and one view
        // model.
        String titleText = this.title;
        BaseViewModel viewModel = this.viewModel;
        int firstButtonVisibility;
        int messageCardVisibility;
        ColorSheet backgroundColor;
        String message;
        int secondButtonVisibility;
        // bits 0-3: view model observables, 0x80: title, 0x100: view model, 0x200: full rebind
        if ((0x30fL & dirtyFlags) != 0L) {
            // This branch is reached when a view-model observable, the view model or a full rebind
            // is dirty. Example: a message change alone gives 0x4, so only messageFlags (0x304 &
            // 0x4) is non-zero, and the other three blocks keep defaults that are never applied.
            long firstButtonFlags = dirtyFlags & 0x301L;
            // Starts INVISIBLE, and the second-button block below can only switch it to VISIBLE. A
            // false or null value therefore leaves it INVISIBLE.
            secondButtonVisibility = View.INVISIBLE;
            if (firstButtonFlags != 0L) {
                LiveData firstButtonVisible;
                if (viewModel != null) {
                    firstButtonVisible = viewModel.getFirstButtonVisible();
                } else {
                    firstButtonVisible = null;
                }
                // Ties slot 0 to this LiveData, so its changes come back through onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, firstButtonVisible);
                // A null LiveData or a null value counts as false through safeUnbox. The first button then
                // becomes INVISIBLE (4), so its space stays reserved.
                boolean visible = ViewDataBinding.safeUnbox(firstButtonVisible != null ? (Boolean) firstButtonVisible.getValue() : null);
                if (firstButtonFlags != 0L) {
                    dirtyFlags |= visible ? 2048L : 1024L;
                }
                if (!visible) {
                    firstButtonVisibility = View.INVISIBLE;
                } else {
                    firstButtonVisibility = View.VISIBLE;
                }
            } else {
                // This is only a placeholder: the 0x301 block that would apply it does not run
                // when this branch is taken.
                firstButtonVisibility = 0;
            }
            long secondButtonFlags = dirtyFlags & 0x302L;
            if (secondButtonFlags != 0L) {
                LiveData secondButtonVisible;
                if (viewModel != null) {
                    secondButtonVisible = viewModel.getSecondButtonVisible();
                } else {
                    secondButtonVisible = null;
                }
                // Slot 1: onFieldChange routes changes on this LiveData to bit 0x2, which is in
                // this block's mask.
                updateLiveDataRegistration(1, secondButtonVisible);
                boolean visible = ViewDataBinding.safeUnbox(secondButtonVisible != null ? (Boolean) secondButtonVisible.getValue() : null);
                if (secondButtonFlags != 0L) {
                    dirtyFlags |= visible ? 32768L : 16384L;
                }
                if (visible) {
                    secondButtonVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder; the 0x302 block is skipped in this case.
                secondButtonVisibility = 0;
            }
            long messageFlags = dirtyFlags & 0x304L;
            if (messageFlags != 0L) {
                LiveData messageData;
                if (viewModel != null) {
                    messageData = viewModel.getMessageText();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(2, messageData);
                // Without a LiveData the message is null, which hides the card below.
                if (messageData != null) {
                    message = (String) messageData.getValue();
                } else {
                    message = null;
                }
                boolean hasMessage = message != null;
                if (messageFlags != 0L) {
                    dirtyFlags |= hasMessage ? 8192L : 4096L;
                }
                // A missing message gives GONE, unlike the buttons' INVISIBLE, so the card is
                // removed from the layout instead of keeping its space.
                messageCardVisibility = hasMessage ? View.VISIBLE : View.GONE;
            } else {
                messageCardVisibility = 0;
                message = null;
            }
            long highlightFlags = dirtyFlags & 0x308L;
            if (highlightFlags != 0L) {
                LiveData highlighted;
                if (viewModel != null) {
                    highlighted = viewModel.getHighlighted();
                } else {
                    highlighted = null;
                }
                // Slot 3: changes on this LiveData come back as bit 0x8.
                updateLiveDataRegistration(3, highlighted);
                boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted != null ? (Boolean) highlighted.getValue() : null);
                if (highlightFlags != 0L) {
                    dirtyFlags |= isHighlighted ? 131072L : 65536L;
                }
                // A true value gives the SECONDARY_DEFAULT background. False, null or no LiveData
                // give CLEAR.
                backgroundColor = isHighlighted ? ColorSheet.SECONDARY_DEFAULT : ColorSheet.CLEAR;
            } else {
                // This null is never applied, because the background block needs a bit from 0x308
                // and none is set here.
                backgroundColor = null;
            }
        } else {
            // No view-model-related bit is set, so none of the blocks below that read these values
            // will run. They are assigned only so every local has a value.
            secondButtonVisibility = 0;
            firstButtonVisibility = 0;
            messageCardVisibility = 0;
            message = null;
            backgroundColor = null;
        }
        // one-time styling and click listeners
        if ((0x200L & dirtyFlags) != 0L) {
            // Runs only when the full-rebind bit is set, that is, on the first pass and after any
            // later invalidateAll(). Card color, click listeners, button icons and text styles are
            // constants, so ordinary changes do not redo them.
            mBindingComponent.getViewStyler().setCardColor(messageCard, ColorSheet.WHITE);
            // Each view is handed to setOnClickListenerCalled together with its listener: source
            // id 2 for the card, 1 for the first button and 3 for the second.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(messageCard, messageCardClickListener);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.firstButton, firstButtonClickListener);
            ViewStyler firstButtonStyler = mBindingComponent.getViewStyler();
            Button firstButtonView = this.firstButton;
            Resources resources = firstButtonView.getResources();
            // Both buttons show a glyph string from their own resource, drawn in the font named by
            // R.string.icon_font and colored black.
            int iconFont = R.string.icon_font;
            String iconFontName = resources.getString(iconFont);
            String firstButtonIcon = this.firstButton.getResources().getString(R.string.first_button_icon);
            ColorSheet black = ColorSheet.BLACK;
            firstButtonStyler.setButtonContent(firstButtonView, iconFontName, null, firstButtonIcon, black);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.secondButton, secondButtonClickListener);
            ViewStyler secondButtonStyler = mBindingComponent.getViewStyler();
            Button secondButtonView = this.secondButton;
            secondButtonStyler.setButtonContent(secondButtonView, secondButtonView.getResources().getString(iconFont), null,
                    this.secondButton.getResources().getString(R.string.second_button_icon), black);
            mBindingComponent.getViewStyler().setTextColor2(this.messageText, black);
            ViewStyler messageStyler = mBindingComponent.getViewStyler();
            TextView messageView = this.messageText;
            messageStyler.setTextImage(messageView, this.messageText.getResources().getString(R.string.message_icon),
                    messageView.getResources().getString(R.string.message_icon_font),
                    ColorSheet.PRIMARY_DEFAULT, null);
            ViewStyler messageFontStyler = mBindingComponent.getViewStyler();
            TextView messageLabel = this.messageText;
            Typography callout = Typography.CALLOUT;
            Weight light = Weight.LIGHT;
            // The message text and the title both use Weight.LIGHT with 0.0F. Only the Typography
            // differs: CALLOUT here, HEADLINE for the title.
            messageFontStyler.setTextStyle(messageLabel, callout, light, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(titleLabel, black);
            mBindingComponent.getViewStyler().setTextStyle(titleLabel, Typography.HEADLINE, light, 0.0F);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // Visibility and text are applied together, so a null message both hides the card and
            // clears its text.
            messageCard.setVisibility(messageCardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((0x308L & dirtyFlags) != 0L) {
            ViewStyler containerStyler = mBindingComponent.getViewStyler();
            FrameLayout containerView = this.cardContainer;
            // Rebuilds the container background from the card_background string and the chosen
            // color. This happens whenever the highlight changes, the view model changes or a full
            // rebind runs.
            containerStyler.setViewGroupBackground(containerView, containerView.getResources().getString(R.string.card_background),
                    null, null, null, backgroundColor, null, 2.0F);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((0x302L & dirtyFlags) != 0L) {
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // The title is written after setTitleText or on a full rebind, so the constructor's
            // first pass writes whatever title is set at that moment, possibly null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleLabel, titleText);
        }
    }

    /**
     * This setter and the two after it only store the value: they set no dirty bit and request no
     * rebind.
     */
    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // View indices from mapBindings: 4 is the message card, 3 the container, 1 and 6 the first
        // and second buttons, 0 the root, 5 the message text and 2 the title. The 4 passed first
        // is the number of LiveData slots (0 to 3) used in executeBindings().
        super(bindingComponent, view, 4, (CardView) bindings[4], (FrameLayout) bindings[3], (Button) bindings[1],
                (Button) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2]);
        // executeBindings() does all its styling through mBindingComponent.getViewStyler(), so the
        // component must supply a ViewStyler.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.messageCard.setTag(null);
        this.cardContainer.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(view);
        // Ids 3, 1 and 2 must match the branches in _internalCallbackOnClick.
        this.secondButtonClickListener = new OnClickListener(this, 3);
        this.firstButtonClickListener = new OnClickListener(this, 1);
        this.messageCardClickListener = new OnClickListener(this, 2);
        // Called last, so the listeners already exist when the first pass attaches them. It sets
        // 0x200 and requests that pass.
        invalidateAll();
    }

}
