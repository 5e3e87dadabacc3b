/*
 * Draws every bar of a bar chart as a rounded rectangle instead of the base renderer's plain bars.
 * drawDataSet fills the data set's bar buffer using the animation phases and the chart's bar
 * width. It then maps the buffer from chart values to pixels through the axis transformer and
 * draws each visible bar with the radius last passed to setmRadius.
 */
package bralenor.homein.Activity.Inspection;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 모서리가 둥근 막대 그래프 렌더러. mRadius is the corner radius in pixels, 0 draws square bars.
 */
public class CustomBarChartRender extends BarChartRenderer {

    /**
     * Reused for every bar, so drawing a frame creates no new rectangles.
     */
    private final RectF mBarRect = new RectF();
    private int mRadius;

    public CustomBarChartRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setmRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        mRenderPaint.setColor(dataSet.getColor());
        // The pixel buffer holds four floats per bar (left, top, right, bottom), so j steps by
        // four; three bars give a size of 12 and j takes 0, 4 and 8.
        for (int j = 0; j < buffer.size(); j += 4) {
            // A bar whose right edge lies left of the viewport is skipped. The first bar whose
            // left edge lies past the right bound ends the loop, which relies on the buffer
            // holding bars in ascending x order.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) continue;
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break;
            mBarRect.set(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
            // Every bar of the set gets the single color set above, and the same radius is used on
            // both axes.
            c.drawRoundRect(mBarRect, mRadius, mRadius, mRenderPaint);
        }
    }
}
