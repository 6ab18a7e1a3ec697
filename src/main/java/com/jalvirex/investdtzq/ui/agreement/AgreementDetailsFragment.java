/*
 * Loads one agreement by number and shows its title and HTML body in a WebView, switching to an
 * error image when loading fails. initData creates the WebView, adds it to the content container
 * and starts the request if arguments were given. The reply's first result supplies the title and
 * content. An error_no other than "0", an empty result list or a failed request shows the error
 * image instead, and tapping that image repeats the same request.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.compatible.TKFragment;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Description: 协议详情界面
 */
public class AgreementDetailsFragment extends TKFragment implements View.OnClickListener {

	private View rootView;
	private MyWebView mAgreementDetailsWebView;
	private ImageView mIvAgreementDetailsBack;
	private TextView mTvAgreementDetailsTitle;
	private LinearLayout mllAgreementContent;
	private ImageView mIvLoadError;
	private String agreementNo;

	public static AgreementDetailsFragment newInstance(Bundle bundle) {
		AgreementDetailsFragment fragment = new AgreementDetailsFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is kept, so the WebView is created and added to the container only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_agreement_details, container, false);
			this.findViews();
			this.initViews();
			this.initData();
			this.setListeners();
		}
		return rootView;
	}

	@Override
	protected void findViews() {
		mIvAgreementDetailsBack = (ImageView) rootView.findViewById(R.id.iv_agreement_details_back);
		mTvAgreementDetailsTitle = (TextView) rootView.findViewById(R.id.tv_agreement_details_title);
		mllAgreementContent = (LinearLayout) rootView.findViewById(R.id.tv_agreement_content);
        mIvLoadError = (ImageView) rootView.findViewById(R.id.iv_load_error);
	}

	@Override
	protected void setListeners() {
		mIvAgreementDetailsBack.setOnClickListener(this);
        mIvLoadError.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// 新建用于显示协议内容的WebView
		mAgreementDetailsWebView = WebViewManager.getInstance().getNewWebView(getActivity());
		mAgreementDetailsWebView.setVerticalScrollBarEnabled(false);
		mAgreementDetailsWebView.getSettings().setUseWideViewPort(false);
		// The WebView is added before any request, so a later success only has to load content
		// into it.
		mllAgreementContent.addView(mAgreementDetailsWebView);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The number comes from the "agreementNo" extra set by the agreement list screen.
			// Without arguments no request is made and the layout's initial visibility stays as it
			// is.
			agreementNo = bundle.getString("agreementNo");
			requestAgreemetDetailsData();
		}
	}

	private void requestAgreemetDetailsData() {
		AgreementRepository.getInstance().requestAgreemetDetails(agreementNo, null, new TKRequest.RequestCallback<JSONObject>() {
			@Override
			public void onSuccess(Context context, JSONObject data) {
				// A null reply changes nothing on screen, unlike the other failure paths, which
				// call updateLoadState(false).
				if (data != null) {
					String errorNo = data.optString("error_no");
					if ("0".equals(errorNo)) {
						String result = data.optString("results");
						ArrayList<AgreementDetailsBean> exchanges = (ArrayList<AgreementDetailsBean>) JsonParseUtil.paseJsonToList(result, AgreementDetailsBean.class);
						if (exchanges != null && exchanges.size() > 0) {
							updateLoadState(true);
                            // Only the first result is shown; any further results are ignored.
                            AgreementDetailsBean details = exchanges.get(0);
							mTvAgreementDetailsTitle.setText(details.getAgreement_name());
							mAgreementDetailsWebView.getSettings().setDefaultTextEncodingName("UTF-8");
							// The content is loaded as an HTML string with a null base URL, with
							// UTF-8 declared both in the settings and in the MIME type.
							mAgreementDetailsWebView.loadDataWithBaseURL(null, details.getAgreement_content(), "text/html; charset=UTF-8", "UTF-8", null);
                        } else {
                            updateLoadState(false);
                        }
                    } else {
                        updateLoadState(false);
                    }
                }
            }

            @Override
            public void onFailed(Context context, Bundle error) {
                updateLoadState(false);
            }
        });
    }

    private void updateLoadState(boolean resule) {
        // Exactly one of the content container and the error image is visible after each call.
        if (resule) {
            mIvLoadError.setVisibility(View.GONE);
            mllAgreementContent.setVisibility(View.VISIBLE);
        } else {
            mIvLoadError.setVisibility(View.VISIBLE);
            mllAgreementContent.setVisibility(View.GONE);
        }
	}


	@Override
	protected void initViews() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_agreement_details_back:
				getActivity().finish();
				break;
            case R.id.iv_load_error:
                // A retry reuses the stored agreementNo, so it asks for the same agreement again.
                requestAgreemetDetailsData();
                break;
		}
	}
}
