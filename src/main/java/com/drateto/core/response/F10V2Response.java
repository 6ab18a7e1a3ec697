/*
 * Generic F10 result: one string-keyed map or a list of such maps.
 */
package com.drateto.core.response;

import java.util.HashMap;
import java.util.List;

/**
 * F10 数据
 */
public class F10V2Response extends Response {
    public HashMap<String, Object> info;
    public List<HashMap<String, Object>> infos;
}
