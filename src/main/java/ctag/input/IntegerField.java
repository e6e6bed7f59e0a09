package ctag.input;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;

public class IntegerField extends TextField {
    private NumberFormat formatter = NumberFormat.getInstance();

    // filterKeys: filtre les touches (et execute l'heritage)
    public void filterKeys(KeyEvent evt) {
        super.filterKeys(evt);

        // si la touche tapee est differente d'un chiffre on annule l'event
        if (!Character.isISOControl(evt.getKeyChar()))
            if (!Character.isDigit(evt.getKeyChar()))
                evt.consume();
    }

    // getInteger: getter du champ
    public int getInteger() {
        try {
            // The text is parsed with the default-locale NumberFormat, so grouping separators are
            // accepted. Empty text, unparsable text, or a value outside the int range all make
            // this return 0.
            return Math.toIntExact(formatter.parse(getText()).longValue());
        } catch (Exception e) {
        }
        return 0;
    }

    // lostFocus: lost focus event
    void lostFocus() {
        // Rewrites the text in the formatter's own form. Any invalid or overflowing text is shown
        // as 0 once focus leaves.
        setInteger(getInteger());
    }

    // setInteger: setter du champ
    public void setInteger(int val) {
        // copie le parametre dans le champ
        setText(formatter.format(val));
    }

    public IntegerField() {
        setInteger(0);
    }



}
