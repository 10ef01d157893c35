/*
 * Binds an onboarding view model's LiveData and observable fields, plus a background drawable, to
 * the views of a product summary screen, and applies fixed styling through a ViewStyler taken from
 * the binding component. Observer callbacks and the two variable setters only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then snapshots and
 * clears those bits, reads only the values whose bits are set, and pushes them to the views. Bit
 * 19 (524288) marks a full rebind, bit 16 (65536) a new view model and bit 18 (262144) a new
 * drawable, and each mask for a view-model value also contains the full-rebind and view-model
 * bits. An included banner binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.widgets.segmentedprogressbar.SegmentedProgressBar;
import com.priveren.vc.common.widgets.stepprogressbar.StepProgressBar;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;

import app.databinding.SummaryBannerBinding;
import app.design.ViewStyler;
import app.data.SingleLiveEvent;

public class ProductSummaryBinding extends OnboardingActivityBinding {
   /**
    * Slot 19 of the 23-entry bindings array receives the included banner binding, as set up in the
    * static block.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
   /**
    * Maps layout ids of views that carry no binding expressions to slots 20, 21 and 22, so
    * mapBindings still collects them into the array.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Written under synchronized(this) by the observer callbacks and the setters; executeBindings
    * swaps it to zero before touching any view.
    */
   private long mDirtyFlags;

   /**
    * mapBindings walks the inflated tree and fills a 23-entry array indexed by slot number; the
    * private constructor then casts the entries to their view types.
    */
   public ProductSummaryBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
   }

   private ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 14 passed as the local field count matches the observable slots 0 to 13 handled in
      // onFieldChange. The views are cast from fixed array slots, so the argument order must match
      // the superclass constructor's parameter order.
      super(bindingComponent, root, 14, (ImageView)bindings[8], (ImageView)bindings[14], (Button)bindings[9], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[15], (Guideline)bindings[21], (SummaryBannerBinding)bindings[19], (Button)bindings[4], (Button)bindings[6], (Button)bindings[10], (ImageView)bindings[11], (ConstraintLayout)bindings[20], (ImageView)bindings[17], (ConstraintLayout)bindings[22], (TextView)bindings[16], (LinearProgressIndicator)bindings[12], (ConstraintLayout)bindings[2], (SegmentedProgressBar)bindings[5], (StepProgressBar)bindings[7], (TextView)bindings[13], (TextView)bindings[3], (WebView)bindings[18]);
      // This value is overwritten by invalidateAll at the end of the constructor, which leaves
      // only the full-rebind bit set.
      this.mDirtyFlags = -1L;
      // executeBindings calls mBindingComponent.getViewStyler() with no null check, so a missing ViewStyler
      // component fails here instead of during the first bind.
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
      // Clearing each view's tag removes the marker mapBindings used to find it; the included
      // banner is registered as a contained binding instead.
      this.ivLogo.setTag((Object)null);
      this.bgIllust.setTag((Object)null);
      this.btnPrimary.setTag((Object)null);
      this.clTop.setTag((Object)null);
      this.clMiddle.setTag((Object)null);
      this.clBottom.setTag((Object)null);
      this.setContainedBinding(this.stepIndicator);
      this.btnSecondary.setTag((Object)null);
      this.btnTertiary.setTag((Object)null);
      this.btnExtra.setTag((Object)null);
      this.vcBannerLogo.setTag((Object)null);
      this.ivCheck.setTag((Object)null);
      this.tvBody.setTag((Object)null);
      this.linearProgress.setTag((Object)null);
      this.clFooter.setTag((Object)null);
      this.segmentedProgress.setTag((Object)null);
      this.stepProgress.setTag((Object)null);
      this.tvLoading.setTag((Object)null);
      this.tvNote.setTag((Object)null);
      this.webView.setTag((Object)null);
      // Attaches this binding to the root view so it can be looked up from that view later.
      this.setRootTag(root);
      // Schedules the first bind, which takes the full-rebind path and so also applies the fixed
      // styling.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // This binding's own bits are checked under the lock first; the included banner is asked
      // only if none are set.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.stepIndicator.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces any pending bits rather than ORing them in: 524288 is part of every mask
         // tested in executeBindings, so this one bit redoes everything.
         this.mDirtyFlags = 524288L;
      }

      // The included banner is invalidated too, because executeBindingsOn later rebinds it from
      // its own flags.
      this.stepIndicator.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int flag, Object obj, int index) {
      // flag is the local field id passed to updateRegistration or updateLiveDataRegistration, and
      // each id maps to the dirty bit 1 << id. A change therefore re-runs only the views that read
      // that value. Unknown ids return false and trigger nothing.
      switch (flag) {
         case 0:
            return this.onLabelChanged((SingleLiveEvent)obj, index);
         case 1:
            return this.onDescriptionChanged((ObservableField)obj, index);
         case 2:
            return this.onEnabledChanged((SingleLiveEvent)obj, index);
         case 3:
            return this.onVisibleChanged((SingleLiveEvent)obj, index);
         case 4:
            return this.onCheckedChanged((SingleLiveEvent)obj, index);
         case 5:
            return this.onTitleTextChanged((SingleLiveEvent)obj, index);
         case 6:
            return this.onSelectedChanged((SingleLiveEvent)obj, index);
         case 7:
            return this.onActiveChanged((SingleLiveEvent)obj, index);
         case 8:
            return this.onAccordionExpandedChanged((SingleLiveEvent)obj, index);
         case 9:
            return this.onBannerChanged((SummaryBannerBinding)obj, index);
         case 10:
            return this.onCountChanged((androidx.lifecycle.MutableLiveData)obj, index);
         case 11:
            return this.onOptionalCountChanged((androidx.lifecycle.MutableLiveData)obj, index);
         case 12:
            return this.onIndexChanged((SingleLiveEvent)obj, index);
         case 13:
            return this.onLoadingChanged((SingleLiveEvent)obj, index);
         default:
            return false;
      }
   }

   private boolean onLabelChanged(SingleLiveEvent<String> SingleLiveEvent, int fieldId) {
      // Only fieldId 0 sets the bit; any other id returns false, so no rebind follows.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onDescriptionChanged(ObservableField<String> observableField, int fieldId) {
      // For the ObservableField, a plain set() reports fieldId 0; bit 1 then makes the next pass
      // reload the web view's HTML.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onEnabledChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onVisibleChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onCheckedChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onTitleTextChanged(SingleLiveEvent<String> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onSelectedChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onActiveChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onAccordionExpandedChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 9 is not in the view-model mask tested at the start of executeBindings, so a banner
    * change alone re-reads no view-model values. It only causes a pass that ends by rebinding the
    * banner.
    */
   private boolean onBannerChanged(SummaryBannerBinding SummaryBannerBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onCountChanged(androidx.lifecycle.MutableLiveData<Integer> MutableLiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onOptionalCountChanged(androidx.lifecycle.MutableLiveData<Integer> MutableLiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onIndexChanged(SingleLiveEvent<Integer> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onLoadingChanged(SingleLiveEvent<Boolean> SingleLiveEvent, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Stores the value only: unlike setDrawable and setOnboardingVM, it sets no dirty bit and
    * requests no rebind.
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

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included banner gets the same owner, so its LiveData observers follow the same
      // lifecycle.
      this.stepIndicator.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Dispatches on the generated variable ids 19, 81, 49, 87 and 9; any other id returns false
      // to say this layout has no such variable.
      if (19 == variableId) {
         this.setColorSheet((ColorSheet)variable);
      } else if (81 == variableId) {
         this.setTypography((Typography)variable);
      } else if (49 == variableId) {
         this.setOnboardingVM((OnboardingActivityVM)variable);
      } else if (87 == variableId) {
         this.setWeight((Weight)variable);
      } else {
         if (9 != variableId) {
            return false;
         }

         this.setDrawable((Drawable)variable);
      }

      return true;
   }

   @Override
   public void setDrawable(Drawable drawable) {
      // Bit 18 is tested together with the full-rebind bit through mask 786432, so only the
      // clBottom background is refreshed.
      this.drawable = drawable;
      synchronized(this) {
         this.mDirtyFlags |= 262144L;
      }

      // Notifies property 9 to listeners of this binding, then schedules executeBindings.
      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public void setOnboardingVM(OnboardingActivityVM onboardingVM) {
      this.onboardingVM = onboardingVM;
      synchronized(this) {
         // Bit 16 is in every view-model mask, so a new view model re-reads every value and
         // re-points every observer registration to the new model's fields.
         this.mDirtyFlags |= 65536L;
      }

      this.notifyPropertyChanged(49);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so a change that arrives while views are being updated
      // sets a fresh bit and causes another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The fields are copied to locals once, so the whole pass uses one view model and one
      // drawable.
      OnboardingActivityVM onboardingVM = this.onboardingVM;
      Drawable drawbleBg = this.drawable;
      // These defaults apply when the view model or a value is null: visibility ints start at 0,
      // which is View.VISIBLE, and the booleans start at false.
      boolean countForButton = false;
      String AfterButtonClickText = null;
      String productVersion = null;
      String productName = null;
      int footerVisibility = 0;
      int logoVisibility = 0;
      int countVal = 0;
      int primaryVisibility = 0;
      int countVal1 = 0;
      int tertiaryButtonVisibility = 0;
      ColorSheet purposeButtonState = null;
      String buttonStyle = null;
      Boolean isProgressVisible = null;
      String faqArrowDescription = null;
      String PurposeShowText = null;
      float rvBottomMargin = 0.0F;
      // Reused as the holder for whichever LiveData the current block reads.
      LiveData rvHeight;
      // 605695 is the full-rebind and view-model bits plus bits 0 to 8 and 10 to 13. When only the
      // drawable or banner bit is set, no view-model value is read.
      if ((605695L & dirtyFlags) != 0L) {
         // Each block tests its own mask: full rebind, new view model or its own value bit.
         // Unrelated changes skip it. For example, 589825 is 524288 + 65536 + 1.
         if ((589825L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getTitle();
            }

            // Registering in slot 0 routes title changes through onFieldChange to onLabelChanged.
            // A later call with a different LiveData, or with null when there is no view model,
            // re-points that slot.
            this.updateLiveDataRegistration(0, rvHeight);
            if (rvHeight != null) {
               // The title is used only as the vcBannerLogo content description further down.
               productName = (String)rvHeight.getValue();
            }
         }

         if ((589826L & dirtyFlags) != 0L) {
            ObservableField<String> description = null;
            if (onboardingVM != null) {
               description = onboardingVM.getDescription();
            }

            // This uses updateRegistration rather than the LiveData variant because description is
            // an ObservableField.
            this.updateRegistration(1, description);
            if (description != null) {
               productVersion = description.get();
            }
         }

         if ((589828L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getSecondaryVisible();
            }

            this.updateLiveDataRegistration(2, rvHeight);
            // safeUnbox turns null into false, so a missing value hides the button. Example: true
            // leaves countVal1 at 0 (View.VISIBLE), while false or null sets View.INVISIBLE, which
            // keeps its layout space.
            Boolean secondaryVisibility = rvHeight != null ? (Boolean)rvHeight.getValue() : null;
            boolean secondaryVisibilityboolean = ViewDataBinding.safeUnbox(secondaryVisibility);
            if ((589828L & dirtyFlags) != 0L) {
               if (secondaryVisibilityboolean) {
                  dirtyFlags |= 2097152L;
               } else {
                  dirtyFlags |= 1048576L;
               }
            }

            if (!secondaryVisibilityboolean) {
               countVal1 = View.INVISIBLE;
            }
         }

         if ((589832L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getPrimaryEnabled();
            }

            this.updateLiveDataRegistration(3, rvHeight);
            Boolean primaryEnableVisibility = rvHeight != null ? (Boolean)rvHeight.getValue() : null;
            boolean primaryEnableVisibilityboolean = ViewDataBinding.safeUnbox(primaryEnableVisibility);
            if ((589832L & dirtyFlags) != 0L) {
               if (primaryEnableVisibilityboolean) {
                  dirtyFlags |= 536870912L;
               } else {
                  dirtyFlags |= 268435456L;
               }
            }

            // Passed straight to btnPrimary.setEnabled, so a null value leaves the button
            // disabled.
            countForButton = primaryEnableVisibilityboolean;
         }

         if ((589840L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getNoteVisible();
            }

            this.updateLiveDataRegistration(4, rvHeight);
            Boolean noteTextVisibility = rvHeight != null ? (Boolean)rvHeight.getValue() : null;
            boolean noteTextVisibilityboolean = ViewDataBinding.safeUnbox(noteTextVisibility);
            if ((589840L & dirtyFlags) != 0L) {
               if (noteTextVisibilityboolean) {
                  dirtyFlags |= 33554432L;
               } else {
                  dirtyFlags |= 16777216L;
               }
            }

            if (!noteTextVisibilityboolean) {
               // tvNote follows the same rule: only a true value keeps it visible.
               countVal = View.INVISIBLE;
            }
         }

         if ((589856L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getPrimaryText();
            }

            this.updateLiveDataRegistration(5, rvHeight);
            if (rvHeight != null) {
               AfterButtonClickText = (String)rvHeight.getValue();
            }
         }

         if ((589888L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getArrowExpanded();
            }

            this.updateLiveDataRegistration(6, rvHeight);
            Boolean headerTextVisibility = rvHeight != null ? (Boolean)rvHeight.getValue() : null;
            boolean arrowImageRotation = ViewDataBinding.safeUnbox(headerTextVisibility);
            if ((589888L & dirtyFlags) != 0L) {
               if (arrowImageRotation) {
                  dirtyFlags |= 180388626432L;
               } else {
                  dirtyFlags |= 90194313216L;
               }
            }

            // Expanded (true) picks the down-arrow text, the margin_padding_0 dimension and the
            // close description. Collapsed or null picks the up-arrow text, margin_padding_8 and
            // the expand description.
            faqArrowDescription = this.ivCheck.getResources().getString(arrowImageRotation ? R.string.downArrowFaqIcon : R.string.upArrowFaqIcon);
            if (arrowImageRotation) {
               // Further down, the chosen dimension is applied as clBottom's elevation, not as a
               // margin.
               rvBottomMargin = this.clBottom.getResources().getDimension(R.dimen.margin_padding_0);
            }
            else
               rvBottomMargin = this.clBottom.getResources().getDimension(R.dimen.margin_padding_8);
            PurposeShowText = this.ivCheck.getResources().getString(
                    arrowImageRotation ? R.string.accessibility_close_purpose_safety_summary : R.string.accessibility_expand_purpose_safety_summary);
         }

         if ((589952L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getInverseButton();
            }

            this.updateLiveDataRegistration(7, rvHeight);
            Boolean buttonState = rvHeight != null ? (Boolean)rvHeight.getValue() : null;
            boolean primaryButtonState = ViewDataBinding.safeUnbox(buttonState);
            if ((589952L & dirtyFlags) != 0L) {
               if (primaryButtonState) {
                  dirtyFlags |= 2281701376L;
               } else {
                  dirtyFlags |= 1140850688L;
               }
            }

            // true gives clTop a TERTIARY_DEFAULT background and btnPrimary the btn_inverse style
            // string; false or null gives WHITE and btn_filled.
            purposeButtonState = primaryButtonState ? ColorSheet.TERTIARY_DEFAULT : ColorSheet.WHITE;
            if (primaryButtonState) {
               buttonStyle = this.btnPrimary.getResources().getString(R.string.btn_inverse);
            } else {
               buttonStyle = this.btnPrimary.getResources().getString(R.string.btn_filled);
            }
         }

         if ((590080L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getProcessing();
            }

            this.updateLiveDataRegistration(8, rvHeight);
            if (rvHeight != null) {
               // Kept boxed, so a null value reaches setProcessing on the included banner
               // unchanged.
               isProgressVisible = (Boolean)rvHeight.getValue();
            }
         }

         if ((590848L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getFooterVisibility();
            }

            this.updateLiveDataRegistration(10, rvHeight);
            Integer footerVisibilityBind = rvHeight != null ? (Integer)rvHeight.getValue() : null;
            // Integer visibilities are applied to the view as they are; null unboxes to 0, which
            // is View.VISIBLE.
            footerVisibility = ViewDataBinding.safeUnbox(footerVisibilityBind);
         }

         if ((591872L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getPrimaryVisibility();
            }

            this.updateLiveDataRegistration(11, rvHeight);
            Integer primartVisibilityBind = rvHeight != null ? (Integer)rvHeight.getValue() : null;
            primaryVisibility = ViewDataBinding.safeUnbox(primartVisibilityBind);
         }

         if ((593920L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getLogoVisibility();
            }

            this.updateLiveDataRegistration(12, rvHeight);
            Integer logoVisibilityBind = rvHeight != null ? (Integer)rvHeight.getValue() : null;
            logoVisibility = ViewDataBinding.safeUnbox(logoVisibilityBind);
         }

         if ((598016L & dirtyFlags) != 0L) {
            rvHeight = null;
            if (onboardingVM != null) {
               rvHeight = onboardingVM.getTertiaryVisible();
            }

            this.updateLiveDataRegistration(13, rvHeight);
            Boolean tertiaryButton = rvHeight != null ? (Boolean)rvHeight.getValue() : null;
            boolean tertiaryButtonVisibilityboolean = ViewDataBinding.safeUnbox(tertiaryButton);
            if ((598016L & dirtyFlags) != 0L) {
               if (tertiaryButtonVisibilityboolean) {
                  dirtyFlags |= 8388608L;
               } else {
                  dirtyFlags |= 4194304L;
               }
            }

            // Unlike the Integer visibilities, tertiary is a Boolean: true gives VISIBLE, and
            // false or null gives INVISIBLE.
            if (tertiaryButtonVisibilityboolean) {
               tertiaryButtonVisibility = View.VISIBLE;
            } else {
               tertiaryButtonVisibility = View.INVISIBLE;
            }
         }
      }

      // Nonzero when the full-rebind bit or the drawable bit (262144) is set.
      long drawbleBg1 = dirtyFlags & 786432L;
      if ((593920L & dirtyFlags) != 0L) {
         this.ivLogo.setVisibility(logoVisibility);
      }

      // Fixed styling, applied only on a full rebind
      if ((524288L & dirtyFlags) != 0L) {
         // Every styler call goes through getViewStyler() on the binding component, which the
         // constructor required to be present. ivLogo and bgIllust get the same string for both
         // description arguments.
         this.mBindingComponent.getViewStyler().setIconDescriptions(this.ivLogo, this.ivLogo.getResources().getString(R.string.registration_live_wallpaper),
                 this.ivLogo.getResources().getString(R.string.registration_live_wallpaper));
         this.mBindingComponent.getViewStyler().setIconDescriptions(this.bgIllust, this.bgIllust.getResources().getString(R.string.brand_loader_icon),
                 this.bgIllust.getResources().getString(R.string.brand_loader_icon));
         String moduleText = this.btnSecondary.getResources().getString(R.string.module_global);
         String PurposeBtntext = this.btnSecondary.getResources().getString(R.string.nav_back);
         // BLACK is shared by the secondary, tertiary and extra buttons and by the text colors of
         // tvBody and tvNote.
         ColorSheet colorBtnSecondary = ColorSheet.BLACK;
         this.mBindingComponent.getViewStyler().styleButton(this.btnSecondary, moduleText, null, PurposeBtntext, colorBtnSecondary);

         this.mBindingComponent.getViewStyler().styleButton(this.btnTertiary, this.btnTertiary.getResources().getString(R.string.module_global), null,
                 this.btnTertiary.getResources().getString(R.string.nav_close), colorBtnSecondary);

         this.mBindingComponent.getViewStyler().styleButton(this.btnExtra, this.btnExtra.getResources().getString(R.string.module_global), null,
                 this.btnExtra.getResources().getString(R.string.nav_close), colorBtnSecondary);

         this.mBindingComponent.getViewStyler().setTextColor(this.tvBody, colorBtnSecondary);
         this.mBindingComponent.getViewStyler().setTextStyle(this.tvBody, Typography.BODY, Weight.NORMAL, 0.0F);
         this.mBindingComponent.getViewStyler().setProgressColors(this.linearProgress, ColorSheet.PRIMARY_DEFAULT, ColorSheet.GRAY_LIGHT);

         this.mBindingComponent.getViewStyler().styleSegmentedProgress(this.segmentedProgress, ColorSheet.BLACK_4, ColorSheet.PRIMARY_DEFAULT, null,
                 null, 3);

         this.mBindingComponent.getViewStyler().styleStepProgress(this.stepProgress, ColorSheet.BLACK, ColorSheet.BLACK_38,
                 ColorSheet.PROGRESS_BAR_COLOR_1, ColorSheet.GRAY_REGULAR, ColorSheet.WHITE, ColorSheet.BLACK,
                 ColorSheet.PROGRESS_BAR_COLOR_1, ColorSheet.LILLY_ACCENT_2, ColorSheet.PROGRESS_BAR_COLOR_3, Weight.NORMAL, Typography.CAPTION2);

         this.mBindingComponent.getViewStyler().setTextColor(this.tvLoading, ColorSheet.BLACK_38);
         this.mBindingComponent.getViewStyler().setTextAndDescription(this.tvLoading, null,
                 this.tvLoading.getResources().getString(R.string.registrationModule),
                 null, this.tvLoading.getResources().getString(R.string.loadingExpText));
         this.mBindingComponent.getViewStyler().setTextStyle(this.tvLoading, Typography.CALLOUT, Weight.BOLD, 0.0F);
         this.mBindingComponent.getViewStyler().setTextColor(this.tvNote, colorBtnSecondary);
         this.mBindingComponent.getViewStyler().setTextStyle(this.tvNote, Typography.CAPTION2, Weight.NORMAL, 0.0F);
      }

      // The two inverse-button results are applied together: the style string on btnPrimary and
      // the background color on clTop.
      if ((589952L & dirtyFlags) != 0L) {
         this.mBindingComponent.getViewStyler().setButtonText(this.btnPrimary, buttonStyle);
         this.mBindingComponent.getViewStyler().setBackgroundStyle(this.clTop, null, purposeButtonState);
      }

      if ((589832L & dirtyFlags) != 0L) {
         this.btnPrimary.setEnabled(countForButton);
      }

      if ((589856L & dirtyFlags) != 0L) {
         // The primary label is set through the library's TextViewBindingAdapter rather than
         // through the styler.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPrimary, AfterButtonClickText);
      }

      if ((591872L & dirtyFlags) != 0L) {
         this.btnPrimary.setVisibility(primaryVisibility);
      }

      // A null drawable is also passed through to the background adapter.
      if (drawbleBg1 != 0L) {
         androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clBottom, drawbleBg);
      }

      if ((589888L & dirtyFlags) != 0L) {
         // setElevation exists only from API 21, so older devices skip the elevation but still get
         // the descriptions below.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.clBottom.setElevation(rvBottomMargin);
         }
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivCheck.setContentDescription(PurposeShowText);
         }
         // ivCheck gets two texts: the expand or close string as its content description, and the
         // up or down arrow string through setIconStyle.
         this.mBindingComponent.getViewStyler().setIconStyle(this.ivCheck,  this.ivCheck.getResources().getString(R.string.module_global), faqArrowDescription, ColorSheet.PRIMARY_DEFAULT);
      }

      if ((590080L & dirtyFlags) != 0L) {
         this.stepIndicator.setProcessing(isProgressVisible);
      }

      if ((589828L & dirtyFlags) != 0L) {
         this.btnSecondary.setVisibility(countVal1);
      }

      if ((598016L & dirtyFlags) != 0L) {
         this.btnTertiary.setVisibility(tertiaryButtonVisibility);
      }

      if ((589825L & dirtyFlags) != 0L) {
         // A null title, from a missing view model or an unset value, is passed on as it is.
         this.mBindingComponent.getViewStyler().setImageContentDescription(this.vcBannerLogo, productName, null);
      }

      if ((590848L & dirtyFlags) != 0L) {
         this.clFooter.setVisibility(footerVisibility);
      }

      if ((589840L & dirtyFlags) != 0L) {
         this.tvNote.setVisibility(countVal);
      }

      if ((589826L & dirtyFlags) != 0L) {
         // The description string is handed to the styler, which loads it into webView as HTML.
         this.mBindingComponent.getViewStyler().loadHtml(this.webView, productVersion);
      }

      // The included banner binds last, after this binding's own views, and uses its own dirty
      // flags.
      executeBindingsOn(this.stepIndicator);
   }

   static {
      // The include sits inside the view in slot 1, and its binding, inflated from
      // layout_summary_banner_bottom, fills slot 19.
      sIncludes.setIncludes(1, new String[]{"layout_summary_banner_bottom"}, new int[]{19},
              new int[]{R.layout.layout_summary_banner_bottom});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.product_progress_container, 20);
      sViewsWithIds.put(R.id.guideline, 21);
      sViewsWithIds.put(R.id.product_summary_header, 22);
   }
}
