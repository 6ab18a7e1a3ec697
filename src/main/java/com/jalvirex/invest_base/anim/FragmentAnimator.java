/*
 * Holds four fragment transition animation resource ids, and each one defaults to 0.
 */
package com.jalvirex.invest_base.anim;

/**
 * Fragment 切换动画：进入、退出，以及回退栈弹出时的进入、退出动画资源 id（0 为无动画）。
 */
public class FragmentAnimator {

    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;
}
