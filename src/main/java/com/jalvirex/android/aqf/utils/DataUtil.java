/*
 * Builds ordered group lists with a checked entry, and moves one item within a list in place. Both
 * group builders start with the default group (id 0) and add the built-in groups 1 to 3 when the
 * first three "|"-separated flags in QuotationConfigUtils.sCustomizeSetting are "1". They then
 * append the caller's groups and mark the selection. createOptionalGroup reads the selection from
 * the shared static sOptionalGroupType, and may write it first. createSelfOptionalGroup takes the
 * selection as a parameter. If nothing matches, both check the first entry.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import com.jalvirex.android.aqf.bean.CustomizeBean;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * 调整数组中的指向位置
     * @param list 数据列表
     * @param oldPosition 原位置
     * @param newPosition 新位置
     */
    public static void upDateList(List list,int oldPosition,int newPosition) {
        if(list!=null){
            int size = list.size();
            // Out-of-range or equal positions leave the list unchanged; with size 3, oldPosition 3
            // returns at once.
            if (oldPosition < 0 || oldPosition >= size || newPosition < 0 || newPosition >= size||oldPosition==newPosition) {
                return;
            }
            Object indexA = list.get(oldPosition);
            // remove(Object) drops the first element equal to indexA, which may sit before
            // oldPosition when the list has duplicates. Without duplicates, moving 0 to 2 in
            // [a,b,c] gives [b,c,a].
            list.remove(indexA);
            list.add(newPosition, indexA);
        }
    }


    /**
     * 为自选组创建一个默认组
     */
    public static List<CustomizeBean> createOptionalGroup(List<CustomizeBean> listCustomizeBean) {
        String defaultCustomizeGroupName = "我的自选";
        if (TextUtils.isEmpty(QuotationConfigUtils.sOptionalGroupType)) {
            // The value is written back to the shared static, so later calls read the default name
            // with id 0 as the selection.
            QuotationConfigUtils.sOptionalGroupType = defaultCustomizeGroupName + "|0";
        }
        String[] oldCustomizeGroup = QuotationConfigUtils.sOptionalGroupType.split("\\|");
        // The setting needs at least three "|"-separated fields, or the index reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] customizeTypeString = QuotationConfigUtils.sCustomizeSetting.split("\\|");
        List<CustomizeBean> grouplist = new ArrayList<CustomizeBean>(listCustomizeBean.size()+4);
        grouplist.add(new CustomizeBean(defaultCustomizeGroupName, 0, System.currentTimeMillis() + ""));
        if ("1".equals(customizeTypeString[0])) {
            grouplist.add(new CustomizeBean("沪深", 1, System.currentTimeMillis() + ""));
        }
        if ("1".equals(customizeTypeString[1])) {
            grouplist.add(new CustomizeBean("港股", 2, System.currentTimeMillis() + ""));
        }
        // Group 3 also requires the IS_NEED_OPTIONAL_CHICANG config value not to be "false",
        // compared ignoring case.
        if ("1".equals(customizeTypeString[2])&&!"false".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_NEED_OPTIONAL_CHICANG"))) {
            grouplist.add(new CustomizeBean("我的持仓", 3, System.currentTimeMillis() + ""));
        }
        grouplist.addAll(listCustomizeBean);
        boolean isCheck = false;
        for (CustomizeBean tempCustomize : grouplist) {
            if (oldCustomizeGroup[0].equals(tempCustomize.getCustomizeName())) {
                // The default name counts as selected only when the id also matches, as "我的自选|0"
                // does for entry 0. Other names match by name alone, so several entries with that
                // name can all be checked.
                if (defaultCustomizeGroupName.equals(tempCustomize.getCustomizeName())) {
                    if (tempCustomize.getCustomizeGroupId() == NumberUtils.parseInt(oldCustomizeGroup[1])) {
                        tempCustomize.setChecked(true);
                        isCheck = true;
                    } else {
                        tempCustomize.setChecked(false);
                    }
                } else {
                    isCheck = true;
                    tempCustomize.setChecked(true);
                }
            } else {
                tempCustomize.setChecked(false);
            }
        }

        // No match, for example with a stale saved name, falls back to the default group at index
        // 0.
        if (!isCheck) {
            grouplist.get(0).setChecked(true);
        }
        return grouplist;
    }
    /**
     * 自选页面用到：设置默认自选
     */
    public static List<CustomizeBean> createSelfOptionalGroup(List<CustomizeBean> listCustomizeBean,String selectedGroup) {
    	String defaultCustomizeGroupName = "我的自选";
    	if (TextUtils.isEmpty(selectedGroup)) {
    		selectedGroup = "我的自选";
    	}
    	String[] customizeTypeString = QuotationConfigUtils.sCustomizeSetting.split("\\|");
    	List<CustomizeBean> grouplist = new ArrayList<CustomizeBean>(listCustomizeBean.size()+4);
    	grouplist.add(new CustomizeBean(defaultCustomizeGroupName, 0, System.currentTimeMillis() + ""));
    	if ("1".equals(customizeTypeString[0])) {
    		grouplist.add(new CustomizeBean("沪深", 1, System.currentTimeMillis() + ""));
    	}
    	if ("1".equals(customizeTypeString[1])) {
    		grouplist.add(new CustomizeBean("港股", 2, System.currentTimeMillis() + ""));
    	}
    	if ("1".equals(customizeTypeString[2])&&!"false".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_NEED_OPTIONAL_CHICANG"))) {
    		grouplist.add(new CustomizeBean("我的持仓", 3, System.currentTimeMillis() + ""));
    	}
    	grouplist.addAll(listCustomizeBean);
    	boolean isCheck = false;
    	for (CustomizeBean tempCustomize : grouplist) {
    		// Matching uses the name only, and flags are never cleared. Caller beans keep any
    		// checked state they arrived with.
    		if (selectedGroup.equals(tempCustomize.getCustomizeName())) {
    			tempCustomize.setChecked(true);
    			isCheck = true;
    		}
    	}
    	if (!isCheck) {
    		grouplist.get(0).setChecked(true);
    	}
    	return grouplist;
    }
}
