/*
 * Binds an address-verification row layout to an AddressVerificationVM, with all styling routed
 * through the ViewStyler that the DataBindingComponent supplies. Each of the six observables taken
 * from the view model, and the viewModel variable itself, owns a bit in dirtyFlags. The onChange
 * methods and setViewModel set those bits, and executeBindings reads and clears them under the
 * same lock, then recomputes and applies only the values whose mask matches. Bit 1024, set by
 * invalidateAll, also drives the constant styling and attaches the header click listener. An
 * included progress-bar binding is kept in step for invalidation, pending state, lifecycle owner
 * and execution.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;

public class AddressVerificationBinding2 extends AddressVerificationBinding implements OnClickListener.Listener {

   /**
    * Describes one include: the root view at index 0 hosts the progress_bar layout, whose binding
    * is placed at index 9 of the 11-slot bindings array.
    */
   private static final ViewDataBinding.IncludedLayouts bindingIncludes;
   /**
    * Views found by id rather than by binding tag; the recycler view is placed in slot 10.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Built with source id 1 in the constructor and attached to headerLayout only when bit 1024 is
    * set.
    */
   private final View.OnClickListener clickListener;
   /**
    * Bits 1, 2, 4, 8, 16 and 32 belong to local fields 0 to 5, bit 256 to the viewModel variable
    * and bit 1024 to a full rebind. The starting value -1 is replaced with 1024 by the
    * constructor's invalidateAll. Every read and write happens inside synchronized(this).
    */
   private long dirtyFlags = -1L;
   /**
    * Included binding. Invalidation, pending state, lifecycle owner and execution are forwarded to
    * it from this binding.
    */
   private final ProgressBarBaseBinding progressBar;


   static {
      bindingIncludes = new ViewDataBinding.IncludedLayouts(11);
      bindingIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {9}, new int[] {R.layout.progress_bar});
      viewsWithIds.put(R.id.recyclerView, 10);
   }

   public AddressVerificationBinding2(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the tree under root and fills an 11-slot array using the layout tags,
      // bindingIncludes and viewsWithIds; the private constructor then casts each slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, bindingIncludes, viewsWithIds));
   }

   private AddressVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 is the local observable-field count, matching registration slots 0 to 5 in
      // executeBindings. Slot order: 0 content root, 1 title, 2 line one, 3 header, 4 icon, 5
      // status, 6 detail layout, 7 divider, 8 line two, 10 recycler view.
      super(bindingComponent, root, 6, (ConstraintLayout)bindings[0], (View)bindings[7], (RelativeLayout)bindings[3], (ImageView)bindings[4], (TextView)bindings[5], (ConstraintLayout)bindings[6], (RecyclerView)bindings[10], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[8]);
      // Fails at construction if the component cannot supply a ViewStyler, since every styling
      // call in executeBindings goes through it.
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
      // The tags were needed only so mapBindings could locate these views, so each one is cleared
      // once the view is held in a field.
      this.contentRoot.setTag(null);
      this.divider.setTag(null);
      this.headerLayout.setTag(null);
      this.iconView.setTag(null);
      this.titleText.setTag(null);
      this.progressBar = (ProgressBarBaseBinding)bindings[9];
      this.setContainedBinding(this.progressBar);
      this.detailLayout.setTag(null);
      this.line1Text.setTag(null);
      this.line2Text.setTag(null);
      this.statusText.setTag(null);
      this.setRootTag(root);
      // Source id 1 is the value later handed to _internalCallbackOnClick.
      this.clickListener = new OnClickListener(this, 1);
      // Sets bit 1024 and schedules the first binding pass.
      this.invalidateAll();
   }

   /**
    * Reached for local field 1. Only a whole-object notification (BR._all) sets bit 2 and returns
    * true; any other property id is ignored, so no rebind is requested.
    */
   private boolean onChangeErrorVisible(ObservableField<Boolean> observableField, int i) {
      if(i != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      }
   }

   /**
    * Local field 5 maps to bit 32, which drives the icon image and its content description.
    */
   private boolean onChangeLoading(ObservableField<Boolean> observableField, int i) {
      if(i != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }
   }

   /**
    * Local field 4 maps to bit 16, which drives the title text.
    */
   private boolean onChangeErrorText(ObservableField<String> observableField, int i) {
      if(i != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }
   }

   /**
    * Local field 0 maps to bit 1, which drives the progress bar's loading state.
    */
   private boolean onChangeIsValid(ObservableBoolean observableBoolean, int i) {
      if(i != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   /**
    * Local field 2 maps to bit 4, which drives the detail layout's visibility.
    */
   private boolean onChangeShowProgress(ObservableField<Boolean> observableField, int i) {
      if(i != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   /**
    * Local field 3 maps to bit 8, which drives line one and also refreshes styleKey.
    */
   private boolean onChangeTitle(ObservableField<String> observableField, int i) {
      if(i != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Reports pending work while any bit is set here, or while the included progress bar has
         // pending work of its own.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.progressBar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs. Bit 1024 alone is enough because every mask in executeBindings
         // contains it, so all values are recomputed and the constant styling is reapplied.
         this.dirtyFlags = 1024L;
      }

      this.progressBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int i, Object obj, int i1) {
      // Cases are the slot ids passed to updateRegistration: 0 loading, 1 and 5 selected, 2 show
      // details, 3 line one, 4 title. Unknown slots return false.
      switch(i) {
      case 0:
         return this.onChangeIsValid((ObservableBoolean)obj, i1);
      case 1:
         return this.onChangeErrorVisible((ObservableField)obj, i1);
      case 2:
         return this.onChangeShowProgress((ObservableField)obj, i1);
      case 3:
         return this.onChangeTitle((ObservableField)obj, i1);
      case 4:
         return this.onChangeErrorText((ObservableField)obj, i1);
      case 5:
         return this.onChangeLoading((ObservableField)obj, i1);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passed on so the included progress bar observes the same lifecycle owner.
      this.progressBar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void _internalCallbackOnClick(final int sourceId, final View view) {
      // sourceId is not checked because id 1 is the only listener created. The view model is read
      // once into a local, and a null view model turns the click into a no-op.
      AddressVerificationVM viewModel = this.viewModel;
      if(viewModel != null) {
         viewModel.onAddressClick();
      }

   }

   @Override
   public boolean setVariable(int i, Object obj) {
      // Typography, weight and colorSheet are only stored; none of them sets a dirty bit or
      // requests a rebind. An unknown variable id returns false.
      if(BR.typography == i) {
         this.setTypography((Typography)obj);
      } else if(BR.weight == i) {
         this.setWeight((Weight)obj);
      } else if(BR.viewModel == i) {
         this.setViewModel((AddressVerificationVM)obj);
      } else {
         if(BR.colorSheet != i) {
            return false;
         }

         this.setSheet((ColorSheet)obj);
      }

      return true;
   }

   @Override
   public void setViewModel(AddressVerificationVM viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 256 appears in every value mask, so a new view model refreshes all bound values but
         // leaves the bit-1024 styling alone.
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // Taking a snapshot and clearing under the lock means a change that arrives during this
         // pass sets fresh bits and triggers another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AddressVerificationVM viewModel = this.viewModel;
      boolean loading;
      boolean selected;
      int detailVisibility;
      String line1;
      String iconDescription;
      String line2;
      String title;
      String styleKey;
      String status;
      // 1343 is the union of 1024, 256 and bits 1 to 32. With none of these set, every value keeps
      // its default and none of the guarded setters below runs.
      if((1343L & dirty) != 0L) {
         if((dirty & 1281L) != 0L) {
            ObservableBoolean loadingField;
            if(viewModel != null) {
               loadingField = viewModel.getLoading();
            } else {
               loadingField = null;
            }

            // Moves the slot-0 listener to the current observable. When the view model or its
            // field changes, the old registration is dropped, and a null field simply unregisters.
            this.updateRegistration(0, loadingField);
            if(loadingField != null) {
               loading = loadingField.get();
            } else {
               loading = false;
            }
         } else {
            loading = false;
         }

         if((dirty & 1282L) != 0L) {
            ObservableField<Boolean> selectedField;
            if(viewModel != null) {
               selectedField = viewModel.getSelected();
            } else {
               selectedField = null;
            }

            this.updateRegistration(1, selectedField);
            // safeUnbox turns a null Boolean into false.
            selected = ViewDataBinding.safeUnbox(selectedField != null ? selectedField.get() : null);
         } else {
            selected = false;
         }

         long detailDirty = dirty & 1284L;
         if(detailDirty != 0L) {
            ObservableField<Boolean> showDetailsField;
            if(viewModel != null) {
               showDetailsField = viewModel.getShowDetails();
            } else {
               showDetailsField = null;
            }

            this.updateRegistration(2, showDetailsField);
            boolean showDetails = ViewDataBinding.safeUnbox(showDetailsField != null ? showDetailsField.get() : null);
            if(detailDirty != 0L) {
               dirty |= showDetails ? 16384L : 8192L;
            }

            if(!showDetails) {
               detailVisibility = View.GONE;
            } else {
               detailVisibility = View.VISIBLE;
            }
         } else {
            // This default equals View.VISIBLE but never reaches the view, because the visibility
            // setter is guarded by the same 1284 mask.
            detailVisibility = 0;
         }

         // Status and line two come from plain getters, not observables, so they refresh only on
         // bit 256 or bit 1024.
         if((dirty & 1280L) != 0L && viewModel != null) {
            status = viewModel.getStatusText();
            line2 = viewModel.getLine2Text();
         } else {
            status = null;
            line2 = null;
         }

         if((dirty & 1288L) != 0L) {
            ObservableField<String> line1Field;
            if(viewModel != null) {
               line1Field = viewModel.getLine1Text();
            } else {
               line1Field = null;
            }

            this.updateRegistration(3, line1Field);
            if(line1Field != null) {
               line1 = line1Field.get();
            } else {
               line1 = null;
            }
         } else {
            line1 = null;
         }

         if((dirty & 1296L) != 0L) {
            ObservableField<String> titleField;
            if(viewModel != null) {
               titleField = viewModel.getTitleText();
            } else {
               titleField = null;
            }

            this.updateRegistration(4, titleField);
            if(titleField != null) {
               title = titleField.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         // Mask 1320 is 1280 plus bits 32 and 8, because the icon and all three line texts use
         // styleKey. Example: a line-one change sets bit 8, and 8 & 1320 is nonzero, so the key is
         // fresh when line1Text is styled.
         if((1320L & dirty) != 0L && viewModel != null) {
            styleKey = viewModel.getStyleKey();
         } else {
            styleKey = null;
         }

         long iconDirty = dirty & 1312L;
         if(iconDirty != 0L) {
            ObservableField<Boolean> iconSelectedField;
            if(viewModel != null) {
               // This is the same getter as slot 1, registered again in slot 5. A selection change
               // therefore sets bits 2 and 32, updating both the header highlight and the icon.
               iconSelectedField = viewModel.getSelected();
            } else {
               iconSelectedField = null;
            }

            this.updateRegistration(5, iconSelectedField);
            Boolean iconSelectedValue;
            if(iconSelectedField != null) {
               iconSelectedValue = iconSelectedField.get();
            } else {
               iconSelectedValue = null;
            }

            boolean iconSelected;
            if(iconSelectedValue != null) {
               iconSelected = iconSelectedValue;
            } else {
               iconSelected = false;
            }

            if(iconDirty != 0L) {
               dirty |= iconSelected ? 4096L : 2048L;
            }

            Resources resources;
            int descriptionId;
            // The content description is read from the icon's own resources. It is the selected
            // string only when the value is non-null and true.
            if(iconSelected) {
               resources = this.iconView.getResources();
               descriptionId = R.string.selectedDescription;
            } else {
               resources = this.iconView.getResources();
               descriptionId = R.string.unselectedDescription;
            }

            iconDescription = resources.getString(descriptionId);
         } else {
            iconDescription = null;
         }
      } else {
         iconDescription = null;
         loading = false;
         selected = false;
         detailVisibility = 0;
         styleKey = null;
         line1 = null;
         status = null;
         line2 = null;
         title = null;
      }

      // Constant colours, fonts and the header click listener are applied only on a full rebind,
      // never on field or view-model changes alone.
      if((dirty & 1024L) != 0L) {
         this.mBindingComponent.getViewStyler().applyBackground(this.divider, ColorSheet.BLACK_20, null, null);
         InstrumentationCallbacks.setOnClickListenerCalled(this.headerLayout, this.clickListener);
         this.mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.BLACK);
         this.mBindingComponent.getViewStyler().setFont(this.titleText, Typography.BODY, Weight.BOLD, 0.0F);
         this.mBindingComponent.getViewStyler().setTextColor(this.line1Text, ColorSheet.BLACK_64);
         this.mBindingComponent.getViewStyler().setFont(this.line1Text, Typography.BODY, Weight.LIGHT, 0.0F);
         this.mBindingComponent.getViewStyler().setTextColor(this.line2Text, ColorSheet.BLACK_64);
         this.mBindingComponent.getViewStyler().setFont(this.line2Text, Typography.CAPTION1, Weight.NORMAL, 0.0F);
         this.mBindingComponent.getViewStyler().setTextColor(this.statusText, ColorSheet.BLACK_64);
         this.mBindingComponent.getViewStyler().setFont(this.statusText, Typography.CAPTION1, Weight.NORMAL, 0.0F);
      }

      // Each guard below uses the same mask that computed its value, so a view never receives a
      // default that was not computed in this pass.
      if((dirty & 1282L) != 0L) {
         this.mBindingComponent.getViewStyler().setHighlight(this.headerLayout, selected, ColorSheet.GRAY_REGULAR);
      }

      if((dirty & 1312L) != 0L) {
         this.mBindingComponent.getViewStyler().loadImage(this.iconView, styleKey, iconDescription, ColorSheet.PRIMARY_DEFAULT);
      }

      if((dirty & 1296L) != 0L) {
         this.mBindingComponent.getViewStyler().setStyledText(this.titleText, null, null, null, title);
      }

      if((dirty & 1281L) != 0L) {
         // Only the included binding's loading value is set here; it is applied when
         // executeBindingsOn runs at the end.
         this.progressBar.setLoading(loading);
      }

      if((dirty & 1284L) != 0L) {
         this.detailLayout.setVisibility(detailVisibility);
      }

      if((dirty & 1288L) != 0L) {
         this.mBindingComponent.getViewStyler().setStyledText(this.line1Text, null, styleKey, null, line1);
      }

      if((dirty & 1280L) != 0L) {
         this.mBindingComponent.getViewStyler().setStyledText(this.line2Text, null, styleKey, null, line2);
         this.mBindingComponent.getViewStyler().setStyledText(this.statusText, null, styleKey, null, status);
      }

      // Runs the included progress bar's pending bindings in this same pass, including the loading
      // state set above.
      ViewDataBinding.executeBindingsOn(this.progressBar);
   }

   public void setSheet(ColorSheet colorSheet) {
      this.colorSheet = colorSheet;
   }

   public void setTypography(Typography typography) {
      this.typography = typography;
   }

   public void setWeight(Weight weight) {
      this.weight = weight;
   }
}
