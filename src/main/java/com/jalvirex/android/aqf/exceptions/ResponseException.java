package com.jalvirex.android.aqf.exceptions;

public class ResponseException {
}
