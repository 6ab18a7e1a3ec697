package com.drateto.core.request;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.PingResponse;

/**
 * Measures round-trip time to the given market in milliseconds.
 */
public class PingRequest
  extends Request
{
  private final String tag = PingRequest.class.getSimpleName();
  
  public void send(String paramString, final IResponseCallback paramIResponseCallback)
  {
    // Taken before get is called, so the time includes queueing, network and response handling up
    // to the callback.
    final long l = System.currentTimeMillis();
    IRequestInfoCallback local1 = new IRequestInfoCallback()
    {
      @Override
      public void callback(HttpData paramAnonymousHttpData)
      {
        PingResponse localPingResponse = new PingResponse();
        try
        {
          localPingResponse.time = (System.currentTimeMillis() - l);
          paramIResponseCallback.callback(localPingResponse);
        }
        catch (Exception localException)
        {
          ThrowableExtension.printStackTrace(localException);
        }
      }
      
      @Override
      public void exception(ErrorInfo paramAnonymousErrorInfo)
      {
        PingRequest.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
      }
    };
    // Sends no headers. paramString selects the market whose ping endpoint is called.
    super.get(paramString, "/v1/service/ping", (String[][])null, local1);
  }
}
