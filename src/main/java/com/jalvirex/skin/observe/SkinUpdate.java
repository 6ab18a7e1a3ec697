/*
 * Observer hook that a skinnable object implements to refresh itself after a skin switch.
 */
package com.jalvirex.skin.observe;

/**
 * 换肤观察者：皮肤切换后被调用。
 */
public interface SkinUpdate {

    void updateSkin();
}
