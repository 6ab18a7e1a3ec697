package com.drateto.core.request;

public class OHLCSubRequest {
}
