/*
 * Singly linked list of ListEntry nodes, walked with the shared cursor run; getFirst must be
 * called before getNext.
 */
package ctag.types;



public class List {


    ListEntry start = null;
    ListEntry run = null;
    
    // new entries are inserted at the head of the list
    public void append(Object obj) {
	start = new ListEntry(null, obj, start);
    }

    public void clear() {
	start = null;
	run = null;
    }

    public Object getFirst() {
	run = start;
	if (run != null) {
	    return run.entry;
	}
	return null;
    }
    
    public Object getNext() {
	// Once run is null, getNext keeps returning null.
	if (run != null) {
	    run = run.next;
	    if (run != null) {
		return run.entry;
	    }
	}
	return null;
    }

}
