package ctag.sql;

public abstract class DBEntryChecker {
	
	public int check() {
		return 0;
	}
	public static  String[] getErrorArray() {
		return null;
	}
	
	public static String getErrorText(int id) {
		return getErrorArray()[id];
	}
}
