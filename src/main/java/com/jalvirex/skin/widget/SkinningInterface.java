package com.jalvirex.skin.widget;

import android.content.res.Resources;
import android.view.View;

/**
 * 可换肤的 View：皮肤切换后 updateSkin() 重新取皮肤资源；setSkinning 在换肤 LayoutInflater 创建它时以
 * 该 inflater 的主题调用。
 */
public interface SkinningInterface {

    void updateSkin();

    View getView();

    void setSkinning(Resources.Theme theme);
}
