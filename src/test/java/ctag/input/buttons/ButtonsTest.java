/*
 * Checks the labels of the button and label components in English in this JVM, and in German and
 * French in child JVMs. beans lists the components in a fixed order, and read joins their texts.
 * main prints those texts after a "LABELS:" marker, and run starts main in a new JVM with a given
 * language and parses its output. Because the locale is set when each child JVM starts, every
 * language gets a fresh start.
 */
package ctag.input.buttons;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.input.MsgBoxYesNo;
import ctag.output.CtagLabel;
import ctag.output.NlsLabel;
import java.awt.*;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ButtonsTest {
	/**
	 * The order here must match the order of the expected label strings below.
	 */
	static Component[] beans() {
		return new Component[] {new CancelButton(), new DeleteButton(), new DoneButton(), new HelpButton(), new NewButton(), new NoButton(),
			new NoDateButton(), new NoteButton(), new PrintButton(), new SaveButton(), new SeekButton(), new YesButton(), new NlsButton("Today"),
			new CtagLabel("cancel"), new NlsLabel("Are you sure?")};
	}

	/**
	 * Joins each label or text with a trailing '|'. Anything that is not a Button is cast to
	 * Label.
	 */
	static String read(Component... cs) {
		String s = "";
		for (Component c : cs) s += (c instanceof Button ? ((Button) c).getLabel() : ((Label) c).getText()) + "|";
		return s;
	}

	/**
	 * The entry point for the child JVM. It appends the text of MsgBoxYesNo's first component
	 * after the bean labels, then exits, because a created Frame keeps AWT threads running.
	 */
	public static void main(String[] args) {
		Frame f = new Frame();
		System.out.println("LABELS:" + read(beans()) + ((Label) new MsgBoxYesNo(f).getComponent(0)).getText());
		System.exit(0);
	}

	/**
	 * Runs main with this classpath, a separate home under target, and language and country both
	 * taken from lang ("de" gives de/DE). Output is read as UTF-8, and the text after the marker
	 * is returned.
	 */
	static String run(String lang) throws Exception {
		File home = new File("target/home-" + lang);
		home.mkdirs();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"-Duser.home=" + home.getAbsolutePath(), "-Duser.language=" + lang, "-Duser.country=" + lang.toUpperCase(),
			"-Dsun.stdout.encoding=UTF-8", ButtonsTest.class.getName()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		// 7 is the length of "LABELS:".
		return out.substring(out.indexOf("LABELS:") + 7).trim();
	}

	@Test
	public void translatedLabels() throws Exception {
		Component[] cs = beans();
		Panel p = new Panel(new GridLayout(0, 3));
		for (Component c : cs) p.add(c);
		Frame f = Gui.show(p, 600, 300);
		try {
			assertEquals("Cancel|Delete|Done!|Help|New|No|No Date|Note|Print|Save|Seek|Yes|Today|Cancel|Are you sure?|", read(cs));
		} finally {
			f.dispose();
		}
		// "Sind Sie sicher?" appears twice: once from the NlsLabel and once from MsgBoxYesNo's
		// label, which has no trailing '|'.
		assertEquals("Abbruch|Löschen|Fertig|Hilfe|Neu|Nein|Kein Datum|Anmerkung|Drucken|Speichern|Suchen|Ja|Heute|Abbruch|Sind Sie sicher?|Sind Sie sicher?", run("de"));
		assertEquals("Annuler|Effacer|Valider|HELP|Nouveau|Non|Non Daté|Note|PRINT|Enregistrer|Seek|Oui|Aujourd'hui|Annuler|Êtes-vous sûr ?|Êtes-vous sûr ?", run("fr"));
	}
}
