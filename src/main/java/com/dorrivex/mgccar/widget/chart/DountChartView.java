/*
 * Draws a donut chart with one arc per CharData, in its colour, going clockwise from 12 o'clock,
 * then optional top and bottom text in the centre. Each arc's share comes from the percent fields
 * when their sum is positive; otherwise it is the item's share of the total value. When a
 * ChartLableFormat is set, the ring shrinks to leave room, and each arc with a non-zero sweep gets
 * a leader line and formatted label. Every setter stores its value and requests a redraw, and all
 * drawing happens in onDraw.
 */
package com.dorrivex.mgccar.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形图：按 percent 分段（都为 0 时按 data 占比），中间显示 topInfo / bottomInfo，
 * 设置了 ChartLableFormat 时在环外引线标注
 */
public class DountChartView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float dp;
    private List<CharData> dataList = new ArrayList<>();
    private ChartLableFormat chartLableFormat;
    private String topInfo, bottomInfo;

    public DountChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp);
    }

    /**
     * Returns the held list itself. Changes made through it show only after a redraw is triggered.
     */
    public List<CharData> getDataList() {
        return dataList;
    }

    public void setDataList(List<CharData> dataList) {
        this.dataList = dataList == null ? new ArrayList<CharData>() : dataList;
        invalidate();
    }

    public void setChartLableFormat(ChartLableFormat chartLableFormat) {
        this.chartLableFormat = chartLableFormat;
        invalidate();
    }

    public void setTopInfo(String topInfo) {
        this.topInfo = topInfo;
        invalidate();
    }

    public void setBottomInfo(String bottomInfo) {
        this.bottomInfo = bottomInfo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Without labels the radius is 80% of the smaller half-size. With labels it leaves 30dp
        // above and below and 100dp at each side, so a 360x200dp view gives min(70, 80) = 70dp.
        float r = chartLableFormat == null ? Math.min(cx, cy) * 0.8f : Math.min(cy - 30 * dp, cx - 100 * dp);
        // A view too small for the labels gives a non-positive radius, and nothing is drawn.
        if (r <= 0) return;
        // The stroke is centred on the radius, so the ring spans r plus or minus r/8.
        float ring = r * 0.25f;
        ringPaint.setStrokeWidth(ring);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float percentSum = 0, dataSum = 0;
        for (CharData d : dataList) {
            percentSum += d.getPercent();
            dataSum += d.getData();
        }
        textPaint.setTextSize(12 * dp);
        float start = -90;
        for (CharData d : dataList) {
            // Percent is a fraction of the circle, so 0.25 gives 90 degrees. Without percents,
            // values 1 and 3 give 90 and 270 degrees. If every value is zero, every arc has zero
            // sweep.
            float part = percentSum > 0 ? d.getPercent() : dataSum > 0 ? d.getData() / dataSum : 0;
            float sweep = 360 * part;
            ringPaint.setColor(d.getColor());
            canvas.drawArc(oval, start, sweep, false, ringPaint);
            if (chartLableFormat != null && sweep > 0) {
                // The label hangs off the arc's middle angle. The line starts 2dp outside the
                // ring, runs 10dp outward, then 12dp sideways toward the arc's side.
                double a = Math.toRadians(start + sweep / 2);
                float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
                float r1 = r + ring / 2 + 2 * dp, r2 = r1 + 10 * dp;
                float x2 = cx + r2 * cos, y2 = cy + r2 * sin, x3 = x2 + (cos >= 0 ? 12 : -12) * dp;
                linePaint.setColor(d.getColor());
                canvas.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                textPaint.setColor(0xFF666666);
                // Labels on the right half extend rightward from the line end and labels on the
                // left extend leftward, so text stays off the ring.
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                // Adding a third of the text size roughly centres the text vertically on the
                // horizontal line.
                canvas.drawText(chartLableFormat.formatLable(d), x3 + (cos >= 0 ? 2 : -2) * dp, y2 + textPaint.getTextSize() / 3, textPaint);
            }
            start += sweep;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (topInfo != null) {
            textPaint.setColor(0xFF999999);
            canvas.drawText(topInfo, cx, cy - 4 * dp, textPaint);
        }
        if (bottomInfo != null) {
            textPaint.setColor(0xFF333333);
            // The size goes back to 12dp at the start of each draw, so 16dp applies only to this
            // bottom text.
            textPaint.setTextSize(16 * dp);
            canvas.drawText(bottomInfo, cx, cy + 4 * dp - textPaint.ascent(), textPaint);
        }
    }
}
