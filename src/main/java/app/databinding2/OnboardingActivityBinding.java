/*
 * Declares the onboarding screen's views and its design, drawable and view-model variables for a
 * concrete subclass to bind. The constructor stores each located view in a final field. It then
 * points bgIllust, vcBannerLogo and tvLoading at the same objects as ivBackground, ivIllustration
 * and tvBody, so both names in each pair reach one view. The step indicator arrives as its own
 * SummaryBannerBinding rather than as a raw view. A subclass must implement setOnboardingVM and
 * setDrawable to supply the view model and drawable.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding.SummaryBannerBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.segmentedprogressbar.SegmentedProgressBar;
import com.priveren.vc.common.widgets.stepprogressbar.StepProgressBar;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;

public abstract class OnboardingActivityBinding extends ViewDataBinding {

    // The variables as the binding (ProductSummaryBinding) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;
    protected android.graphics.drawable.Drawable drawable;
    protected com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM onboardingVM;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;

	@Bindable
	protected android.graphics.drawable.Drawable mDrawable;
	@Bindable
	protected OnboardingActivityVM mOnboardingVM;
	public final android.widget.ImageView ivLogo;
	public final android.widget.ImageView ivBackground;
	@Bindable
	protected Typography mTypography;
	public final android.widget.Button btnPrimary;
	public final androidx.constraintlayout.widget.ConstraintLayout clTop;
	public final androidx.constraintlayout.widget.ConstraintLayout clMiddle;
	public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
	@Bindable
	protected ColorSheet mColorSheet;
	@NonNull
	public final androidx.constraintlayout.widget.Guideline guideline;
	/**
	 * This is a nested binding object, so the banner's views are reached through its own fields
	 * rather than through fields of this class.
	 */
	@NonNull
	public final SummaryBannerBinding stepIndicator;
	public final android.widget.Button btnSecondary;
	public final android.widget.Button btnTertiary;
	public final android.widget.Button btnExtra;
	public final android.widget.ImageView ivIllustration;
	public final androidx.constraintlayout.widget.ConstraintLayout clProgress;
	public final android.widget.ImageView ivCheck;
	public final androidx.constraintlayout.widget.ConstraintLayout clContent;
	public final android.widget.TextView tvHeader;
	public final com.google.android.material.progressindicator.LinearProgressIndicator linearProgress;
	@Bindable
	protected Weight mWeight;
	public final androidx.constraintlayout.widget.ConstraintLayout clFooter;
	public final com.priveren.vc.common.widgets.segmentedprogressbar.SegmentedProgressBar segmentedProgress;
	public final com.priveren.vc.common.widgets.stepprogressbar.StepProgressBar stepProgress;
	public final android.widget.TextView tvBody;
	public final android.widget.TextView tvNote;
	@NonNull
	public final android.webkit.WebView webView;
	/** The background, the banner logo and the loading text as the layout's binding names them. */
	public final android.widget.ImageView bgIllust;
	public final android.widget.ImageView vcBannerLogo;
	public final android.widget.TextView tvLoading;

	/**
	 * Each parameter is assigned by position to the field of the same name, so the argument order
	 * must match. localFieldCount goes to ViewDataBinding as the number of observable fields a
	 * subclass may watch.
	 */
	protected OnboardingActivityBinding(Object bindingComponent, View root, int localFieldCount,
			ImageView ivLogo,
			ImageView ivBackground,
			Button btnPrimary,
			ConstraintLayout clTop,
			ConstraintLayout clMiddle,
			ConstraintLayout clBottom,
			Guideline guideline,
			SummaryBannerBinding stepIndicator,
			Button btnSecondary,
			Button btnTertiary,
			Button btnExtra,
			ImageView ivIllustration,
			ConstraintLayout clProgress,
			ImageView ivCheck,
			ConstraintLayout clContent,
			TextView tvHeader,
			LinearProgressIndicator linearProgress,
			ConstraintLayout clFooter,
			SegmentedProgressBar segmentedProgress,
			StepProgressBar stepProgress,
			TextView tvBody,
			TextView tvNote,
			WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.ivLogo = ivLogo;
		this.ivBackground = ivBackground;
		this.btnPrimary = btnPrimary;
		this.clTop = clTop;
		this.clMiddle = clMiddle;
		this.clBottom = clBottom;
		this.guideline = guideline;
		this.stepIndicator = stepIndicator;
		this.btnSecondary = btnSecondary;
		this.btnTertiary = btnTertiary;
		this.btnExtra = btnExtra;
		this.ivIllustration = ivIllustration;
		this.clProgress = clProgress;
		this.ivCheck = ivCheck;
		this.clContent = clContent;
		this.tvHeader = tvHeader;
		this.linearProgress = linearProgress;
		this.clFooter = clFooter;
		this.segmentedProgress = segmentedProgress;
		this.stepProgress = stepProgress;
		this.tvBody = tvBody;
		this.tvNote = tvNote;
		this.webView = webView;
		// These are aliases, not copies: a change made through bgIllust shows on ivBackground as
		// well, and the same holds for the other two pairs.
		this.bgIllust = ivBackground;
		this.vcBannerLogo = ivIllustration;
		this.tvLoading = tvBody;
	}

	/**
	 * Both setters are left to the subclass, which decides how a new value reaches the views.
	 */
	public abstract void setOnboardingVM(@Nullable com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM OnboardingVM);
	public abstract void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable);
}
