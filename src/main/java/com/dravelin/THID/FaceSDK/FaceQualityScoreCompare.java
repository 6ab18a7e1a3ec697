/*
 * Exposes a face quality result as a one-element score vector, so SortedPicturePool ranks pictures
 * by finalQualityScore, highest first.
 */
package com.dravelin.THID.FaceSDK;

import com.dravelin.THID.facedetectv1small.FaceDetect;

public class FaceQualityScoreCompare implements CompareScoreInterface {

	private FaceDetect.THIDFaceQualityScore qualityScore = null;
	public FaceQualityScoreCompare(FaceDetect.THIDFaceQualityScore qualityScore) {
		super();
		this.qualityScore = qualityScore;
	}
	@Override
	public float[] getCompareScore() {
		// The score is read on every comparison, not copied when the object is built.
		float[] inList = {qualityScore.finalQualityScore};
		return inList;
	}

}
