// Small working replacement of the NewbieGuide library (com.app.hubert.guide): a dimmed overlay over the
// activity with holes over highlighted views and a guide layout on top.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity mActivity;
    String mLabel;
    final List<GuidePage> mPages = new ArrayList<>();

    public Builder(Activity activity) {
        mActivity = activity;
    }

    /** 引导的名字：同名的引导只显示一次 */
    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
