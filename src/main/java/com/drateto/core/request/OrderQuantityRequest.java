package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.OrderQuantityParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;

/**
 * Requests order quantity for one symbol. market and type are passed unchanged to
 * the parser.
 */
public class OrderQuantityRequest
  extends Request
{
  private final String tag = OrderQuantityRequest.class.getSimpleName();
  
  public void send(String symbol, IResponseCallback callback)
  {
    send(symbol, null, null, callback);
  }
  
  /**
   * The second argument is ignored; the call is the same as send(symbol, callback).
   */
  @Deprecated
  public void send(String symbol, String ignored, IResponseCallback callback)
  {
    send(symbol, callback);
  }
  
  public void send(final String symbol, final String market, final String type, final IResponseCallback callback)
  {
    // An empty symbol answers -4. Only info level "2" sends a request, and level "1" is answered
    // with 9999.
    if (TextUtils.isEmpty(symbol))
    {
      if (callback != null) {
        deliverError(callback, -4, "参数有误");
      }
    }
    else if (AppInfo.getInfoLevel().equals("2"))
    {
      IRequestInfoCallback requestCallback = new IRequestInfoCallback()
      {
        @Override
        public void callback(HttpData httpData)
        {
          // Parse failures are logged and reported as -1 instead of escaping into the network
          // callback.
          try
          {
            callback.callback(OrderQuantityParser.parseOrderQuantity(httpData.data, market, type));
          }
          catch (Exception e)
          {
            L.printStackTrace(e);
            OrderQuantityRequest.this.deliverError(callback, -1, "数据解析失败");
          }
        }
        
        @Override
        public void exception(ErrorInfo errorInfo)
        {
          OrderQuantityRequest.this.deliverError(callback, errorInfo);
        }
      };
      // The request market is the one mapped from this symbol's permission string.
      String permission = MarketPermission.getInstance().getPermission(symbol);
      super.get(MarketPermission.getInstance().getMarket(permission), "/orderQty", new String[][] { { "Token", AppInfo.token }, { "Symbol", symbol }, { "permis", permission } }, requestCallback);
    }
    else if (AppInfo.getInfoLevel().equals("1"))
    {
      deliverError(callback, 9999, "No Permission");
    }
  }
}
