/*
 * Node of ObjectQueue holding one element and the link to the next.
 */
package ctag.types;

class ObjectQueueEntry {


    protected Object obj = null;
    protected ObjectQueueEntry next = null;

    public ObjectQueueEntry(Object obj) {
        this.obj = obj;
        next = null;
    }
}
