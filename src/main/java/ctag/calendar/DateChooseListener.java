/*
 * Callback that receives a DateChooseEvent whenever a date is chosen.
 */
package ctag.calendar;

import java.util.EventListener;

public interface DateChooseListener extends EventListener {
public void dateChoosed(DateChooseEvent event);
}
