/*
 * Groups chart renderers over one drawing rectangle and passes every setting on to each of them. A
 * caller first hands over the rectangle with setDrawRect, then calls setMeasure, which trims head
 * and foot padding from that rectangle in place and gives each render the new size. onDraw then
 * outlines the rectangle and lets each render draw, in list order. The value setters store nothing
 * here, so a render added after such a call never receives the earlier value.
 */
package com.jalvirex.android.view.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.view.chart.data.BaseDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 渲染容器，画布容器，用于管理所有添加到画布上的渲染器
 *
 * @param <T>
 */
public class RenderContainer<T extends BaseDataSet> implements RenderDraw {

    /**
     * Gap in dp, turned into pixels once in init and then used as head or foot padding.
     */
    public final static int PADDING_BETＷEEN = 20;
    /**
     * Kept in insertion order, which fixes both the draw order and the order in which settings
     * reach the renders; duplicates are allowed.
     */
    private List<BaseRender> renderList; //需要渲染的对象列表

    private Context context;
    private int bgColor = 0xff333333;           // 背景色
    private Paint bgPaint;               //背景的画笔,用于绘制界限

    private Boolean isMainContainer = false;// 是否是主渲染容器
    /**
     * The same object is handed to each render, and setMeasure changes this object with set rather
     * than replacing it.
     */
    private Rect mDrawRect; //最大区域
    /**
     * Left and right stay zero; top and bottom take the padding only when head or foot is set.
     */
    private double paddingTop, paddingBottom, paddingLeft, paddingRight;
    private float padding;
    /**
     * Flags for whether setMeasure reserves padding above and below.
     */
    private boolean head = false;
    private boolean foot = false;

    public RenderContainer(Context context, Boolean isMainContainer) {
        this.isMainContainer = isMainContainer;
        this.renderList = new ArrayList<>();
        this.context = context;
        init();

    }

    /**
     * The flags are set after the other constructor has run init, and they only take effect when
     * setMeasure runs.
     */
    public RenderContainer(Context context, Boolean isMainContainer, boolean head, boolean foot) {
        this(context, isMainContainer);
        this.head = head;
        this.foot = foot;
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(1.5f);
        bgPaint.setStyle(Paint.Style.STROKE);
        padding = ScreenUtils.dp2px(context, PADDING_BETＷEEN);
    }

    @Override
    public void onDraw(int realH, int cellNumber, int position, Canvas canvas) {
        // The border is drawn only on the pass where position equals realH, while every render is
        // called on every pass and makes its own choice.
        if (realH == position) {
            canvas.drawRect(mDrawRect, bgPaint);
        }
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.onDraw(realH, cellNumber, position, canvas);
            }
        }
    }

    @Override
    public void setMeasure(int visableWidth, int realWidth) {
        // Example: with padding 40 and both flags set, a rectangle from top 0 to bottom 400
        // becomes 40 to 360, and each render gets the same width and a height of 320.
        if (head) {
            paddingTop = padding;
        }
        if (foot) {
            paddingBottom = padding;
        }
        // setDrawRect must come first, because mDrawRect is null until then and this line would
        // throw.
        int left = mDrawRect.left;
        int bottom = mDrawRect.bottom - (int) paddingBottom;
        int top = mDrawRect.top + (int) paddingTop;
        int right = mDrawRect.right;
        mDrawRect.set(left, top, right, bottom);

        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setDrawRect(mDrawRect);
                // visableWidth and realWidth are not used; renders get the width and height of the
                // trimmed rectangle instead.
                render.setMeasure(mDrawRect.right - mDrawRect.left, mDrawRect.bottom - mDrawRect.top);
            }
        }
    }

    /**
     * Keeps the caller's own object, so the set call in setMeasure also changes the Rect the
     * caller passed in.
     */
    public void setDrawRect(Rect drawRect) {
        mDrawRect = drawRect;
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setDrawRect(mDrawRect);
            }
        }
    }


    /**
     * 添加
     * @param render
     * @return
     */
    public boolean addRender(BaseRender render) {
        // ArrayList accepts duplicates, so a render added twice is configured and drawn twice.
        return (null != renderList && renderList.add(render));
    }

    /**
     * 移除
     * @param render
     * @return
     */
    public boolean removeRender(BaseRender render) {
        // Removes only the first entry that equals the argument.
        return (null != renderList && renderList.remove(render));
    }

    /**
     * 添加多个
     * @param renders
     * @return
     */
    public boolean addRenderAll(List<BaseRender> renders) {
        return (null != renderList && renderList.addAll(renders));
    }

    /**
     * 清空
     */
    public void clearRender() {
        if (renderList != null) {
            renderList.clear();
        }
    }

    /**
     * Only stores the flag; within this class it is read back only by isMain.
     */
    public void setMain(Boolean mainContainer) {
        isMainContainer = mainContainer;
    }

    public Boolean isMain() {
        return isMainContainer;
    }

    /**
     * 设置左侧起始X坐标
     * @param startX
     */
    public void setStartX(float startX) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setStartX(startX);
            }
        }
    }

    /**
     * 设置数据的宽度
     * @param cellWidth
     */
    public void setCellWidth(float cellWidth) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setCellWidth(cellWidth);
            }
        }
    }

    public void setSpace(float space) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setSpace(space);
            }
        }
    }

    public void setShowNumber(int showNumber) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setShowNumber(showNumber);
            }
        }
    }

    public void setStockType(int stockType) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setStockType(stockType);
            }
        }
    }

    public void setMaxValue(double maxValue) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setMaxValue(maxValue);
            }
        }
    }

    public void setMinValue(double minValue) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setMinValue(minValue);
            }
        }
    }

    /**
     * 设置数据单元
     * @param dataSet
     */
    public void setDataValueSet(T dataSet) {
        // Each render gets the same data set; the axis renders pass it on to their style.
        if (renderList != null) {
            for (BaseRender renderStyle : renderList) {
                renderStyle.setValueDataSet(dataSet);
            }
        }
    }

    public void setRealStartH(int realStartH) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setRealStartH(realStartH);
            }
        }
    }

    public void setRealEndH(int realEndH) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setRealEndH(realEndH);
            }
        }
    }

    /**
     * 设置渲染类型
     * @param chartType
     */
    public void setChartType(@NonNull BaseRender.ChartType chartType) {
        if (renderList != null) {
            for (BaseRender render : renderList) {
                render.setChartType(chartType);
            }
        }
    }
}
