/*
 * Shows the current local date and time in one label and the Internet time in beats in a second
 * label below it, refreshed by a daemon TimeThread about every 864 ms. The constructor calls
 * initialize, which lays out both labels, records today's day of year and starts the thread. Each
 * tick calls refreshTime, which rebuilds both label texts. When the day of year differs from the
 * recorded one, refreshTime also notifies the registered DateChooseListener objects through
 * fireDateChoosed. stop or finalize sets the thread's stopped flag, so its loop ends after the
 * current sleep.
 */
package ctag.output;

import ctag.calendar.DateChooseEvent;
import ctag.calendar.DateChooseListener;

public class TimePanel extends java.awt.Panel {
	private java.awt.Label ivjInternetTimeLabel = null;
	private java.awt.Label ivjLocalTimeLabel = null;
	/**
	 * Created by the field initializer but started only at the end of initialize; both constructor
	 * arguments are this panel.
	 */
	private TimeThread tt = new TimeThread(this,this);
	/**
	 * Day of year seen at the last check; initialize sets it and refreshTime compares and updates
	 * it, so the event fires once per change of day.
	 */
	private int oldDayOfYear = 0;
	static class TimeThread extends Thread {
		TimePanel owner;
		TimePanel panel = null;
		/**
		 * volatile so that a write from stop or finalize on another thread is seen by the loop in
		 * run.
		 */
		volatile boolean stopped = false;
		public TimeThread(TimePanel o,TimePanel p) {
			super();		
			// Daemon, so the running clock does not keep the JVM alive once other threads end.
			setDaemon(true);
			owner=o;
			panel=p;
		}
		public void run() {
			while (!stopped) {
				// sleep takes milliseconds, so 86400/100 is 864 ms, which is 0.01 of a beat (a
				// beat being 86.4 s) and matches the two decimals shown; the catch ignores any
				// exception, so an interrupt just shortens one wait.
				try { sleep(86400/100); } catch (Exception e) { };
				panel.refreshTime();
			}
		}
	}

        public void addDateChooseListener(DateChooseListener newListener) {
                // The Vector is created lazily on first registration; fireDateChoosed and
                // removeDateChooseListener both accept it still being null.
                if (aDateChooseListener == null) {
                        aDateChooseListener = new java.util.Vector();
                }
                aDateChooseListener.addElement(newListener);
        }

        public void finalize() {
          	tt.stopped = true;
        }

        protected void fireDateChoosed(DateChooseEvent e) {
                if (aDateChooseListener == null) {
                        return;
                }

                // Iterates over a copy, so a listener that adds or removes listeners during
                // dispatch does not change this loop.
                java.util.Vector targets = (java.util.Vector)aDateChooseListener.clone();
                int count = targets.size();
                DateChooseListener target = null;
                for (int i = 0; i < count; i++) {
                        target = (DateChooseListener)targets.elementAt(i);

                        if (target != null) {
                                target.dateChoosed(e);
                        }

                        target = null;
                }
        }
/**
 * Return the InternetTimeLabel property value.
 * @return java.awt.Label
 */
private java.awt.Label getInternetTimeLabel() {
	// Built once on the first call and cached; a Throwable from the constructor leaves the field
	// null, one from a setter leaves a partly configured label, and both are swallowed.
	if (ivjInternetTimeLabel == null) {
		try {
			ivjInternetTimeLabel = new java.awt.Label();
			ivjInternetTimeLabel.setName("InternetTimeLabel");
			ivjInternetTimeLabel.setForeground(java.awt.Color.red);
			ivjInternetTimeLabel.setFont(new java.awt.Font("monospaced", java.awt.Font.BOLD, 16));
			ivjInternetTimeLabel.setAlignment(java.awt.Label.CENTER);

		}
		catch (java.lang.Throwable ivjExc) {
		}
	}
	return ivjInternetTimeLabel;
}
/**
 * Return the LocalTimeLabel property value.
 * @return java.awt.Label
 */
private java.awt.Label getLocalTimeLabel() {
	// Same one-time lazy creation as getInternetTimeLabel, in black at a smaller size.
	if (ivjLocalTimeLabel == null) {
		try {
			ivjLocalTimeLabel = new java.awt.Label();
			ivjLocalTimeLabel.setName("LocalTimeLabel");
			ivjLocalTimeLabel.setForeground(java.awt.Color.black);
			ivjLocalTimeLabel.setFont(new java.awt.Font("monospaced", java.awt.Font.BOLD, 14));
			ivjLocalTimeLabel.setAlignment(java.awt.Label.CENTER);

		}
		catch (java.lang.Throwable ivjExc) {
		}
	}
	return ivjLocalTimeLabel;
}

/**
 * Initialize the class.
 */
private void initialize() {
        // Both labels sit in column 1, local time in row 0 above Internet time in row 1; equal
        // weights let them share extra space evenly.
        setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints constraintsLocalTimeLabel = new java.awt.GridBagConstraints();
        java.awt.GridBagConstraints constraintsInternetTimeLabel = new java.awt.GridBagConstraints();
        try {
                constraintsLocalTimeLabel.gridx = 1; constraintsLocalTimeLabel.gridy = 0;
                constraintsLocalTimeLabel.gridwidth = 1; constraintsLocalTimeLabel.gridheight = 1;
                constraintsLocalTimeLabel.fill = java.awt.GridBagConstraints.BOTH;
                constraintsLocalTimeLabel.anchor = java.awt.GridBagConstraints.CENTER;
                constraintsLocalTimeLabel.weightx = 1.0;
                constraintsLocalTimeLabel.weighty = 1.0;
                add(getLocalTimeLabel(), constraintsLocalTimeLabel);

                constraintsInternetTimeLabel.gridx = 1; constraintsInternetTimeLabel.gridy = 1;
                constraintsInternetTimeLabel.gridwidth = 1; constraintsInternetTimeLabel.gridheight = 1;
                constraintsInternetTimeLabel.fill = java.awt.GridBagConstraints.BOTH;
                constraintsInternetTimeLabel.anchor = java.awt.GridBagConstraints.CENTER;
                constraintsInternetTimeLabel.weightx = 1.0;
                constraintsInternetTimeLabel.weighty = 1.0;
                add(getInternetTimeLabel(), constraintsInternetTimeLabel);
        } catch (java.lang.Throwable ivjExc) {
        }
        // Recorded before the thread starts, so the first refresh fires no date event unless the
        // day has really changed in between.
        oldDayOfYear=new java.util.GregorianCalendar().get(java.util.GregorianCalendar.DAY_OF_YEAR);
        tt.start();
}
/**
 * Updates both time labels and fires a date event when the day has changed.
 */
private void refreshTime() {
	double bt = 0;
	ctag.types.Date theDate = new ctag.types.Date();
	
	// Internet time in beats (1000 per day), based on UTC+1
	bt=1+theDate.get(java.util.Calendar.HOUR_OF_DAY);
	bt+=-((theDate.get(java.util.Calendar.ZONE_OFFSET)+theDate.get(java.util.Calendar.DST_OFFSET))/3600000.0);
	
	
	// Converts to beats: 14*1000/24 = 583.33, plus 30*1000/1440 = 20.83, plus 0 for the seconds,
	// gives 604.17.
	bt = 
		bt*1000/24.0 +
		theDate.get(java.util.Calendar.MINUTE)*1000/1440.0 +
		theDate.get(java.util.Calendar.SECOND)*1000/86400.0;
	// Adding 1000 before the modulo folds negative results into 0..1000; e.g. 00:30 at UTC+2 gives
	// (1+0-2)*1000/24 + 20.83 = -20.83, which becomes 979.17.
	bt=(bt+1000)%1000;

	// Truncates rather than rounds to two decimals: 604.1666 gives (int)60416.66 = 60416, shown as
	// @604.16.
	if (getInternetTimeLabel() != null)
		getInternetTimeLabel().setText("@"+String.valueOf(((int)(bt*100))/100.0));

	if (getLocalTimeLabel() != null)
		getLocalTimeLabel().setText(theDate.asNlsString());
	// Fires at most once per change of day; the event carries the same Date that was used for the
	// labels.
	if (oldDayOfYear != theDate.get(java.util.Calendar.DAY_OF_YEAR)) {
		oldDayOfYear=theDate.get(java.util.Calendar.DAY_OF_YEAR);
		fireDateChoosed(new DateChooseEvent(this,theDate));
	}
}

        public void removeDateChooseListener(DateChooseListener newListener) {
                if (aDateChooseListener != null) {
                        aDateChooseListener.removeElement(newListener);
                }
        }

/**
 * Only sets the flag; the thread leaves run after its current sleep and refresh.
 */
public void stop() {
	tt.stopped = true;
}

public TimePanel() {
	super();

	initialize();
}

        /**
         * transient, so registered listeners are not part of a serialized panel.
         */
        protected transient java.util.Vector aDateChooseListener;
}
