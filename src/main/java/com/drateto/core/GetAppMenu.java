/*
 * Plain holder for one menu entry: an id and a display name.
 */
package com.drateto.core;

/**
 * 菜单项
 */
public class GetAppMenu {
    public String id;
    public String name;
}
