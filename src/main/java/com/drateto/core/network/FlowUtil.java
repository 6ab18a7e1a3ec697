/*
 * Keeps process-wide running totals of TCP and HTTP traffic as decimal strings. The totals are
 * loaded from XmlModel when a listener is set and written back by saveFlow. Additions are counted
 * only while a listener is set; they run under the TCPManager class lock and pass the listener
 * each increment together with the new total.
 */
package com.drateto.core.network;

import com.drateto.core.model.XmlModel;
import com.drateto.core.util.SseSerializable;

import java.math.BigDecimal;

public class FlowUtil implements SseSerializable {
	private FlowListener listener;
	private static FlowUtil instance;
	String tcpFlow;
	String httpFlow;
	
	/**
	 * Adds the two decimal strings and rounds to a whole number, for example "100" plus "2048"
	 * gives "2148"; null or non-numeric input throws.
	 */
	private String addFlow(String flow, String addFlow) {
		BigDecimal flowHex = new BigDecimal(flow);
		return flowHex.add(new BigDecimal(addFlow)).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static FlowUtil getInstance(){
		if(instance == null){
			synchronized (FlowUtil.class) {  
				if(instance == null)  
					instance = new FlowUtil();  
			}  
		}
		return instance;
	}
	
	protected void addTcpFlow(String flowStr) {
		if(listener != null){
			synchronized (TCPManager.class) {
				tcpFlow = addFlow(tcpFlow,flowStr);
				listener.tcpFlowConsumption(flowStr, tcpFlow);
			}
		}
	}

	protected void addHttpFlow(String flowStr){
		if(listener != null){
			synchronized (TCPManager.class) {
				httpFlow = addFlow(httpFlow,flowStr);
				listener.httpFlowConsumption(flowStr, httpFlow);
			}
		}
	}
	
	/**
	 * Clears the stored values and reloads the in-memory counters from them.
	 */
	public void clearFlow() {
		synchronized (TCPManager.class) {
			XmlModel.getInstance().clearFlow();
			tcpFlow = XmlModel.getInstance().getTcpFlow();
			httpFlow = XmlModel.getInstance().getHttpFlow();
		}
	}
	
	public void saveFlow(){
		XmlModel.getInstance().putTcpFlow(tcpFlow);
		XmlModel.getInstance().putHttpFlow(httpFlow);
	}
	
	/**
	 * The counters are loaded before the listener is stored, so an addition that sees a listener
	 * also sees loaded totals rather than null.
	 */
	public void setFlowListener(FlowListener listener) {
		tcpFlow = XmlModel.getInstance().getTcpFlow();
		httpFlow = XmlModel.getInstance().getHttpFlow();
		this.listener = listener;
	}
}
