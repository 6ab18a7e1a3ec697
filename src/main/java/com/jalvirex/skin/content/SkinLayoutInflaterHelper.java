/*
 * Builds a LayoutInflater whose factory records every created view that implements
 * SkinningInterface. setFactory must be installed before inflating. Each such view gets
 * setSkinning with its context's theme and is held weakly. Once register adds this helper to
 * SkinCompatManager's observable, each skin change calls updateSkin, which refreshes the live
 * recorded views and prunes dead ones. Until unRegister, the observable holds a strong reference
 * to this helper.
 */
package com.jalvirex.skin.content;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.skin.SkinCompatManager;
import com.jalvirex.skin.observe.SkinUpdate;
import com.jalvirex.skin.widget.SkinningInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 换肤用的 LayoutInflater：createLayoutInflater() 复制一个 inflater，setFactory() 让它收集所创建的
 * SkinningInterface View，register() 之后皮肤切换时刷新这些 View（它们可能不在任何 Activity 中，
 * 如缓存的页面），unRegister() 停止。
 */
public class SkinLayoutInflaterHelper implements SkinUpdate {

    /**
     * Framework packages tried, in this order, for tag names that have no dot.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private final Context mContext;
    private LayoutInflater mLayoutInflater;
    private final List<WeakReference<SkinningInterface>> mSkinViews = new ArrayList<>();

    public SkinLayoutInflaterHelper(Context context) {
        mContext = context;
    }

    public SkinLayoutInflaterHelper createLayoutInflater() {
        // The clone gets its own factory, so the inflater returned by LayoutInflater.from for this
        // context keeps its own.
        mLayoutInflater = LayoutInflater.from(mContext).cloneInContext(mContext);
        return this;
    }

    public SkinLayoutInflaterHelper setFactory() {
        final LayoutInflater inflater = getLayoutInflater();
        // The existing factory is captured so its views, such as those from a compat factory, take
        // precedence; this helper creates a view only when that factory returns null.
        final LayoutInflater.Factory2 original = inflater.getFactory2();
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                View view = original != null ? original.onCreateView(parent, name, context, attrs) : null;
                if (view == null) {
                    // Null from both factories lets LayoutInflater create the view itself, and
                    // such views are not recorded.
                    view = createView(inflater, name, context, attrs);
                }
                if (view instanceof SkinningInterface) {
                    SkinningInterface skinView = (SkinningInterface) view;
                    // Theme comes from the inflating context, which may differ from mContext, for
                    // example with a themed include.
                    skinView.setSkinning(context.getTheme());
                    synchronized (mSkinViews) {
                        mSkinViews.add(new WeakReference<>(skinView));
                    }
                }
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // The parent-less Factory entry point shares the same recording path with a null
                // parent.
                return onCreateView(null, name, context, attrs);
            }
        });
        return this;
    }

    private static View createView(LayoutInflater inflater, String name, Context context, AttributeSet attrs) {
        // "TextView" is tried as android.widget.TextView, then android.view.TextView, then
        // android.webkit.TextView. A dotted name such as "a.b.MyView" is tried once with a null
        // prefix.
        String[] prefixes = name.indexOf('.') == -1 ? PREFIXES : new String[]{null};
        for (String prefix : prefixes) {
            try {
                // API 29 added the overload that takes the inflating context directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    return inflater.createView(context, name, prefix, attrs);
                }
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException | InflateException e) {
                // 试下一个前缀；都不行时交给 LayoutInflater 自己创建
            }
        }
        // Null tells the calling factory to hand creation back to LayoutInflater.
        return null;
    }

    public SkinLayoutInflaterHelper register() {
        if (mLayoutInflater == null) {
            createLayoutInflater();
        }
        // SkinObservable ignores duplicates, so calling register twice still adds a single
        // observer.
        SkinCompatManager.getInstance().getUpdateSkinObservable().registerObserver(this);
        return this;
    }

    public void unRegister() {
        SkinCompatManager.getInstance().getUpdateSkinObservable().unregisterObserver(this);
    }

    public LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            createLayoutInflater();
        }
        return mLayoutInflater;
    }

    @Override
    public void updateSkin() {
        // Live views are copied under the lock and refreshed outside it, so a view inflated during
        // the refresh can be recorded without blocking.
        List<SkinningInterface> views = new ArrayList<>();
        synchronized (mSkinViews) {
            for (Iterator<WeakReference<SkinningInterface>> it = mSkinViews.iterator(); it.hasNext(); ) {
                SkinningInterface view = it.next().get();
                if (view == null) {
                    it.remove();
                } else {
                    views.add(view);
                }
            }
        }
        for (SkinningInterface view : views) {
            view.updateSkin();
        }
    }
}
