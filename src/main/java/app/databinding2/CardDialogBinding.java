/*
 * Binds a card with a title, subtitle, footer text and two buttons to a PrimaryCardViewModel, and
 * keeps those views in step with the view model's LiveData values. Observed LiveData changes and a
 * new view model set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, reads only the values whose bits are set, and pushes the results into
 * the views. A full invalidation also applies fixed colours and fonts through the ViewStyler
 * component and attaches the two click listeners. Clicks come back through
 * _internalCallbackOnClick, which forwards them to the view model.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priveren.lillytogether.generated.callback.OnClickListener;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import app.events2.Icon;
import app.primarycard.PrimaryCardViewModel;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

/**
 * Implements OnClickListener.Listener so that the two OnClickListener instances built in the
 * constructor call back into _internalCallbackOnClick with their source ids, 1 or 2.
 */
public class CardDialogBinding extends SummaryCardBinding implements OnClickListener.Listener {
    /**
     * Both static tables are null, so mapBindings finds no included layouts and no id-only views.
     * It collects just the seven tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * The LinearLayout taken from bindings[4]; its orientation follows the view model's
     * isVerticalButtons value.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The MaterialButton from bindings[5]. Its style, label, visibility and start icon are bound
     * here, and it is paired with the click listener of source id 1.
     */
    @NonNull
    private final MaterialButton mboundView3;
    /**
     * The MaterialButton from bindings[6]. Its style, label and visibility are bound here, and it
     * is paired with the click listener of source id 2.
     */
    @NonNull
    private final MaterialButton mboundView5;

    private final View.OnClickListener primaryClickListener;

    private final View.OnClickListener secondaryClickListener;

    /**
     * Bits 0x1 to 0x400 stand for observed LiveData slots 0 to 10, 0x1000 marks a new view model,
     * and 0x8000 marks a full invalidation. The constructor's invalidateAll call replaces the
     * starting value of -1 with 0x8000.
     */
    private long mDirtyFlags = -1L;
    public CardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven views, indexes 0 to 6, which the private constructor
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private CardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData observation slots, matching localFieldId 0 to 10 in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
            );
        // Checks up front that a binding component was supplied, because every styling call in
        // executeBindings goes through mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Each tagged view has its layout tag cleared once it has been captured into a field.
        this.cardView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[6];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new OnClickListener(this, 2);
        primaryClickListener = new OnClickListener(this, 1);
        // Sets the 0x8000 bit and schedules the first binding pass, which also runs the one-time
        // styling and listener block.
        invalidateAll();
    }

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
        synchronized(this) {
                // Overwrites rather than ORs, so any other pending bits are dropped. This is
                // harmless because every mask in executeBindings includes 0x8000, so every block
                // reruns.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observation slot to its handler. An unknown slot returns false, which tells the
        // framework that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEnabled((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLabel((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVisible((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMessage((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIcon((app.data.SingleLiveEvent<app.events2.Icon>) object, fieldId);
            case 7 :
                return onChangeSecondaryLabel((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDetail((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSecondaryVisible((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeDividerVisible((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered in executeBindings for primaryButtonStyle. Its bit, 0x1, feeds the
     * masks 0x9001 (button style) and 0x9041 (button icon). Only fieldId 0 is treated as a change;
     * any other id returns false and leaves the flags alone.
     */
    private boolean onChangeTitle(SingleLiveEvent<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered for secondaryButtonLabel. Its bit, 0x2, drives the secondary button's
     * text through mask 0x9002.
     */
    private boolean onChangeSubtitle(SingleLiveEvent<String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered for isVerticalButtons. Its bit, 0x4, drives the button row's
     * orientation through mask 0x9004.
     */
    private boolean onChangeEnabled(SingleLiveEvent<Boolean> ViewModelPrimaryButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered for primaryButtonLabel, and bit 0x8 refreshes the primary button's
     * text.
     */
    private boolean onChangeLabel(SingleLiveEvent<String> ViewModelPrimaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered for primaryButtonVisible, and bit 0x10 refreshes the primary button's
     * visibility.
     */
    private boolean onChangeVisible(SingleLiveEvent<Boolean> ViewModelPrimaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered for subtitleText. Bit 0x20 refreshes both the subtitle's text and its
     * visibility.
     */
    private boolean onChangeMessage(SingleLiveEvent<String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered for startIcon. Bit 0x40 only joins mask 0x9041, so a change to it alone
     * still rereads primaryButtonStyle, because setButtonIcon takes both values.
     */
    private boolean onChangeIcon(SingleLiveEvent<Icon> ViewModelStartIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered for secondaryButtonStyle, and bit 0x80 reapplies the secondary button's
     * style.
     */
    private boolean onChangeSecondaryLabel(SingleLiveEvent<String> ViewModelSecondaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered for titleText. Bit 0x100 sets footerView's text, not titleView's.
     */
    private boolean onChangeDetail(SingleLiveEvent<String> ViewModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is registered for secondaryButtonVisible, and bit 0x200 refreshes the secondary
     * button's visibility.
     */
    private boolean onChangeSecondaryVisible(SingleLiveEvent<Boolean> ViewModelSecondaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is registered for dividerVisible, and bit 0x400 sets the visibility of the whole
     * cardView.
     */
    private boolean onChangeDividerVisible(SingleLiveEvent<Boolean> ViewModelDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.primarycard.PrimaryCardViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerSecondaryClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                app.primarycard.PrimaryCardViewModel viewModel_1 = this.viewModel;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {

                    viewModel_1.triggerPrimaryClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setTypography((Typography) variable);
        }
        else if (11 == variableId) {
            setViewModel((PrimaryCardViewModel) variable);
        }
        else if (87 == variableId) {
            setWeight((Weight) variable);
        }
        else if (19 == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.primarycard.PrimaryCardViewModel viewModel) {
        // Sets the 0x1000 bit, which is part of every value mask (0x9xxx), so the next pass
        // rereads all eleven LiveData values. It does not set 0x8000, so the fixed styling and
        // listener block is not rerun.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        app.primarycard.PrimaryCardViewModel viewModel = this.viewModel;
        // viewModel.primaryButtonStyle.getValue()
        java.lang.String viewModelPrimaryButtonStyleGetValue = null;
        // viewModel.startIcon.getValue()
        app.events2.Icon viewModelStartIconGetValue = null;
        // viewModel.secondaryButtonLabel.getValue()
        java.lang.String viewModelSecondaryButtonLabelGetValue = null;
        // viewModel.isVerticalButtons().getValue() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL
        int viewModelIsVerticalButtonsViewVERTICALViewHORIZONTAL = 0;
        // viewModel.primaryButtonLabel.getValue()
        java.lang.String viewModelPrimaryButtonLabelGetValue = null;
        // viewModel.primaryButtonVisible.getValue()?View.VISIBLE:View.GONE
        int viewModelPrimaryButtonVisibleGetValueViewVISIBLEViewGONE = 0;
        // viewModel.toSpanned(viewModel.subtitleText.getValue())
        android.text.Spanned viewModelToSpannedViewModelSubtitleTextGetValue = null;
        // viewModel.subtitleText.getValue().isEmpty()?View.GONE:View.VISIBLE
        int viewModelSubtitleTextGetValueIsEmptyViewGONEViewVISIBLE = 0;
        // viewModel.secondaryButtonStyle.getValue()
        java.lang.String viewModelSecondaryButtonStyleGetValue = null;
        // viewModel.toSpanned(viewModel.titleText.getValue())
        android.text.Spanned viewModelToSpannedViewModelTitleTextGetValue = null;
        // viewModel.secondaryButtonVisible.getValue()?View.VISIBLE:View.GONE
        int viewModelSecondaryButtonVisibleGetValueViewVISIBLEViewGONE = 0;
        // viewModel.dividerVisible.getValue()?View.VISIBLE:View.GONE
        int viewModelDividerVisibleGetValueViewVISIBLEViewGONE = 0;

        // 0x97ff combines the invalidation bit 0x8000, the view-model bit 0x1000 and slot bits 0x1
        // to 0x400. If none of these is set, no LiveData is read.
        if ((dirtyFlags & 0x97ffL) != 0) {


                // Primary style and start icon are fetched together because setButtonIcon needs
                // both. Either bit 0x1 or bit 0x40 brings in both current values.
                if ((dirtyFlags & 0x9041L) != 0) {
                        // viewModel.primaryButtonStyle
                        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryButtonStyle = null;
                        // viewModel.startIcon
                        androidx.lifecycle.LiveData<app.events2.Icon> viewModelStartIcon = null;

                        if (viewModel != null) {
                            // read viewModel.primaryButtonStyle
                            viewModelPrimaryButtonStyle = viewModel.getPrimaryButtonStyle();
                            // read viewModel.startIcon
                            viewModelStartIcon = viewModel.getStartIcon();
                        }
                        // Points observation slots 0 and 6 at the current LiveData objects. When
                        // there is no view model, null is passed and the slot stops observing.
                        updateLiveDataRegistration(0, viewModelPrimaryButtonStyle);
                        updateLiveDataRegistration(6, viewModelStartIcon);


                        if (viewModelPrimaryButtonStyle != null) {
                            // read viewModel.primaryButtonStyle.getValue()
                            viewModelPrimaryButtonStyleGetValue = viewModelPrimaryButtonStyle.getValue();
                        }
                        if (viewModelStartIcon != null) {
                            // read viewModel.startIcon.getValue()
                            viewModelStartIconGetValue = viewModelStartIcon.getValue();
                        }
                }


                if ((dirtyFlags & 0x9002L) != 0) {
                        // viewModel.secondaryButtonLabel
                        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondaryButtonLabel = null;

                        if (viewModel != null) {
                            // read viewModel.secondaryButtonLabel
                            viewModelSecondaryButtonLabel = viewModel.getSecondaryButtonLabel();
                        }
                        updateLiveDataRegistration(1, viewModelSecondaryButtonLabel);


                        if (viewModelSecondaryButtonLabel != null) {
                            // read viewModel.secondaryButtonLabel.getValue()
                            viewModelSecondaryButtonLabelGetValue = viewModelSecondaryButtonLabel.getValue();
                        }
                }


                if ((dirtyFlags & 0x9004L) != 0) {
                        // viewModel.isVerticalButtons()
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVerticalButtons = null;

                        if (viewModel != null) {
                            // read viewModel.isVerticalButtons()
                            viewModelIsVerticalButtons = viewModel.isVerticalButtons();
                        }
                        updateLiveDataRegistration(2, viewModelIsVerticalButtons);


                        // read viewModel.isVerticalButtons().getValue()
                        boolean viewModelIsVerticalButtonsGetValue = ViewDataBinding.safeUnbox(viewModelIsVerticalButtons != null ? viewModelIsVerticalButtons.getValue() : null);
                    if((dirtyFlags & 0x9004L) != 0) {
                        if(viewModelIsVerticalButtonsGetValue) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // safeUnbox turns a missing LiveData or a null value into false. So with
                        // no view model, the button row is laid out as LinearLayout.HORIZONTAL.
                        viewModelIsVerticalButtonsViewVERTICALViewHORIZONTAL = ((viewModelIsVerticalButtonsGetValue) ? (LinearLayout.VERTICAL) : (LinearLayout.HORIZONTAL));
                }


                if ((dirtyFlags & 0x9008L) != 0) {
                        // viewModel.primaryButtonLabel
                        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryButtonLabel = null;

                        if (viewModel != null) {
                            // read viewModel.primaryButtonLabel
                            viewModelPrimaryButtonLabel = viewModel.getPrimaryButtonLabel();
                        }
                        updateLiveDataRegistration(3, viewModelPrimaryButtonLabel);


                        if (viewModelPrimaryButtonLabel != null) {
                            // read viewModel.primaryButtonLabel.getValue()
                            viewModelPrimaryButtonLabelGetValue = viewModelPrimaryButtonLabel.getValue();
                        }
                }


                if ((dirtyFlags & 0x9010L) != 0) {
                        // viewModel.primaryButtonVisible
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrimaryButtonVisible = null;

                        if (viewModel != null) {
                            // read viewModel.primaryButtonVisible
                            viewModelPrimaryButtonVisible = viewModel.getPrimaryButtonVisible();
                        }
                        updateLiveDataRegistration(4, viewModelPrimaryButtonVisible);


                        // read viewModel.primaryButtonVisible.getValue()
                        boolean viewModelPrimaryButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPrimaryButtonVisible != null ? viewModelPrimaryButtonVisible.getValue() : null);
                    if((dirtyFlags & 0x9010L) != 0) {
                        if(viewModelPrimaryButtonVisibleGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // A null or false value hides the primary button with GONE rather than
                        // INVISIBLE, so it takes no space in the row.
                        viewModelPrimaryButtonVisibleGetValueViewVISIBLEViewGONE = ((viewModelPrimaryButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x9020L) != 0) {
                        // viewModel.subtitleText
                        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText = null;
                        // viewModel.subtitleText.getValue()
                        java.lang.String viewModelSubtitleTextGetValue = null;
                        // viewModel.subtitleText.getValue().isEmpty()
                        boolean viewModelSubtitleTextGetValueIsEmpty = false;

                        if (viewModel != null) {
                            // read viewModel.subtitleText
                            viewModelSubtitleText = viewModel.getSubtitleText();
                        }
                        updateLiveDataRegistration(5, viewModelSubtitleText);


                        if (viewModelSubtitleText != null) {
                            // read viewModel.subtitleText.getValue()
                            viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                        }


                        // toSpanned is called even when the subtitle value is null, and its result
                        // goes straight into the subtitle's text.
                        if (viewModel != null) {
                            // read viewModel.toSpanned(viewModel.subtitleText.getValue())
                            viewModelToSpannedViewModelSubtitleTextGetValue = viewModel.toSpanned(viewModelSubtitleTextGetValue);
                        }
                        // isEmpty is checked only for a non-null value. A null subtitle leaves
                        // isEmpty false, which makes subtitleView VISIBLE, while an empty string
                        // "" makes it GONE.
                        if (viewModelSubtitleTextGetValue != null) {
                            // read viewModel.subtitleText.getValue().isEmpty()
                            viewModelSubtitleTextGetValueIsEmpty = viewModelSubtitleTextGetValue.isEmpty();
                        }
                    if((dirtyFlags & 0x9020L) != 0) {
                        if(viewModelSubtitleTextGetValueIsEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        viewModelSubtitleTextGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelSubtitleTextGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                if ((dirtyFlags & 0x9080L) != 0) {
                        // viewModel.secondaryButtonStyle
                        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondaryButtonStyle = null;

                        if (viewModel != null) {
                            // read viewModel.secondaryButtonStyle
                            viewModelSecondaryButtonStyle = viewModel.getSecondaryButtonStyle();
                        }
                        updateLiveDataRegistration(7, viewModelSecondaryButtonStyle);


                        if (viewModelSecondaryButtonStyle != null) {
                            // read viewModel.secondaryButtonStyle.getValue()
                            viewModelSecondaryButtonStyleGetValue = viewModelSecondaryButtonStyle.getValue();
                        }
                }


                if ((dirtyFlags & 0x9100L) != 0) {
                        // viewModel.titleText
                        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                        // viewModel.titleText.getValue()
                        java.lang.String viewModelTitleTextGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        updateLiveDataRegistration(8, viewModelTitleText);


                        if (viewModelTitleText != null) {
                            // read viewModel.titleText.getValue()
                            viewModelTitleTextGetValue = viewModelTitleText.getValue();
                        }


                        // The spanned title text computed here is bound to footerView further
                        // down.
                        if (viewModel != null) {
                            // read viewModel.toSpanned(viewModel.titleText.getValue())
                            viewModelToSpannedViewModelTitleTextGetValue = viewModel.toSpanned(viewModelTitleTextGetValue);
                        }
                }


                if ((dirtyFlags & 0x9200L) != 0) {
                        // viewModel.secondaryButtonVisible
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryButtonVisible = null;

                        if (viewModel != null) {
                            // read viewModel.secondaryButtonVisible
                            viewModelSecondaryButtonVisible = viewModel.getSecondaryButtonVisible();
                        }
                        updateLiveDataRegistration(9, viewModelSecondaryButtonVisible);


                        // read viewModel.secondaryButtonVisible.getValue()
                        boolean viewModelSecondaryButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelSecondaryButtonVisible != null ? viewModelSecondaryButtonVisible.getValue() : null);
                    if((dirtyFlags & 0x9200L) != 0) {
                        if(viewModelSecondaryButtonVisibleGetValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // As with the primary button, a secondary visibility value that is null or
                        // false turns into GONE.
                        viewModelSecondaryButtonVisibleGetValueViewVISIBLEViewGONE = ((viewModelSecondaryButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x9400L) != 0) {
                        // viewModel.dividerVisible
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDividerVisible = null;

                        if (viewModel != null) {
                            // read viewModel.dividerVisible
                            viewModelDividerVisible = viewModel.getDividerVisible();
                        }
                        updateLiveDataRegistration(10, viewModelDividerVisible);


                        // read viewModel.dividerVisible.getValue()
                        boolean viewModelDividerVisibleGetValue = ViewDataBinding.safeUnbox(viewModelDividerVisible != null ? viewModelDividerVisible.getValue() : null);
                    if((dirtyFlags & 0x9400L) != 0) {
                        if(viewModelDividerVisibleGetValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // This value is applied to cardView itself, so a false or null
                        // dividerVisible hides the whole card.
                        viewModelDividerVisibleGetValueViewVISIBLEViewGONE = ((viewModelDividerVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // one-time styling and click listeners after invalidateAll
        if ((dirtyFlags & 0x8000L) != 0) {


            // Runs only when the 0x8000 bit is set, that is after invalidateAll and never on
            // setViewModel alone. Every colour, typography and weight here is a fixed constant, so
            // the colorSheet, typography and weight fields set through setVariable are not read.
            mBindingComponent.getViewStyler().setCardColor(this.cardView, ColorSheet.WHITE);
            // The two click listeners are passed to the instrumentation callback only in this
            // block, together with their buttons.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView3, this.primaryClickListener);
            mBindingComponent.getViewStyler().setButtonContent(this.mboundView3, null, null, null, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextColor2(this.mboundView5, ColorSheet.SECONDARY_DEFAULT);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView5, this.secondaryClickListener);
            mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextWithBoldPart(this.titleView, null, null, Weight.BOLD, Typography.BODY);
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK_38);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.CAPTION1, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.footerView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.footerView, Typography.TITLE2, Weight.NORMAL, 0.0F);
        }
        if ((dirtyFlags & 0x9400L) != 0) {

            // Visibility from dividerVisible is applied to the card root, as noted where the value
            // is computed.
            this.cardView.setVisibility(viewModelDividerVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            // mboundView1 stacks the two buttons vertically only when isVerticalButtons is true.
            this.mboundView1.setOrientation(viewModelIsVerticalButtonsViewVERTICALViewHORIZONTAL);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            // Uses mask 0x9001, so this reruns for a style change but not for an icon-only change,
            // unlike setButtonIcon below.
            mBindingComponent.getViewStyler().setButtonStyle(this.mboundView3, viewModelPrimaryButtonStyleGetValue);
        }
        if ((dirtyFlags & 0x9008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelPrimaryButtonLabelGetValue);
        }
        if ((dirtyFlags & 0x9010L) != 0) {

            this.mboundView3.setVisibility(viewModelPrimaryButtonVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9041L) != 0) {

            // Passes the icon together with the primary style, using the values fetched in the
            // shared 0x9041 block.
            mBindingComponent.getViewStyler().setButtonIcon(this.mboundView3, viewModelStartIconGetValue, viewModelPrimaryButtonStyleGetValue);
        }
        if ((dirtyFlags & 0x9080L) != 0) {

            mBindingComponent.getViewStyler().setButtonStyle(this.mboundView5, viewModelSecondaryButtonStyleGetValue);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelSecondaryButtonLabelGetValue);
        }
        if ((dirtyFlags & 0x9200L) != 0) {

            this.mboundView5.setVisibility(viewModelSecondaryButtonVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9020L) != 0) {

            // Text and visibility are updated together under bit 0x20, so an empty subtitle is
            // both cleared and collapsed in the same pass.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelToSpannedViewModelSubtitleTextGetValue);
            this.subtitleView.setVisibility(viewModelSubtitleTextGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9100L) != 0) {

            // footerView receives the spanned titleText; titleView's text is not bound to any
            // LiveData here.
            TextViewBindingAdapter.setText(this.footerView, viewModelToSpannedViewModelTitleTextGetValue);
        }
    }

    /**
     * Each of these three setters only stores its value. None sets a dirty bit or requests a
     * rebind.
     */
    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }

}
