package ctag.beans;

import java.io.File;
import java.io.FilenameFilter;

class DirectoryFilter implements FilenameFilter {

DirectoryFilter() {
	super();
}
/**
 * @return boolean
 * @param dir java.io.File
 * @param name java.lang.String
 */
public boolean accept(File dir, String name) {
	return (new File(dir, name)).isDirectory();
}
}
