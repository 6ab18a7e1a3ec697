/*
 * Requests order-quantity data for one symbol, gated by AppInfo's info level. At level "2" it
 * sends /orderQty with the symbol's permission and parses the reply with the two optional extra
 * strings. At level "1" it answers with error 9999, and at any other level no callback fires.
 */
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

public class OrderQuantityRequest
  extends Request
{
  private final String tag = OrderQuantityRequest.class.getSimpleName();
  
  /**
   * Passes null for both extra parser arguments.
   */
  public void send(String paramString, IResponseCallback paramIResponseCallback)
  {
    send(paramString, null, null, paramIResponseCallback);
  }
  
  /**
   * The second argument is ignored, so this behaves exactly like the two-argument send.
   */
  @Deprecated
  public void send(String paramString1, String paramString2, IResponseCallback paramIResponseCallback)
  {
    send(paramString1, paramIResponseCallback);
  }
  
  public void send(final String paramString1, final String paramString2, final String paramString3, final IResponseCallback paramIResponseCallback)
  {
    // An empty symbol reports -4 only when a callback is given.
    if (TextUtils.isEmpty(paramString1))
    {
      if (paramIResponseCallback != null) {
        deliverError(paramIResponseCallback, -4, "参数有误");
      }
    }
    else if (AppInfo.getInfoLevel().equals("2"))
    {
      IRequestInfoCallback local1 = new IRequestInfoCallback()
      {
        @Override
        public void callback(HttpData paramAnonymousHttpData)
        {
          try
          {
            // A parse failure becomes error -1 through the callback instead of escaping the
            // network callback.
            paramIResponseCallback.callback(OrderQuantityParser.parseOrderQuantity(paramAnonymousHttpData.data, paramString2, paramString3));
          }
          catch (Exception localException)
          {
            L.printStackTrace(localException);
            OrderQuantityRequest.this.deliverError(paramIResponseCallback, -1, "数据解析失败");
          }
        }
        
        @Override
        public void exception(ErrorInfo paramAnonymousErrorInfo)
        {
          OrderQuantityRequest.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
        }
      };
      // The permission is used both for the permis header and to choose the market, and it is not
      // checked for null here, unlike in OHLCRequestV2.
      String str = MarketPermission.getInstance().getPermission(paramString1);
      super.get(MarketPermission.getInstance().getMarket(str), "/orderQty", new String[][] { { "Token", AppInfo.token }, { "Symbol", paramString1 }, { "permis", str } }, local1);
    }
    else if (AppInfo.getInfoLevel().equals("1"))
    {
      deliverError(paramIResponseCallback, 9999, "No Permission");
    }
  }
}
