package com.drateto.core.response;

public class DRQuoteListResponse extends com.drateto.core.response.Response {
}
