/*
 * Base for classes that map one database table to DBEntry objects, building plain SQL strings
 * around getTableName. All SQL goes over a single java.sql.Connection held in a static field and
 * shared by every subclass instance, so connect or setTheConnection must run before any query
 * method. count, insert, update and select record NO_ERROR or ERROR in lastErrorID and return a
 * sentinel (ERROR, false or null) on failure. execute and executeQuery instead set NO_ERROR and
 * let an SQLException propagate. select turns each result row into a new instance of
 * getEntryClass, filled by DBEntry.fromResultSet.
 */
package ctag.sql;

public abstract class DBTable {
	
	public final static int NO_ERROR = 0;
	public final static int ERROR = -1;
	public final static int WARNING = 1;
	
	protected static java.sql.Connection theConnection = null;
	protected int lastErrorID = 0;

public DBTable() {
	super();
}

public static boolean connect(String urlConnection) throws java.sql.SQLException {
	theConnection=java.sql.DriverManager.getConnection(urlConnection);
	return true;
}

public int count(String whereClause) {

	// whereClause is appended as-is after a space; pass an empty string for all rows, e.g. "where
	// id > 5" on table ORDERS gives select count(*) from ORDERS where id > 5.
	String countSQL="select count(*) from "+getTableName()+" "+whereClause;
	int result=ERROR;
	
	try (java.sql.Statement st=getTheConnection().createStatement()) {
		setLastErrorID(NO_ERROR);
		java.sql.ResultSet rs=st.executeQuery(countSQL);
		// ERROR (-1) is also returned when the query yields no row.
		if (rs.next())
			result=rs.getInt(1);
	}
	catch (java.sql.SQLException e) {
		setLastErrorID(ERROR);
		e.printStackTrace();
	}
	
	return result;
}

public void create() {
}

public void disconnect() throws java.sql.SQLException {
	theConnection.close();
}
/**
 * Executes the statement; a "&lt;TABLE&gt;" placeholder is replaced by the table name.
 * @param sql java.lang.String
 */
public boolean execute(String sql) throws java.sql.SQLException {
	
	// The search runs on an upper-cased copy, so the placeholder matches in any case, but only the
	// first occurrence is replaced; i+7 skips its seven characters, e.g. "delete from <table>
	// where id=3" on ORDERS becomes "delete from ORDERS where id=3".
	int i=sql.toUpperCase().indexOf("<TABLE>");
	
	if (i>=0)
		sql=sql.substring(0,i)+getTableName()+sql.substring(i+7);
		
	// Set before running; a failure throws past this point and leaves NO_ERROR in place.
	setLastErrorID(DBTable.NO_ERROR);
	try (java.sql.Statement st=theConnection.createStatement()) {
		st.execute(sql);
	}
	return true;
}
/**
 * Executes the query; a "&lt;TABLE&gt;" placeholder is replaced by the table name.
 * @param sql java.lang.String
 */
public java.sql.ResultSet executeQuery(String sql) throws java.sql.SQLException {
	
	int i=sql.toUpperCase().indexOf("<TABLE>");
	
	if (i>=0)
		sql=sql.substring(0,i)+getTableName()+sql.substring(i+7);
		
	setLastErrorID(DBTable.NO_ERROR);
	// The Statement is not closed on success because closing it would close the returned
	// ResultSet; the caller must close it, as select does through getStatement.
	java.sql.Statement st=theConnection.createStatement();
	try {
		return st.executeQuery(sql);
	}
	catch (java.sql.SQLException e) {
		st.close();
		throw e;
	}
}

protected void finalize() throws java.lang.Throwable {
	super.finalize();
}

public abstract Class getEntryClass();

public int getLastErrorID() {
	return lastErrorID;
}

public String getLastErrorText() {
	return null;
}

public abstract String getTableName();

public static java.sql.Connection getTheConnection() {
	return theConnection;
}

public boolean insert(DBEntry theEntry) {
	
	String sql="insert into "+getTableName()+" "+theEntry.toSQLInsertString();
	
	try (java.sql.Statement st=getTheConnection().createStatement()) {
		setLastErrorID(DBTable.NO_ERROR);
		st.execute(sql);
		return true;
	}
	catch (java.sql.SQLException e) {
		setLastErrorID(ERROR);
	}

	return false;
}
/**
 * Selects all rows matching the clause as instances of the entry class.
 * @return java.util.Vector
 * @param whereClause java.lang.String
 */
public java.util.Vector select(String whereClause) {

	try {
		java.util.Vector returnValue = new java.util.Vector();
		String selectSQL = "select * from " + getTableName() + " " + whereClause;
		java.sql.ResultSet theRS = executeQuery(selectSQL);
		// Closing the owning Statement here also releases the statement that executeQuery left
		// open.
		try (java.sql.Statement st = theRS.getStatement()) {
			while (theRS.next()) {
				// getEntryClass must name a DBEntry with an accessible no-argument constructor; a
				// failure here, like any SQL error, makes the method return null rather than a
				// partial Vector.
				DBEntry entry = (DBEntry)this.getEntryClass().newInstance();
				entry.fromResultSet(theRS);
				returnValue.addElement(entry);
			}
			theRS.close();
		}
		return returnValue;
	}
	catch (Exception e) {
		setLastErrorID(ERROR);

		return null;
	}
}

protected void setLastErrorID(int newLastErrorID) {
	lastErrorID = newLastErrorID;
}

public static void setTheConnection(java.sql.Connection newTheConnection) {
	theConnection = newTheConnection;
}

public boolean update(DBEntry theEntry) {
	
	// The entry supplies everything after "update <table> ", such as the set and where parts.
	String sql=theEntry.toSQLUpdateString();
	
	return update(sql);
}

public boolean update(String sql) {
	
	sql="update "+getTableName()+" "+sql;
	
	try (java.sql.Statement st=getTheConnection().createStatement()) {
		setLastErrorID(DBTable.NO_ERROR);
		st.execute(sql);
		return true;
	}
	catch (java.sql.SQLException e) {
		setLastErrorID(ERROR);
	}

	return false;
}
}
