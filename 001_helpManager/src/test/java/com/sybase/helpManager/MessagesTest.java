package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.Test;

public class MessagesTest
{
  @Test
  public void localizesMessagesByLanguageAndCountry() throws Exception
  {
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
        assertEquals("Fichier jar d'aide en ligne non trouvé : /nosuchfolder/nojar.jar.", exception.getMessage());
      }
      useLocale(bundle, "de", "DE");
      assertEquals("HelpSet a in JAR-Datei b nicht gefunden.", FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR", "a", "b"));
      useLocale(bundle, "zh", "CN");
      assertEquals("未在 jar b 中找到 HelpSet a。", FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR", "a", "b"));

      // without the properties the default locale decides
      useLocale(bundle, null, null);
      Locale.setDefault(Locale.JAPAN);
      assertEquals("エラー", FactoryHelp.getLocalizedString("ERR_ERROR_TITLE"));
    }
    finally
    {
      useLocale(bundle, null, null);
      Locale.setDefault(saved);
    }
  }

  private static void useLocale(Field bundle, String language, String country) throws Exception
  {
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
