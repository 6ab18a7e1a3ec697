/*
 * Carries a list of AddValueModel entries.
 */
package com.drateto.core.response;

import com.drateto.core.AddValueModel;
import java.util.ArrayList;

/**
 * 加值数据
 */
public class AddValueResponse extends Response {
    public ArrayList<AddValueModel> list;
}
