/*
 * Database record contract: loads itself from a ResultSet, produces SQL insert and update strings,
 * and self-checks.
 */
package ctag.sql;

public interface DBEntry {
	
	public int check();	
	public boolean equals(DBEntry e);
	public void fromResultSet(java.sql.ResultSet rs) throws java.sql.SQLException;
	public String toSQLInsertString();
	public String toSQLUpdateString();
	public String toString();

}
