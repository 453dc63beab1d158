/*
 * Paints a translucent mask in four bands around a centred square and strokes the square's border.
 * drawViewfinder only asks for a redraw.
 */
package com.quavarix.soutantivy.dimensionview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Darkens the preview around a centred square where the code is to be held. */
public final class ViewfinderView extends View {
	private final Paint maskPaint = new Paint();
	private final Paint framePaint = new Paint();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setColor(0x60000000);
		framePaint.setColor(0xFFFF7A00);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The square is two thirds of the shorter side and centred; for example, a 1080×1920 view
		// gives side 720, left 180 and top 600.
		int side = Math.min(width, height) * 2 / 3;
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		// The top, left, right and bottom bands leave the square itself unmasked.
		canvas.drawRect(0, 0, width, top, maskPaint);
		canvas.drawRect(0, top, left, top + side, maskPaint);
		canvas.drawRect(left + side, top, width, top + side, maskPaint);
		canvas.drawRect(0, top + side, width, height, maskPaint);
		canvas.drawRect(left, top, left + side, top + side, framePaint);
	}

	public void drawViewfinder() {
		invalidate();
	}
}
