/*
 * Mutable holder for four integer settings: checkIndex, tactics, lever and doing. Each starts at
 * 0, and the class has only getters and setters, with no checks on the values.
 */
package com.jalvirex.android.aqf.event;

public class NDOFilterEvent {
	private int checkIndex = 0;
	private int tactics;
	private int lever;
	private int doing;
	public int getCheckIndex() {
		return checkIndex;
	}
	public void setCheckIndex(int checkIndex) {
		this.checkIndex = checkIndex;
	}
	public int getTactics() {
		return tactics;
	}
	public void setTactics(int tactics) {
		this.tactics = tactics;
	}
	public int getLever() {
		return lever;
	}
	public void setLever(int lever) {
		this.lever = lever;
	}
	public int getDoing() {
		return doing;
	}
	public void setDoing(int doing) {
		this.doing = doing;
	}
}
