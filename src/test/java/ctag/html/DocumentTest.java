/*
 * Builds a page with a title, a headline, bold text, a link, an image, an ordered list and a
 * one-row table, then compares Document.getString with the exact HTML expected. The expected text
 * fixes the CRLF line ends, which elements end with a line break (headline, image, list, table
 * parts) and which run inline (text, link), and the default attributes that appear without being
 * set.
 */
package ctag.html;

import static org.junit.Assert.*;

import org.junit.Test;

public class DocumentTest {

	@Test
	public void writesAPage() {
		Document doc = new Document();
		doc.getHead().setFieldTitle("Report");
		Body body = doc.getFieldBody();
		body.addItem(new HtmlHeadline("Sales", 2));
		body.addItem(new HtmlText("total", HtmlText.BOLD));
		// The link wraps an italic HtmlText, so the expected output nests <I> inside <A>.
		body.addItem(new HtmlLink("http://x/", new HtmlText("more", HtmlText.ITALIC)));
		HtmlImage img = new HtmlImage();
		img.setSource("a.gif");
		img.setName("logo");
		// Only source, name and width are set here, yet the expected tag also carries ALIGN=0 and
		// BORDER=0.
		img.setWidth(20);
		body.addItem(img);
		HtmlList list = new HtmlList();
		list.setStyle(HtmlList.ORDERED);
		list.addItem(new HtmlListItem(new HtmlText("one")));
		body.addItem(list);
		HtmlTable table = new HtmlTable();
		HtmlTableRow row = new HtmlTableRow();
		row.addColoum(new HtmlTableCol(new HtmlText("a")));
		row.addColoum(new HtmlTableCol(new HtmlText("b", HtmlText.UNDERLINE)));
		table.addRow(row);
		body.addItem(table);
		// Attribute values are unquoted except HREF, and the table tag gets WIDTH=100% BORDER=1
		// CELLPADDING=3 CELLSPACING=1 without being set.
		assertEquals("<HTML>\r\n<HEAD>\r\n<TITLE>\r\nReport\r\n</TITLE>\r\n</HEAD>\r\n<BODY>\r\n"
				+ "<H2>Sales</H2>\r\n<B>total</B><A HREF=\"http://x/\"><I>more</I></A>"
				+ "<IMG SRC=a.gif NAME=logo ALIGN=0 WIDTH=20 BORDER=0>\r\n<OL>\r\n<LI>one</LI>\r\n</OL>\r\n"
				+ "<TABLE WIDTH=100% BORDER=1 CELLPADDING=3 CELLSPACING=1>\r\n<TR><TD>a</TD>\r\n<TD><U>b</U></TD>\r\n</TR>\r\n</TABLE>\r\n"
				+ "</BODY>\r\n</HTML>\r\n", doc.getString());
	}
}
