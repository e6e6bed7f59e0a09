/*
 * Node of a doubly linked list, holding one stored object and references to its neighbouring nodes
 * as passed to the constructor.
 */
package ctag.types;

class ListEntry {


    protected ListEntry prev = null;
    protected Object entry = null;
    protected ListEntry next = null;

    public ListEntry(ListEntry prev, Object entry, ListEntry next) {
        this.prev = prev;
        this.entry = entry;
        this.next = next;
    }
}
