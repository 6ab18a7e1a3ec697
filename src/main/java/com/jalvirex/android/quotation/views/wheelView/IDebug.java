/*
 * Lets a caller switch a component's debug mode on or off.
 */
package com.jalvirex.android.quotation.views.wheelView;

public interface IDebug{

    void setDebug(boolean debug);
}
