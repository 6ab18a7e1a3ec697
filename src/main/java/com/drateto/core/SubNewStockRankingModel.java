package com.drateto.core;

public class SubNewStockRankingModel {
}
