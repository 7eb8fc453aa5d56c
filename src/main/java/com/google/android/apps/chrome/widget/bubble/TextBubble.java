package com.google.android.apps.chrome.widget.bubble;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.apps.chrome.utilities.MathUtils;

/**
 * A bubble of text in a popup window that points at a view, its anchor, with a tip. The Bundle
 * describes it: the drawables of the bubble ("Background_Id") and of its tip ("Tip_Id"), whether
 * the tip points at the anchor's middle ("Center") rather than its start, whether the bubble
 * hangs below the anchor ("Up_Down") rather than above it, the text's style ("Text_Style_Id"),
 * the bubble's width ("Layout_Width_Id") and its distance from the anchor ("Tooltip_Margin") as
 * dimensions, and how long one bounce toward the anchor takes ("Animation_Duration").
 */
public class TextBubble extends PopupWindow
        implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {
    private final Bundle mData;
    private final LinearLayout mContent;
    private final TextView mText;
    private final ImageView mTip;
    private final int mMargin;
    private View mAnchorView;
    private int mMaxWidth;
    private ObjectAnimator mBounce;

    public TextBubble(Context context, Bundle data) {
        super(context);
        mData = data;
        mMargin = context.getResources().getDimensionPixelSize(data.getInt("Tooltip_Margin"));
        mTip = new ImageView(context);
        mTip.setImageResource(data.getInt("Tip_Id"));
        mText = new TextView(context);
        mText.setTextAppearance(data.getInt("Text_Style_Id"));
        mText.setBackgroundResource(data.getInt("Background_Id"));
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        boolean below = data.getBoolean("Up_Down");
        mContent.addView(below ? mTip : mText, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mContent.addView(below ? mText : mTip, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mContent);
        setWidth(context.getResources().getDimensionPixelSize(data.getInt("Layout_Width_Id")));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setTouchable(false);
    }

    public View getAnchorView() {
        return mAnchorView;
    }

    /** The view inside the anchor that the tip points at. */
    protected View getTipTarget() {
        return mAnchorView;
    }

    public void addShadowLayerToText(float radius, float dx, float dy, int color) {
        mText.setShadowLayer(radius, dx, dy, color);
    }

    /** Shows the text pointing at the anchor, within a window of the given size. */
    public void showTextBubble(String text, View anchor, int maxWidth, int maxHeight) {
        mText.setText(text);
        mAnchorView = anchor;
        mMaxWidth = maxWidth;
        mContent.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        int[] position = getPosition();
        showAtLocation(anchor, Gravity.NO_GRAVITY, position[0], position[1]);
    }

    /** The bubble's place on the screen, with the tip moved over the target. */
    private int[] getPosition() {
        View target = getTipTarget();
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int tipX = mData.getBoolean("Center") ? location[0] + target.getWidth() / 2
                : location[0] + mTip.getMeasuredWidth();
        int x = MathUtils.clamp(tipX - getWidth() / 2, 0, Math.max(0, mMaxWidth - getWidth()));
        mTip.setTranslationX(tipX - x - mTip.getMeasuredWidth() / 2);
        int y = mData.getBoolean("Up_Down") ? location[1] + target.getHeight() + mMargin
                : location[1] - mMargin - mContent.getMeasuredHeight();
        return new int[] {x, y};
    }

    /** Bounces the bubble toward its anchor and back until it is dismissed. */
    public void startAnimation() {
        mBounce = ObjectAnimator.ofFloat(mContent, "translationY", 0,
                mData.getBoolean("Up_Down") ? -mMargin : mMargin);
        mBounce.setDuration(mData.getInt("Animation_Duration"));
        mBounce.setRepeatCount(ValueAnimator.INFINITE);
        mBounce.setRepeatMode(ValueAnimator.REVERSE);
        mBounce.start();
    }

    @Override
    public void dismiss() {
        if (mBounce != null) mBounce.cancel();
        super.dismiss();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        if (!isShowing()) return;
        int[] position = getPosition();
        update(position[0], position[1], -1, -1);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        dismiss();
    }
}
