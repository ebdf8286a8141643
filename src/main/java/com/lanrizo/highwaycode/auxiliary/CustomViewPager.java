/*
 * Extends ViewPager with calls that move one page forward or back, using the smooth-scroll
 * animation.
 */
package com.lanrizo.highwaycode.auxiliary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager
{

	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void nextPage()
	{
		// ViewPager clamps the index to the adapter's range, so at either end these calls keep the
		// current page.
		int nextItem = getCurrentItem() + 1;
		setCurrentItem(nextItem, true);
	}

	public void previousPage()
	{
		int prevItem = getCurrentItem() - 1;
		setCurrentItem(prevItem, true);
	}

}
