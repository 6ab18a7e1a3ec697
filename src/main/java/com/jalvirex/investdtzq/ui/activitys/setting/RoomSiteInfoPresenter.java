/*
 * Builds the selectable server sites for one configured address and attaches speed-test results to
 * them for the view. startSortRoomSite turns the address config into SocketSpeedBeans. It names
 * each bean from the description, checks the current one and puts it in the IPv4 or IPv6 list.
 * startRoomSpeed runs a socket speed test and copies each result onto the bean with the same
 * address, so results only land once the lists are built. The view is notified after each of the
 * two steps.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

import android.os.Handler;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.speed.SocketSpeedThread;
import com.android.jalvirex.framework.speed.SpeedHelper;
import com.android.jalvirex.framework.speed.SpeedResponseListener;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RoomSiteInfoPresenter extends BasePresenter<RoomSiteInfoContract.IView>
	    implements RoomSiteInfoContract.IPresenter {
	/**
	 * The getters below return these same list objects, which every sort clears and refills, so
	 * the view sees later changes without fetching again.
	 */
	private List<SocketSpeedBean> mSiteV4 = new ArrayList<>();
	private List<SocketSpeedBean> mSiteV6 = new ArrayList<>();
	@Override
	public boolean getSiteIsIPV6() {
		return 	mSiteV6.size()>0;
	}

	@Override
	public boolean getSiteIsIPV4() {
		return 	mSiteV4.size()>0;
	}

	@Override
	public List<SocketSpeedBean> getSiteV6List() {
		return mSiteV6;
	}

	@Override
	public List<SocketSpeedBean> getSiteV4List() {
		return mSiteV4;
	}

	@Override
	public void startRoomSpeed(String address) {
		SpeedHelper.startSpeedSocket(address, new SpeedResponseListener() {
			@Override
			public void onResponseSpeedTime(final List<SocketSpeedThread.SocketSpeedResponse> list) {
				// Posting to the framework handler moves setSpeedList and its list updates off the
				// callback's thread and onto the handler's.
				Handler handler = JalvirexInitializer.getInstance().getHandler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(list!=null){
							setSpeedList(list);
						}

					}
				});

			}
		});
	}


	@Override
	public void startSortRoomSite(String address) {
		sortRoomSiteState(address);
	}

	//站点默认名称的编号计数
	private static int RoomSiteIndex = 1;
	private synchronized void sortRoomSiteState(String address){
		// The counter is static and so shared by every presenter instance; resetting it here makes
		// default names start at 1 again on each sort.
		RoomSiteIndex =1;
		mSiteV4.clear();
		mSiteV6.clear();
		final AddressConfigBean bean = ConfigManager.getInstance().getAddressConfigBean(address);
		// Addresses and IPv6 flags are read by the same index, so both lists must be equally long,
		// and each flag is unboxed.
		final ArrayList<String> roomSiteList = bean.getValue();
		ArrayList<Boolean> roomSiteListIsIPV6 = bean.getIsIPV6List();
		final String description = bean.getDescription();
		String currentAddress = bean.getCurrentAddress();
		String array[];
		if(!TextUtils.isEmpty(description)){
			// Entries look like "A_host1|B_host2", a name and an address joined by an underscore;
			// an empty description gives every site a default name.
			array = description.split("\\|");
		}else{
			array = new String[0];
		}

		for(int i = 0 ; i<roomSiteList.size() ; i++){
			String configStateIp = roomSiteList.get(i);
			Boolean isIPV6 = roomSiteListIsIPV6.get(i);
			SocketSpeedBean socketSpeedBean = new SocketSpeedBean();
			socketSpeedBean.setUrlAddress(configStateIp);
			getRoomSiteName(array, configStateIp, socketSpeedBean);
			// Only an exact, case-sensitive match with the config's current address marks the bean
			// as checked.
			if(currentAddress.equals(configStateIp)) {
				socketSpeedBean.setChecked(true);
			}else {
				socketSpeedBean.setChecked(false);
			}
			if(isIPV6){
				mSiteV6.add(socketSpeedBean);
			}else {
				mSiteV4.add(socketSpeedBean);
			}
		}
		if(isViewAttached()){
			getView().onNotifySiteList();
		}
	}

	private void setSpeedList(List<SocketSpeedThread.SocketSpeedResponse> roomSiteList){
		if( roomSiteList != null && isViewAttached()){
			// Responses match beans by address, ignoring case, in both lists. A response with no
			// matching bean is ignored, and the view is notified once after all of them.
			for(int j = 0 ; j< roomSiteList.size() ; j++ ){
				SocketSpeedThread.SocketSpeedResponse speedResponse = roomSiteList.get(j);
				if(getSiteIsIPV4()) {
					for (int i = 0; i < mSiteV4.size(); i++) {
						SocketSpeedBean socketSpeedBean = mSiteV4.get(i);
						if (socketSpeedBean.getUrlAddress().equalsIgnoreCase(speedResponse.urlAddress)) {
							socketSpeedBean.setSpentMillis(speedResponse.spentMillis);
							socketSpeedBean.setSLBRatio(speedResponse.SLBRatio);
						}
					}
				}
				if(getSiteIsIPV6()) {
					for (int i = 0; i < mSiteV6.size(); i++) {
						SocketSpeedBean socketSpeedBean = mSiteV6.get(i);
						if (socketSpeedBean.getUrlAddress().equalsIgnoreCase(speedResponse.urlAddress)) {
							socketSpeedBean.setSpentMillis(speedResponse.spentMillis);
							socketSpeedBean.setSLBRatio(speedResponse.SLBRatio);
						}
					}
				}
			}
			getView().onNotifySiteList();

		}
	}

	private void getRoomSiteName(String array[] , String configStateIp , SocketSpeedBean socketSpeedBean ){
		// For "A_host1|B_host2" and address host2, only the second entry matches, naming the bean
		// "B". An entry with no underscore gives index -1, so the whole entry is compared. A match
		// then throws on substring(0, -1), which is caught and leaves the name unset.
		if(array.length>0){
			for(int j =0 ; j< array.length; j++){
				String descriptionArray = array[j];

				try{
					int descriptionIpIndex = descriptionArray.indexOf("_");

					if(configStateIp.equals(descriptionArray.substring(descriptionIpIndex+1,
							descriptionArray.length()))){
						socketSpeedBean.setUrlAddressName(array[j].substring(0,descriptionIpIndex));
					}


				}catch(Exception e){
					e.printStackTrace();
				}

				// Only after the last entry does a still-empty name get a fixed prefix plus the
				// next counter value, so two unmatched sites in one sort get 1 and 2.
				if(j == array.length-1){
					String name = socketSpeedBean.getUrlAddressName();
					if(TextUtils.isEmpty(name)){
						socketSpeedBean.setUrlAddressName("站点"+(RoomSiteIndex++));
					}
				}

			}
		}else{
			socketSpeedBean.setUrlAddressName("站点"+(RoomSiteIndex++));
		}
	}

}
