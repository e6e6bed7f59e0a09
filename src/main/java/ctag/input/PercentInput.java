/*
 * Puts a percent entry field and a trailing "%" label in one row. Reads and writes of the percent
 * value go straight through to that field. When the field fires an action event, the panel reports
 * input-ready to its own listeners and then moves focus to the next component.
 */
package ctag.input;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PercentInput extends CPanel implements ActionListener {
	private PercentField annualPercent = null;
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == annualPercent) processInputReady();
}
	public double getPercent() {
		return annualPercent.getPercent();
	}
/**
 * The field is created here, so getPercent, setPercent and requestFocus only work after the
 * constructor has run init. The field column has weightx 1 and the label column 0, so any extra
 * width goes to the field alone.
 */
private void init() {
	setName("PercentInput");
	GridBagConstraints wc0 = new GridBagConstraints();
	GridBagConstraints wc1 = new GridBagConstraints();
	setName("EUROAmountInput");
	setLayout(new GridBagLayout());
	setSize(140, 26);

	wc0.gridx = 0;
	wc0.gridy = 0;
	wc0.gridwidth = 1;
	wc0.gridheight = 1;
	wc0.fill = GridBagConstraints.HORIZONTAL;
	wc0.anchor = GridBagConstraints.NORTH;
	wc0.weightx = 1;
	wc0.weighty = 1;
	annualPercent = new PercentField();

	add(annualPercent, wc0);
	wc1.gridx = 1;
	wc1.gridy = 0;
	wc1.gridwidth = 1;
	wc1.gridheight = 1;
	wc1.fill = GridBagConstraints.HORIZONTAL;
	wc1.anchor = GridBagConstraints.NORTH;
	wc1.weightx = 0;
	wc1.weighty = 1;
     	add(new Label("%"), wc1);
	annualPercent.addActionListener(this);
}
public Dimension preferredSize() {
	return new Dimension(140, 30);
}
private void processInputReady() {
	// Reports VALUE_NOTCHANGED and then hands focus onward, so one action in the field both
	// signals completion and advances.
	fireInputReady(new InputEvent(this, InputEvent.VALUE_NOTCHANGED));
	transferFocus();						// Set focus on next component
}
public void requestFocus() {
	// Focus goes to the inner field, because the panel itself takes no typing.
	annualPercent.requestFocus();
}
	public void setPercent(double p) {
		annualPercent.setPercent(p);
	}
public PercentInput() {
	super();
	init();
}
	}
