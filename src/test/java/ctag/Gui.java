package ctag;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** Test helper: shows beans in a frame and drives them through AWT events or the Robot. */
public class Gui {

	/** Shows c alone in a frame of the given size and waits until it is on screen. */
	public static Frame show(Component c, int width, int height) throws Exception {
		// setVisible is not taken to mean on screen: the method polls isShowing, then runs sync so
		// the events that showing posted are handled before the caller paints or clicks.
		Frame f = new Frame("test");
		f.add("Center", c);
		f.setSize(width, height);
		f.setVisible(true);
		waitFor(c::isShowing);
		sync();
		return f;
	}

	/** Waits until the event queue has handled everything posted so far. */
	public static void sync() throws Exception {
		// The first pass drains what is already queued. The pause and second pass catch events
		// that those handlers, or the native side, posted in the meantime.
		EventQueue.invokeAndWait(() -> {});
		Thread.sleep(50);
		EventQueue.invokeAndWait(() -> {});
	}

	/** Waits until the event queue is empty, paint events included. */
	public static void settle() throws Exception {
		// peekEvent only tells that the queue is empty at that moment, so sync follows to catch
		// events posted just after.
		EventQueue q = Toolkit.getDefaultToolkit().getSystemEventQueue();
		waitFor(() -> q.peekEvent() == null);
		sync();
	}

	/**
	 * Runs call on the event thread and rethrows its exception on the caller's thread. The
	 * one-element arrays carry the result and failure out of the lambda.
	 */
	public static <T> T onEdt(Callable<T> call) throws Exception {
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		EventQueue.invokeAndWait(() -> {
			try { result[0] = call.call(); } catch (Exception e) { failure[0] = e; }
		});
		if (failure[0] != null) throw failure[0];
		return (T) result[0];
	}

	public static void waitFor(BooleanSupplier condition) throws Exception {
		// Gives up after 10 s with an AssertionError, so a hang shows as a test failure. The
		// condition is evaluated on the calling thread, not the event thread.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** A mouse press, release and click at (x, y) of c, posted as AWT events. */
	public static void click(Component c, int x, int y, int clickCount) throws Exception {
		long t = System.currentTimeMillis();
		// dispatchEvent delivers synchronously on this thread. Only the press carries
		// BUTTON1_DOWN_MASK, because the button is already up at release and click.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, x, y, clickCount, false, MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x, y, clickCount, false, MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, t, 0, x, y, clickCount, false, MouseEvent.BUTTON1));
		sync();
	}

	/** A key pressed, typed (when it has a character) and released on c, posted as AWT events. */
	public static void key(Component c, int keyCode, char ch, int modifiers) throws Exception {
		long t = System.currentTimeMillis();
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, modifiers, keyCode, ch));
		// KeyEvent rejects a KEY_TYPED event without a character or with a key code other than
		// VK_UNDEFINED, so typed is skipped for CHAR_UNDEFINED.
		if (ch != KeyEvent.CHAR_UNDEFINED)
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, t, modifiers, KeyEvent.VK_UNDEFINED, ch));
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, modifiers, keyCode, ch));
		sync();
	}

	/** A real mouse click by the Robot at (x, y) of c. */
	public static void robotClick(Component c, int x, int y) throws Exception {
		Robot r = new Robot();
		// Robot works in screen coordinates, so c must be showing here.
		Point p = c.getLocationOnScreen();
		r.mouseMove(p.x + x, p.y + y);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// waitForIdle must not be called on the event thread.
		r.waitForIdle();
		sync();
	}

	/** Real key strokes by the Robot into whatever has the focus. */
	public static void robotType(int... keyCodes) throws Exception {
		Robot r = new Robot();
		for (int k : keyCodes) {
			// Each key is released before the next is pressed, so no key is held as a modifier for
			// another.
			r.keyPress(k);
			r.keyRelease(k);
		}
		r.waitForIdle();
		sync();
	}
}
