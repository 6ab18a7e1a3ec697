/*
 * Keeps the most recent poolSize pictures in arrival order, dropping the oldest first.
 */
package com.dravelin.THID.FaceSDK;

import java.util.ArrayList;
import java.util.List;

public class QueuePicturePool {

	private int poolSize;
	private List<byte[]> pictruePool;
	public QueuePicturePool(int poolSize) {
		super();
		this.poolSize = poolSize;
		pictruePool = new ArrayList<byte[]>();
	}
	
	public synchronized void updatePicturePool(byte[] picture){
		pictruePool.add(picture);
		if(pictruePool.size() > poolSize){
			// With poolSize 3, the fourth add drops the first picture.
			pictruePool.remove(0);
		}
	}
	
	/**
	 * Returns the live list, which updates can change while the caller reads it.
	 */
	public List<byte[]> getPictruePool() {
		return pictruePool;
	}
	
	public void clear(){
		if(pictruePool != null)
			pictruePool.clear();
	}
	
}
