package dalravex.cardrec;

/**
 * Looks up the scan pages' resources by name in the R class the recognition kit ships with
 * (dalravex.com.R), so the kit needs no R of its own package.
 */
final class ViewUtil {
	private static final String R_CLASS = "dalravex.com.R$";

	private ViewUtil() {
	}

	/** For example ("id", "fl_id"); 0 when there is no such resource. */
	static int getResourseIdByName(String className, String name) {
		try {
			return Class.forName(R_CLASS + className).getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
