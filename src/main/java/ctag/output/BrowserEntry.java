package ctag.output;

/**
 * Entry that can be shown in a browser.
 */
public interface BrowserEntry
{
    public static int iBrowseId = 0;

public int getBrowseId();
public String getBrowseString( int iStart, int iStop );
public void setBrowseId( int iId);
}
