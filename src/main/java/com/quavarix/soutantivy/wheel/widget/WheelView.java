/*
 * Draws a vertical picker. The current item's text is centred between two grey lines, with
 * neighbouring items one row height apart above and below. A drag shifts the drawing by dragOffset
 * until a whole row is crossed, then steps currentItem through setCurrentItem. setCurrentItem
 * clamps to the adapter's range and notifies the registered listeners only when the index actually
 * changes. The row height is fixed in the constructor, and onMeasure asks for visibleItems rows.
 */
package com.quavarix.soutantivy.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quavarix.soutantivy.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: shows visibleItems rows of its adapter around the current item, which sits in the
 * middle; dragging up or down moves the current item one row per row height and tells the
 * listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private float lastY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.GRAY);
        // For example, with a scaled density of 2, 18sp gives 36px text and 72px rows, so five
        // visible items request 360px of height.
        itemHeight = (int) (textSize * 2);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Clamps the kept index into the new adapter's range without notifying listeners. With a
        // null or empty adapter, count() is 0, min gives -1, and max brings the index back to 0.
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no items there is no range to clamp to, so the call is ignored and currentItem
        // keeps its value.
        if (count() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        // One extra row is drawn on each side so items sliding in during a drag are already
        // painted. Five visible items give half = 3, so rows currentItem-3 to currentItem+3 are
        // drawn. getItemText returns null outside the array, so those rows are skipped.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            CharSequence text = adapter == null ? null : adapter.getItemText(i);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs are centred on the row's centre line.
            float y = centerY + (i - currentItem) * itemHeight + dragOffset - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getY();
            dragOffset = 0;
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        case MotionEvent.ACTION_MOVE:
            dragOffset += event.getY() - lastY;
            lastY = event.getY();
            // 每拖动一行的高度, 当前项移动一行
            int steps = (int) (dragOffset / itemHeight);
            if (steps != 0) {
                dragOffset -= steps * itemHeight;
                setCurrentItem(currentItem - steps);
            }
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // On release the partial offset is dropped, so the wheel jumps straight back to the
            // current row.
            dragOffset = 0;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
