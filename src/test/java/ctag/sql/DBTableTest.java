/*
 * Runs DBTable against a fresh in-memory H2 table for each test. It covers insert, update, count,
 * select and raw queries, the error recorded after each failing statement, and that every
 * Statement it creates is closed. Customer supplies the row mapping and SQL fragments, and
 * Customers names the table.
 */
package ctag.sql;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DBTableTest {

	/**
	 * One row: the id is the key used by equals, and check gives an index into getErrorArray.
	 */
	public static class Customer extends DBEntryChecker implements DBEntry {
		int id;
		String name;

		public Customer() {
		}

		Customer(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int check() {
			// An empty name gives index 1, "name missing"; any other name gives 0, "ok".
			return name.length() == 0 ? 1 : 0;
		}

		public String[] getErrorArray() {
			return new String[] { "ok", "name missing" };
		}

		public boolean equals(DBEntry e) {
			// Rows match on id alone, so an entry with the same id and a different name is equal.
			return e instanceof Customer && ((Customer) e).id == id;
		}

		public void fromResultSet(ResultSet rs) throws SQLException {
			id = rs.getInt("ID");
			name = rs.getString("NAME");
		}

		public String toSQLInsertString() {
			// For id 1 and name Ann this builds "(id, name) values (1, 'Ann')", with the name
			// placed directly between quotes.
			return "(id, name) values (" + id + ", '" + name + "')";
		}

		public String toSQLUpdateString() {
			return "set name='" + name + "' where id=" + id;
		}
	}

	static class Customers extends DBTable {
		public Class getEntryClass() {
			return Customer.class;
		}

		public String getTableName() {
			return "customers";
		}
	}

	Customers table = new Customers();

	@Before
	public void connect() throws Exception {
		// Every test connects to the in-memory database named ctag.
		DBTable.connect("jdbc:h2:mem:ctag");
		table.execute("create table <table> (id int primary key, name varchar(20))");
	}

	@After
	public void disconnect() throws Exception {
		// Disconnecting after each test lets the next @Before create the table again.
		table.disconnect();
	}

	@Test
	public void storesAndReadsRows() throws Exception {
		assertTrue(table.insert(new Customer(1, "Ann")));
		assertTrue(table.insert(new Customer(2, "Bob")));
		assertTrue(table.update(new Customer(2, "Bea")));
		// An empty condition counts all rows.
		assertEquals(2, table.count(""));
		Vector rows = table.select("where name like 'B%'");
		assertEquals(1, rows.size());
		// Matching on id alone, an entry with an empty name equals the selected row.
		assertTrue(new Customer(2, "").equals((DBEntry) rows.get(0)));
		assertEquals("Bea", ((Customer) rows.get(0)).name);
		ResultSet rs = table.executeQuery("select max(id) from <TABLE>");
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		assertEquals(DBTable.NO_ERROR, table.getLastErrorID());
		Customer c = new Customer(3, "");
		assertEquals("name missing", c.getErrorText(c.check()));
	}

	@Test
	public void recordsFailedStatements() {
		assertTrue(table.insert(new Customer(1, "Ann")));
		// A second row with id 1 breaks the primary key, so insert returns false and records
		// ERROR.
		assertFalse(table.insert(new Customer(1, "Ann")));
		assertEquals(DBTable.ERROR, table.getLastErrorID());
		assertEquals(1, table.count(""));
		// count returns ERROR itself when its SQL fails.
		assertEquals(DBTable.ERROR, table.count("where nosuch=1"));
		assertEquals(DBTable.ERROR, table.getLastErrorID());
		assertFalse(table.update("set nosuch=1"));
		assertEquals(DBTable.ERROR, table.getLastErrorID());
		// select returns null, not an empty Vector, when its SQL fails.
		assertNull(table.select("where nosuch=1"));
		assertEquals(DBTable.ERROR, table.getLastErrorID());
	}

	@Test
	public void closesItsStatements() throws Exception {
		Connection real = DBTable.getTheConnection();
		Vector<Statement> made = new Vector<>();
		// The proxy sends each call through to the real connection and records every Statement it
		// returns.
		DBTable.setTheConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
				(p, m, a) -> {
					Object r = m.invoke(real, a);
					if (r instanceof Statement)
						made.add((Statement) r);
					return r;
				}));
		table.execute("insert into <table> values (1, 'Ann')");
		assertFalse(table.insert(new Customer(1, "Ann")));
		assertTrue(table.update(new Customer(1, "Bea")));
		assertEquals(1, table.count(""));
		assertEquals(1, table.select("").size());
		assertNull(table.select("where nosuch=1"));
		// Six statements are expected: execute, insert, update, count, and two selects. This
		// includes the failing insert and the failing select.
		assertEquals(6, made.size());
		// Each of them must be closed, whether its statement succeeded or failed.
		for (Statement s : made)
			assertTrue(s.isClosed());
	}
}
