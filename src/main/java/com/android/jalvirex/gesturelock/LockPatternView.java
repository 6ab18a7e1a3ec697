/*
 * Touch-driven 3x3 pattern input. onTouchEvent turns finger positions into Cells through hitCell
 * and appends them in order to mPattern, while mChecked blocks repeats; progress is reported
 * through OnPatternListener. A straight jump over an unselected dot, such as 0 to 2, inserts the
 * skipped dot first. onDraw redraws everything from that shared state, and setDisplayMode changes
 * only colors. Geometry depends on mCellSize, which stays zero until onSizeChanged runs.
 */
package com.android.jalvirex.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码输入控件：手指划过的点依次连成图案，抬起时以 OnPatternListener.onPatternDetected 交出。
 * 经过两点正中间的点（如从 0 划到 2 经过 1）会自动加入。
 */
public class LockPatternView extends View {

    /** 显示模式：Correct 正常，Animate 演示，Wrong 错误（用错误颜色显示） */
    public enum DisplayMode {
        /**
         * Only Wrong changes the drawing; Animate is drawn the same as Correct.
         */
        Correct, Animate, Wrong
    }

    /**
     * On touch-down a listener gets onPatternCleared, then onPatternStart, then onPatternCellAdded
     * per new dot, including inserted middle ones. On lift it gets onPatternDetected if any dot
     * was chosen; each list passed is a fresh copy.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /** 九宫格中的一个点，同一位置只有一个实例 */
    public static final class Cell {
        /**
         * There is one shared instance per position, so Cells can be compared with == and of never
         * allocates.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in 0..2");
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** 0..8，按行编号 */
        public int getIndex() {
            // Row-major, e.g. row 2, column 1 gives 7.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /** 图案转成字符串：每个点一个数字 row*3+column，如 "0124" */
    public static String patternToString(List<Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        // An empty list also yields "".
        StringBuilder sb = new StringBuilder(pattern.size());
        for (Cell cell : pattern) {
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }

    /**
     * mPattern keeps selection order; mChecked marks the same cells by position, so each dot is
     * chosen at most once per gesture.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<>(9);
    private final boolean[][] mChecked = new boolean[3][3];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    /**
     * True from touch-down until lift; only then is the trailing segment to the finger drawn.
     */
    private boolean mInProgress;
    private float mTouchX = -1;
    private float mTouchY = -1;
    /**
     * Pixel size of one grid cell; it is zero before the first layout, which makes hitCell return
     * null.
     */
    private float mCellSize;

    private int mDefaultInnerColor = Color.LTGRAY;
    private int mDefaultOuterColor = Color.LTGRAY;
    private int mTouchedInnerColor = Color.BLUE;
    private int mTouchedOuterColor = Color.BLUE;
    private int mErrorInnerColor = Color.RED;
    private int mErrorOuterColor = Color.RED;
    private int mMoveLineColor = Color.BLUE;
    private int mErrorLineColor = Color.RED;
    private float mLineWidth;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineWidth = 2 * getResources().getDisplayMetrics().density;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /**
     * The color setters only store the value and do not invalidate, so a change shows at the next
     * redraw.
     */
    public void setDefaultInnerCircleColor(int color) {
        mDefaultInnerColor = color;
    }

    public void setDefaultOuterCircleColor(int color) {
        mDefaultOuterColor = color;
    }

    public void setTouchedInnerCircleColor(int color) {
        mTouchedInnerColor = color;
    }

    public void setTouchedOuterCircleColor(int color) {
        mTouchedOuterColor = color;
    }

    public void setErrorInnerCircleColor(int color) {
        mErrorInnerColor = color;
    }

    public void setErrorOuterCircleColor(int color) {
        mErrorOuterColor = color;
    }

    /** 正常时连线的颜色（透明即不显示连线） */
    public void setMoveAspectArrowColor(int color) {
        mMoveLineColor = color;
    }

    /** 错误时连线的颜色 */
    public void setErrorAspectArrorColor(int color) {
        mErrorLineColor = color;
    }

    /** 连线宽度（dp） */
    public void setMovePathLineWidth(int widthDp) {
        // E.g. 3 dp at density 2 gives 6 px; the dot rings use half this width.
        mLineWidth = widthDp * getResources().getDisplayMetrics().density;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        for (boolean[] row : mChecked) {
            java.util.Arrays.fill(row, false);
        }
        // Also resets the mode to Correct, so a Wrong display does not survive a new gesture. No
        // listener is called here; onTouchEvent sends onPatternCleared itself.
        mDisplayMode = DisplayMode.Correct;
        mInProgress = false;
        invalidate();
    }

    public void disableInput() {
        mInputEnabled = false;
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    /** 页面销毁时释放：清空图案，不再回调 */
    public void clear() {
        mListener = null;
        clearPattern();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // The view is always square. An unspecified height, as inside a vertical scroll, takes the
        // width; when both are bounded the smaller wins, e.g. 900 by 1200 gives 900.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The grid fits the smaller padded dimension: 930 by 1000 with 15 px padding on every side
        // gives 900 / 3 = 300 px cells.
        mCellSize = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // E.g. padding 15, cell 300 and column 1 give a center at 465.
        return getPaddingLeft() + column * mCellSize + mCellSize / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * mCellSize + mCellSize / 2;
    }

    /** 点击位置所在的点（在圆内才算），没有时为 null */
    private Cell hitCell(float x, float y) {
        if (mCellSize <= 0) {
            return null;
        }
        // The cast truncates toward zero, so a point slightly before the padding still maps to
        // index 0; the circle test below then rejects it.
        int column = (int) ((x - getPaddingLeft()) / mCellSize);
        int row = (int) ((y - getPaddingTop()) / mCellSize);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // Only touches within 35% of a cell from a dot's center count, the same radius as the
        // drawn ring, so passing between dots selects nothing; e.g. a 300 px cell gives 105 px.
        float radius = mCellSize * 0.35f;
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    private void addCell(Cell cell) {
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dr = cell.getRow() - last.getRow();
            int dc = cell.getColumn() - last.getColumn();
            // Both offsets being even means the move skips exactly one dot in a line: (0,0) to
            // (0,2) adds (0,1), and (0,0) to (2,2) adds (1,1). (0,0) to (1,2) adds none, and -2 %
            // 2 is still 0 for reverse moves.
            if (dr % 2 == 0 && dc % 2 == 0) {
                Cell middle = Cell.of(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                // An already chosen middle dot is crossed, not repeated.
                if (!mChecked[middle.getRow()][middle.getColumn()]) {
                    appendCell(middle);
                }
            }
        }
        appendCell(cell);
    }

    private void appendCell(Cell cell) {
        // The listener receives a copy, so later additions or clearPattern do not alter lists it
        // holds.
        mChecked[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
        if (mListener != null) {
            mListener.onPatternCellAdded(new ArrayList<>(mPattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on touch-down means the view does not receive the rest of that gesture.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts from a blank grid, and the touch-down point itself can
                // already select a dot.
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                mInProgress = true;
                if (mListener != null) {
                    mListener.onPatternStart();
                }
                handleMove(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleMove(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point is processed first so a dot under it still counts; the trailing
                // segment is then switched off.
                handleMove(x, y);
                mInProgress = false;
                mTouchX = mTouchY = -1;
                if (!mPattern.isEmpty() && mListener != null) {
                    mListener.onPatternDetected(new ArrayList<>(mPattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the pattern instead of reporting it.
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void handleMove(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell != null && !mChecked[cell.getRow()][cell.getColumn()]) {
            addCell(cell);
        }
        // The finger position is stored even when it is off every dot, so the trailing segment
        // follows it.
        mTouchX = x;
        mTouchY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean wrong = mDisplayMode == DisplayMode.Wrong;
        // 连线
        if (!mPattern.isEmpty()) {
            mPath.rewind();
            for (int i = 0; i < mPattern.size(); i++) {
                Cell cell = mPattern.get(i);
                float cx = centerX(cell.getColumn());
                float cy = centerY(cell.getRow());
                if (i == 0) {
                    mPath.moveTo(cx, cy);
                } else {
                    mPath.lineTo(cx, cy);
                }
            }
            if (mInProgress && mTouchX >= 0) {
                mPath.lineTo(mTouchX, mTouchY);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mLineWidth);
            // Wrong switches the line to the error color; a transparent mMoveLineColor hides the
            // line in normal mode.
            mPaint.setColor(wrong ? mErrorLineColor : mMoveLineColor);
            canvas.drawPath(mPath, mPaint);
        }
        // 圆点
        float outerRadius = mCellSize * 0.35f;
        // The outer ring at 0.35 cell matches the hit radius and the inner dot is 0.12 cell, e.g.
        // 105 px and 36 px for a 300 px cell.
        float innerRadius = mCellSize * 0.12f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean checked = mChecked[r][c];
                // Unchecked dots keep the default colors in every mode; checked ones use the error
                // colors only in Wrong mode.
                int outer = !checked ? mDefaultOuterColor : wrong ? mErrorOuterColor : mTouchedOuterColor;
                int inner = !checked ? mDefaultInnerColor : wrong ? mErrorInnerColor : mTouchedInnerColor;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mLineWidth / 2);
                mPaint.setColor(outer);
                canvas.drawCircle(centerX(c), centerY(r), outerRadius, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(inner);
                canvas.drawCircle(centerX(c), centerY(r), innerRadius, mPaint);
            }
        }
    }
}
