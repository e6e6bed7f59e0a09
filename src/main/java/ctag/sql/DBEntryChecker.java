/*
 * Base check returns 0; getErrorText looks up a message by index in getErrorArray.
 */
package ctag.sql;

public abstract class DBEntryChecker {
	
	public int check() {
		return 0;
	}
	public String[] getErrorArray() {
		return null;
	}
	
	public String getErrorText(int id) {
		return getErrorArray()[id];
	}
}
