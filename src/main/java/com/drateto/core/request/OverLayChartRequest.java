/*
 * Runs two ChartRequestV2 calls and delivers a single ChartResponse in which the first chart
 * carries the second as overLayChartResponse. Both requests share a CounterUtil created with 2,
 * and every reply or failure calls notifyIfFinished, which answers only once the counter reports
 * finished. Results land in the two instance fields, so overlapping sends on one instance write
 * into the same fields.
 */
package com.drateto.core.request;

import com.drateto.core.QuoteItem;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;
import com.drateto.core.util.CounterUtil;

public class OverLayChartRequest
  extends Request
{
  /**
   * Set by the first request's reply; stays null if that request fails.
   */
  ChartResponse firstResponse = null;
  /**
   * Set by the second reply; stays null after a failure, so the delivered overlay can be null.
   */
  ChartResponse secondResponse = null;
  
  // Delivers the combined response once both chart requests have finished
  private void notifyIfFinished(CounterUtil counter, IResponseCallback callback)
  {
    if ((counter.isDecrementFinished()) && (callback != null))
    {
      // If the first chart failed, an empty ChartResponse still carries the second chart, so the
      // caller gets a response and never an exception from this class.
      if (this.firstResponse == null) {
        this.firstResponse = new ChartResponse();
      }
      this.firstResponse.overLayChartResponse = this.secondResponse;
      callback.callback(this.firstResponse);
    }
  }
  
  public void send(QuoteItem firstItem, QuoteItem secondItem, String chartType, int mode, final IResponseCallback callback)
  {
    final CounterUtil counter = new CounterUtil(2);
    new ChartRequestV2().send(firstItem, chartType, mode, new IResponseCallback()
    {
      @Override
      public void callback(Response response)
      {
        OverLayChartRequest.this.firstResponse = ((ChartResponse)response);
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
      
      @Override
      public void exception(int errorCode, String message)
      {
        // A failure counts toward completion, but its code and message are dropped.
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
    });
    new ChartRequestV2().send(secondItem, chartType, mode, new IResponseCallback()
    {
      @Override
      public void callback(Response response)
      {
        OverLayChartRequest.this.secondResponse = ((ChartResponse)response);
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
      
      @Override
      public void exception(int errorCode, String message)
      {
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
    });
  }
  
  /**
   * Same flow as the QuoteItem overload, with each chart requested by stock id.
   */
  public void send(String firstStockId, String secondStockId, String chartType, int mode, final IResponseCallback callback)
  {
    final CounterUtil counter = new CounterUtil(2);
    new ChartRequestV2().send(firstStockId, chartType, mode, new IResponseCallback()
    {
      @Override
      public void callback(Response response)
      {
        OverLayChartRequest.this.firstResponse = ((ChartResponse)response);
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
      
      @Override
      public void exception(int errorCode, String message)
      {
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
    });
    new ChartRequestV2().send(secondStockId, chartType, mode, new IResponseCallback()
    {
      @Override
      public void callback(Response response)
      {
        OverLayChartRequest.this.secondResponse = ((ChartResponse)response);
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
      
      @Override
      public void exception(int errorCode, String message)
      {
        OverLayChartRequest.this.notifyIfFinished(counter, callback);
      }
    });
  }
}
