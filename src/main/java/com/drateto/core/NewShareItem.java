package com.drateto.core;

public class NewShareItem {
}
