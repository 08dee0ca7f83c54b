/*
 * Stand-in for MPAndroidChart's PieChart (the chart library is not served anywhere reachable): a
 * View that keeps its PieData, draws one slice per entry with its formatted value and label, a
 * translucent ring and a hole, and tells a listener which slice a tap selects. Only what the app's
 * code calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF pie = new RectF();
    private PieData data;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The hole's radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** The translucent ring's radius, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** The size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, the stub draws nothing at all, whereas MPAndroidChart draws its no-data
        // text ("No chart data available.").
        if (data == null || data.getDataSet().getYValueSum() <= 0f) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float legendHeight = legend.isEnabled() ? dp(data.getValueTextSize()) * 2 : 0f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight) / 2f;
        if (radius <= 0f) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + radius;
        pie.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweep(entries.get(i));
            paint.setColor(set.getColor(i));
            // Slices are drawn flat and no tapped slice is shifted out. MPAndroidChart also draws
            // the description label, which this stub never draws even though getDescription
            // returns one.
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        paint.setAlpha(100);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        float textRadius = radius * (1f + holeRadiusPercent / 100f) / 2f;
        start = -90f;
        for (PieEntry entry : entries) {
            float sweep = sweep(entry);
            if (sweep > 0f) {
                double middle = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * textRadius;
                float y = cy + (float) Math.sin(middle) * textRadius;
                paint.setColor(Color.WHITE);
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(data.getValueFormatter().getFormattedValue(entry.getY()), x, y, paint);
                if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
                }
            }
            start += sweep;
        }

        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(dp(data.getValueTextSize()));
            float box = paint.getTextSize();
            float x = getPaddingLeft();
            float y = cy + radius + box * 1.5f;
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, paint);
                paint.setColor(Color.DKGRAY);
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                canvas.drawText(label, x + box * 1.5f, y, paint);
                x += box * 2.5f + paint.measureText(label);
            }
        }
    }

    /** A tap on a slice reports that slice; a tap in the hole or outside the pie, nothing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || data == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            float dx = event.getX() - pie.centerX();
            float dy = event.getY() - pie.centerY();
            double distance = Math.sqrt(dx * dx + dy * dy);
            float radius = pie.width() / 2f;
            int index = -1;
            if (distance <= radius && distance >= radius * holeRadiusPercent / 100f) {
                double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90d + 360d) % 360d;
                List<PieEntry> entries = data.getDataSet().getEntries();
                float end = 0f;
                for (int i = 0; i < entries.size() && index < 0; i++) {
                    end += sweep(entries.get(i));
                    if (angle < end) index = i;
                }
            }
            if (index >= 0) {
                // The listener is called directly, and the selection is not kept or drawn.
                // MPAndroidChart highlights the slice it reports.
                listener.onValueSelected(data.getDataSet().getEntries().get(index), new Highlight(index));
            } else {
                listener.onNothingSelected();
            }
        }
        return true;
    }

    private float sweep(PieEntry entry) {
        return 360f * Math.max(entry.getY(), 0f) / data.getDataSet().getYValueSum();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
