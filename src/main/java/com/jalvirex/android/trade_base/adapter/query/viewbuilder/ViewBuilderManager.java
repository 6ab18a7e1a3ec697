/*
 * Maps an integer type to a new builder of the matching class. Each call creates a fresh instance,
 * so templates set on one builder are never shared; any unlisted type returns null.
 */
package com.jalvirex.android.trade_base.adapter.query.viewbuilder;

public class ViewBuilderManager {

    public static final int VIEW_BUILDER_TYPE_CARD_HEADER_4 = 0;
    public static final int VIEW_BUILDER_TYPE_CHI_CANG = 1;
    public static final int VIEW_BUILDER_TYPE_KEY_VALUE = 2;

    public IViewBuilder getViewBuilder(int type) {
        IViewBuilder viewBuilder = null;
        switch (type) {
            case VIEW_BUILDER_TYPE_CARD_HEADER_4:
                viewBuilder = new BaseCardViewBuilder();
                break;

            case VIEW_BUILDER_TYPE_CHI_CANG:
                viewBuilder = new ChiCangViewBuilder();
                break;

            case VIEW_BUILDER_TYPE_KEY_VALUE:
                viewBuilder = new KeyValueViewBuilder();
                break;

            // Unknown types fall through and leave viewBuilder null, so callers must check the
            // result.
            default:
                break;
        }
        return viewBuilder;
    }
}
