package ctag.html;

/**
 * HtmlTag is the base class of all Html tags to be generating
 *  
 * A Html class derived from HtmlTag must implements the getString()
 * method, where the specific rules of generating a String representation
*  of a certain Tag has to be defined
*/  	
public abstract class HtmlTag
{
   public abstract String getString();
}
