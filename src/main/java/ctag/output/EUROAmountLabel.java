package ctag.output;

import ctag.types.EUROAmount;

import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows an EUROAmount in a currency chosen from a drop-down list.
 */
public class EUROAmountLabel extends Panel 
	implements ItemListener
{
	private ctag.input.Choice ivjChoice = null;
	private java.awt.Label ivjLabel1 = null;
	private EUROAmount eUROAmount = null;
	/*
	**	private attributes
	**/
	private java.text.NumberFormat ivjNumberFormat = java.text.NumberFormat.getNumberInstance();
	/**
	 * The currency id also serves as the list index in getChoice() and setCurrency(), so ids must
	 * match the positions of the names returned by getSymbols().
	 */
	private int currency = EUROAmount.getDefaultCurrency();
/**
 * EUROAmountLabel constructor.
 */
public EUROAmountLabel() 
{
	super();
	
	// Field initializers run before this call, so getChoice() preselects the default currency.
	initialize();
}
/**
 * EUROAmountLabel constructor.
 */
public EUROAmountLabel( LayoutManager lm ) 
{
	super( lm );
	initialize();
}
/**
 * connEtoC1:  (Choice.item.itemStateChanged(java.awt.event.ItemEvent) --> EUROAmountLabel.processNewCurrency(Ljava/awt/event/ItemEvent;)V)
 * @param arg1 ItemEvent
 */
private void connEtoC1(ItemEvent arg1) {
	try {
		processNewCurrency(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Choice property value.
 * @return ctag.input.Choice
 */
private ctag.input.Choice getChoice() {
	if (ivjChoice == null) {
		try {
			ivjChoice = new ctag.input.Choice();
			ivjChoice.setName("Choice");

			String[] s = EUROAmount.getSymbols();
			
			for ( int i=0;i<s.length;i++ )
			{
				ivjChoice.add( s[i] );
			}
			
			// Passes the currency id as the index into the symbols just added.
			ivjChoice.select( this.currency );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoice;
}
/**
 * @return int
 */
public int getCurrency() 
{
	return currency;
}
/**
 * Return the EUROAmount property value.
 * @return EUROAmount
 */
public EUROAmount getEUROAmount() {
	return eUROAmount;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setAlignment(java.awt.Label.RIGHT);
			ivjLabel1.setText("0");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getChoice().addItemListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("EUROAmountLabel");
		setLayout(new java.awt.GridBagLayout());
		setSize(426, 40);
		java.awt.GridBagConstraints constraintsChoice = new java.awt.GridBagConstraints();
			constraintsChoice.gridx = 1; constraintsChoice.gridy = 0;
			constraintsChoice.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsChoice.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsChoice.weightx = 0.0;
			constraintsChoice.weighty = 1.0;
		add(getChoice(), constraintsChoice);

		java.awt.GridBagConstraints constraintsLabel1 = new java.awt.GridBagConstraints();
			constraintsLabel1.gridx = 0; constraintsLabel1.gridy = 0;
			constraintsLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsLabel1.anchor = java.awt.GridBagConstraints.NORTH;
			// The label takes all extra width, and the choice keeps its preferred width on the
			// right.
			constraintsLabel1.weightx = 1.0;
			constraintsLabel1.weighty = 1.0;
			// Leaves a 3 pixel gap between the number and the currency choice.
			constraintsLabel1.insets = new java.awt.Insets(0, 0, 0, 3);
		add(getLabel1(), constraintsLabel1);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * itemStateChanged.
 * @param arg1 java.awt.event.ItemEvent
 */
public void itemStateChanged(java.awt.event.ItemEvent arg1)
{
	if (arg1.getSource() == getChoice()) 
		connEtoC1(arg1);
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	try 
	{
		java.awt.Frame frame;

		try 
		{
			// Uses the test frame class if it is on the classpath, and a plain Frame otherwise.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			frame = new java.awt.Frame();
		}
		java.awt.Panel aEUROAmountLabel;
		aEUROAmountLabel = new EUROAmountLabel();
		frame.add("Center", aEUROAmountLabel);
		frame.setSize(aEUROAmountLabel.getSize());
		frame.setVisible(true);
	} 
	catch (java.lang.Throwable exception) 
	{
		System.err.println("Exception occurred in main() of java.awt.Panel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Shows the current amount in the newly selected currency.
 */
private void processNewCurrency(ItemEvent arg1) 
{
	// The id is looked up from the selected symbol rather than the list index.
	this.currency = EUROAmount.getIdFromSymbol( arg1.getItem().toString() );
	// If no amount has been set, this throws and connEtoC1 swallows the exception. The new
	// currency is still kept, and the label keeps its old text.
	setEUROAmount( getEUROAmount() );
}
/**
 * @param c int
 */
public void setCurrency( int c ) 
{
	this.currency = c;
	getChoice().select(c);
	// The amount is null until first set, so the label is only redrawn when there is something to
	// show.
	if (getEUROAmount() != null) setEUROAmount(getEUROAmount());
}
/**
 * Set the EUROAmount property value.
 * @param eUROAmount EUROAmount
 */
public void setEUROAmount(EUROAmount eUROAmount) 
{
	// The field is stored before formatting, so it is set even if formatting throws.
	this.eUROAmount = eUROAmount;
	// A null amount throws here, and callers in this class either guard against it or swallow it.
	getLabel1().setText( ivjNumberFormat.format( eUROAmount.getValue( this.currency, 2 ) ) );
}
}
