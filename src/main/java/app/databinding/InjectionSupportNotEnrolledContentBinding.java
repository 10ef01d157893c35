/*
 * Fills the not-enrolled screen from an InjectionSupportNotEnrolledVM through the component's
 * ViewStyler. The view model's texts and image name come from plain getters, so nothing observable
 * is registered and onFieldChange always returns false. Values refresh only when setVm sets bit 8
 * or invalidateAll sets bit 16. executeBindings clears the flags under the lock, applies constant
 * styling on bit 16, and pushes the view-model values on either bit.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;

public class InjectionSupportNotEnrolledContentBinding extends InjectionSupportNotEnrolledBinding {

   /**
    * Null because this layout has no included layouts.
    */
   private static final ViewDataBinding.IncludedLayouts bindingIncludes;
   private static final SparseIntArray viewsWithIds;
   /**
    * Bit 8 is the vm variable and bit 16 a full rebind. The starting value -1 is replaced by the
    * constructor's invalidateAll.
    */
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;


   static {
      bindingIncludes = null;
      viewsWithIds = new SparseIntArray();
      // The scroll view is found by id and placed in slot 5.
      viewsWithIds.put(R.id.scrollView, 5);
   }

   public InjectionSupportNotEnrolledContentBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills six slots from the layout tags and viewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, bindingIncludes, viewsWithIds));
   }

   private InjectionSupportNotEnrolledContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields, since nothing observable is registered. Slots: 0 root layout, 1 icon, 2
      // body text, 3 title text, 4 action button, 5 scroll view.
      super(bindingComponent, root, 0, (Button)bindings[4], (ImageView)bindings[1], (NestedScrollView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
      // Fails at construction if the component has no ViewStyler, which executeBindings depends
      // on.
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
      this.actionButton.setTag(null);
      this.icon.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.titleText.setTag(null);
      this.bodyText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Pending work exists exactly while any dirty bit remains set.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 16 alone is enough because the view-model mask 24 includes it, so a full rebind
         // also reapplies every view-model value.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so no field change ever marks this binding dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Weight, typography and colorSheet are only stored, with no dirty bit or rebind. An unknown
      // id returns false.
      if(BR.weight == variableId) {
         this.setWeight((Weight)variable);
      } else if(BR.typography == variableId) {
         this.setTypography((Typography)variable);
      } else if(BR.colorSheet == variableId) {
         this.setSheet((ColorSheet)variable);
      } else {
         if(BR.vm != variableId) {
            return false;
         }

         this.setVm((InjectionSupportNotEnrolledVM)variable);
      }

      return true;
   }

   @Override
   public void setVm(InjectionSupportNotEnrolledVM viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 8 lies inside mask 24, so the next pass pushes the new view model's values.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BR.vm);
      super.requestRebind();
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

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      InjectionSupportNotEnrolledVM viewModel = this.viewModel;
      // 24 is bits 8 and 16. After only setVm, dirty is 8: the constant styling is skipped and the
      // values are reapplied. With a null view model, all four values are null and are still
      // pushed to the views.
      long viewModelDirty = 24L & dirty;
      String title;
      String imageName;
      String buttonText;
      String body;
      if(viewModelDirty != 0L && viewModel != null) {
         title = viewModel.getTitleText();
         imageName = viewModel.getImageName();
         buttonText = viewModel.getButtonText();
         body = viewModel.getBodyText();
      } else {
         body = null;
         title = null;
         imageName = null;
         buttonText = null;
      }

      if((dirty & 16L) != 0L) {
         // Runs before the view-model block, so on a full rebind the setText below replaces this
         // resource label with the view model's button text.
         this.mBindingComponent.getViewStyler().setButtonText(this.actionButton, this.actionButton.getResources().getString(R.string.buttonLabel));
         this.mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.BLACK_64);
         this.mBindingComponent.getViewStyler().setFont(this.titleText, Typography.BODY, Weight.NORMAL, 0.0F);
         this.mBindingComponent.getViewStyler().setTextColor(this.bodyText, ColorSheet.BLACK);
         this.mBindingComponent.getViewStyler().setFont(this.bodyText, Typography.TITLE2, Weight.NORMAL, 0.0F);
      }

      if(viewModelDirty != 0L) {
         TextViewBindingAdapter.setText(this.actionButton, buttonText);
         // The icon's content description always comes from resources, and no colour is passed.
         this.mBindingComponent.getViewStyler().loadImage(this.icon, imageName, this.icon.getResources().getString(R.string.imageDescription), null);
         TextViewBindingAdapter.setText(this.titleText, title);
         TextViewBindingAdapter.setText(this.bodyText, body);
      }

   }
}
