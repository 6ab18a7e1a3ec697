/*
 * Turns the parsed home-screen groups from HomeConfigManager into flat display lists. Each merge
 * method uses getHomeConfigGroups to pick the group list for an account type. It keeps only groups
 * of given groupType values, stamps each item with its group's type and appends the items in
 * config order: types 1 and 4 go to the item list, 0 to the menu list and 2 to the grid list. The
 * items are the objects held by HomeConfigManager, so their groupType and lastItem flags change in
 * place and stay across calls. getPubIssueConfig returns a fixed three-entry list that uses no
 * config.
 */
package com.jalvirex.android.trade_gate.tool;

import static com.jalvirex.android.trade_gate.TKTrade.ACCOUNT_TYPE_CREDIT;
import static com.jalvirex.android.trade_gate.TKTrade.ACCOUNT_TYPE_NORMAL;
import static com.jalvirex.android.trade_gate.TKTrade.ACCOUNT_TYPE_OPTION;

import com.jalvirex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * XML的得到，分组再次组合
 */

public class HomeConfigHelper {

    /**
     * For each type 1 group it adds a header item copied from the group, then its items with the
     * last one flagged; type 4 groups add only their items. Example: [type 1 with a,b; type 4 with
     * c] gives [header, a, b(last), c].
     */
    public static List<HomeConfigItem> mergeItemConfig(String accountType) {
        List<HomeConfigItem> itemConfigs = new ArrayList<>();

        // A null account type, or any code other than A, B or C, yields an empty list.
        if (accountType != null) {

            // 获得配置文件信息
            List<HomeConfigGroup> groupConfigList = getHomeConfigGroups(accountType);

            if (groupConfigList != null) {

                // 进行等级分组
                for (HomeConfigGroup homeConfigGroup : groupConfigList) {

                    if ("1".equals(homeConfigGroup.getGroupType())) {
                        HomeConfigItem itemHeader = new HomeConfigItem();
                        itemHeader.setDescription(homeConfigGroup.getDescription());
                        itemHeader.setGroupType(homeConfigGroup.getGroupType());
                        itemHeader.setImageRes(homeConfigGroup.getImageRes());
                        itemHeader.setName(homeConfigGroup.getName());
                        itemHeader.setHeader(true);

                        itemConfigs.add(itemHeader);

                        // Groups from HomeConfigManager.parseXml always carry a results list; an
                        // empty one adds only the header.
                        List<HomeConfigItem> resultItems = homeConfigGroup.getResults();

                        for (int i = 0; i < resultItems.size(); i++) {
                            HomeConfigItem homeConfigItem = resultItems.get(i);
                            homeConfigItem.setGroupType(homeConfigGroup.getGroupType());
                            // Only the final item of the group is flagged, e.g. the third of
                            // three; the flag is set on the shared object and this class never
                            // clears it.
                            if (i == resultItems.size() - 1) {
                                homeConfigItem.setLastItem(true);
                            }

                            itemConfigs.add(homeConfigItem);
                        }
                    }

                    // A group can match at most one of the two type checks, so its items are never
                    // added twice.
                    if ("4".equals(homeConfigGroup.getGroupType())) {
                        List<HomeConfigItem> resultItems = homeConfigGroup.getResults();

                        for (HomeConfigItem homeConfigItem : resultItems) {
                            homeConfigItem.setGroupType(homeConfigGroup.getGroupType());
                            itemConfigs.add(homeConfigItem);
                        }

                    }

                }

            }

        }

        return itemConfigs;
    }

    /**
     * Collects the items of every type 0 group in order, with no header and no last flag; an
     * account without such groups gets an empty list.
     */
    public static List<HomeConfigItem> mergeMenuConfig(String accountType) {
        List<HomeConfigItem> menuList = new ArrayList<>();

        if (accountType != null) {
            // 获得配置文件信息
            List<HomeConfigGroup> groupConfigList = getHomeConfigGroups(accountType);

            if (groupConfigList != null) {
                // 进行等级分组
                for (HomeConfigGroup homeConfigGroup : groupConfigList) {

                    if ("0".equals(homeConfigGroup.getGroupType())) {
                        List<HomeConfigItem> resultItems = homeConfigGroup.getResults();

                        for (HomeConfigItem homeConfigItem : resultItems) {
                            homeConfigItem.setGroupType(homeConfigGroup.getGroupType());
                            menuList.add(homeConfigItem);
                        }

                    }

                }
            }
        }

        return menuList;
    }

    /**
     * Works like mergeMenuConfig but for type 2 groups and flags the last item of each group, so
     * two type 2 groups give two flagged items.
     */
    public static List<HomeConfigItem> mergeGridConfig(String accountType) {
        List<HomeConfigItem> gridList = new ArrayList<>();

        if (accountType != null) {
            // 获得配置文件信息
            List<HomeConfigGroup> groupConfigList = getHomeConfigGroups(accountType);

            if (groupConfigList != null) {
                // 进行等级分组
                for (HomeConfigGroup homeConfigGroup : groupConfigList) {

                    if ("2".equals(homeConfigGroup.getGroupType())) {
                        List<HomeConfigItem> resultItems = homeConfigGroup.getResults();

                        for (int i = 0; i < resultItems.size(); i++) {
                            HomeConfigItem homeConfigItem = resultItems.get(i);
                            homeConfigItem.setGroupType(homeConfigGroup.getGroupType());

                            // 最后一个添加了偏移量的item标识
                            if (i == resultItems.size() - 1) {
                                homeConfigItem.setLastItem(true);
                            }
                            gridList.add(homeConfigItem);
                        }
                    }
                }
            }
        }

        return gridList;
    }


    /**
     * Returns HomeConfigManager's matching live list, or null for any other code, which the
     * callers treat as empty. A switch on a null String throws, so each caller checks for null
     * before calling.
     */
    private static List<HomeConfigGroup> getHomeConfigGroups(String accountType) {
        List<HomeConfigGroup> groupConfigList = null;
        switch (accountType) {
            case ACCOUNT_TYPE_NORMAL:
                groupConfigList = HomeConfigManager.getInstance().getNormalConfigList();
                break;

            case ACCOUNT_TYPE_CREDIT:
                groupConfigList = HomeConfigManager.getInstance().getCreditConfigList();
                break;

            case ACCOUNT_TYPE_OPTION:
                groupConfigList = HomeConfigManager.getInstance().getOptionConfigList();
                break;

            default:
                break;

        }

        return groupConfigList;
    }


    /**
     * 新股发行相关的固定入口
     */
    public static List<HomeConfigItem> getPubIssueConfig() {
        List<HomeConfigItem> list = new ArrayList<>();

        // Fixed entries with an empty description and uri; only name, pageId and drawable tell
        // them apart, and new objects are built on every call.
        HomeConfigItem homeConfigItem1 = new HomeConfigItem("", "股转发行", "", "PUBLIC_CALENDER", R.drawable.st_calendar);

        HomeConfigItem homeConfigItem2 = new HomeConfigItem("", "历史申报", "", "HISTORY_SUB", R.drawable.st_history_inquiry);

        HomeConfigItem homeConfigItem3 = new HomeConfigItem("", "打新攻略", "", "NEW_DEBIT", R.drawable.st_new_strategy);

        list.add(homeConfigItem1);
        list.add(homeConfigItem2);
        list.add(homeConfigItem3);

        return list;
    }

}
