package com.drateto.core;

public class RankingItem {
}
