package com.jalvirex.android.aqf.utils.tkrxjave;

public class LimitCompositeDisposable {
}
