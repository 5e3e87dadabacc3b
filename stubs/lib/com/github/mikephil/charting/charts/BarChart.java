// Stand-in for MPAndroidChart (not served by a Maven registry): a small working bar chart View. It
// holds its BarData, x axis, left/right y axes, legend and description, lays out the content area
// from the axis labels and the extra offsets, draws grid lines, axis lines and labels itself and
// the bars and their values through its BarChartRenderer (replaceable with setRenderer). No touch
// gestures are offered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private BarChartRenderer mRenderer;
    // Kept only: this stand-in offers no touch gestures (highlight, zoom, drag).
    private boolean mTouchEnabled = true;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(BarData data) {
        // The library's setData also works out the data's min and max and the chart's offsets at
        // once. This stub only stores the data and rebuilds the renderer's buffers, and works out
        // ranges and layout anew on every onDraw.
        mData = data;
        mRenderer.initBuffers();
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    // Offsets in dp, added to the room the labels take.
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(Color.GRAY);
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }

        // Ranges: bars are 1 apart, so half a step on each side keeps the outer bars whole.
        mXAxis.calculate(mData.getXMin() - 0.5f, mData.getXMax() + 0.5f);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        // Labels are formatted once per pass and reused for measuring and drawing.
        float[] leftValues = mAxisLeft.computeLabelValues();
        String[] leftLabels = labels(mAxisLeft.getValueFormatter(), leftValues, isShown(mAxisLeft));
        float[] rightValues = mAxisRight.computeLabelValues();
        String[] rightLabels = labels(mAxisRight.getValueFormatter(), rightValues, isShown(mAxisRight));
        float[] xValues = mXAxis.computeLabelValues();
        String[] xLabels = labels(mXAxis.getValueFormatter(), xValues, mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled());

        // The library's bar chart keeps a minimum offset of 15 dp by default; this stub always
        // uses 10 dp.
        float minOffset = Utils.convertDpToPixel(10f);
        float labelGap = Utils.convertDpToPixel(5f);
        float left = minOffset, top = minOffset, right = minOffset + mExtraRightOffset, bottom = minOffset + mExtraBottomOffset;
        if (isShown(mAxisLeft)) left += maxWidth(leftLabels, mAxisLeft.getTextSize()) + labelGap;
        if (isShown(mAxisRight)) right += maxWidth(rightLabels, mAxisRight.getTextSize()) + labelGap;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = textHeight(mXAxis.getTextSize()) + labelGap;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h; else top += h;
        }
        if (mLegend.isEnabled()) bottom += textHeight(mLegend.getTextSize()) + labelGap;
        // Room above the content for the value text of a bar that reaches the top.
        float valueRoom = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            if (set.isDrawValuesEnabled()) valueRoom = Math.max(valueRoom, textHeight(set.getValueTextSize()) + labelGap);
        }
        top += valueRoom;

        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        drawGridLines(canvas, xValues, leftValues, rightValues);

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restore();
        mRenderer.drawValues(canvas);

        drawAxisLines(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, leftValues, leftLabels, mViewPortHandler.contentLeft() - labelGap, Paint.Align.RIGHT);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, rightValues, rightLabels, mViewPortHandler.contentRight() + labelGap, Paint.Align.LEFT);
        drawXLabels(canvas, xValues, xLabels, labelGap);
        // Unlike the library, which also draws the Description text (shown by default) in a corner
        // of the chart, this onDraw never draws mDescription, so whatever is set on it has no
        // visible effect.
        if (mLegend.isEnabled()) drawLegend(canvas);
    }

    private boolean isShown(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private String[] labels(com.github.mikephil.charting.formatter.ValueFormatter f, float[] values, boolean shown) {
        String[] out = new String[shown ? values.length : 0];
        for (int i = 0; i < out.length; i++) out[i] = f.getFormattedValue(values[i]);
        return out;
    }

    private float maxWidth(String[] labels, float textSize) {
        mTextPaint.setTextSize(textSize);
        float max = 0;
        for (String s : labels) max = Math.max(max, mTextPaint.measureText(s));
        return max;
    }

    private float textHeight(float textSize) {
        mTextPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void drawGridLines(Canvas c, float[] xValues, float[] leftValues, float[] rightValues) {
        // Grid lines are always light grey and 1 dp wide here. The library draws each axis's grid
        // lines in that axis's own grid color and width.
        mLinePaint.setColor(Color.rgb(220, 220, 220));
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        float[] pt = new float[2];
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : xValues) {
                pt[0] = x;
                pt[1] = 0;
                mLeftAxisTransformer.pointValuesToPixel(pt);
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        float[][] values = {leftValues, rightValues};
        for (int a = 0; a < 2; a++) {
            YAxis axis = axes[a];
            if (!axis.isEnabled()) continue;
            Transformer t = getTransformer(axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                for (float v : values[a]) {
                    pt[0] = 0;
                    pt[1] = v;
                    t.pointValuesToPixel(pt);
                    c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mLinePaint);
                }
            }
            if (axis.isDrawZeroLineEnabled()) {
                pt[0] = 0;
                pt[1] = 0;
                t.pointValuesToPixel(pt);
                mLinePaint.setColor(Color.GRAY);
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mLinePaint);
                mLinePaint.setColor(Color.rgb(220, 220, 220));
            }
        }
    }

    private void drawAxisLines(Canvas c) {
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        ViewPortHandler v = mViewPortHandler;
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? v.contentBottom() : v.contentTop();
            c.drawLine(v.contentLeft(), y, v.contentRight(), y, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            c.drawLine(v.contentLeft(), v.contentTop(), v.contentLeft(), v.contentBottom(), mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            c.drawLine(v.contentRight(), v.contentTop(), v.contentRight(), v.contentBottom(), mLinePaint);
        }
    }

    private void drawYLabels(Canvas c, YAxis axis, Transformer t, float[] values, String[] labels, float x, Paint.Align align) {
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float[] pt = new float[2];
        for (int i = 0; i < labels.length; i++) {
            pt[0] = 0;
            pt[1] = values[i];
            t.pointValuesToPixel(pt);
            c.drawText(labels[i], x, pt[1] - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    // A label that would overlap the one drawn before it is skipped.
    private void drawXLabels(Canvas c, float[] values, String[] labels, float gap) {
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() + gap - fm.ascent
                : mViewPortHandler.contentTop() - gap - fm.descent;
        float lastRight = -Float.MAX_VALUE;
        float[] pt = new float[2];
        for (int i = 0; i < labels.length; i++) {
            pt[0] = values[i];
            pt[1] = 0;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            float half = mTextPaint.measureText(labels[i]) / 2f;
            if (pt[0] - half < lastRight) continue;
            c.drawText(labels[i], pt[0], y, mTextPaint);
            lastRight = pt[0] + half;
        }
    }

    private void drawLegend(Canvas c) {
        // The legend is always placed at the bottom left, which is the library's default spot, as
        // a row of 8 dp squares with their labels; data sets without a label are skipped. The
        // library also honours other legend placements and forms, which this stub never reads.
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float box = Utils.convertDpToPixel(8f);
        float x = Utils.convertDpToPixel(10f);
        float baseline = getHeight() - Utils.convertDpToPixel(5f) - fm.descent;
        Paint boxPaint = new Paint();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            boxPaint.setColor(set.getColor());
            c.drawRect(x, baseline - box, x + box, baseline, boxPaint);
            x += box + Utils.convertDpToPixel(4f);
            c.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + Utils.convertDpToPixel(10f);
        }
    }
}
