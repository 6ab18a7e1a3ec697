/*
 * Maps an IModule type constant to a new module instance, so callers create modules by number and
 * then work with them only through IModule. The two shorter overloads fill in an empty name and a
 * shown title, then forward to the full method.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;

public class ModuleFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private ModuleFactory(){}
    
    public static IModule createModule(Context context, int moduleType, String moduleName, boolean isShowTitle, boolean isShowSubtitle) throws IllegalArgumentException
    {
        IModule module = null;
        // A null context skips the switch and returns null for any type, even an unlisted one, so
        // callers must check the result for null.
        if(context != null){
            switch (moduleType)
            {
                case IModule.THREE_COL_LIST_1_TYPE:
                    module = new ThreeColList1Module(context, moduleName, isShowTitle, isShowSubtitle);
                    break;
                case IModule.THREE_COL_LIST_2_TYPE:
                    // This type's constructor receives only the context and the title flag;
                    // moduleName and isShowSubtitle are not passed to it.
                    module = new ThreeColList2Module(context, isShowTitle);
                    break;
                case IModule.FOUR_COL_LIST_1_TYPE:
                    module = new FourColList1Module(context, moduleName, isShowTitle, isShowSubtitle);
                    break;
                case IModule.FOUR_COL_LIST_2_TYPE:
                    module = new FourColList3Module(context, moduleName, isShowTitle, isShowSubtitle);
                    break;
                case IModule.GRID_LIST_3_TYPE:
                    module = new GridList3Module(context, moduleName, isShowTitle, isShowSubtitle);
                    break;

                case IModule.FOUR_COL_CALENDAR_LIST_TYPE:
                    module = new CalendarListModule(context, moduleName, isShowTitle, isShowSubtitle);
                    break;
                case IModule.FOUR_COL_TYPE_1_NEW_BOUND_DETAIL:
                    module = new CalendarBondDetailListModule(context, moduleName, isShowTitle, isShowSubtitle);
                    break;
                case IModule.GRID_LIST_1_TYPE:
                    module = new GridList1Module(context, moduleName, isShowTitle, isShowSubtitle);
                    break;
                case IModule.GRID_LIST_2_TYPE:
                    module = new GridList2Module(context, moduleName, isShowTitle, isShowSubtitle);
                    break;

                    
                // Any value not listed, such as GRID_LIST_1_TYPE_T (50011), throws here when the
                // context is non-null.
                default:
                    throw new IllegalArgumentException("Illegal module type , please use IModule static field");
            }
        }
        return module;
    }
    
    public static final IModule createModule(Context context, int moduleType) throws IllegalArgumentException
    {
        // Defaults to an empty name, a shown title and a subtitle flag of false.
        return createModule(context, moduleType, "", true, false);
    }
    /**
     * isexpand 作为 isShowSubtitle 传给模块
     * */
    public static final IModule createModule(Context context, int moduleType, boolean isexpand) throws IllegalArgumentException
    {
        // Supplies an empty name and a shown title; for GRID_LIST_3_TYPE, isexpand decides whether
        // the module wires its expand area.
        return createModule(context, moduleType, "", true, isexpand);
    }
}
