/*
 * Shows a list of suitability-match entries for the account type and value passed as intent
 * extras, obtained through ApsUtils.getMatch. Tapping an entry broadcasts its fields as message
 * 75001 through MessageManager. A "termIsShow" flag in MemoryStorage is set to "1" on create and
 * reset to "0" in finish, so other code can tell whether this screen is open. onCreate runs
 * findViews before initData and setListeners, because both of those use the found views; initViews
 * is left empty.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CommonBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.beans.MatchBean;
import com.jalvirex.investdtzq.utils.ApsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 适当性弹框界面
 */
public class TermActivity extends TKFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView mIvBack;
    private TextView mTvBack;
    private ListView mLvTerm;
    private CommonBaseAdapter<MatchBean.MatchListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aps_term);
        // The flag is reset in the overridden finish, so every close that goes through finish
        // clears it.
        new MemoryStorage().saveData("termIsShow", "1");
        findViews();
        initData();
        setListeners();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void findViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mLvTerm = (ListView) findViewById(R.id.lv_term);
    }

    @Override
    protected void initData() {
        // Each row shows the entry's match_info as its name and its prompt as the description.
        mAdapter = new CommonBaseAdapter<MatchBean.MatchListBean>(this, R.layout.item_aps_term_list) {
            @Override
            protected void setViewContent(ViewHolder viewHolder, MatchBean.MatchListBean bean) {
                viewHolder.setText(R.id.tv_name, bean.getMatch_info())
                        .setText(R.id.tv_describe, bean.getPrompt());
            }
        };
        String acctType = getIntent().getStringExtra("acctType");
        String acctValue = getIntent().getStringExtra("acctValue");
        mLvTerm.setAdapter(mAdapter);
        // setLists returns the adapter, so notifyDataSetChanged can be chained to redraw the list
        // with the new entries.
        mAdapter.setLists(ApsUtils.getMatch(acctType, acctValue).getMatch_list()).notifyDataSetChanged();
    }

    @Override
    protected void setListeners() {
        mTvBack.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLvTerm.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                // Both back controls call finish, which passes through the override below and
                // resets the flag.
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MatchBean.MatchListBean bean = mAdapter.getItem(position);
        Log.i("适当性跳转地址" + bean.getGo_url() + ",已根据75001这个插件发送消息出去");
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the stack trace is printed and the partly filled object is still sent.
        try {
            jsonObject.put("jump_type", bean.getJump_type());
            jsonObject.put("go_url", bean.getGo_url());
            jsonObject.put("prompt", bean.getPrompt());
            jsonObject.put("match_info", bean.getMatch_info());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MessageManager.getInstance(this).sendMessage(new AppMessage(75001, jsonObject));
    }

    @Override
    public void finish() {
        // The flag is cleared before super.finish so that it is already "0" when the activity
        // starts closing.
        new MemoryStorage().saveData("termIsShow", "0");
        super.finish();
    }
}
