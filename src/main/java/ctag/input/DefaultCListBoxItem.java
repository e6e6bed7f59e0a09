package ctag.input;

public class DefaultCListBoxItem implements CListBoxItem {
  String text = "";

public CListBoxColoumItem getColoum(int i) {
  // Ignores the index, so every column gets a new item built from the same text.
  return new CListBoxColoumItem(text);
};
/**
 * DefaultCListBoxItem constructor comment.
 */
public DefaultCListBoxItem(String aText) {
  text = aText;
}
/**
 * DefaultCListBoxItem constructor comment.
 */
public DefaultCListBoxItem() {
  // Leaves the text empty rather than null.
  text = "";
}
}
