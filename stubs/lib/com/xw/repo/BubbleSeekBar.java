// Stand-in for BubbleSeekBar (com.xw.repo, not served by a Maven registry): a small working
// slider. It holds a progress between min and max (android:min / android:max / android:progress in
// the layout, default 0..100), moves with touch, shows the value in a bubble above the thumb while
// it is dragged, and reports to its listener: onProgressChanged on every change,
// getProgressOnActionUp when the finger lifts, then getProgressOnFinally with the settled value.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final float mMin;
    private final float mMax;
    private float mProgress;
    private boolean mDragging;
    private OnProgressChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Range and starting value come from android:min, android:max and android:progress, read
        // as whole numbers. The BubbleSeekBar library's own bsb_ attributes (bsb_min, bsb_max,
        // bsb_progress and the rest) are ignored by this stub.
        float min = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "min", 0) : 0;
        float max = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "max", 100) : 100;
        mMin = Math.min(min, max);
        mMax = Math.max(min, max);
        mProgress = clamp(attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "progress", (int) mMin) : mMin);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Callbacks come in two forms (with or without the fromUser flag); a listener overrides
     * whichever it needs. The flagged forms are the ones called, and by default they pass on to
     * the plain ones.
     */
    public interface OnProgressChangedListener {

        default void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            onProgressChanged(bubbleSeekBar, progress, progressFloat);
        }

        default void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        default void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        default void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            getProgressOnFinally(bubbleSeekBar, progress, progressFloat);
        }

        default void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float progress) {
        mProgress = clamp(progress);
        if (mListener != null) {
            mListener.onProgressChanged(this, Math.round(mProgress), mProgress, false);
            mListener.getProgressOnFinally(this, Math.round(mProgress), mProgress, false);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private float bubbleRadius() {
        return 16 * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + bubbleRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - bubbleRadius();
    }

    private float thumbX() {
        float span = mMax - mMin;
        return trackLeft() + (span > 0 ? (mProgress - mMin) / span : 0f) * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * bubbleRadius() + 4 * thumbRadius());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - 2 * thumbRadius();
        float x = thumbX();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(x, cy, trackRight(), cy, mPaint);
        mPaint.setStrokeWidth(3 * mDensity);
        // Track, thumb and bubble colours are fixed here. The library takes them from its bsb_
        // colour attributes instead.
        mPaint.setColor(Color.rgb(63, 81, 181));
        canvas.drawLine(trackLeft(), cy, x, cy, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, cy, mDragging ? thumbRadius() * 1.5f : thumbRadius(), mPaint);

        if (mDragging) {
            float by = cy - 2 * thumbRadius() - bubbleRadius();
            canvas.drawCircle(x, by, bubbleRadius(), mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(14 * mDensity);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(String.valueOf(Math.round(mProgress)), x, by - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mDragging = true;
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (up) moveTo(event.getX());
                mDragging = false;
                invalidate();
                if (mListener != null) {
                    if (up) mListener.getProgressOnActionUp(this, Math.round(mProgress), mProgress);
                    mListener.getProgressOnFinally(this, Math.round(mProgress), mProgress, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float touchX) {
        float span = trackRight() - trackLeft();
        float fraction = span > 0 ? (touchX - trackLeft()) / span : 0f;
        float progress = clamp(mMin + fraction * (mMax - mMin));
        if (progress != mProgress) {
            mProgress = progress;
            if (mListener != null) {
                mListener.onProgressChanged(this, Math.round(mProgress), mProgress, true);
            }
        }
        invalidate();
    }
}
