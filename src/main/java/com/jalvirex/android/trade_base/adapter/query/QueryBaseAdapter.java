/*
 * Base adapter for query result lists whose rows are built in code by an IViewBuilder from
 * QueryData templates, rather than inflated from a layout. The constructor picks or receives the
 * builder, hands it the subclass's item and header templates, and registers one delegate that
 * matches every item. Binding a row first copies String getter values into the views named by the
 * template keys, then calls the subclass's convert. getTemplate, getHeaderTemplate and
 * getViewBuilderType run inside the constructor, before subclass fields are initialised, so they
 * must not rely on those fields.
 */
package com.jalvirex.android.trade_base.adapter.query;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.IViewBuilder;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.ViewBuilderManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用查询列表适配器(包括头部及列表项)
 *
 */
public abstract class QueryBaseAdapter<T> extends MultiItemTypeAdapter<T> {

    protected Context mContext;

    private List<QueryData> mAllTemplate;

    private IViewBuilder mViewBuilder;

    public QueryBaseAdapter(final Context context) {
        super(context);
        mContext = context;
        // The subclass supplies the builder type through getViewBuilderType, and
        // ViewBuilderManager maps that type to a builder.
        mViewBuilder = new ViewBuilderManager().getViewBuilder(getViewBuilderType());
        mViewBuilder.setTemplate(getTemplate());
        mViewBuilder.setHeaderTemplate(getHeaderTemplate());

        // 添加多布局
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public View getItemViewLayout() {
                // The delegate supplies a view made by the builder instead of a layout resource,
                // which is why the layout id below is 0.
                return mViewBuilder.createView(context);
            }

            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // There is a single delegate, so every row uses the same builder-made view.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Auto-fill runs first so that the subclass's convert can overwrite any
                // auto-filled text.
                autoFill(holder, t);
                QueryBaseAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Same setup as the other constructor, but with a caller-supplied builder in place of one
     * looked up by type; getViewBuilderType is not called here.
     */
    public QueryBaseAdapter(final Context context, final IViewBuilder viewBuilder) {
        super(context);
        mContext = context;
        mViewBuilder = viewBuilder;
        mViewBuilder.setTemplate(getTemplate());
        viewBuilder.setHeaderTemplate(getHeaderTemplate());

        // 添加多布局
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public View getItemViewLayout() {
                return viewBuilder.createView(context);
            }

            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                autoFill(holder, t);
                QueryBaseAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * 子类需实现、具体的Item 数据填充实现
     *
     * @param item
     * @param t
     * @param position
     */
    protected abstract void convert(ViewHolder item, T t, int position);

    /**
     * 获取ViewBuilder的type
     *
     * @return ViewBuilder的type
     */
    protected abstract int getViewBuilderType();

    /**
     * For each template key, calls the item's public no-argument getter named get plus the key,
     * and sets the result as text. For example, key entrust_no#2 becomes getEntrust_no#2, is cut
     * at # to getEntrust_no, and the value is set under the full key entrust_no#2. Keys with no
     * matching getter are skipped silently. Access and invocation failures are printed, and the
     * loop continues.
     */
    private void autoFill(ViewHolder holder, T t) {
        if (!autoFillEnable()) return;
        Class clazz = t.getClass();
        for (QueryData queryData : getAllTemplate()) {
            try {
                String key = queryData.getKey();
                if (TextUtils.isEmpty(key)) continue;
                char[] cs = key.toCharArray();
                if (!Character.isUpperCase(cs[0])) {
                    // Subtracting 32 turns an ASCII lower-case letter into its upper-case form;
                    // for example, e (101) becomes E (69).
                    cs[0] -= 32;
                }
                String getMethodName = "get" + String.valueOf(cs);
                if (getMethodName.contains("#")) {
                    getMethodName = getMethodName.substring(0, getMethodName.indexOf("#"));
                }
                Method method = clazz.getMethod(getMethodName);
                // The result is cast to String, so only String-returning getters can be bound, as
                // autoFillEnable's doc notes.
                String value = (String) method.invoke(t);
                if (!TextUtils.isEmpty(queryData.getValueFormat())) {
                    // The template's format receives the value as its only argument; for example,
                    // the format %s元 with 12.50 gives 12.50元.
                    value = String.format(queryData.getValueFormat(), value);
                }
                holder.setText(key, value);
            } catch (NoSuchMethodException e) {
                continue;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否启动自动填充功能(只能简单的get方式，且被绑定项是String)
     *
     * @return true：启用自动填充功能，false：不启用自动填充功能，用户自行进行编码填充
     */
    protected boolean autoFillEnable() {
        return true;
    }

    protected int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * 获取模板
     *
     * @return 返回模板
     */
    protected abstract List<QueryData> getTemplate();

    /**
     * 获取Header模板
     *
     * @return
     */
    protected abstract List<QueryData> getHeaderTemplate();

    /**
     * Built once on first use and then cached, so template changes made after the first bind are
     * not seen. Header entries come first, then item entries. The builder's copies are preferred,
     * and the subclass methods are used only when the builder reports null.
     */
    private List<QueryData> getAllTemplate() {
        if (mAllTemplate == null) {
            mAllTemplate = new ArrayList<>();
            if (mViewBuilder != null && mViewBuilder.getHeaderTemplate() != null) {
                mAllTemplate.addAll(mViewBuilder.getHeaderTemplate());
            } else if (getHeaderTemplate() != null) {
                mAllTemplate.addAll(getHeaderTemplate());
            }
            if (mViewBuilder != null && mViewBuilder.getTemplate() != null) {
                mAllTemplate.addAll(mViewBuilder.getTemplate());
            } else if (getTemplate() != null) {
                mAllTemplate.addAll(getTemplate());
            }
        }
        return mAllTemplate;
    }

}
