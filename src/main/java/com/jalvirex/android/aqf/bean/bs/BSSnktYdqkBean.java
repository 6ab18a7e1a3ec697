package com.jalvirex.android.aqf.bean.bs;

public class BSSnktYdqkBean {
}
