package com.drateto.core;

public class AddValueModel {
}
