package com.drateto.core.request;

import com.drateto.core.QuoteItem;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;
import com.drateto.core.util.CounterUtil;

/**
 * Fetches two charts at the same time. It delivers the first with the second attached as
 * overLayChartResponse, in one callback.
 */
public class OverLayChartRequest
  extends Request
{
  /**
   * Results are kept on the instance, so each instance should carry a single overlay at a time.
   */
  ChartResponse firstResponse = null;
  ChartResponse secondResponse = null;
  
  // Delivers the combined response once both chart requests have finished
  private void notifyIfFinished(CounterUtil paramCounterUtil, IResponseCallback paramIResponseCallback)
  {
    // Both success and error handlers call this. If the first chart failed, an empty ChartResponse
    // still carries the second. If the second failed, overLayChartResponse stays null.
    if ((paramCounterUtil.isDecrementFinished()) && (paramIResponseCallback != null))
    {
      if (this.firstResponse == null) {
        this.firstResponse = new ChartResponse();
      }
      this.firstResponse.overLayChartResponse = this.secondResponse;
      paramIResponseCallback.callback(this.firstResponse);
    }
  }
  
  public void send(QuoteItem paramQuoteItem1, QuoteItem paramQuoteItem2, String paramString, int paramInt, final IResponseCallback paramIResponseCallback)
  {
    // One count per chart request. Completion is decided by isDecrementFinished.
    final CounterUtil localCounterUtil = new CounterUtil(2);
    new ChartRequestV2().send(paramQuoteItem1, paramString, paramInt, new IResponseCallback()
    {
      @Override
      public void callback(Response paramAnonymousResponse)
      {
        OverLayChartRequest.this.firstResponse = ((ChartResponse)paramAnonymousResponse);
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
      
      @Override
      public void exception(int paramAnonymousInt, String paramAnonymousString)
      {
        // The error code and message are not passed on; the error only counts toward completion,
        // so the other chart is still delivered.
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
    });
    new ChartRequestV2().send(paramQuoteItem2, paramString, paramInt, new IResponseCallback()
    {
      @Override
      public void callback(Response paramAnonymousResponse)
      {
        OverLayChartRequest.this.secondResponse = ((ChartResponse)paramAnonymousResponse);
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
      
      @Override
      public void exception(int paramAnonymousInt, String paramAnonymousString)
      {
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
    });
  }
  
  /**
   * Same overlay, with the two charts given as symbol strings instead of QuoteItems.
   */
  public void send(String paramString1, String paramString2, String paramString3, int paramInt, final IResponseCallback paramIResponseCallback)
  {
    final CounterUtil localCounterUtil = new CounterUtil(2);
    new ChartRequestV2().send(paramString1, paramString3, paramInt, new IResponseCallback()
    {
      @Override
      public void callback(Response paramAnonymousResponse)
      {
        OverLayChartRequest.this.firstResponse = ((ChartResponse)paramAnonymousResponse);
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
      
      @Override
      public void exception(int paramAnonymousInt, String paramAnonymousString)
      {
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
    });
    new ChartRequestV2().send(paramString2, paramString3, paramInt, new IResponseCallback()
    {
      @Override
      public void callback(Response paramAnonymousResponse)
      {
        OverLayChartRequest.this.secondResponse = ((ChartResponse)paramAnonymousResponse);
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
      
      @Override
      public void exception(int paramAnonymousInt, String paramAnonymousString)
      {
        OverLayChartRequest.this.notifyIfFinished(localCounterUtil, paramIResponseCallback);
      }
    });
  }
}
