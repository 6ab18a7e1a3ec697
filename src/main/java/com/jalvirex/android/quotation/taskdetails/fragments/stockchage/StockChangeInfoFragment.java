/*
 * Shows a fixed explanatory table read from the string array StockChangeInfo, one RecyclerView row
 * per entry. initObject loads the entries and two skin colours. initViews creates the
 * SimpleListAdapter and binds it to the list with a divider decoration, and initData then gives
 * the entries to that adapter, so initViews must run before initData. For each row the adapter
 * calls convert, which splits the entry on '|' and takes the row's alignment and background from
 * the third field. The back icon finishes the host activity.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.SimpleListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.Collections;

public class StockChangeInfoFragment extends BaseTkHqFragment implements SimpleListAdapter.ConvertCallBack<String, BaseViewHolder>, BackPressInterface, View.OnClickListener {

    /**
     * 奇数行背景色
     */
    private int mSingleItemBackGroundColor;
    /**
     * 偶数行背景色
     */
    private int mDoubleItemBackGroundColor;
    /**
     * Each entry has the form "first|second|marker"; convert reads all three fields.
     */
    private ArrayList<String> mContentList;
    private ImageView mBackIv;
    private RecyclerView mRecyclerView;
    private SimpleListAdapter<String,BaseViewHolder> mListAdapter;

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_stock_change_info_fragment_layout;
    }

    @Override
    public void initObject() {
        mContentList = new ArrayList<>();
        Collections.addAll(mContentList,getContext().getResources().getStringArray(R.array.StockChangeInfo));
        // Both colours are read once here, while the colour for "-1" rows is looked up again on
        // every bind.
        mSingleItemBackGroundColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_window_background);
        mDoubleItemBackGroundColor =  SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background);
    }

    @Override
    protected void findViews() {
        mBackIv = findViewById(R.id.tk_hq_stock_change_info_back_img);
        mRecyclerView = findViewById(R.id.tk_hq_stock_change_info_rv);
    }

    @Override
    protected void setListeners() {
        mBackIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mListAdapter.setNewData(mContentList);
    }

    @Override
    protected void initViews() {
        mListAdapter = new  SimpleListAdapter<String,BaseViewHolder>(R.layout.tk_hq_stock_change_info_fragment_item,getContext());
        mListAdapter.setConvertCallBack(StockChangeInfoFragment.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerGridItemDecoration mDecoration = new DividerGridItemDecoration(getContext());
        // 15dp is converted to pixels for the divider's right padding, and setLastItemDraw(true)
        // is set on the decoration.
        mDecoration.setPaddingRight((int) ScreenUtils.dp2px(getContext(),15));
        mDecoration.setLastItemDraw(true);
        mRecyclerView.addItemDecoration(mDecoration);
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Reports true for every activity and does no other work.
        return true;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The context is cast to Activity, so this fragment must be hosted directly by an
        // Activity.
        if (vId == R.id.tk_hq_stock_change_info_back_img) {
            ((Activity) getContext()).finish();
        }

    }

    @SuppressLint("CutPasteId")
    @Override
    public void convert(BaseViewHolder helper,  String item) {
        // '|' is escaped because split takes a regex. An entry with fewer than three fields makes
        // result[1] or result[2] throw.
        String[] result = item.split("\\|");
        TextView itemTv2 = helper.itemView.findViewById(R.id.tk_hq_stock_change_info_item_col2);
        helper.setText(R.id.tk_hq_stock_change_info_item_col1, result[0]);
        // "%%" is collapsed to "%", so an entry "A|B%%|1" shows "A" and "B%" on the
        // mSingleItemBackGroundColor background.
        itemTv2.setText(result[1].replaceAll("%%","%"));
        // Marker "-1" gives the row the tk_hq_ndo_t_price_layout_bg colour and centres the second
        // column.
        if ("-1".equals(result[2])) {
            helper.itemView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_ndo_t_price_layout_bg));
            itemTv2.setGravity(Gravity.CENTER);
        } else {
            itemTv2.setGravity(Gravity.CENTER_VERTICAL);
            // The background follows the entry's marker, not the row's position: "1" takes
            // mSingleItemBackGroundColor, and any other value except "-1" takes
            // mDoubleItemBackGroundColor.
            if ("1".equals(result[2])) {
                helper.itemView.setBackgroundColor(mSingleItemBackGroundColor);
            } else {
                helper.itemView.setBackgroundColor(mDoubleItemBackGroundColor);
            }
        }
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return null;
    }
}
