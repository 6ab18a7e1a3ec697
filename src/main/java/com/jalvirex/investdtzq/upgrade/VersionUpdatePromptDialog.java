/*
 * Shows a version-update prompt that has no title bar and can't be cancelled, with "update now"
 * and "later" buttons. The constructor inflates the layout, sizes it from the screen and wires the
 * clicks, so setAppVersionBean and setListener are called afterwards, before show. Both buttons
 * dismiss the dialog first and then call UpdataListener. The later button also sends
 * UpgradeManager's broadcast, and forced mode hides it.
 */
package com.jalvirex.investdtzq.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvirex.framework.support.upgrade.NewUpgradeManager;
import com.jalvirex.framework.support.upgrade.VersionBaseInfo;
import com.jalvirex.investdtzq.R;

public class VersionUpdatePromptDialog extends Dialog{
	/**
	 * Kept for inflating the layout and for sending the broadcast.
	 */
	private Context mContext;
	
	private TextView 
		mTvTitle,
		mTvContent,
		mTvCancel,
		mTvNoCancel,
		mTvEnsure;

	private VersionBaseInfo mAppVersionBean;
	private NewUpgradeManager.UpgradeMode mUpgradeMode;
	private UpdataListener listener;

	public VersionUpdatePromptDialog(Context context) {
		 //加载样式
		super(context,R.style.IOSAlertDialogStyle);
		this.mContext = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside touches can't close the dialog, so only its buttons dismiss it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		// createView must run before setListener, because setListener uses the TextViews that
		// initView looks up.
		createView();
		setListener();
	}
	
	private void createView(){
		View view = LayoutInflater.from(mContext).inflate(R.layout.chose_dialog, null);
		initView(view);

		WindowManager wm = (WindowManager)  getContext().getSystemService(Context.WINDOW_SERVICE);  
        DisplayMetrics metrics = new DisplayMetrics();  
        wm.getDefaultDisplay().getMetrics(metrics);
        
        // The message is capped at 0.6 of the screen height and scrolls past that; for example,
        // 1920 px gives 1152 px.
        mTvContent.setMaxHeight((int) (metrics.heightPixels * 1.8 / 3));
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
         
		// Width is 90% of the screen width, so 1080 px gives 972 px; height wraps the content.
		setContentView(view,new ViewGroup.LayoutParams((int) (metrics.widthPixels * 0.9),ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private void initView(View view) {
		mTvTitle = ((TextView) view.findViewById(R.id.tv_chose_dialog_title));
		mTvContent = ((TextView) view.findViewById(R.id.tv_chose_dialog_message));
		mTvCancel = ((TextView) view.findViewById(R.id.tv_chose_dialog_cancel));
		mTvEnsure = ((TextView) view.findViewById(R.id.tv_chose_dialog_ensure));
		mTvNoCancel = (TextView) view.findViewById(R.id.tv_no_cancel);

		mTvTitle.setText("版本更新提示");
		// The message stays empty until setAppVersionBean supplies the description.
		mTvContent.setText("");
		mTvCancel.setText("稍后再说");
		mTvEnsure.setText("立即更新");
	}

	private void setListener(){
		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if( null != listener ){
					listener.cancelDownload();
				}
				// The broadcast is sent even when no listener is set.
				UpgradeManager.getInstance().sendBroadcastAppNoUploading(mContext);
			}
		});

		mTvEnsure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if( null != listener ){
					// Passes the stored info, which is null if setAppVersionBean was never called.
					listener.onClickUpdate( mAppVersionBean );
				}
			}
		});
	}
	
	public void setAppVersionBean(VersionBaseInfo appVersionBean, NewUpgradeManager.UpgradeMode upgradeType){
		mAppVersionBean = appVersionBean;
		mUpgradeMode = upgradeType;

		// appVersionBean must be non-null, because getDescription is called on it directly.
		setContent(mAppVersionBean.getDescription());

		//强制更新不显示取消按钮
		if( NewUpgradeManager.UpgradeMode.FORCE == mUpgradeMode ){
			// Forced mode hides mTvCancel and mTvNoCancel, leaving update as the only way to leave
			// the dialog.
			mTvCancel.setVisibility(View.GONE);
			mTvNoCancel.setVisibility(View.GONE);
		}else{
			mTvCancel.setVisibility(View.VISIBLE);
			mTvNoCancel.setVisibility(View.VISIBLE);
		}
	}

	private void setContent(String content) {
		mTvContent.setText(content);
	}

	public void setListener(UpdataListener listener){
		this.listener = listener;
	}

	/**
	 * Callbacks for the prompt's two buttons.
	 */
	public interface UpdataListener{
		public void onClickUpdate(VersionBaseInfo bean);
		public void cancelDownload();
	}
}
