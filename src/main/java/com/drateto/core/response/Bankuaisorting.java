package com.drateto.core.response;

public class Bankuaisorting extends com.drateto.core.response.Response {
}
