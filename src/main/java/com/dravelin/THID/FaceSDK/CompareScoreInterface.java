package com.dravelin.THID.FaceSDK;

/**
 * Scores are compared element by element, and the first differing entry decides the order. Every
 * key in one pool must return arrays of the same length.
 */
public interface CompareScoreInterface {
	// to compare the score[i] bigger is better
	float[] getCompareScore();
}
