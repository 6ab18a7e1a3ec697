/*
 * Shows a list of common questions, each an expandable row whose single child shows the answer,
 * and offers a dialog to call the service number. initViews builds the adapter over the shared
 * commonMatterBeanList and wires the service row. initData sends Request1108017, decodes each
 * "problem_info" string of the returned "results" array into CommonMatterBean objects, and passes
 * them to createCompany, which rebuilds the shared list on the framework handler and pushes it
 * into the adapter. A call goes from dialog confirm to MPermissions with code 9, back through
 * onRequestPermissionsResult, and into the grant or denial handler.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.CommonMatterBean;
import com.jalvirex.investdtzq.beans.CommonMatterDataBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.zhyw.Request1108017;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonMatterActivity extends BasesActivity implements View.OnClickListener {
    private TextView title;
    private ImageView back;
    private RecyclerView rvCommonMatter;
    /**
     * Holds the CommonMatterDataBean parent rows built by createCompany; the adapter is
     * constructed over this same list object, so it exists before any data arrives.
     */
    private List commonMatterBeanList = new ArrayList<CommonMatterBean>();
    private BaseExpandableAdapter mBaseExpandableAdapter;
    /**
     * View-type keys shared by getItemViewType and getItemView: 1 marks a question row
     * (CommonMatterDataBean, drawn by CommonMatterDataItem), 2 marks an answer row
     * (CommonMatterBean, drawn by CommonMatterItem).
     */
    private final int ITEM_TYPE_COMPANY = 1;
    private final int ITEM_TYPE_DEPARTMENT = 2;
    /**
     * Dialed through a tel: URI once CALL_PHONE is granted.
     */
    final String phone = "4000-123456";
    /**
     * Must equal the literal 9 passed to MPermissions.requestPermissions and the case in the
     * generated proxy, or the grant and denial handlers are never reached.
     */
    private static final int PERMISSION_REQUEST_CALL_PHONE = 9;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_commonmatter;
    }


    /**
     * Reached through the proxy when CALL_PHONE is refused; it only shows a toast and places no
     * call.
     */
    @PermissionDenied(PERMISSION_REQUEST_CALL_PHONE)
    public void requestPermissionAutoLoginFailed() {
        ToastUtils.toast(CommonMatterActivity.this, "授予访问电话权限后才能正常拨打客服电话！");
    }

    @PermissionGrant(PERMISSION_REQUEST_CALL_PHONE)
    public void requestPermissionAutoLoginSuccess() {
        // With the field above the URI becomes "tel:4000-123456"; ACTION_CALL dials directly,
        // which is why CALL_PHONE is needed.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // The permission is checked again before startActivity; if it is not held the method
        // returns without dialing.
        if (ActivityCompat.checkSelfPermission(CommonMatterActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            startActivity(intent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissions first so code 9 reaches the proxy, which calls the
        // grant or denial handler.
        MPermissions.onRequestPermissionsResult(CommonMatterActivity.this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void initViews() {
        title = (TextView) getViewById(R.id.title);
        back = (ImageView) getViewById(R.id.back);
        rvCommonMatter = (RecyclerView) getViewById(R.id.rv_common_matter);
        title.setText("常见问题");
        final View llServer = getViewById(R.id.ll_server);
        llServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request starts only on confirm; cancel leaves the dialog's choice
                // without any action.
                DialogUtil.showChoseDialog(CommonMatterActivity.this, "立即拨打客服电话：4000-123456", new ChoseDialog.OnClickListener() {
                    @Override
                    public void ensure() {
                        String[] permission = {Manifest.permission.CALL_PHONE};
                        MPermissions.requestPermissions(CommonMatterActivity.this, 9, permission);
                    }

                    @Override
                    public void cancel() {

                    }
                });


            }
        });

        // For each model the adapter asks getItemViewType for its key, then getItemView for an
        // item that draws that key.
        mBaseExpandableAdapter = new BaseExpandableAdapter(commonMatterBeanList) {
            @NonNull
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                AbstractAdapterItem<Object> item;
                // Unboxes the Integer key returned by getItemViewType; the key -1 falls to the
                // default branch and yields no item.
                int itemType = (int) type;
                switch (itemType) {
                    case ITEM_TYPE_COMPANY:
                        item = new CommonMatterDataItem();
                        break;
                    case ITEM_TYPE_DEPARTMENT:
                        item = new CommonMatterItem();
                        break;
                    default:
                        item = null;
                        break;
                }
                return item;
            }

            @Override
            public Object getItemViewType(Object t) {
                // Question rows map to key 1, answer rows to key 2, anything else to -1.
                if (t instanceof CommonMatterDataBean) {
                    return ITEM_TYPE_COMPANY;
                } else if (t instanceof CommonMatterBean) {
                    return ITEM_TYPE_DEPARTMENT;
                }
                return -1;
            }


        };

        // A vertical, non-reversed list.
        rvCommonMatter.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        rvCommonMatter.setAdapter(mBaseExpandableAdapter);
        mBaseExpandableAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
            }

            @Override
            public void onListItemCollapsed(int position) {
            }
        });

    }

    @Override
    protected void initData() {
        new Request1108017(this, new RequestCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // optString returns "" when "results" is missing, so the empty check then skips
                // all parsing.
                String results = data.optString("results");
                if (!TextUtils.isEmpty(results)) {
                    List<CommonMatterBean> allMatterBeans = null;
                    try {
                        // Example: results [{"problem_info":"[q1,q2]"},{"problem_info":"[q3]"}]
                        // gives three beans, shown as three question rows.
                        JSONArray jsonArray = new JSONArray(results);
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // optString turns each element into text that is then parsed again
                                // as an object.
                                String resultrData = jsonArray.optString(i);
                                if (!TextUtils.isEmpty(resultrData)) {
                                    JSONObject j = new JSONObject(resultrData);
                                    String problemInfo = j.optString("problem_info");
                                    if (!TextUtils.isEmpty(problemInfo)) {
                                        Gson gson = new Gson();
                                        // problem_info holds a JSON array as a string, so Gson
                                        // decodes it into a list of beans.
                                        List<CommonMatterBean> commonMatterBeans = gson.fromJson(problemInfo, new TypeToken<List<CommonMatterBean>>() {
                                        }.getType());
                                        // Beans from every non-empty entry are gathered and shown
                                        // together by a single createCompany call.
                                        if (allMatterBeans == null) {
                                            allMatterBeans = new ArrayList<>();
                                        }
                                        allMatterBeans.addAll(commonMatterBeans);
                                    }

                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error stops the loop, but beans gathered before it are kept,
                        // because allMatterBeans is declared outside the try and checked after it.
                        e.printStackTrace();
                    }
                    // Stays null when no entry had a problem_info, so the rows already shown are
                    // left untouched.
                    if (allMatterBeans != null) {
                        createCompany(allMatterBeans);
                    }
                }
            }

            // On failure nothing is shown or changed; the list keeps its current rows.
            @Override
            public void onError(String msg) {

            }
        }).request();

    }


    /**
     * The rebuild is posted to JalvirexInitializer's handler, so this method returns before it
     * runs and the returned list may still hold the old rows.
     */
    private List<CommonMatterDataBean> createCompany(final List<CommonMatterBean> matterBeans) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes a repeated load replace the rows instead of appending to
                // them.
                commonMatterBeanList.clear();
                for (int i = 0; i < matterBeans.size(); i++) {
                    CommonMatterBean commonMatterBean = matterBeans.get(i);
                    // Each question gets a one-item child list holding itself, so its answer
                    // appears when the row expands; e.g. three beans give three collapsed parents
                    // with one answer child each.
                    List<CommonMatterBean> mDepartments = new ArrayList<>();
                    mDepartments.add(commonMatterBean);

                    CommonMatterDataBean commonMatterDataBean = new CommonMatterDataBean();
                    commonMatterDataBean.name = commonMatterBean.getProblem_name();
                    commonMatterDataBean.mDepartments = mDepartments;
                    commonMatterDataBean.mExpanded = false;

                    commonMatterBeanList.add(commonMatterDataBean);
                }

                // Passes the rebuilt shared list so the adapter redraws from it.
                mBaseExpandableAdapter.updateData(commonMatterBeanList);
            }
        });
        return commonMatterBeanList;
    }


    @Override
    protected void setListeners() {
        // back is set in initViews, so this must run after initViews.
        back.setOnClickListener(this);
    }
}
