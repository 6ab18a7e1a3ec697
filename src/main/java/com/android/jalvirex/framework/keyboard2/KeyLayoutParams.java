/*
 * Positions a Key inside KeyContentView: x and y give the cell origin relative to the parent,
 * paddingLeft and paddingTop offset the key within it, and width and height set its size.
 */
package com.android.jalvirex.framework.keyboard2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class KeyLayoutParams extends ViewGroup.LayoutParams {

	/**按键单元格宽高**/
	public int cellWidth,cellHeight;

	/**相对父布局的坐标**/
	public int x,y;

	public int paddingLeft,paddingTop,paddingRight,paddingBottom;

	public KeyLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public KeyLayoutParams(int width, int height) {
		super(width, height);
	}

	public KeyLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}
}
