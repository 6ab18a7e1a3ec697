/*
 * Plain holder for one marketing image entry; every field is text.
 */
package com.drateto.core;

/**
 * 营销图项
 */
public class MarketingItem {
    public String type;
    public String title;
    public String click;
    public String image;
    public String imageName;
}
