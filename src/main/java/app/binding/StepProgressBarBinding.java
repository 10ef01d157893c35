/*
 * Abstract binding base for the step progress bar widget layout. It holds the header and body
 * layouts, the icon, the progress frame, the progress bar and the check mark, plus a colour sheet
 * variable. The static inflate methods inflate R.layout.widget_step_progressbar and return the
 * binding that data binding creates for it.
 */
package app.binding;

import com.priveren.lillytogether.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.common.widgets.stepprogressbar.CheckMark;
import com.priveren.vc.common.widgets.stepprogressbar.StepProgressBarInternal;

public abstract class StepProgressBarBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final ImageView iconView;
    public final FrameLayout progressFrame;
    public final StepProgressBarInternal progressBar;
    public final CheckMark checkMark;
    protected ColorSheet colorSheet;

    protected StepProgressBarBinding(Object  _bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, RelativeLayout bodyLayout, ImageView iconView,
            FrameLayout progressFrame, StepProgressBarInternal progressBar, CheckMark checkMark) {
        super(_bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.progressFrame = progressFrame;
        this.progressBar = progressBar;
        this.checkMark = checkMark;
    }

    public static StepProgressBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default binding component on to inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepProgressBarBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding created for this layout is a StepProgressBarBinding;
        // when attachToRoot is false, the parent is used only to supply layout parameters.
        return (StepProgressBarBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.widget_step_progressbar, root
                , attachToRoot
                , component
        );
    }
}
