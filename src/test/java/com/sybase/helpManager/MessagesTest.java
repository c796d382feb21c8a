/*
 * Checks FactoryHelp's localized messages, Dbg output, MsgFrame and SSIndex. useLocale nulls the
 * cached _bundle by reflection and sets or clears the language and country system properties, so
 * the next lookup loads the bundle for that locale; the finally block resets both so later tests
 * see the defaults.
 */
package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.Test;

public class MessagesTest extends HelpTestSupport
{
  @Test
  public void localizesMessagesByLanguageAndCountry() throws Exception
  {
    // _bundle is private, so reflection is needed to null it between locales.
    Field bundle = FactoryHelp.class.getDeclaredField("_bundle");
    bundle.setAccessible(true);
    Locale saved = Locale.getDefault();
    try
    {
      useLocale(bundle, "fr", "FR");
      try
      {
        FactoryHelp.getViewer("/nosuchfolder/nojar.jar", "x.hs");
        fail("no jar");
      }
      catch (HelpNotFoundException exception)
      {
        // The French message is expected to end with the jar path given.
        assertEquals("Fichier jar d'aide en ligne non trouvé : /nosuchfolder/nojar.jar.", exception.getMessage());
      }
      useLocale(bundle, "de", "DE");
      // The two arguments fill the helpset and jar places in the message.
      assertEquals("HelpSet a in JAR-Datei b nicht gefunden.", FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR", "a", "b"));
      useLocale(bundle, "zh", "CN");
      assertEquals("未在 jar b 中找到 HelpSet a。", FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR", "a", "b"));

      // without the properties the default locale decides
      useLocale(bundle, null, null);
      // With both properties cleared, Locale.getDefault decides; Japan gives the Japanese title.
      Locale.setDefault(Locale.JAPAN);
      assertEquals("エラー", FactoryHelp.getLocalizedString("ERR_ERROR_TITLE"));
    }
    finally
    {
      useLocale(bundle, null, null);
      Locale.setDefault(saved);
    }
  }

  @Test
  public void writesDebugOutputAndShowsAppendedText() throws Exception
  {
    PrintStream saved = System.err;
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // System.err is swapped for a buffer so Dbg's output can be read, and restored in finally.
    System.setErr(new PrintStream(err, true));
    try
    {
      Dbg.println("SomeClass", "a debug message");
    }
    finally
    {
      System.setErr(saved);
    }
    assertTrue(err.toString().contains("SomeClass") && err.toString().contains("a debug message"));

    MsgFrame frame = new MsgFrame("messages");
    frame.appendText("shown text");
    // appendText is expected to make the frame visible.
    assertTrue(frame.isVisible());
    // The text pane is the view of the scroll pane that is the content pane's first child.
    JTextPane pane = (JTextPane) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(pane.getText().contains("shown text"));
    press(frame, KeyEvent.VK_ESCAPE);
    // Escape must dispose the frame, not just hide it.
    assertFalse(frame.isDisplayable());
  }

  @Test
  public void growsIndexAndMovesFoundItemToFront() throws Exception
  {
    final int[] lookups = new int[1];
    SSIndex index = new SSIndex(1);
    for (final String id : new String[] {"a", "b", "c"})
      index.addItem(() -> {
        // Each getID call counts one lookup, so the count shows how many items a search compares.
        lookups[0]++;
        return id;
      });
    assertEquals("c", index.getItem("c").getID());
    lookups[0] = 0;
    // c was just found and moved to the front, so finding it again takes one lookup.
    index.getItem("c");
    assertEquals(1, lookups[0]);
    lookups[0] = 0;
    // a now sits second, behind c, so finding it takes two lookups.
    index.getItem("a");
    assertEquals(2, lookups[0]);
    try
    {
      // An id no item has must throw ItemNotFoundException.
      index.getItem("d");
      fail("no item d");
    }
    catch (ItemNotFoundException expected)
    {
    }
  }

  private static void useLocale(Field bundle, String language, String country) throws Exception
  {
    // Nulling the bundle forces the next lookup to read the properties again.
    bundle.set(null, null);
    if (language == null)
    {
      System.clearProperty("language");
      System.clearProperty("country");
    }
    else
    {
      System.setProperty("language", language);
      System.setProperty("country", country);
    }
  }
}
