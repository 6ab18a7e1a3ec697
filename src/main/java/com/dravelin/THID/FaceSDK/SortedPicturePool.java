/*
 * Keeps the poolSize best-scored pictures in a TreeMap whose comparator orders keys by their score
 * vectors, highest first. Inserting a picture past capacity evicts the lowest-scored entry.
 */
package com.dravelin.THID.FaceSDK;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SortedPicturePool {
	
	private int poolSize;
	private TreeMap<CompareScoreInterface, byte[]> pictruePool;
	public SortedPicturePool(int poolSize) {
		super();
		this.poolSize = poolSize;
		
		// Compares score vectors element by element and returns at the first difference, with the
		// larger value first, so iteration runs from best to worst. Vectors of different lengths
		// throw.
		Comparator<CompareScoreInterface> simpleIntegerSortByValue = new Comparator<CompareScoreInterface>() {
		    @Override
		    public int compare(CompareScoreInterface lhs, CompareScoreInterface rhs) {
		    	float[] list_lhs = lhs.getCompareScore();
		    	float[] list_rhs = rhs.getCompareScore();
		    	if(list_lhs.length != list_rhs.length){
		    		throw new RuntimeException("图片池比较器的两个key的比较项的数目应该相等");
		    	}
		    	for (int i = 0; i < list_lhs.length; i++) {
					if (list_lhs[i]>list_rhs[i]) {
						return -1;
					}
					if (list_lhs[i]<list_rhs[i]) {
						return 1;
					}
				}
		        // Keys with equal vectors compare as 0, so the TreeMap treats them as the same
		        // key.
		        return 0;
		    }
		};
		
		pictruePool = new TreeMap<CompareScoreInterface, byte[]>(simpleIntegerSortByValue);
		
	}
	
	public synchronized void updatePicturePool(CompareScoreInterface  compareScore,byte[] picture){
		// A key whose score equals an existing one replaces that entry's picture instead of adding
		// one.
		pictruePool.put(compareScore, picture);
		if(pictruePool.size() > poolSize){
			// lastKey is the lowest score. For example, with poolSize 2, scores 90 and 70, adding
			// 80 evicts 70, while adding 60 evicts the new picture itself.
			pictruePool.remove(pictruePool.lastKey());
		}
		
		for (Iterator iterator = pictruePool.entrySet().iterator(); iterator
				.hasNext();) {
			@SuppressWarnings("unchecked")
			Map.Entry<CompareScoreInterface, byte[]> entry = (Map.Entry<CompareScoreInterface, byte[]>) iterator
					.next();
			
		}
		
	}
	
	/**
	 * Returns the live map, which is not guarded by the lock that updates hold.
	 */
	public TreeMap<CompareScoreInterface, byte[]> getPictruePool() {
		return pictruePool;
	}
	
	public void clear(){
		if(pictruePool != null)
			pictruePool.clear();
	}
	

}
