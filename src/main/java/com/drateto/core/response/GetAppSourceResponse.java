/*
 * Carries a list of GetAppSource entries.
 */
package com.drateto.core.response;

import com.drateto.core.GetAppSource;
import java.util.ArrayList;

/**
 * 资源
 */
public class GetAppSourceResponse extends Response {
    public ArrayList<GetAppSource> list;
}
