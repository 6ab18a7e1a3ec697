/*
 * Obtains repeated location fixes from the AMap SDK and passes each one, converted to the shared
 * Location type, to the base class through notifyReceiveLocation. The constructor builds the
 * client with fixed options, onStartLocation attaches the listener and starts it, and
 * onStopLocation stops and destroys the client.
 */
package com.jalvirex.account.v4.android.common;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AmapLocationService extends LocationService {

    /**
     * Created once in the constructor; onStopLocation destroys it and nothing in this class
     * recreates it.
     */
    private AMapLocationClient locationClient = null;

    protected AmapLocationService(Context context) {
        super(context);
        // initLocation reads mContext, so it must run after super.
        initLocation();
        setLocationType(2);
    }

    @Override
    protected void onStartLocation() {
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onStopLocation() {
        //停止定位
        locationClient.stopLocation();
        //销毁定位客户端
        locationClient.onDestroy();
    }

    /**
     * 初始化配置
     */
    private void initLocation() {
        // The application context is used so the client does not hold on to the caller's context.
        locationClient = new AMapLocationClient(mContext.getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        // Continuous mode with the 2000 ms interval means the listener fires repeatedly until
        // onStopLocation.
        mOption.setOnceLocation(false);//设置非单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This is a static setter, so it changes the SDK-wide protocol rather than anything on
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiActiveScan(true);//设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;

    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null SDK result is still forwarded, as a null Location, leaving its handling to
            // the base class.
            Location lo = null;
            if (null != location) {
                lo = new Location();

                lo.setCity(location.getCity());
                lo.setProvince(location.getProvince());
                // AMap coordinates are wrapped with createFromGcj02, unlike the platform service,
                // which builds Gps directly.
                Gps gps = Gps.createFromGcj02(location.getLatitude(), location.getLongitude());
                lo.setGps(gps);
            }
            notifyReceiveLocation(lo);
        }
    };
}
