/*
 * Downloads the Hong Kong connect stock code lists and stores them locally, with no caller
 * callback. send includes the last stored list version as Param when one exists. The reply is
 * parsed on a TCPThreadPoolManager worker rather than on the callback's thread. There the version
 * "v" is saved, the comma-separated "hz" and "hh" strings become HkCodes rows typed SZHK and SHHK,
 * and the combined list goes to HkCodesRepository.saveCodes.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.HkCodesRepository;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.network.TCPThreadPoolManager;
import com.drateto.core.sqlite.table.HkCodes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HKTCodesRequest extends Request {
	
	public void send() {
		IRequestInfoCallback infoCallback = new IRequestInfoCallback() {
			
			// Transport errors are ignored; nothing is retried or logged.
			@Override
			public void exception(ErrorInfo reason) {
			}
			
			@Override
			public void callback(HttpData httpData) {
				if(!TextUtils.isEmpty(httpData.data)) {
					final String json = httpData.data;
					TCPThreadPoolManager.execute(new Runnable() {
						
						@Override
						public void run() {
							try {
								JSONObject jsonObject = new JSONObject(json);
								String v = jsonObject.optString("v");
								// The version is saved before the codes are built, so it stays
								// recorded even if building or saving the codes throws later.
								XmlModel.getInstance().putHktCodesVersion(v);
								
								//保存深港通代码
								List<HkCodes> codesList = null;
								String hz = jsonObject.optString("hz");
								if(!TextUtils.isEmpty(hz)) {
									String[] hzCode = hz.split(",");
									if(hzCode != null && hzCode.length > 0) {
										codesList = new ArrayList<HkCodes>();
										for(String code : hzCode) {
											HkCodes hkStockCode = new HkCodes();
											hkStockCode.setCode(code);
											hkStockCode.setType("SZHK");
											codesList.add(hkStockCode);
										}
									}
								}
								
								String hh = jsonObject.optString("hh");
								if(!TextUtils.isEmpty(hh)) {
									String[] hhCode = hh.split(",");
									if(hhCode != null && hhCode.length > 0) {
										if(codesList == null) {
											codesList = new ArrayList<HkCodes>();
										}
										for(String code : hhCode) {
											HkCodes hkStockCode = new HkCodes();
											hkStockCode.setCode(code);
											hkStockCode.setType("SHHK");
											codesList.add(hkStockCode);
										}
									}
								}
								
								// codesList is still null when both hz and hh are empty. For hz
								// "a,b" and hh "c" it holds three rows in that order: two SZHK
								// rows, then one SHHK row.
								HkCodesRepository.getInstance().saveCodes(null, codesList, HkCodes.class);
							} catch (Exception e) {
								L.printStackTrace(e);
							}
						}
					});
				}
			}
		};
		
		String hktCodesVersion = XmlModel.getInstance().getHktCodesVersion();
		String[][] params = null;
		// Without a stored version, only Token is sent.
		if(TextUtils.isEmpty(hktCodesVersion)) {
			params = new String[][] {
					{"Token", AppInfo.token}
			};
		} else {
			params = new String[][] {
					{"Token", AppInfo.token},
					{"Param", hktCodesVersion}
			};
		}
		get("pb", "/service/stockHKT", params, infoCallback, "v1");
	}
}
