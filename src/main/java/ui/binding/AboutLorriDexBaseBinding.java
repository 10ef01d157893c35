/*
 * Declares the common shape of a screen binding. A button, an image and two texts are fixed once
 * through the constructor as public final fields. The view model and the colour, typography and
 * weight values live in protected fields that a concrete subclass fills and reads when it binds.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;

public abstract class AboutLorriDexBaseBinding extends ViewDataBinding {
  protected AboutLorriDexVM aboutViewModel;

  protected ColorSheet colorSheet;

  protected Typography typography;

  protected Weight weight;

  public final Button button;

  public final ImageView imageView;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected AboutLorriDexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Each concrete subclass must supply this setter, and the annotation permits a null view model.
   */
  public abstract void setAboutLorriDexVM(@Nullable AboutLorriDexVM aboutVM);

}
