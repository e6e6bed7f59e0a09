package ctag.input;

import ctag.input.buttons.NlsButton;
import ctag.input.buttons.NoDateButton;
import ctag.types.Date;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

public class DateBrowser extends Panel implements ActionListener, ItemListener, PropertyChangeListener {
	/**
	 * Scratch calendar for year stepping; getDay also reads it. It is never handed out directly,
	 * only as a clone.
	 */
	private Date calendar = new Date();
	/**
	 * The displayed date. It may be the shared Date.NODATE instance, which is recognised by
	 * identity.
	 */
	private Date fieldDate = new Date();
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Checkbox ivjCheckbox10 = null;
	private java.awt.Checkbox ivjCheckbox11 = null;
	private java.awt.Checkbox ivjCheckbox12 = null;
	private java.awt.Checkbox ivjCheckbox2 = null;
	private java.awt.Checkbox ivjCheckbox3 = null;
	private java.awt.Checkbox ivjCheckbox4 = null;
	private java.awt.Checkbox ivjCheckbox5 = null;
	private java.awt.Checkbox ivjCheckbox6 = null;
	private java.awt.Checkbox ivjCheckbox7 = null;
	private java.awt.Checkbox ivjCheckbox8 = null;
	private java.awt.Checkbox ivjCheckbox9 = null;
	private java.awt.CheckboxGroup ivjCheckboxGroup1 = null;
	/**
	 * True while one side of the day link is pushing its value to the other.
	 */
	private boolean ivjConn27Aligning = false;
	private java.awt.Label ivjDateLabel = null;
	private MonthPanel ivjMonthPanel1 = null;
	private java.awt.Button ivjnexYearButton = null;
	private NoDateButton ivjNoDateButton = null;
	private java.awt.Button ivjprevYearButton = null;
	private NlsButton ivjTodayButton = null;
protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);
	/**
	 * Read once per browser, when its no-date button is created.
	 */
	public static boolean showNoDate = false;
	private static java.text.DateFormatSymbols symb = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.GridLayout ivjPanel1GridLayout = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.GridLayout ivjPanel2GridLayout = null;
	private java.awt.Label ivjyearLabel = null;

/**
 * Method to handle events for the ActionListener interface.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
	// Each source matches at most one of these tests, so an event runs at most one handler.
	if (e.getSource() == getTodayButton()) 
		conn12(e);
	if (e.getSource() == getnexYearButton()) 
		conn13(e);
	if (e.getSource() == getprevYearButton()) 
		conn14(e);
	if (e.getSource() == getNoDateButton()) 
		conn29(e);
	
};

/**
 * Adds a PropertyChangeListener to the bean.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {	
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * connEtoS0:  (Checkbox1.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn0SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox1().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS10:  (Checkbox11.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn10SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox11().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS11:  (Checkbox12.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn11SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox12().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM12:  (TodayButton.action.actionPerformed(java.awt.event.ActionEvent) --> DateBrowser.setDate(Lctag.types.Date;)V)
 * Set current.
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn12(ActionEvent arg1) {
	try {
		// Today is a fresh Date, so the old and new values are different objects when the event
		// fires.
		this.setDate( new Date() );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM13:  (nexYearButton.action.actionPerformed(java.awt.event.ActionEvent) --> DateBrowser.nextYear()V)
 * Set next Year.
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn13(ActionEvent arg1) {
	try {
		this.nextYear();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM14:  (prevYearButton.action.actionPerformed(java.awt.event.ActionEvent) --> DateBrowser.previousYear()V)
 * set previous year.
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn14(ActionEvent arg1) {
	try {
		this.previousYear();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM15:  (Checkbox1.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * set current month to checked
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn15(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM16:  (Checkbox7.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn16(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM17:  (Checkbox2.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn17(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM18:  (Checkbox3.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn18(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM19:  (Checkbox4.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn19(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS1:  (Checkbox2.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn1SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox2().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM20:  (Checkbox5.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn20(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM21:  (Checkbox6.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn21(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM22:  (Checkbox12.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn22(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM23:  (Checkbox11.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn23(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM24:  (Checkbox10.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn24(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM25:  (Checkbox9.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn25(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM26:  (Checkbox8.item.itemStateChanged(java.awt.event.ItemEvent) --> DateBrowser.monthChanged()V)
 * Month changed
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn26(ItemEvent arg1) {
	try {
		this.monthChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connSetSource:  (DateBrowser.property.propertyChange(java.beans.PropertyChangeEvent) --> MonthPanel1.day)
 * Set the value of the target from the source
 */
private void conn27SetSource() {
	try {
		// The flag stops the two day properties from updating each other endlessly.
		// MonthPanel.setDay can report a day change that would call conn27SetTarget, which calls
		// setDay here, and so on.
		if ( !ivjConn27Aligning ) {
			ivjConn27Aligning = true;
			getMonthPanel1().setDay(getDay());
			ivjConn27Aligning = false;
		};
	} catch (java.lang.Throwable ivjExc) {
		// Clear the flag on failure too. Otherwise one exception would block day syncing in both
		// directions for good.
		ivjConn27Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connSetTarget:  (MonthPanel1.property --> DateBrowser.day)
 * Set the value of the target from the source
 */
private void conn27SetTarget() {
	try {
		// Same guard as conn27SetSource, used for the panel-to-browser direction.
		if ( !ivjConn27Aligning ) {
			ivjConn27Aligning = true;
			setDay(getMonthPanel1().getDay());
			ivjConn27Aligning = false;
		};
	} catch (java.lang.Throwable ivjExc) {
		ivjConn27Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connEtoM29:  (NoDateButton.action.actionPerformed(java.awt.event.ActionEvent) --> DateBrowser.setDate(Lctag.types.Date;)V)
 * Set no date.
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn29(ActionEvent arg1) {
	try {
		// The shared NODATE instance is passed as-is, because every check elsewhere compares
		// against it by identity.
		this.setDate(Date.NODATE );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS2:  (Checkbox3.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn2SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox3().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS3:  (Checkbox4.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn3SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox4().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS4:  (Checkbox5.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn4SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox5().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS5:  (Checkbox6.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn5SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox6().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS6:  (Checkbox7.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn6SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox7().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS7:  (Checkbox8.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn7SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox8().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS8:  (Checkbox9.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn8SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox9().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoS9:  (Checkbox10.checkboxGroup --> CheckboxGroup1.this)
 * Set the value of CheckboxGroup1.
 */
private void conn9SetTarget() {
	/* Set the value of the target from the source */
	try {
		getCheckbox10().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fire an existing PropertyChangeEvent to any registered listeners.
 * No event is fired if old and new are equal and non-null.
 * @param propertyName A valid property name.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Return the Checkbox10 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox10() {
	if (ivjCheckbox10 == null) {
		try {
			ivjCheckbox10 = new Checkbox();
			ivjCheckbox10.setName("Checkbox10");
			ivjCheckbox10.setLabel("Oct");
			// The fixed label above is the fallback. If symb is null, this line throws, the
			// exception is only logged, and the checkbox is still returned, since the field was
			// assigned first.
			ivjCheckbox10.setLabel(symb.getShortMonths()[Calendar.OCTOBER]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox10;
}
/**
 * Return the Checkbox11 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox11() {
	if (ivjCheckbox11 == null) {
		try {
			ivjCheckbox11 = new Checkbox();
			ivjCheckbox11.setName("Checkbox11");
			ivjCheckbox11.setLabel("Nov");
			ivjCheckbox11.setLabel(symb.getShortMonths()[Calendar.NOVEMBER]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox11;
}
/**
 * Return the Checkbox12 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox12() {
	if (ivjCheckbox12 == null) {
		try {
			ivjCheckbox12 = new Checkbox();
			ivjCheckbox12.setName("Checkbox12");
			ivjCheckbox12.setLabel("Dec");
			ivjCheckbox12.setLabel(symb.getShortMonths()[Calendar.DECEMBER]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox12;
}
/**
 * Return the Checkbox1 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			ivjCheckbox1.setLabel("Jan");
			// Calendar.JANUARY is 0, which matches the index of the first entry in getShortMonths.
			ivjCheckbox1.setLabel(symb.getShortMonths()[Calendar.JANUARY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox1;
}
/**
 * Return the Checkbox2 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox2() {
	if (ivjCheckbox2 == null) {
		try {
			ivjCheckbox2 = new Checkbox();
			ivjCheckbox2.setName("Checkbox2");
			ivjCheckbox2.setLabel("Feb");
			ivjCheckbox2.setLabel(symb.getShortMonths()[Calendar.FEBRUARY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox2;
}
/**
 * Return the Checkbox3 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox3() {
	if (ivjCheckbox3 == null) {
		try {
			ivjCheckbox3 = new Checkbox();
			ivjCheckbox3.setName("Checkbox3");
			ivjCheckbox3.setLabel("Mar");
			ivjCheckbox3.setLabel(symb.getShortMonths()[Calendar.MARCH]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox3;
}
/**
 * Return the Checkbox4 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox4() {
	if (ivjCheckbox4 == null) {
		try {
			ivjCheckbox4 = new Checkbox();
			ivjCheckbox4.setName("Checkbox4");
			ivjCheckbox4.setLabel("Apr");
			ivjCheckbox4.setLabel(symb.getShortMonths()[Calendar.APRIL]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox4;
}
/**
 * Return the Checkbox5 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox5() {
	if (ivjCheckbox5 == null) {
		try {
			ivjCheckbox5 = new Checkbox();
			ivjCheckbox5.setName("Checkbox5");
			ivjCheckbox5.setLabel("Mai");
			ivjCheckbox5.setLabel(symb.getShortMonths()[Calendar.MAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox5;
}
/**
 * Return the Checkbox6 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox6() {
	if (ivjCheckbox6 == null) {
		try {
			ivjCheckbox6 = new Checkbox();
			ivjCheckbox6.setName("Checkbox6");
			ivjCheckbox6.setLabel("Jun");
			ivjCheckbox6.setLabel(symb.getShortMonths()[Calendar.JUNE]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox6;
}
/**
 * Return the Checkbox7 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox7() {
	if (ivjCheckbox7 == null) {
		try {
			ivjCheckbox7 = new Checkbox();
			ivjCheckbox7.setName("Checkbox7");
			ivjCheckbox7.setLabel("Jul");
			ivjCheckbox7.setLabel(symb.getShortMonths()[Calendar.JULY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox7;
}
/**
 * Return the Checkbox8 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox8() {
	if (ivjCheckbox8 == null) {
		try {
			ivjCheckbox8 = new Checkbox();
			ivjCheckbox8.setName("Checkbox8");
			ivjCheckbox8.setLabel("Aug");
			ivjCheckbox8.setLabel(symb.getShortMonths()[Calendar.AUGUST]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox8;
}
/**
 * Return the Checkbox9 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox9() {
	if (ivjCheckbox9 == null) {
		try {
			ivjCheckbox9 = new Checkbox();
			ivjCheckbox9.setName("Checkbox9");
			ivjCheckbox9.setLabel("Sep");
			ivjCheckbox9.setLabel(symb.getShortMonths()[Calendar.SEPTEMBER]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckbox9;
}
/**
 * Return the CheckboxGroup1 property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckboxGroup1;
}
/**
 * Return the DateLabel property value.
 * @return java.awt.Label
 */
private java.awt.Label getDateLabel() {
	if (ivjDateLabel == null) {
		try {
			ivjDateLabel = new Label();
			ivjDateLabel.setName("DateLabel");
			ivjDateLabel.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjDateLabel;
}
/**
 * Return the date property value.
 * @return ctag.types.Date
 */

public Date getDate() {
	// A null date is replaced by today's date on first read, so callers always get a value.
	if (fieldDate == null) {
		try {
			fieldDate = new Date();
		} catch (java.lang.Throwable ivjExc) {
			System.err.println("Exception creating date property.");
		}
	}
	return fieldDate;
}
/**
 * Return the day of month of the internal calendar.
 * @return int
 */
public int getDay() {
	// Reads the scratch calendar. Only nextYear and previousYear update it; setDate alone leaves
	// it unchanged.
	return calendar.get(Calendar.DAY_OF_MONTH);
}
/**
 * Return the MonthPanel1 property value.
 * @return ctag.input.MonthPanel
 */
private MonthPanel getMonthPanel1() {
	if (ivjMonthPanel1 == null) {
		try {
			ivjMonthPanel1 = new MonthPanel();
			ivjMonthPanel1.setName("MonthPanel1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMonthPanel1;
}
/**
 * Return the nexYearButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getnexYearButton() {
	if (ivjnexYearButton == null) {
		try {
			ivjnexYearButton = new java.awt.Button();
			ivjnexYearButton.setName("nexYearButton");
			ivjnexYearButton.setLabel(">");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjnexYearButton;
}
/**
 * Return the NoDateButton property value.
 * @return ctag.input.buttons.NoDateButton
 */
private NoDateButton getNoDateButton() {
	if (ivjNoDateButton == null) {
		try {
			ivjNoDateButton = new NoDateButton();
			ivjNoDateButton.setName("NoDateButton");
			// The static flag is read only when the button is created. Changing showNoDate later
			// has no effect on browsers that already exist.
			ivjNoDateButton.setVisible(showNoDate);
			ivjNoDateButton.setLabel("NoDateButton4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjNoDateButton;
}
/**
 * Return the Panel1GridLayout property value.
 * @return java.awt.GridLayout
 */
private GridLayout getPanel1GridLayout() {
	java.awt.GridLayout ivjPanel1GridLayout = null;
	try {
		/* Create part */
		ivjPanel1GridLayout = new java.awt.GridLayout(3, 4);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanel1GridLayout;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(getPanel1GridLayout());
			// GridLayout ignores the name constraint, so only the order of the add calls decides
			// where each month appears: January to April on the first row.
			getPanel1().add(getCheckbox1(), getCheckbox1().getName());
			getPanel1().add(getCheckbox2(), getCheckbox2().getName());
			getPanel1().add(getCheckbox3(), getCheckbox3().getName());
			getPanel1().add(getCheckbox4(), getCheckbox4().getName());
			getPanel1().add(getCheckbox5(), getCheckbox5().getName());
			ivjPanel1.add(getCheckbox6());
			ivjPanel1.add(getCheckbox7());
			ivjPanel1.add(getCheckbox8());
			getPanel1().add(getCheckbox9(), getCheckbox9().getName());
			ivjPanel1.add(getCheckbox10());
			ivjPanel1.add(getCheckbox11());
			ivjPanel1.add(getCheckbox12());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjPanel1;
}
/**
 * Return the Panel2GridLayout property value.
 * @return java.awt.GridLayout
 */
private GridLayout getPanel2GridLayout() {
	java.awt.GridLayout ivjPanel2GridLayout = null;
	try {
		/* Create part */
		ivjPanel2GridLayout = new java.awt.GridLayout();
		// A GridLayout created with no arguments has 1 row, so the three components sit side by
		// side with 9 pixels between them.
		ivjPanel2GridLayout.setHgap(9);
		ivjPanel2GridLayout.setColumns(3);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanel2GridLayout;
}
/**
 * Return the Panel2 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(getPanel2GridLayout());
			// The order of these calls sets what the user sees: the previous-year button, then the
			// year, then the next-year button.
			getPanel2().add(getprevYearButton(), getprevYearButton().getName());
			getPanel2().add(getyearLabel(), getyearLabel().getName());
			getPanel2().add(getnexYearButton(), getnexYearButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjPanel2;
}
/**
 * Return the prevYearButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getprevYearButton() {
	if (ivjprevYearButton == null) {
		try {
			ivjprevYearButton = new java.awt.Button();
			ivjprevYearButton.setName("prevYearButton");
			ivjprevYearButton.setLabel("<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjprevYearButton;
}
/**
 * Return the TodayButton property value.
 * @return ctag.input.buttons.NlsButton
 */
private NlsButton getTodayButton() {
	if (ivjTodayButton == null) {
		try {
			ivjTodayButton = new NlsButton();
			ivjTodayButton.setName("TodayButton");
			ivjTodayButton.setLabel("Today");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjTodayButton;
}
/**
 * Return the yearLabel property value.
 * @return java.awt.Label
 */
private java.awt.Label getyearLabel() {
	if (ivjyearLabel == null) {
		try {
			ivjyearLabel = new java.awt.Label();
			ivjyearLabel.setName("yearLabel");
			ivjyearLabel.setAlignment(Label.CENTER);
			ivjyearLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
			ivjyearLabel.setText("1900");
			ivjyearLabel.setBackground(java.awt.Color.cyan);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjyearLabel;
}
/**
 * Called whenever the part throws an exception.
 * @param ivjExc java.lang.Throwable
 */
private void handleException(java.lang.Throwable ivjExc) {

	 // Exceptions are only printed, never rethrown. Every conn method therefore lets the panel
	 // keep running after a failure.
	 System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	 ivjExc.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	// The browser listens to its own buttons, its checkboxes, its month panel and its own property
	// changes. Each handler below sorts events by their source.
	getTodayButton().addActionListener(this);
	getnexYearButton().addActionListener(this);
	getprevYearButton().addActionListener(this);
	getCheckbox1().addItemListener(this);
	getCheckbox7().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox4().addItemListener(this);
	getCheckbox5().addItemListener(this);
	getCheckbox6().addItemListener(this);
	getCheckbox12().addItemListener(this);
	getCheckbox11().addItemListener(this);
	getCheckbox10().addItemListener(this);
	getCheckbox9().addItemListener(this);
	getCheckbox8().addItemListener(this);
	getMonthPanel1().addPropertyChangeListener(this);
	addPropertyChangeListener(this);
	getNoDateButton().addActionListener(this);
	// Put all twelve month checkboxes into one group, so that only one can be selected at a time
	// and monthChanged can read the selection from the group.
	conn0SetTarget();
	conn1SetTarget();
	conn2SetTarget();
	conn3SetTarget();
	conn4SetTarget();
	conn5SetTarget();
	conn6SetTarget();
	conn7SetTarget();
	conn8SetTarget();
	conn9SetTarget();
	conn10SetTarget();
	conn11SetTarget();
	// Pull the month panel's current day once, so the two day values start out equal.
	conn27SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	// The symbols are shared by all instances and created once, in the default locale of that
	// moment. They must exist before any month checkbox is built, because the checkbox labels are
	// read from them.
	if ( symb == null) try {
		symb = new java.text.DateFormatSymbols();
	} catch (Throwable t) { }
	java.awt.GridBagConstraints constraintsDateLabel = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsMonthPanel1 = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsTodayButton = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsNoDateButton = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsPanel1 = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsPanel2 = new java.awt.GridBagConstraints();
	setName("DateBrowser");
	setLayout(new java.awt.GridBagLayout());
	// The frame in main takes this size as its own.
	this.setSize(392, 542);

	// Row 4: the formatted date label.
	constraintsDateLabel.gridx = 1; constraintsDateLabel.gridy = 4;
	constraintsDateLabel.gridwidth = 2; constraintsDateLabel.gridheight = 1;
	constraintsDateLabel.fill = GridBagConstraints.HORIZONTAL;
	constraintsDateLabel.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsDateLabel.weightx = 0.0;
	constraintsDateLabel.weighty = 0.0;
	add(getDateLabel(), constraintsDateLabel);

	// Row 2 gets all the extra space (weight 1 in both directions), so the day grid grows with the
	// panel.
	constraintsMonthPanel1.gridx = 0; constraintsMonthPanel1.gridy = 2;
	constraintsMonthPanel1.gridwidth = 4; constraintsMonthPanel1.gridheight = 1;
	constraintsMonthPanel1.fill = GridBagConstraints.BOTH;
	constraintsMonthPanel1.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsMonthPanel1.weightx = 1.0;
	constraintsMonthPanel1.weighty = 1.0;
	add(getMonthPanel1(), constraintsMonthPanel1);

	// Row 3 holds the Today and no-date buttons, in columns 3 and 1.
	constraintsTodayButton.gridx = 3; constraintsTodayButton.gridy = 3;
	constraintsTodayButton.gridwidth = 1; constraintsTodayButton.gridheight = 1;
	constraintsTodayButton.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsTodayButton.weightx = 1.0;
	constraintsTodayButton.weighty = 1.0;
	add(getTodayButton(), constraintsTodayButton);

	constraintsNoDateButton.gridx = 1; constraintsNoDateButton.gridy = 3;
	constraintsNoDateButton.gridwidth = 1; constraintsNoDateButton.gridheight = 1;
	constraintsNoDateButton.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsNoDateButton.weightx = 1.0;
	constraintsNoDateButton.weighty = 1.0;
	add(getNoDateButton(), constraintsNoDateButton);

	// Row 1: the month checkboxes, indented by 15 pixels on the left.
	constraintsPanel1.gridx = 0; constraintsPanel1.gridy = 1;
	constraintsPanel1.gridwidth = 4; constraintsPanel1.gridheight = 1;
	constraintsPanel1.fill = GridBagConstraints.BOTH;
	constraintsPanel1.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsPanel1.weightx = 0.0;
	constraintsPanel1.weighty = 0.0;
	constraintsPanel1.insets = new java.awt.Insets(0, 15, 0, 0);
	add(getPanel1(), constraintsPanel1);

	// Row 0: year navigation.
	constraintsPanel2.gridx = 1; constraintsPanel2.gridy = 0;
	constraintsPanel2.gridwidth = 4; constraintsPanel2.gridheight = 1;
	constraintsPanel2.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsPanel2.weightx = 1.0;
	constraintsPanel2.weighty = 0.0;
	add(getPanel2(), constraintsPanel2);
	// Connections are made only after every part exists, because each getter builds its part on
	// first use.
	initConnections();
	// Set the initial date last so that refresh can select the matching month checkbox and fill
	// the labels.
	this.setDate(new Date());
}
/**
 * Method to handle events for the ItemListener interface.
 * @param e java.awt.event.ItemEvent
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getCheckbox1()) 
		conn15(e);
	if (e.getSource() == getCheckbox7()) 
		conn16(e);
	if (e.getSource() == getCheckbox2()) 
		conn17(e);
	if (e.getSource() == getCheckbox3()) 
		conn18(e);
	if (e.getSource() == getCheckbox4()) 
		conn19(e);
	if (e.getSource() == getCheckbox5()) 
		conn20(e);
	if (e.getSource() == getCheckbox6()) 
		conn21(e);
	if (e.getSource() == getCheckbox12()) 
		conn22(e);
	if (e.getSource() == getCheckbox11()) 
		conn23(e);
	if (e.getSource() == getCheckbox10()) 
		conn24(e);
	if (e.getSource() == getCheckbox9()) 
		conn25(e);
	if (e.getSource() == getCheckbox8()) 
		conn26(e);
	// This runs for every item event, whatever its source, after the matching handler above.
	monthChanged();
};
/**
 * DateBrowser constructor.
 */
public DateBrowser() {
	super();
	initialize();
}
/**
 * DateBrowser constructor with a layout manager.
 * @param arg1 java.awt.LayoutManager
 */
public DateBrowser(LayoutManager arg1) {
	super(arg1);
	initialize();
}
/**
 * Show a DateBrowser in a frame.
 */
public static void main(String[] args) 
{
		try 
		{
			java.awt.Frame frame;
			try {
				// Try a test frame class found by name first, and use a plain Frame if it cannot
				// be loaded or created.
				Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
				frame = (java.awt.Frame)aFrameClass.newInstance();
			} catch (java.lang.Throwable exc) 
			{
				frame = new java.awt.Frame();
			}

			DateBrowser aDateBrowser = new DateBrowser();

			frame.add("Center", aDateBrowser);
			// The frame takes the 392 x 542 size set in initialize.
			frame.setSize(aDateBrowser.getSize());
			frame.setVisible(true);
		} catch (java.lang.Throwable exc)
		{
			System.err.println("Exception occurred in main() of java.awt.Panel");
		}
	};

/**
 * set the month of the current date to the checked month
 */
private void monthChanged () {
	Date aDate = new Date();
	// set month
	if (getDate() != Date.NODATE) 	aDate.copyFrom( getDate() );
	int day = aDate.get(Calendar.DAY_OF_MONTH);
	// Move to day 1 before changing the month. Without this, a day past the new month's length
	// would push the date into the following month.
	aDate.set(Calendar.DAY_OF_MONTH, 1);

	// If no checkbox is selected, the month stays as it is and only the day clamp applies.
	if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox1() )
		aDate.set(Calendar.MONTH, Calendar.JANUARY);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox2() )
		aDate.set(Calendar.MONTH, Calendar.FEBRUARY);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox3() )
		aDate.set(Calendar.MONTH, Calendar.MARCH);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox4() )
		aDate.set(Calendar.MONTH,Calendar.APRIL);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox5() )
		aDate.set(Calendar.MONTH,Calendar.MAY);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox6() )
		aDate.set(Calendar.MONTH,Calendar.JUNE);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox7() )
		aDate.set(Calendar.MONTH,Calendar.JULY);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox8() )
		aDate.set(Calendar.MONTH,Calendar.AUGUST);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox9() )
		aDate.set(Calendar.MONTH,Calendar.SEPTEMBER);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox10() )
		aDate.set(Calendar.MONTH,Calendar.OCTOBER);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox11() )
		aDate.set(Calendar.MONTH,Calendar.NOVEMBER);
	else if ( getCheckboxGroup1().getSelectedCheckbox() == getCheckbox12() )
		aDate.set(Calendar.MONTH,Calendar.DECEMBER);
	// Clamp the old day to the new month's length, e.g. 31 January switched to February gives 28,
	// or 29 in a leap year. Day 1 was set first so that changing the month cannot spill over into
	// the next month while the old day is still 31.
	aDate.set(Calendar.DAY_OF_MONTH, Math.min(day, aDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
		
	// setDate refreshes the checkboxes and month panel to match the new date.
	setDate ( aDate );
	}

/**
 * set next year as the current year
 */
private void nextYear () {
	
	Date aDate;
	
 // With no date set, stepping the year starts from today.
 if (getDate() == Date.NODATE) 
		aDate = new Date();	
 else
	 	aDate = getDate();
 
	
	// Copy the time into the scratch calendar so that the current fieldDate object is not changed
	// before setDate sees it as the old value.
	calendar.setTime(aDate.getDate());
	// Roll changes only the year field, one step forward.
	calendar.roll(java.util.Calendar.YEAR, true);	// roll the date
	// Clone so fieldDate never shares the calendar scratch object. Otherwise the next setTime on
	// calendar would silently change the displayed date, and old and new values would compare
	// equal.
	setDate((Date) calendar.clone());

}
/**
 * set previous year as the current year
 */
private void previousYear () {
	
	java.util.Calendar aDate;
	
	// With no date set, stepping the year starts from today.
	if(getDate() == Date.NODATE)
		aDate = new Date();
	else
		aDate = getDate();
		
	// Same scheme as nextYear: copy into the scratch calendar, step the year back by one, then
	// hand out a clone.
	calendar.setTime(aDate.getTime());
	// Roll changes only the year field, one step back.
	calendar.roll(java.util.Calendar.YEAR, false);
	setDate((Date) calendar.clone());	
}
/**
 * Method to handle events for the PropertyChangeListener interface.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// Day changes from the month panel are copied into this browser's date.
	if (evt.getSource() == getMonthPanel1()
		&& evt.getPropertyName().equals("day")) 
	{
		conn27SetTarget();
	}
	// Day changes fired by this browser are pushed to the month panel. The browser registers
	// itself as its own listener in initConnections.
	if (evt.getSource() == this
		&& evt.getPropertyName().equals("day")) 
	{
		conn27SetSource();		
	}
}
/**
 * update dateLabel and checkboxes
 */
private void refresh() {
	
	java.text.DateFormat df =
		java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
		
	// The label is formatted in the default locale's MEDIUM style.
	getDateLabel().setText(df.format(fieldDate.getTime()));	
	// The month panel is given the year and the Calendar month, which is zero-based: January is 0.
	getMonthPanel1().setMonth(getDate().get(Calendar.YEAR), getDate().get(Calendar.MONTH));
	getyearLabel().setText(String.valueOf(getDate().get(Calendar.YEAR)));

	// Selecting a checkbox from code raises no ItemEvent in AWT, so this does not lead back into
	// monthChanged.
	switch(getDate().get(Calendar.MONTH)) 
	{
		case Calendar.JANUARY:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox1());
			break;
		case Calendar.FEBRUARY:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox2());
			break;
		case Calendar.MARCH:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox3());
			break;
		case Calendar.APRIL:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox4());
			break;
		case Calendar.MAY:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox5());
			break;
		case Calendar.JUNE:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox6());
			break;
		case Calendar.JULY:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox7());
			break;
		case Calendar.AUGUST:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox8());
			break;
		case Calendar.SEPTEMBER:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox9());
			break;
		case Calendar.OCTOBER:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox10());
			break;
		case Calendar.NOVEMBER:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox11());
			break;
		case Calendar.DECEMBER:
			getCheckboxGroup1().setSelectedCheckbox(getCheckbox12());
			break;
		default:
			break;
	} 	

}
/**
 * Removes a PropertyChangeListener from the bean.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * set the date this browser is displaying.
 * @param newDate ctag.types.Date
 */
public void setDate(Date newDate) {
	Date oldDate = fieldDate;
	// newDate must not be null, because refresh reads fieldDate directly to format the label.
	fieldDate = newDate;

	// NODATE is compared by identity. For it, refresh is skipped, so the month checkbox, year
	// label and month panel keep their previous values and only the text label changes.
	if ( fieldDate != Date.NODATE )
		refresh();
	else
		getDateLabel().setText( "NO DATE!");

	// PropertyChangeSupport sends nothing when old and new are equal and non-null, so a date equal
	// to the current one produces no event.
	firePropertyChange("date", oldDate, newDate);

	return;
}
/**
 * set current days. 
 * @param day a day
 */
public void setDay(int day) 
{
	getDate().get(Calendar.DAY_OF_MONTH);
	
	// Clone the current date rather than change it in place. If oldDate and newDate were the same
	// object, firePropertyChange would find them equal and send no event. With no date set, the
	// month panel's year and month are used with day 1.
	Date newDate = getDate() != Date.NODATE ? (Date) getDate().clone() : new Date(getMonthPanel1().fieldYear, getMonthPanel1().fieldMonth, 1);

	newDate.set(Calendar.DAY_OF_MONTH, day);
	setDate(newDate);

	// Refresh after setDate so the labels and month panel show the new day.
	refresh();
}
}
