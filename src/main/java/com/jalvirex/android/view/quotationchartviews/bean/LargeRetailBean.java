/*
 * Holds money-flow series for a chart, split into four order-size tiers, on top of the quote and
 * axis fields inherited from StockDetailChartBean. Each tier keeps three float arrays: outflow,
 * inflow and net flow. writeToParcel appends these fields after the superclass block, and the
 * Parcel constructor reads them back in the same order, so the two must change together. clone()
 * gives the copy its own dates list, while the float arrays stay shared with the original.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LargeRetailBean extends StockDetailChartBean implements Cloneable{

	/**
	 * Parceled as a single byte right after the superclass block, ahead of every list and array.
	 */
	boolean isSuspension = false;
	protected ArrayList<String> dates = new ArrayList<>();// 分时图横坐标所显示的时间
	// 特大单
	protected float[] veryBigOuts;
	protected float[] veryBigIns;
	protected float[] veryBigFlows;
	// 大单
	protected float[] bigOuts;
	protected float[] bigIns;
	protected float[] bigFlows;
	// 中单
	protected float[] middleOuts; // 总流出
	protected float[] middleIns; // 总流入
	protected float[] middleFlows; // 总净流入
	// 小单
	protected float[] smallOuts; // 总流出
	protected float[] smallIns; // 总流入
	protected float[] smallFlows; // 总净流入

	public LargeRetailBean() {
	}

	public ArrayList<String> getDates() {
		return dates;
	}

	public float[] getVeryBigOuts() {
		return veryBigOuts;
	}

	public void setVeryBigOuts(float[] veryBigOuts) {
		this.veryBigOuts = veryBigOuts;
	}

	public float[] getVeryBigIns() {
		return veryBigIns;
	}

	public void setVeryBigIns(float[] veryBigIns) {
		this.veryBigIns = veryBigIns;
	}

	public float[] getVeryBigFlows() {
		return veryBigFlows;
	}

	public void setVeryBigFlows(float[] veryBigFlows) {
		this.veryBigFlows = veryBigFlows;
	}

	public void setDates(ArrayList<String> dates) {
		this.dates = dates;
	}

	public float[] getBigOuts() {
		return bigOuts;
	}

	public void setBigOuts(float[] bigOuts) {
		this.bigOuts = bigOuts;
	}

	public float[] getBigIns() {
		return bigIns;
	}

	public void setBigIns(float[] bigIns) {
		this.bigIns = bigIns;
	}

	public float[] getBigFlows() {
		return bigFlows;
	}

	public void setBigFlows(float[] bigFlows) {
		this.bigFlows = bigFlows;
	}

	public float[] getMiddleOuts() {
		return middleOuts;
	}

	public void setMiddleOuts(float[] middleOuts) {
		this.middleOuts = middleOuts;
	}

	public float[] getMiddleIns() {
		return middleIns;
	}

	public void setMiddleIns(float[] middleIns) {
		this.middleIns = middleIns;
	}

	public float[] getMiddleFlows() {
		return middleFlows;
	}

	public void setMiddleFlows(float[] middleFlows) {
		this.middleFlows = middleFlows;
	}

	public float[] getSmallOuts() {
		return smallOuts;
	}

	public void setSmallOuts(float[] smallOuts) {
		this.smallOuts = smallOuts;
	}

	public float[] getSmallIns() {
		return smallIns;
	}

	public void setSmallIns(float[] smallIns) {
		this.smallIns = smallIns;
	}

	public float[] getSmallFlows() {
		return smallFlows;
	}

	public void setSmallFlows(float[] smallFlows) {
		this.smallFlows = smallFlows;
	}

	public boolean isSuspension() {
		return isSuspension;
	}

	public void setSuspension(boolean suspension) {
		isSuspension = suspension;
	}

	@Override
	public LargeRetailBean clone() throws CloneNotSupportedException {
		// Fields not set below, including the three veryBig arrays, keep whatever value
		// super.clone() gave the copy.
		LargeRetailBean mClone = (LargeRetailBean) super.clone();

		// dates is copied into a new ArrayList, so adding or removing labels on the clone leaves
		// the original's list alone. addAll throws NullPointerException if dates was set to null.
		ArrayList<String> mDatesClone = new ArrayList<>();
		mDatesClone.addAll(dates);
		// These assignments copy array references only. The clone and the original share the same
		// float arrays, so writing an element through either is seen by both.
		float[] mBigOutsClone = bigOuts;
		float[] mBigInsClone = bigIns;
		float[] mBigFlowsClone = bigFlows;

		float[] mMiddleOutsClone = middleOuts;
		float[] mMiddleInsClone = middleIns;
		float[] mMiddleFlowsClon = middleFlows;

		float[] mSmallOutsClone = smallOuts;
		float[] mSmallInsClone = smallIns;
		float[] mSmallFlowsClon = smallFlows;

		mClone.setSuspension(isSuspension);
		mClone.setDates(mDatesClone);
		mClone.setBigOuts(mBigOutsClone);
		mClone.setBigIns(mBigInsClone);
		mClone.setBigFlows(mBigFlowsClone);

		mClone.setMiddleOuts(mMiddleOutsClone);
		mClone.setMiddleIns(mMiddleInsClone);
		mClone.setMiddleFlows(mMiddleFlowsClon);

		mClone.setSmallOuts(mSmallOutsClone);
		mClone.setSmallIns(mSmallInsClone);
		mClone.setSmallFlows(mSmallFlowsClon);

		return mClone;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass block must come first, because the Parcel constructor calls super(in)
		// before it reads this class's fields.
		super.writeToParcel(dest, flags);
		// A boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
		// nonzero byte as true.
		dest.writeByte(isSuspension ? (byte) 1 : (byte) 0);
		dest.writeStringList(this.dates);
		// A null array is written as a length marker that createFloatArray turns back into null,
		// so an unset tier survives the round trip as null.
		dest.writeFloatArray(this.veryBigOuts);
		dest.writeFloatArray(this.veryBigIns);
		dest.writeFloatArray(this.veryBigFlows);
		dest.writeFloatArray(this.bigOuts);
		dest.writeFloatArray(this.bigIns);
		dest.writeFloatArray(this.bigFlows);
		dest.writeFloatArray(this.middleOuts);
		dest.writeFloatArray(this.middleIns);
		dest.writeFloatArray(this.middleFlows);
		dest.writeFloatArray(this.smallOuts);
		dest.writeFloatArray(this.smallIns);
		dest.writeFloatArray(this.smallFlows);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
	 * later value into the wrong field. createStringArrayList replaces the initializer's empty
	 * list and yields null if a null list was written.
	 */
	protected LargeRetailBean(Parcel in) {
		super(in);
		this.isSuspension = in.readByte() != 0;
		this.dates = in.createStringArrayList();
		this.veryBigOuts = in.createFloatArray();
		this.veryBigIns = in.createFloatArray();
		this.veryBigFlows = in.createFloatArray();
		this.bigOuts = in.createFloatArray();
		this.bigIns = in.createFloatArray();
		this.bigFlows = in.createFloatArray();
		this.middleOuts = in.createFloatArray();
		this.middleIns = in.createFloatArray();
		this.middleFlows = in.createFloatArray();
		this.smallOuts = in.createFloatArray();
		this.smallIns = in.createFloatArray();
		this.smallFlows = in.createFloatArray();
	}

	/**
	 * Android uses this to rebuild beans from a parcel; each call goes through the protected
	 * Parcel constructor above.
	 */
	public static final Parcelable.Creator<LargeRetailBean> CREATOR = new Parcelable.Creator<LargeRetailBean>() {
		@Override
		public LargeRetailBean createFromParcel(Parcel source) {
			return new LargeRetailBean(source);
		}

		@Override
		public LargeRetailBean[] newArray(int size) {
			return new LargeRetailBean[size];
		}
	};
}
