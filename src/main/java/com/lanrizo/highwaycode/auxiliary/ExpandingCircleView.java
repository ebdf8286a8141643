/*
 * Draws one filled, anti-aliased green circle in the centre of the view. Callers grow or shrink it
 * through setRadius, which redraws it. A layout listener keeps the centre and the largest radius
 * that fits in step with the view's size.
 */
package com.lanrizo.highwaycode.auxiliary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ExpandingCircleView extends View
{
	private float radius = 0;
	private Paint paint;
	private float centerX;
	private float centerY;
	private float maxRadius;

	public ExpandingCircleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}

	private void initialize()
	{
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#00b44b"));
		paint.setAntiAlias(true);
		
		// Runs after every layout pass, so the centre and maxRadius follow size changes, and any
		// value given to setMaxRadius is replaced on the next pass.
		this.addOnLayoutChangeListener(new OnLayoutChangeListener(){

			@Override
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				centerX = getWidth()/2f;
				centerY = getHeight()/2f;
				// A 200 by 100 view gives centre (100, 50) and maxRadius 50, half of the shorter
				// side.
				int minDim = Math.min(getWidth(), getHeight());
				maxRadius = minDim/2f;
			}
		});
		
	}

	public float getMaxRadius()
	{
		return maxRadius;
	}

	public float getRadius()
	{
		return radius;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawCircle(centerX, centerY, radius, paint);
	}

	public void setMaxRadius(float maxRadius)
	{
		this.maxRadius = maxRadius;
	}

	/**
	 * Radius is not limited to maxRadius; invalidate schedules onDraw with the new value.
	 */
	public void setRadius(float radius)
	{
		this.radius = radius;
		invalidate();
	}

}
