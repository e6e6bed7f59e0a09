/*
 * Serializes a Vector of DifEntry rows into a DIF text file: a header with the title and column
 * count, a TUPLES count equal to the row count, one BOT block per row with one cell per column,
 * then EOD. The writer field is opened and closed only inside writeData, which writeHeader and
 * writeString depend on.
 */
package ctag.exchange;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class DifFile
{
	String								iFileName			= "";
	String								iTitle				= "CTAG exported DIF-Datafile";
	/**
	 * Cells read from each entry; every entry must supply getDifData for indexes 0 up to this
	 * value minus one.
	 */
	int									iColoumCount		= 0;
	
	protected FileWriter	fw;
	protected FileReader				fr;
	
	public DifFile(String pFileName, int pColoumCount )
	{
		iFileName	= pFileName;
		iColoumCount = pColoumCount;
	}
	

	public void setTitle( String pTitle)
	{
		iTitle = pTitle;
	}
	
	public void writeData(Vector pEntries) throws IOException
	{
		fw = new FileWriter( iFileName);
		try {
		
		writeHeader();
		
		writeString( "TUPLES\n" +
						"0," + pEntries.size() + "\n" +
						"\"\"\n");
		
		writeString("DATA\n" +
						"0,0\n" +
						"\"\"\n" +
						"-1,0\n");						
		
		DifEntry	entry = null;
		DifDataColoum	difdata = null;
		Enumeration enumeration = pEntries.elements();
		while( enumeration.hasMoreElements())
		{
			entry = (DifEntry)enumeration.nextElement();
			writeString( "BOT\n");
			for( int i = 0 ; i < iColoumCount ; i++)
			{
				difdata	= entry.getDifData( i);
				// Cells of any other type write nothing, so that row ends short.
				if( difdata.iType == DifDataColoum.NUMERIC_DATA)
					writeString( "0," + difdata.iData + "\nV\n");
				else if( difdata.iType == DifDataColoum.STRING_DATA)
					writeString( "1,0\n" + "\"" + difdata.iData + "\"\n");
			}
			writeString("-1,0\n");
		}		
		
		writeString("EOD\n");
		
		} finally {
		fw.close();
		}
	}
	
	private void	writeHeader()throws IOException
	{
		writeString(
			"TABLE\n"+
			"0,1\n"+
			"\"" + iTitle + "\"\n"+
			"VECTORS\n"+
			"0," + iColoumCount + "\n"+
			"\"\"\n");
	}
	
	private void writeString( String pText) throws IOException
	{
		fw.write( pText);
	}
		
}
