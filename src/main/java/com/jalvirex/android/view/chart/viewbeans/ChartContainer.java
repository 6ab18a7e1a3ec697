/*
 * Keeps an ordered list of chart layers and an id-to-layer map, and forwards drawing and sizing
 * calls to each layer in list order. The list and the map never hold duplicates, because each
 * removes any equal entry or key before adding. As a result, re-adding a layer moves it to the end
 * of the list, and it is then drawn over the others.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 方便统一管理和渲染界面
 */

public class ChartContainer implements ChartView {

    private ArrayList<ViewContainer> childrenList = null;
    private HashMap<String, ViewContainer> containerHashMap = null;

    public ChartContainer() {
        // add removes an equal element first, so each layer appears once; with the indexed add,
        // that removal can shift later positions down by one before the insert.
        childrenList = new ArrayList<ViewContainer>() {
            @Override
            public boolean add(ViewContainer object) {
                remove(object);
                return super.add(object);
            }

            @Override
            public void add(int location, ViewContainer object) {
                remove(object);
                super.add(location, object);
            }
        };
        containerHashMap = new HashMap<String, ViewContainer>() {
            @Override
            public ViewContainer put(String key, ViewContainer value) {
                // Because the key is removed first, put always returns null rather than the
                // replaced layer.
                remove(key);
                return super.put(key, value);
            }
        };
    }

    /**
     * 将Children全部渲染到页面上
     */
    public void drawContainers(Canvas canvas) {
        // Layers are drawn in list order, so later ones paint over earlier ones.
        for (int i = 0; i < childrenList.size(); i++) {
            if (childrenList.get(i) != null)
                childrenList.get(i).draw(canvas);
        }
    }

    /**
     * 添加Children
     *
     * @param viewContainer
     */
    public void addChildren(ViewContainer viewContainer) {
        if (viewContainer != null)
            childrenList.add(viewContainer);
    }

    /**
     * 添加Children
     *
     * @param viewContainer
     */
    public void addChildren(String id, ViewContainer viewContainer) {
        if (viewContainer != null) {
            addChildren(viewContainer);
            // Adds the layer to both the list and the map; removeChildren clears only the list, so
            // getChild(id) still returns a removed layer.
            containerHashMap.put(id, viewContainer);
        }
    }

    public boolean hasChildren(ViewContainer viewContainer) {
        return viewContainer == null ? false : childrenList.contains(viewContainer);
    }

    public void removeChildren(ViewContainer viewContainer) {
        childrenList.remove(viewContainer);
    }

    /**
     * 将全部的Children返回
     *
     * @return
     */
    public synchronized List<ViewContainer> getChildrenList() {
        try {
            // Drops null entries in place and returns the live list rather than a copy; any
            // exception here is ignored.
            for (int i = 0; i < childrenList.size(); ) {
                ViewContainer vc = childrenList.get(i);
                if (vc == null)
                    childrenList.remove(i);
                else
                    i++;
            }
        } catch (Exception e) {
        }
        return childrenList;
    }

    public ViewContainer getChild(String id) {
        return containerHashMap.get(id);
    }

    /**
     * 设置折线图的高
     *
     * @param coordinateHeight
     */
    public void setCoordinateHeight(float coordinateHeight) {
        for (ViewContainer viewContainer : getChildrenList()) {
            if (viewContainer != null)
                viewContainer.setCoordinateHeight(coordinateHeight);
        }
    }

    /**
     * 设置折线图的宽
     *
     * @param coordinateWidth
     */
    public void setCoordinateWidth(float coordinateWidth) {
        for (ViewContainer viewContainer : getChildrenList()) {
            if (viewContainer != null)
                viewContainer.setCoordinateWidth(coordinateWidth);
        }
    }
}
