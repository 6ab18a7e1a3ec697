/*
 * Holds one market's day lists as strings; every list can be null until it is filled.
 */
package com.drateto.core.model;

import java.util.ArrayList;

/**
 * 市场交易日：wls 工作日，bls 休市日，pre6 前六个交易日
 */
public class TradeDateModel {
    public String market;
    public ArrayList<String> wls;
    public ArrayList<String> bls;
    public ArrayList<String> pre6;
}
