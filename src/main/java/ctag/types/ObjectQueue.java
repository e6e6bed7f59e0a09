/*
 * First-in, first-out queue of ObjectQueueEntry nodes linked from first to last, with a running
 * count kept in elements.
 */
package ctag.types;

public class ObjectQueue {

    private int elements = 0;
	private ObjectQueueEntry first  = null;
    private ObjectQueueEntry last = null;


	

	public ObjectQueue add(Object obj) {
		// Emptiness is judged by first alone, so after remove empties the queue, last is
		// reassigned here.
		if (first == null) {
			first = last = new ObjectQueueEntry(obj);
		} else {
			last = last.next = new ObjectQueueEntry(obj);
		}
		elements++;
		return this;
	}
	

    public int getElements() {
        return elements;
    }

    public Object remove() {
		Object tmp;
		// An empty queue returns null, which looks the same as a stored null.
		if (first == null) { return null; }
		tmp = first.obj;
		first = first.next;
        elements--;
		return tmp;
    }

    public ObjectQueue() {
    	elements = 0;
		first = last = null;
    }
}
