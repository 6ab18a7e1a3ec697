package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.response.IResponseCallback;

/**
 * Requests the option T-quote for Symbol "<paramString1>_<paramString2>", always on market "pb".
 * The log line prints only paramString2.
 */
public class OptionTQuoteRequest
  extends Request
{
  private String tag = OptionTQuoteRequest.class.getSimpleName();
  
  public void send(String paramString1, String paramString2, final IResponseCallback paramIResponseCallback)
  {
    L.i(this.tag, "OptionTQuoteRequest:send: [id, expireMonth, callback]=" + paramString2);
    IRequestInfoCallback local1 = new IRequestInfoCallback()
    {
      @Override
      public void callback(HttpData paramAnonymousHttpData)
      {
        paramIResponseCallback.callback(CatequoteParser.parseOptionTQuote(paramAnonymousHttpData.data));
      }
      
      @Override
      public void exception(ErrorInfo paramAnonymousErrorInfo)
      {
        OptionTQuoteRequest.this.deliverError(paramIResponseCallback, paramAnonymousErrorInfo);
      }
    };
    // Sends the permission as "SHOPT". The version comes from the inherited verSion.
    super.get("pb", "/optiontquote", new String[][] { { "Token", AppInfo.token }, { "permis", "shopt".toUpperCase() }, { "Symbol", paramString1 + "_" + paramString2 } }, local1, verSion);
  }
}
