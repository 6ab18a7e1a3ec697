package com.jalvirex.framework.support.mvp;

/**
 * MVP 中的 view（页面）：各页面的契约接口继承它。
 */
public interface TkMvpBaseView {
}
