/*
 * Binds a symptom stack card. Fixed styles for the button, background, two icons and two texts
 * come from the ViewStyler component. The title text and the subtitle's text style follow the
 * vertical-stack view model. The view model's title LiveData is observed in local slot 0, so a new
 * title value updates only the title text. A new view model also re-reads isAlternateTitle() to
 * choose the subtitle style resource. Dirty bits, named in the flag mapping at the end, decide
 * which of these parts each executeBindings pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.extensions.StringTemplatesKt;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;

public class SymptomStackBindingImpl extends FragmentSymptomVerticalStackSuccessBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray VIEWS_WITH_IDS = null;
  /**
   * All bits are set until the constructor's invalidateAll leaves only 0x20.
   */
  private long mDirtyFlags = -1L;
  private final android.widget.LinearLayout mboundView0;

  public SymptomStackBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  private SymptomStackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves slot 0 for the title LiveData.
      super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (CircularView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.btnPrimary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.background.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
      this.setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
            // Sets bit 5 alone. It lies inside both masks, 0x29 and 0x28, so a full pass
            // recomputes the title and subtitle style as well as the fixed styling.
            mDirtyFlags = 0x20L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value)  {
    // The view model is registered under BR.verticalStackViewModel, not BR.viewModel; unknown ids
    // return false.
    boolean variableSet = true;
    if (BR.weight == variableId) {
      setWeight((Weight) value);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) value);
    }
    else if (BR.verticalStackViewModel == variableId) {
      setViewModel((SymptomVerticalStackVM) value);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(SymptomVerticalStackVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in both 0x29 and 0x28, so a new view model re-reads the title
            // LiveData and the alternate-title choice.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.verticalStackViewModel);
        super.requestRebind();
    }

    public void setColorSheet(ColorSheet ColorSheet) {
        // Stored only: no dirty bit, no rebind.
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.mTypography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            // Slot 0 holds the title LiveData registered in executeBindings; other ids are
            // ignored.
            return onChangeTitle((SingleLiveEvent<String>) object, fieldId);
      }
    return false;
    }
    private boolean onChangeTitle(SingleLiveEvent<String> Title, int fieldId) {
      // LiveData changes arrive with BR._all. This marks bit 0 and returns true so a rebind
      // follows.
      if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            SymptomVerticalStackVM viewModel = mViewModel;
            String Titlevalue0 = null;
            CharSequence titleHtml = null;
            String stringValueUI0 = null;

        // 0x29 covers bits 0, 3 and 5: the title value, the view model and a full invalidation.
        if ((dirtyFlags & 0x29L) != 0) {
            // 0x28 leaves out bit 0, so a title-only change skips the subtitle style.
            if ((dirtyFlags & 0x28L) != 0) {
                boolean alternateTitle;
                if (viewModel != null) {
                    alternateTitle = viewModel.isAlternateTitle();
                }
                else {
                    // No view model means the default subtitle style.
                    alternateTitle = false;
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (alternateTitle) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Picks the alternate or default style resource name from subtitleText's
                // resources; it is applied at the end of the pass.
                stringValueUI0 = subtitleText.getResources().getString(alternateTitle ? R.string.text_style_stack_alternate : R.string.text_style_stack_default);
            }
            LiveData<String> TitleLiveData0 = null;
            if (viewModel != null) {
                TitleLiveData0 = viewModel.getTitle();
            }
            // Registers the current LiveData in slot 0 and drops the observer on any earlier one;
            // null clears the slot.
            updateLiveDataRegistration(0, TitleLiveData0);
            if (TitleLiveData0 != null) {
                Titlevalue0 = TitleLiveData0.getValue();
                titleHtml = Titlevalue0;
            }
            // titleHtml ends up as toSpannedHtml of the value read above, which is null when there
            // is no view model or LiveData.
            titleHtml = StringTemplatesKt.toSpannedHtml(Titlevalue0);
        }

        // Full passes only: every argument here is a constant or a string resource.
        if ((dirtyFlags & 0x20L) != 0) {

                mBindingComponent.getViewStyler().setButtonStyle(btnPrimary,
                                   btnPrimary.getResources().getString(R.string.button_style_default)
                                   );

                mBindingComponent.getViewStyler().setButtonType(btnPrimary,
                                    btnPrimary.getResources().getString(R.string.type_stack),
                                    btnPrimary.getResources().getString(R.string.button_variant_stack),
                                    null,
                                    null
                                    );

                mBindingComponent.getViewStyler().setCardColor(background,
                                    ColorSheet.WHITE
                                    );

                mBindingComponent.getViewStyler().setImage(icon,
                                    icon.getResources().getString(R.string.image_stack),
                                    icon.getResources().getString(R.string.image_stack)
                                    );

                mBindingComponent.getViewStyler().setIcon(secondaryIcon,
                                    secondaryIcon.getResources().getString(R.string.type_icon),
                                    secondaryIcon.getResources().getString(R.string.icon_secondary),
                                    ColorSheet.PRIMARY_DEFAULT
                                    );

                mBindingComponent.getViewStyler().setTextColor(titleText,
                                    ColorSheet.BLACK
                                    );

                mBindingComponent.getViewStyler().setFont(titleText,
                                    Typography.BODY,
                                    Weight.LIGHT,
                                    0.0f
                                    );

                mBindingComponent.getViewStyler().setTextColor(subtitleText,
                                    ColorSheet.BLACK
                                    );

                mBindingComponent.getViewStyler().setFont(subtitleText,
                                    Typography.TITLE1,
                                    Weight.LIGHT,
                                    0.0f
                                    );

            }
        // Example: the title LiveData gets a new value and bit 0 is set. 0x1 & 0x29 != 0 updates
        // titleText, while 0x1 & 0x28 == 0 leaves the subtitle style unchanged.
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, titleHtml);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Applies the style name chosen above; this runs on a new view model or a full
                // pass.
                mBindingComponent.getViewStyler().setTextStyle(subtitleText,
                                    null,
                                    subtitleText.getResources().getString(R.string.type_stack),
                                    null,
                                    stringValueUI0
                                    );
        }
    }
}
// flag mapping
//   bit 0 = viewModel.getTitle()
//   bit 3 = viewModel
//   bit 5 = invalidate all
//   bit 6 = viewModel.isAlternateTitle() is false
//   bit 7 = viewModel.isAlternateTitle() is true
// end
