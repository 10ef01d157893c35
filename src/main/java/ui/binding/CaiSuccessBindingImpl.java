/*
 * Binds a success screen layout to two view models. One model supplies a card toggle, a
 * manual-dose flag and four strings. The other supplies user text, a warning flag and warning text
 * for an included card. Setting either model, or a change in any observed LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads only the LiveData whose bits are set, re-registers observers for them and
 * pushes the results into the views. Fixed styling is applied only on a pass where bit 32768 is
 * set, and the included card binding is flushed at the end of every pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.CardIconBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the callback listener so that the card's click callback, created in the constructor,
 * routes back into _internalCallbackInvoke.
 */
public class CaiSuccessBindingImpl extends LogInjectionBinding implements com.priveren.lillytogether.generated.callback.Function0.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final Function0<Unit> cardActionCallback;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Pending-work bitmask; it starts with every bit set, but the constructor's invalidateAll
     * overwrites it with 32768 before any pass. Bit n for n from 0 to 9 marks a change in local
     * observed field n, 1024 a new success model, 4096 a new injection model and 32768 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;


    static {
        // Eleven binding slots; the included warning card layout sits inside the view in slot 1,
        // and its binding lands in slot 9.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_warning_danger_card"}, new int[]{9}, new int[]{R.layout.layout_warning_danger_card});
        // Slot 10 holds the scroll view, which has an id but no binding expressions, so
        // mapBindings finds it by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 10);
    }

    public CaiSuccessBindingImpl(@NonNull DataBindingComponent bindingComponent, @Nullable View root) {
        // mapBindings walks the inflated tree and fills an 11-element array from the view tags,
        // the include table and the id table set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CaiSuccessBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of local observable fields, matching cases 0 to 9 in
        // onFieldChange; the array indices here must agree with the slots in the static block.
        super(bindingComponent, root, 10, (Button) bindings[8], (NestedScrollView) bindings[10], (CircularView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6], (CardIconBinding) bindings[9]);
        // Fails at construction, rather than on the first pass, if the binding component has no
        // ViewStyler, which executeBindings calls for every styled view.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the marker tags that mapBindings used to locate these views.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressCircle.setTag(null);
        this.iconView.setTag(null);
        this.successIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        // Makes this binding the card binding's parent, so rebind requests from the card are
        // forwarded here.
        this.setContainedBinding(this.cardIcon);
        this.setRootTag(root);
        // 1 is the only action id; _internalCallbackInvoke does not look at it.
        this.cardActionCallback = new com.priveren.lillytogether.generated.callback.Function0((com.priveren.lillytogether.generated.callback.Function0.Listener) this, 1);
        // Sets bit 32768 so the first pass applies the fixed styling and reads every LiveData.
        this.invalidateAll();
    }

    /**
     * Local field 2, which executeBindings registers for the injection model's user text; only a
     * whole-object change (BR._all) marks bit 4, and any other field id is reported as unhandled.
     */
    private boolean onChangeVmSubtitle(SingleLiveEvent<String> vmSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 7, the injection model's warning text: marks 128.
     */
    private boolean onChangeVmButtonLabel(SingleLiveEvent<String> vmButtonLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 3, the injection model's warning flag: marks 8.
     */
    private boolean onChangeVmLoading(SingleLiveEvent<Boolean> vmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 8, the success model's date and time: marks 256.
     */
    private boolean onChangeVmMessage(SingleLiveEvent<String> vmMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 4, the success model's getSubtitleFirst: marks 16.
     */
    private boolean onChangeVmHeading(SingleLiveEvent<String> vmHeading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0, the success model's showCard: marks 1.
     */
    private boolean onChangeVmVisible(SingleLiveEvent<Boolean> vmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 1, the success model's isManualDose: marks 2.
     */
    private boolean onChangeVmLoaded(SingleLiveEvent<Boolean> vmLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 5, the success model's date label: marks 32.
     */
    private boolean onChangeVmCaption(SingleLiveEvent<String> vmCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 9, the success model's getSubtitleSecond: marks 512.
     */
    private boolean onChangeVmFooter(SingleLiveEvent<String> vmFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 6, the included card binding: marks 64, a bit that no mask in executeBindings
     * tests.
     */
    private boolean onChangeSpinnerView(CardIconBinding spinnerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports pending work if this binding has dirty bits or the included card still has unflushed
     * changes; the card is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.cardIcon.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the flags rather than ORing into them. Because 32768 is part of every mask in
     * executeBindings, this one bit forces every branch, and the card is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }

        this.cardIcon.invalidateAll();
        this.requestRebind();
    }

    /**
     * Dispatches LiveData change notifications by the local field id under which executeBindings
     * registered each source; unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVmVisible((SingleLiveEvent) object, fieldId);
            case 1:
                return this.onChangeVmLoaded((SingleLiveEvent) object, fieldId);
            case 2:
                return this.onChangeVmSubtitle((SingleLiveEvent) object, fieldId);
            case 3:
                return this.onChangeVmLoading((SingleLiveEvent) object, fieldId);
            case 4:
                return this.onChangeVmHeading((SingleLiveEvent) object, fieldId);
            case 5:
                return this.onChangeVmCaption((SingleLiveEvent) object, fieldId);
            case 6:
                return this.onChangeSpinnerView((CardIconBinding) object, fieldId);
            case 7:
                return this.onChangeVmButtonLabel((SingleLiveEvent) object, fieldId);
            case 8:
                return this.onChangeVmMessage((SingleLiveEvent) object, fieldId);
            case 9:
                return this.onChangeVmFooter((SingleLiveEvent) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to the included card, whose own LiveData observers need it to receive
     * updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardIcon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any variable id this layout does not declare; colorSheet, typography and
     * weight are only stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.successModel == variableId) {
            this.setSuccessModel((CAISuccessVM) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.injectionModel == variableId) {
            this.setInjectionModel((LogInjectionVM) variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Runs when the card's click callback fires. With no injection model bound the click does
     * nothing, and null is returned for Unit.
     */
    @Override
    @Nullable
    public final Unit _internalCallbackInvoke(int actionId) {
        LogInjectionVM it = this.injectionModel;
        if (it != null) {
            it.triggerReset();
        }

        return null;
    }

    /**
     * Marks 4096, which is part of every injection-side mask (0x9004, 0x9008, 0x9080), so the next
     * pass re-reads all three of the model's LiveData.
     */
    @Override
    public void setInjectionModel(@Nullable LogInjectionVM injectionModel) {
        this.injectionModel = injectionModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(BR.injectionModel);
        super.requestRebind();
    }

    /**
     * Marks 1024, which is part of every success-side mask, so all six success LiveData are
     * re-read on the next pass.
     */
    @Override
    public void setSuccessModel(@Nullable CAISuccessVM successModel) {
        this.successModel = successModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(BR.successModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing the flags under the lock means changes that arrive mid-pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CAISuccessVM successVM = this.successModel;
        LogInjectionVM injectionVM = this.injectionModel;
        String warningText = null;
        int buttonVisibility;
        int calloutVisibility;
        String headingText;
        String captionText;
        String dateText;
        String subtitleText;
        // 0x8733 is the union of the success-side masks: 32768, 1024 and local bits 0, 1, 4, 5, 8
        // and 9.
        if ((0x8733L & dirtyFlags) != 0L) {
            // 0x8401 = 32768 | 1024 | 1: a full rebind, a new success model or a showCard change.
            long showCardFlags = dirtyFlags & 0x8401L;
            if (showCardFlags != 0L) {
                LiveData showCard;
                if (successVM != null) {
                    showCard = successVM.getShowCard();
                } else {
                    showCard = null;
                }

                // Re-registering under field 0 moves the observer onto the current model's
                // LiveData; passing null drops the old registration.
                this.updateLiveDataRegistration(0, showCard);
                // A missing model or a null value unboxes to false. For example, before
                // setSuccessModel is called, showCard is null, so buttonVisibility becomes GONE.
                boolean show = ViewDataBinding.safeUnbox(showCard != null ? (Boolean) showCard.getValue() : null);
                if (showCardFlags != 0L) {
                    dirtyFlags |= show ? 2097152L : 1048576L;
                }

                if (!show) {
                    buttonVisibility = View.GONE;
                } else {
                    buttonVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only: the button's setVisibility uses the same 0x8401 mask, so this
                // value is never applied.
                buttonVisibility = 0;
            }

            long manualDoseFlags = dirtyFlags & 0x8402L;
            if (manualDoseFlags != 0L) {
                LiveData isManualDose;
                if (successVM != null) {
                    isManualDose = successVM.isManualDose();
                } else {
                    isManualDose = null;
                }

                this.updateLiveDataRegistration(1, isManualDose);
                // Same rule for the manual-dose flag: a null model or value hides messageView.
                boolean manual = ViewDataBinding.safeUnbox(isManualDose != null ? (Boolean) isManualDose.getValue() : null);
                if (manualDoseFlags != 0L) {
                    dirtyFlags |= manual ? 131072L : 65536L;
                }

                if (!manual) {
                    calloutVisibility = View.GONE;
                } else {
                    calloutVisibility = View.VISIBLE;
                }
            } else {
                calloutVisibility = 0;
            }

            // 0x8410 covers field 4, whose getSubtitleFirst text is later written to the action
            // button.
            if ((dirtyFlags & 0x8410L) != 0L) {
                LiveData heading;
                if (successVM != null) {
                    heading = successVM.getSubtitleFirst();
                } else {
                    heading = null;
                }

                this.updateLiveDataRegistration(4, heading);
                if (heading != null) {
                    headingText = (String) heading.getValue();
                } else {
                    headingText = null;
                }
            } else {
                headingText = null;
            }

            // 0x8420 covers field 5, whose date label goes to subtitleView.
            if ((dirtyFlags & 0x8420L) != 0L) {
                LiveData caption;
                if (successVM != null) {
                    caption = successVM.getDateLabel();
                } else {
                    caption = null;
                }

                this.updateLiveDataRegistration(5, caption);
                if (caption != null) {
                    captionText = (String) caption.getValue();
                } else {
                    captionText = null;
                }
            } else {
                captionText = null;
            }

            // 0x8500 covers field 8, whose date and time text goes to messageView.
            if ((dirtyFlags & 0x8500L) != 0L) {
                LiveData date;
                if (successVM != null) {
                    date = successVM.getDateAndTime();
                } else {
                    date = null;
                }

                this.updateLiveDataRegistration(8, date);
                if (date != null) {
                    dateText = (String) date.getValue();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }

            // 0x8600 covers field 9, whose getSubtitleSecond text goes to titleView.
            if ((dirtyFlags & 0x8600L) != 0L) {
                LiveData subtitle;
                if (successVM != null) {
                    subtitle = successVM.getSubtitleSecond();
                } else {
                    subtitle = null;
                }

                this.updateLiveDataRegistration(9, subtitle);
                if (subtitle != null) {
                    subtitleText = (String) subtitle.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            // No success-side bit is set, so none of these values is applied below.
            subtitleText = null;
            headingText = null;
            captionText = null;
            dateText = null;
            buttonVisibility = 0;
            calloutVisibility = 0;
        }

        int warningVisibility;
        String userText;
        // 0x908c = 32768 | 4096 | bits 7, 3 and 2, the union of the injection-side masks.
        if ((dirtyFlags & 0x908cL) != 0L) {
            // Field 2: the user text becomes the card's content description.
            if ((dirtyFlags & 0x9004L) != 0L) {
                LiveData user;
                if (injectionVM != null) {
                    user = injectionVM.getUserText();
                } else {
                    user = null;
                }

                this.updateLiveDataRegistration(2, user);
                if (user != null) {
                    userText = (String) user.getValue();
                } else {
                    userText = null;
                }
            } else {
                userText = null;
            }

            long warningFlags = dirtyFlags & 0x9008L;
            if (warningFlags != 0L) {
                LiveData showWarning;
                if (injectionVM != null) {
                    showWarning = injectionVM.getShowWarning();
                } else {
                    showWarning = null;
                }

                this.updateLiveDataRegistration(3, showWarning);
                // As with showCard, a null model or value counts as false, so the card root is set
                // to GONE.
                boolean warn = ViewDataBinding.safeUnbox(showWarning != null ? (Boolean) showWarning.getValue() : null);
                if (warningFlags != 0L) {
                    dirtyFlags |= warn ? 524288L : 262144L;
                }

                if (!warn) {
                    warningVisibility = View.GONE;
                } else {
                    warningVisibility = View.VISIBLE;
                }
            } else {
                warningVisibility = 0;
            }

            if ((dirtyFlags & 0x9080L) != 0L) {
                LiveData warning;
                if (injectionVM != null) {
                    warning = injectionVM.getWarningText();
                } else {
                    warning = null;
                }

                // warningText keeps its null initial value when the model or LiveData is absent,
                // so the card label receives null.
                this.updateLiveDataRegistration(7, warning);
                if (warning != null) {
                    warningText = (String) warning.getValue();
                }
            }
        } else {
            warningText = null;
            userText = null;
            warningVisibility = 0;
        }

        // Styling here depends on no model value, so it runs only after invalidateAll; the card's
        // click callback is attached here too.
        if ((dirtyFlags & 32768L) != 0L) {
            this.mBindingComponent.getViewStyler().setButtonStyle(this.actionButton, this.actionButton.getResources().getString(R.string.BUTTON_TEXT));
            this.mBindingComponent.getViewStyler().setCircularColor(this.progressCircle, ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setImageWithFallback(this.iconView, this.iconView.getResources().getString(R.string.ICON_DESCRIPTION), this.iconView.getResources().getString(R.string.ICON_DESCRIPTION));
            // Both image calls target successIcon, and the fallback call runs second.
            this.mBindingComponent.getViewStyler().setImageFromIcon(this.successIcon, this.successIcon.getResources().getString(R.string.ICON_TITLE), this.successIcon.getResources().getString(R.string.ICON_SUBTITLE), ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setImageWithFallback(this.successIcon, this.successIcon.getResources().getString(R.string.ICON_SUBTITLE), this.successIcon.getResources().getString(R.string.ICON_SUBTITLE));
            this.mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.BODY, Weight.LIGHT, 0.0F);
            this.mBindingComponent.getViewStyler().setTextColor2(this.messageView, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTextStyle(this.messageView, Typography.CALLOUT, Weight.BOLD, 0.0F);
            this.mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.TITLE2, Weight.NORMAL, 0.0F);
            this.mBindingComponent.getViewStyler().setTextImage(this.titleView, (String) null, this.titleView.getResources().getString(R.string.TITLE_TEXT), null, (String) null);
            this.cardIcon.setOnClick(this.cardActionCallback);
        }

        // Each update below uses the same mask that guarded the computation of its value, so a
        // view is touched only when its source changed or a full rebind is due.
        if ((dirtyFlags & 0x8410L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, headingText);
        }

        if ((dirtyFlags & 0x8401L) != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
        }

        if ((dirtyFlags & 0x8420L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, captionText);
        }

        if ((dirtyFlags & 0x8500L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, dateText);
        }

        if ((dirtyFlags & 0x8402L) != 0L) {
            this.messageView.setVisibility(calloutVisibility);
        }

        if ((dirtyFlags & 0x8600L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
        }

        // The warning flag toggles the included card's whole root view.
        if ((dirtyFlags & 0x9008L) != 0L) {
            this.cardIcon.getRoot().setVisibility(warningVisibility);
        }

        if ((dirtyFlags & 0x9080L) != 0L) {
            this.cardIcon.setLabel(warningText);
        }

        if ((dirtyFlags & 0x9004L) != 0L) {
            this.cardIcon.setContentDescription(userText);
        }

        // Flushes the card's own pending bindings in this same pass, after its visibility, label
        // and description have been pushed.
        ViewDataBinding.executeBindingsOn(this.cardIcon);
    }

    /**
     * Stored only: no dirty bit is set, no rebind is requested, and executeBindings never reads
     * this field.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    /**
     * Stored only, like colorSheet; the text styles use fixed constants instead.
     */
    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    /**
     * Stored only, like colorSheet.
     */
    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }


}
