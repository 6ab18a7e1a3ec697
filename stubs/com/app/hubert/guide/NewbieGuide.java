// Small working replacement of the NewbieGuide library (com.app.hubert.guide): a dimmed overlay over the
// activity with holes over highlighted views and a guide layout on top.
package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    /** 引导层盖在该 Fragment 所在的 Activity 上 */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
