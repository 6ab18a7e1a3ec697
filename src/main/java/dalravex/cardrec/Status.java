package dalravex.cardrec;

/**
 * Outcome of one card scan, handed to DataCallBack.
 */
public enum Status {
	SCAN_SUCCESS,
	SCAN_FAILED,
	SCAN_CANCEL
}
