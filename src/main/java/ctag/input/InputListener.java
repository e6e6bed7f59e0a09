/*
 * Callback type that InputEventMulticaster chains together and calls with each InputEvent.
 */
package ctag.input;

import java.util.EventListener;

public abstract interface InputListener extends EventListener {
    public abstract void inputReady(InputEvent inputevent);
}
