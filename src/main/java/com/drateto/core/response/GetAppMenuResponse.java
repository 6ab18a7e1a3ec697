/*
 * Carries a list of GetAppMenu entries.
 */
package com.drateto.core.response;

import com.drateto.core.GetAppMenu;
import java.util.ArrayList;

/**
 * 菜单
 */
public class GetAppMenuResponse extends Response {
    public ArrayList<GetAppMenu> list;
}
