/*
 * Shows the disclaimer text with the hotline number made tappable, and leads a tap through a
 * confirm dialog, a CALL_PHONE permission request and then a direct call. The tap opens
 * callPhone's dialog, and confirming requests the permission under code 9.
 * onRequestPermissionsResult hands the result to MPermissions, which calls
 * requestPermissionAutoLoginSuccess or requestPermissionAutoLoginFailed through the permission
 * proxy. The back arrow simply leaves the screen.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 * 免责条款
 *
 */
public class SettingEscapeClauseActivity extends BasesActivity {

	private ImageView ivBack;
	private TextView tvEscapeClause;
	/**
	 * Must match the code in the permission proxy and in the grant and denied annotations below,
	 * or results reach no handler.
	 */
	private static final int PERMISSION_REQUEST_CALL_PHONE = 9;
	final String phone = "4000-555555";


	@Override
	protected int setContentViewLayoutRes() {
		return R.layout.activity_escape_clause;
	}

	@Override
	protected void initViews() {
		ivBack = (ImageView) getViewById(R.id.back);
		tvEscapeClause = (TextView) getViewById(R.id.tv_activity_escape_clause_textview);

		TextView title = (TextView) getViewById(R.id.title);
		title.setText("免责条款");
	}

	@Override
	protected void initData() {
		final String text="   本着对投资者(以下简称 \"投资者\" 或 \"您\") 负责的态度，示例公司(以下简称 \"我司’)郑重提醒您全面了解使用移动设备投资交易的风险。在使用本软件前请务必仔细阅读并透彻理解以下条款。如您继续使用，您的使用行为将被视为对以下内容已完全了解并同意承担可能存在的全部风险上。\n" +
              "1、 由于互联网存在被恶意攻击、 感染病毒的可能性，网络或互联网服务器可能会出现故障及其它不可预测的状况。此种情况下，交易指令可能会出现中断、停顿、延迟、数据错误等情况。行情信息和其他证券信息可能会出现错误或延迟。我司对此及由此导致的任何损失均不承担法律责任。若本软件出现上述情况。建议您采用我司其他交易系统进行委托或行情查看。 (电话委托或网上交易) \n" +
              "2、本软件中的资讯信息是由第三方提供，其中包括但不限于行情报价、交易数据、财务数据、分析计算数据、帮助信息等我司并不保证信息、数据资料的准确性、真实性、完整性等。该内容亦不构成任何投资建议。投资者依据本软件提供的信息进行投资操作所导致的盈亏由投资者自行承担与我司无关。 \n" +
              "3、您的设备配置和性能与本软件不相匹配或设备故障、操作不当等因素均可能造成软件的无法使用、交易失败或错误。对此造成的损失我司不承担法律责任。 \n" +
              "4、如遇数据延迟、不准确等问题，请您以网上交易中的数据为准。 \n" +
              "5、本公司所提供的深沪交易所普通行情均来自上海、深圳证券交易所及已公开的资料 ;本公司对其准确性及完整性不作任何保证，请接受人仔细核实。 \n" +
              "如您在使用本软件过程中遇到任何问题可拨打示例公司客服电话4000-555555进行咨询, 示例公司将竭诚为您服务。\n";
		SpannableString spStr=new SpannableString(text);
		// The span runs from the first "4000" to six characters past the first "555555", which
		// covers the whole dashed number in the closing sentence. If the text lost "4000", indexOf
		// would give -1 and setSpan would reject the range.
		spStr.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				callPhone("4000555555");
			}
		},text.indexOf("4000"),text.indexOf("555555")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The TextView only passes taps to the ClickableSpan because LinkMovementMethod is set
		// right after.
		tvEscapeClause.setText(spStr);
		//开始响应点击事件
		tvEscapeClause.setMovementMethod(LinkMovementMethod.getInstance());
	}
	@PermissionDenied(PERMISSION_REQUEST_CALL_PHONE)
	public void requestPermissionAutoLoginFailed(){
		ToastUtils.toast(this, "授予访问电话权限后才能正常拨打客服电话！");
	}

	@PermissionGrant(PERMISSION_REQUEST_CALL_PHONE)
	public void requestPermissionAutoLoginSuccess(){
		// ACTION_CALL dials straight away instead of opening the dialer, which is why CALL_PHONE
		// must be granted first.
		Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"4000-555555"));
		// Checked again because starting ACTION_CALL without the permission fails; if it is
		// missing, nothing happens.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			startActivity(i);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		// Forwarding to MPermissions is what makes the annotated grant and denied methods run;
		// without it the call never starts.
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	/**
	 * Confirming only requests the permission, and the call itself starts in the grant handler.
	 * Cancel just closes the dialog.
	 */
	private void callPhone(final String phone) {
		new AlertDialog.Builder(this).setMessage("立即拨打：" + phone).setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String[] callPermission = {Manifest.permission.CALL_PHONE};
						MPermissions.requestPermissions(SettingEscapeClauseActivity.this, PERMISSION_REQUEST_CALL_PHONE, callPermission);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();
	}
	@Override
	protected void setListeners() {
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}
}
