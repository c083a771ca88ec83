package com.garnoza.nest.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 gesture pattern pad. The cells a finger passes through, numbered 0 to 8 row by row, go to
 * the callback's onLoaded when it lifts. Each pattern the screen rejects counts as unmatched; when
 * the count reaches the boundary, the callback's onEmpty is called.
 */
public class GestureLockView extends View {
    private final List<Integer> cells = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListCallback callback;
    private int unmatchBoundary = 5;
    private int unmatchCount;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    /** Allows that many rejected patterns, counting from none. */
    public void setUnMatchExceedBoundary(int boundary) {
        unmatchBoundary = boundary;
        unmatchCount = 0;
    }

    /** Counts a rejected pattern; returns the tries left. */
    public int unmatched() {
        unmatchCount++;
        clearPattern();
        int left = unmatchBoundary - unmatchCount;
        if (left <= 0) {
            callback.onEmpty();
        }
        return left;
    }

    public void clearPattern() {
        cells.clear();
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        return (getWidth() - 3 * cellSize()) / 2 + (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (getHeight() - 3 * cellSize()) / 2 + (cell / 3 + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cells.clear();
        }
        for (int cell = 0; cell < 9; cell++) {
            if (!cells.contains(cell) && Math.hypot(event.getX() - centerX(cell), event.getY() - centerY(cell)) < cellSize() / 3) {
                cells.add(cell);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !cells.isEmpty() && callback != null) {
            callback.onLoaded(new ArrayList<Integer>(cells));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(cellSize() / 20);
        for (int cell = 0; cell < 9; cell++) {
            paint.setColor(cells.contains(cell) ? Color.rgb(0xE0, 0x40, 0x40) : Color.GRAY);
            canvas.drawCircle(centerX(cell), centerY(cell), cellSize() / 4, paint);
        }
        paint.setColor(Color.rgb(0xE0, 0x40, 0x40));
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)), centerX(cells.get(i)), centerY(cells.get(i)), paint);
        }
    }
}
