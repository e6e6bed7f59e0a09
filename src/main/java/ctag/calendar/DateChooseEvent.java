package ctag.calendar;

import ctag.types.Date;

import java.util.EventObject;

public class DateChooseEvent extends EventObject {
	private Date choosedDate = null;
/**
 * @param source java.lang.Object
 */
public DateChooseEvent(Object source) {
	super(source);
}
/**
 * @param source java.lang.Object
 * @param choosed the chosen date, stored as a copy
 */
public DateChooseEvent(Object source, Date choosed) {
	super(source);
	setChoosedDate(new Date(choosed));
}

public Date getChoosedDate() {
	return choosedDate;
}
/**
 * @param newChoosedDate ctag.types.Date
 */
public void setChoosedDate(Date newChoosedDate) {
	choosedDate = newChoosedDate;
}
}
