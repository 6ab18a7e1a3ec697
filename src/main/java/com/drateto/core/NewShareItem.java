package com.drateto.core;

/**
 * 新股列表(NewShareList)中的一项。
 */
public class NewShareItem {
}
