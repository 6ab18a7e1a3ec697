package com.jalvirex.android.aqf.constants;

/**
 * Alert codes are strings, not ints, so compare them with equals. Each value from "1" to "23" is
 * used exactly once.
 */
public interface StockChangeSettingGlobal {

     String  HJFS   = "1"; //火箭发射
     String  KSFT	= "2"; //快速反弹
     String  DBMR   = "3"; //大笔买入
     String  FBZT   = "4"; //封板涨停
     String  DKDTB  = "5"; //打开跌停板
     String  YDMP_BUY   = "6"; //有大买盘
     String  JJSZ   = "7"; //加剧上涨
     String  GKWRX   = "8"; //高开5日线
     String  XSQK   = "9"; //向上缺口
     String  XG60   = "10"; //60日新高
     String  DFSZ   = "11"; //大幅上涨
     String  ZSJDZ   = "12"; //震荡加大
     String  GTTS   = "13"; //高台跳水
     String  JSXD   = "14"; //加速下跌
     String  DBMC   = "15"; //大笔卖出
     String  DTTB   = "16"; //跌停开板
     String  DKZTB  = "17"; //打开涨停板
     String  YDMP_SELL  = "18"; //有大卖盘
     String  JJXD   = "19"; //加剧下跌
     String  DKWRX   = "20"; //打开5日线
     String  XXQK   = "21"; //向下缺口
     String  XD60   = "22"; //60日新低
     String  DFXD = "23"; //大幅下跌

}
