/*
 * Stand-in for android-simple-tooltip's SimpleTooltip (com.github.douglasjunior:android-simple-tooltip is served only
 * by JitPack, not here). Only the Builder options the app sets: a PopupWindow beside the anchor view holding the
 * given content view on the given background colour and an arrow drawable pointing at the anchor.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Options left unset keep Java's zero values here. Arrow width, arrow height, margin and
 * background colour stay 0, so the arrow takes no space, the tooltip touches the anchor and the
 * content turns transparent. The library fills these from its own resources instead. A null arrow
 * drawable leaves the arrow empty, where the library draws its own arrow.
 */
public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public interface OnShowListener {
        void onShow(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        int gravity = Gravity.getAbsoluteGravity(builder.gravity, builder.anchorView.getLayoutDirection());
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;

        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(builder.arrowDrawable);
        arrow.setScaleType(ImageView.ScaleType.FIT_XY);
        // The arrow is as wide as arrowWidth along the tooltip's edge and arrowHeight deep.
        int across = Math.round(builder.arrowWidth);
        int deep = Math.round(builder.arrowHeight);
        LinearLayout.LayoutParams arrowParams = vertical
            ? new LinearLayout.LayoutParams(across, deep) : new LinearLayout.LayoutParams(deep, across);
        arrowParams.gravity = Gravity.CENTER;
        arrow.setLayoutParams(arrowParams);
        // The drawable points down (tooltip above the anchor); it is turned for the other sides.
        arrow.setRotation(gravity == Gravity.BOTTOM ? 180f : gravity == Gravity.START || gravity == Gravity.LEFT
            ? 270f : gravity == Gravity.END || gravity == Gravity.RIGHT ? 90f : 0f);

        View content = builder.contentView;
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        content.setBackgroundColor(builder.backgroundColor);
        content.setOnTouchListener((v, event) -> {
            if (builder.dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return false;
        });

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // The arrow stands on the side facing the anchor.
        boolean arrowFirst = gravity == Gravity.BOTTOM || gravity == Gravity.END || gravity == Gravity.RIGHT;
        if (arrowFirst) {
            container.addView(arrow);
            container.addView(content);
        } else {
            container.addView(content);
            container.addView(arrow);
        }

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (builder.dismissOnOutsideTouch) {
                    dismiss();
                }
                // A modal tooltip keeps the touch from reaching the screen behind it.
                return builder.modal;
            }
            return false;
        });
        if (builder.animated) {
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        popupWindow.setOnDismissListener(() -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });
    }

    public void show() {
        View anchor = builder.anchorView;
        // Posted so the anchor has been laid out and its position on screen is known.
        anchor.post(() -> {
            if (!anchor.isAttachedToWindow()) {
                return;
            }
            View container = popupWindow.getContentView();
            container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = container.getMeasuredWidth();
            int height = container.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int margin = Math.round(builder.margin);
            int centerX = location[0] + anchor.getWidth() / 2;
            int centerY = location[1] + anchor.getHeight() / 2;
            int x;
            int y;
            switch (Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection())) {
                case Gravity.BOTTOM:
                    x = centerX - width / 2;
                    y = location[1] + anchor.getHeight() + margin;
                    break;
                case Gravity.LEFT:
                    x = location[0] - width - margin;
                    y = centerY - height / 2;
                    break;
                case Gravity.RIGHT:
                    x = location[0] + anchor.getWidth() + margin;
                    y = centerY - height / 2;
                    break;
                default:
                    x = centerX - width / 2;
                    y = location[1] - height - margin;
                    break;
            }
            popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, Math.max(x, 0), Math.max(y, 0));
            if (builder.onShowListener != null) {
                builder.onShowListener.onShow(this);
            }
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private boolean animated;
        private int backgroundColor;
        private Drawable arrowDrawable;
        private float arrowHeight;
        private float arrowWidth;
        private float margin;
        private OnDismissListener onDismissListener;
        private OnShowListener onShowListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** The view shown in the tooltip; textViewId names a text view in it (0: none). */
        public Builder contentView(View contentView, int textViewId) {
            // textViewId is dropped here; the library keeps it to find, inside the content view,
            // the text view that receives the Builder's text.
            this.contentView = contentView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowDrawable(Drawable arrowDrawable) {
            this.arrowDrawable = arrowDrawable;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder onShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            // The library makes a default text view when no content view is given; this stub
            // refuses to build instead.
            if (contentView == null) {
                throw new IllegalArgumentException("Content view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
