/*
 * Obtains locations from the Baidu SDK in GCJ-02 coordinates, scanning every second, and forwards
 * them to the base class. Usable fixes become a Location with city, province and Gps; when
 * location service is off an error Location is sent; other results are counted, and once too many
 * pile up a null is sent so the caller does not wait for ever. count is shared between
 * onStartLocation, which resets it, and the listener.
 */
package com.jalvirex.account.v4.android.common;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDMapLocationService extends LocationService {
    /**
     * Number of unusable results tolerated; the check is ++count > TIME_OUT, so the 31st unusable
     * result sends null.
     */
    private static final int TIME_OUT = 30;
    private LocationClient mLocationClient;
    private int count = 0;

    protected BDMapLocationService(Context context) {
        super(context);
        initLocation();
        setLocationType(1);
    }

    @Override
    protected void onStartLocation() {
        mLocationClient.registerLocationListener(locationListener);
        // Reset on every start so each attempt gets the full allowance.
        count = 0;
        mLocationClient.start();
    }

    @Override
    protected void onStopLocation() {
        mLocationClient.stop();
    }

    private void initLocation() {
        mLocationClient =  new LocationClient(mContext.getApplicationContext());
        mLocationClient.setLocOption(getDefaultOption());
    }

    private LocationClientOption getDefaultOption(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        // GCJ-02 output matches the createFromGcj02 conversion in the listener.
        option.setCoorType("gcj02");//设置返回的定位结果坐标系
        int span=1000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);//设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(true);
        return option;
    }

    /***
     * 定位结果回调
     *
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Location lo = null;
            if(null != location){
                int code = location.getLocType();
                // Only these three result types produce a Location with coordinates.
                if (code == 61//GPS定位结果
                        ||code == 161//网络定位结果
                        || code == 66) {//离线定位结果
                    lo = new Location();
                    Gps gps = Gps.createFromGcj02(location.getLatitude(), location.getLongitude());
                    lo.setCity(location.getCity());
                    lo.setProvince(location.getProvince());
                    lo.setGps(gps);
                } else if (code == 62) {
                    if (!LocationService.isProviderEnable(mContext)) {//定位服务不可用
                        lo = new Location();
                        lo.setCode(-6001002);
                        lo.setMessage("定位失败，请检查网络或GPS是否可用");
                        notifyReceiveLocation(lo);
                    }
                }
            }
            // Short-circuit: a usable result is sent without touching count; otherwise count
            // increments and null is sent only once it passes TIME_OUT.
            if (lo != null || ++count > TIME_OUT) {
                notifyReceiveLocation(lo);
            }
        }
    };
}
