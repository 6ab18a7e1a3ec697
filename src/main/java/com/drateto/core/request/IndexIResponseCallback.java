package com.drateto.core.request;

public interface IndexIResponseCallback extends IResponseCallback {
}
