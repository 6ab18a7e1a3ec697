/*
 * Sends one option T-quote request and passes either the parsed reply or the transport error to
 * the caller's callback.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.response.IResponseCallback;

/**
 * Requests the option T-quote for Symbol "<stockId>_<expireMonth>", always on market "pb".
 * The log line prints only expireMonth.
 */
public class OptionTQuoteRequest
  extends Request
{
  private String tag = OptionTQuoteRequest.class.getSimpleName();
  
  /**
   * The arguments are sent without any checks, and there is no error path for bad input.
   */
  public void send(String stockId, String expireMonth, final IResponseCallback responseCallback)
  {
    L.i(this.tag, "OptionTQuoteRequest:send: [id, expireMonth, callback]=" + expireMonth);
    IRequestInfoCallback requestCallback = new IRequestInfoCallback()
    {
      @Override
      public void callback(HttpData httpData)
      {
        // Parsing runs inside the network callback, and its result goes straight to the caller;
        // nothing here catches a parse exception.
        responseCallback.callback(CatequoteParser.parseOptionTQuote(httpData.data));
      }
      
      @Override
      public void exception(ErrorInfo errorInfo)
      {
        OptionTQuoteRequest.this.deliverError(responseCallback, errorInfo);
      }
    };
    // The permis header is the upper-cased literal, the same for every stock. The version argument
    // is the inherited verSion field.
    super.get("pb", "/optiontquote", new String[][] { { "Token", AppInfo.token }, { "permis", "shopt".toUpperCase() }, { "Symbol", stockId + "_" + expireMonth } }, requestCallback, verSion);
  }
}
