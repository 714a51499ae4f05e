/*
 * Draws a funnel by splitting the height into one equal trapezoid layer per item, from top to
 * bottom. Each layer is filled with its item's colour and narrows, so the last layer's bottom edge
 * is 40% of the full width. Only the number of items shapes the funnel; the values do not. Each
 * layer gets a centred white label from the ChartLableFormat if one is set, otherwise from the
 * item's bottom label.
 */
package com.dorrivex.mgccar.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 漏斗图：每个数据一层梯形，自上而下逐层变窄，层内居中显示标注
 */
public class FunnelChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp;
    private List<CharData> dataList = new ArrayList<>();
    private ChartLableFormat chartLableFormat;

    public FunnelChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setChartLableFormat(ChartLableFormat chartLableFormat) {
        this.chartLableFormat = chartLableFormat;
        invalidate();
    }

    public void setDataList(List<CharData> dataList) {
        this.dataList = dataList == null ? new ArrayList<CharData>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = dataList.size();
        if (n == 0) return;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float cx = getPaddingLeft() + w / 2;
        float layerH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) n;
        for (int i = 0; i < n; i++) {
            CharData d = dataList.get(i);
            float y = getPaddingTop() + i * layerH;
            // Half-widths shrink linearly by 60% over all layers. With 3 items on 300px, edges sit
            // 150, 120, 90 and 60px from the centre, so each bottom matches the next layer's top.
            float topW = w * (1 - 0.6f * i / n) / 2, bottomW = w * (1 - 0.6f * (i + 1) / n) / 2;
            // The single Path is reused for every layer, so it must be reset before each
            // trapezoid.
            path.reset();
            path.moveTo(cx - topW, y);
            path.lineTo(cx + topW, y);
            // The bottom edge stops 1dp short, leaving a thin gap between layers.
            path.lineTo(cx + bottomW, y + layerH - dp);
            path.lineTo(cx - bottomW, y + layerH - dp);
            path.close();
            paint.setColor(d.getColor());
            canvas.drawPath(path, paint);
            String lable = chartLableFormat != null ? chartLableFormat.formatLable(d) : d.getBottomLable();
            if (lable != null) {
                // Shifting by half of ascent plus descent centres the glyphs on the middle of the
                // layer.
                canvas.drawText(lable, cx, y + layerH / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
    }
}
