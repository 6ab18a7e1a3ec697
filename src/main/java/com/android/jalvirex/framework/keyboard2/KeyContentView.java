/*
 * Hosts Key views at absolute positions taken from their KeyLayoutParams and can shuffle digit and
 * letter keys among their slots. Each touch is hit-tested against the key rectangles and the
 * pressed highlight follows the finger. On ACTION_UP or ACTION_CANCEL, the touched key's xml id
 * and code go to the registered listener. The width follows the parent, while the height is fixed
 * by setSpaceHeight.
 */
package com.android.jalvirex.framework.keyboard2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KeyContentView extends ViewGroup {

	/**显示的标签**/
	private TextView mLabel;

	/**当前按键对象**/
	private Key mCurrTouchKey;
	/**上次点击按键对象 用于处理键盘滑动状态**/
	private Key mOldTouchKey;

	/**键盘高度**/
	private int keyboardHeight;


	/**按键注册监听**/
	private OnClickKeyListener mOnClickKeyListener;

	public KeyContentView(Context context) {
		this(context, null);
	}

	public KeyContentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KeyContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext=context;
		setBackgroundColor(Color.TRANSPARENT);
	}

	public void setSpaceHeight(int spaceHeight){
		// Used as the measured height in onMeasure; it stays 0 until this is called.
		this.keyboardHeight = spaceHeight;

	}



	/**
	 * 向View里面添加子View
	 * @param keys
	 */
	public void addKeys(List<Key> keys, boolean isRandomKeyboard) {
		// Existing children are dropped, so each call rebuilds the whole keyboard.
		removeAllViews();
		if (!isRandomKeyboard) {//未开启随机排列
			for (Key keyView : keys) {
				addView(keyView);
			}
		}else {
			//记录可随机排列按键的序号
			List<Integer> ranIndexList = new ArrayList<Integer>();
			for (int i=0;i<keys.size();i++){
				Key keyView = keys.get(i);
				if (isRandomKey(keyView.codes)) {
					ranIndexList.add(i);
				}
			}
			// Params are saved in the original order while shuffled keys are added. For example,
			// with [A, +, B] the shuffle slots are 0 and 2; if B is drawn first, the children
			// become [B, +, A], and the loop below gives B the params of slot 0 and A those of
			// slot 2.
			List<KeyLayoutParams> lpList = new ArrayList<KeyLayoutParams>();
			Random ran = new Random();
			for (int i=0;i<keys.size();i++) {
				Key keyView = keys.get(i);
				KeyLayoutParams lp = (KeyLayoutParams) keyView.getLayoutParams();
				lpList.add(lp);
				if (isRandomKey(keyView.codes)) {
					// ranIndex is an int, so remove(int) drops that position; each shuffled key is
					// therefore added exactly once.
					int ranIndex = ran.nextInt(ranIndexList.size());
					Key rankeyView = keys.get(ranIndexList.get(ranIndex));
					addView(rankeyView);
					ranIndexList.remove(ranIndex);
				} else {
					addView(keyView);
				}
			}
			// Reassigning params by child index keeps the slots fixed and moves only the keys.
			for (int i = 0; i < lpList.size(); i++) {
				KeyLayoutParams lp = lpList.get(i);
				View view = getChildAt(i);
				view.setLayoutParams(lp);
			}
		}
	}

	/**
	 * 判断是否符合随机排列的按键 标准
	 * @param code
	 * @return
	 */
	private boolean isRandomKey(int code) {
		// Only ASCII digits and letters are shuffled; any other code, including the default
		// -10000, keeps its slot.
		if ((code >= '0' && code <= '9')
				|| (code >= 'a' && code <= 'z')
				|| (code >= 'A' && code <= 'Z')) {
			return true;
		}
		return false;
	}


	/**
	 * 获取坐标所在的按键并更新按下状态
	 * @param x 
	 * @param y 
	 * @return
	 */
	private Key getPositionKeyAndShowState(float x,float y) {
		Key curr=null;
		for (int i=0;i<getChildCount();i++){
			Key key=(Key) getChildAt(i);
			KeyLayoutParams lp=(KeyLayoutParams) key.getLayoutParams();
			// Each scanned key is released first, but the scan stops at the hit, so keys after it
			// keep their state; onTouchEvent releases the previously touched key separately.
			if (key.isPressed()) {//若点击状态 ==true 设置为false 后续 若符合点击条件 则 状态还是TRUE
				key.setPressed(false);
				key.invalidate();
			}
			// Open bounds: a point exactly on an edge hits no key.
			if (x>lp.x+lp.paddingLeft&&x<lp.x+lp.paddingLeft+lp.width&&y>lp.y+lp.paddingTop&&y<lp.y+lp.paddingTop+lp.height) {
				if (!key.isPressed()) {
					key.setPressed(true);
					key.invalidate();
				}
				curr=key;
				break;
			}
		}
		// Null when the point lies on no key.
		return curr;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result=false;
		mCurrTouchKey=getPositionKeyAndShowState(event.getX(),event.getY());
		if (mCurrTouchKey == null) {
			// Touches that land on no key fall back to the default View handling.
			result=super.onTouchEvent(event);
		}else{

			if (mOldTouchKey != null&&mCurrTouchKey!=mOldTouchKey) {
				mOldTouchKey.setPressed(false);
				mOldTouchKey.invalidate();
			}
			int keyCode=mCurrTouchKey.codes;
			int currentXmlId=mCurrTouchKey.keyCurrentXmlId;


			// DOWN and MOVE only update the highlight set above; the listener fires on UP and also
			// on CANCEL.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					break;
				case MotionEvent.ACTION_MOVE:

					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					mCurrTouchKey.setPressed(false);
					mCurrTouchKey.invalidate();
				if(mOnClickKeyListener != null){
					mOnClickKeyListener.onKeyEvent(currentXmlId, keyCode);
				}
				break;
			}

			// Remembered so that sliding onto another key releases this one.
			mOldTouchKey=mCurrTouchKey;
			result=true;
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count=getChildCount();
		for (int i=0;i<count;i++){
			View view=getChildAt(i);
			KeyLayoutParams lp=(KeyLayoutParams) view.getLayoutParams();
			// Each child is placed at its cell origin plus left and top padding, sized from its
			// params; children are never measured.
			view.layout(lp.x+lp.paddingLeft, lp.y+lp.paddingTop, lp.x+lp.paddingLeft+lp.width, lp.y+lp.paddingTop+lp.height);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode=MeasureSpec.getMode(widthMeasureSpec);
		int width=MeasureSpec.getSize(widthMeasureSpec);
		int heightMode=MeasureSpec.getMode(heightMeasureSpec);
		int height=MeasureSpec.getSize(heightMeasureSpec);
		if(widthMode==MeasureSpec.UNSPECIFIED || heightMode==MeasureSpec.UNSPECIFIED){
			throw new RuntimeException("Dockbar cannot have UNSPECIFIED dimensions");  
		}  
		// Width comes from the parent's spec, and height always comes from setSpaceHeight.
		setMeasuredDimension(width, keyboardHeight);
	}

	/**
	 * 判断是否为字母
	 * @param code
	 * @return
	 */
	private boolean isLetter(int code) {
		return (code >= 'A' && code <= 'Z')
				|| (code >= 'a' && code <= 'z');
	}

	/**
	 * 判断是否为符号
	 * @param code
	 * @return
	 */
	private boolean isSymbols(int code) {
		// Covers the printable ASCII punctuation ranges that lie between and around digits and
		// letters.
		return (code >= '!' && code <= '/')
				|| (code >= ':' && code <= '@')
				|| (code >= '[' && code <= '`')
				|| (code >= '{' && code <= '~');
	}
	private Context mContext;
	/**
	 * 注册监听
	 * @param onClickKeyListener
	 */
	public void setOnKeyClickListener(OnClickKeyListener onClickKeyListener) {
		this.mOnClickKeyListener = onClickKeyListener;
	}
}
