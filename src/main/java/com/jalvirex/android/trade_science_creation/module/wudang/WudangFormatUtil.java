/*
 * Turns a StockWudangBean into the ten rows WudangView draws: five sell rows labelled from level 5
 * down to 1, then five buy rows from 1 to 5, each holding the bean's price and volume. Each amount
 * is then reformatted through DataFormatUtil.formatTenThousand. The row order matches WudangView's
 * placeholder list, so its default divider index of 5 falls between sell 1 and buy 1.
 */
package com.jalvirex.android.trade_science_creation.module.wudang;

import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_science_creation.quotation.StockWudangBean;

import java.util.ArrayList;
import java.util.List;

public class WudangFormatUtil {

    /**
     * The bean must be non-null because its getters are called directly; a new list is built on
     * every call.
     */
    public static List<WudangView.WudangData> transferWudangData(StockWudangBean data) {
        ArrayList<WudangView.WudangData> dataList = new ArrayList<>();
        dataList.add(new WudangView.WudangData("卖5", data.getSellprice5(), data.getSellvol5()));
        dataList.add(new WudangView.WudangData("卖4", data.getSellprice4(), data.getSellvol4()));
        dataList.add(new WudangView.WudangData("卖3", data.getSellprice3(), data.getSellvol3()));
        dataList.add(new WudangView.WudangData("卖2", data.getSellprice2(), data.getSellvol2()));
        dataList.add(new WudangView.WudangData("卖1", data.getSellprice1(), data.getSellvol1()));
        dataList.add(new WudangView.WudangData("买1", data.getBuyprice1(), data.getBuyvol1()));
        dataList.add(new WudangView.WudangData("买2", data.getBuyprice2(), data.getBuyvol2()));
        dataList.add(new WudangView.WudangData("买3", data.getBuyprice3(), data.getBuyvol3()));
        dataList.add(new WudangView.WudangData("买4", data.getBuyprice4(), data.getBuyvol4()));
        dataList.add(new WudangView.WudangData("买5", data.getBuyprice5(), data.getBuyvol5()));
        // Amounts are rewritten in place after all rows exist, so each row keeps its price
        // untouched and only its volume text changes.
        for (WudangView.WudangData wudangData : dataList) {
            wudangData.setAmount(DataFormatUtil.formatTenThousand(wudangData.getAmount()));
        }
        return dataList;
    }

}
