/*
 * Measures round-trip time to a market's ping endpoint: the clock is read before the request, and
 * the reply handler stores the elapsed milliseconds in a PingResponse for the callback.
 */
package com.drateto.core.request;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.PingResponse;

public class PingRequest
  extends Request
{
  private final String tag = PingRequest.class.getSimpleName();
  
  public void send(String market, final IResponseCallback callback)
  {
    // Read before get, so the elapsed time covers sending, server handling and the reply reaching
    // this callback.
    final long startTime = System.currentTimeMillis();
    IRequestInfoCallback requestCallback = new IRequestInfoCallback()
    {
      @Override
      public void callback(HttpData httpData)
      {
        PingResponse pingResponse = new PingResponse();
        // The reply body is not read. An exception thrown by the caller's callback is caught and
        // passed to ThrowableExtension.printStackTrace, so it does not reach the network layer.
        try
        {
          pingResponse.time = (System.currentTimeMillis() - startTime);
          callback.callback(pingResponse);
        }
        catch (Exception e)
        {
          ThrowableExtension.printStackTrace(e);
        }
      }
      
      @Override
      public void exception(ErrorInfo errorInfo)
      {
        PingRequest.this.deliverError(callback, errorInfo);
      }
    };
    // Sends no headers. market selects the market whose ping endpoint is called.
    super.get(market, "/v1/service/ping", (String[][])null, requestCallback);
  }
}
