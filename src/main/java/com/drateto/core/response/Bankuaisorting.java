package com.drateto.core.response;

/**
 * 板块排序项：n 名称，s 代码，ssbk 所属板块类型，jzf 涨跌幅，zdjs 涨跌家数，hsl 换手率，qzf 权重涨幅，lzg/lzgn/lzgj 领涨股代码/名称/价格，ggzf/ggzfb 领涨股涨跌/涨跌幅，zcje 总成交额，totalHand 总手，present 现手，zlzjlr/zlzjlc/zlzjjlr 主力资金流入/流出/净流入(另有5日、10日)，hot 热度
 */
public class Bankuaisorting {
    public String n;
    public String s;
    public String ssbk;
    public String jzf;
    public String zdjs;
    public String hsl;
    public String qzf;
    public String lzg;
    public String lzgn;
    public String lzgj;
    public String ggzf;
    public String ggzfb;
    public String zcje;
    public String totalHand;
    public String present;
    public String netCapitalInflow;
    public String zlzjlr;
    public String zlzjlc;
    public String zlzjjlr5;
    public String zlzjjlr10;
    public String hot;
}
