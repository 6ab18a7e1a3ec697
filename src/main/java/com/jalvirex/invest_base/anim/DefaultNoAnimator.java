/*
 * FragmentAnimator whose enter, exit, popEnter and popExit values are all 0.
 */
package com.jalvirex.invest_base.anim;

public class DefaultNoAnimator extends FragmentAnimator {

    public DefaultNoAnimator() {
        enter = 0;
        exit = 0;
        popEnter = 0;
        popExit = 0;
    }
}
