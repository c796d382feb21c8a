/*
 * The same messages under identical keys, picked by ResourceBundle when the requested locale's
 * language is German. A key left out here falls back to the default bundle, which ResourceBundle
 * makes this bundle's parent. Each placeholder number must keep the same meaning as in the default
 * texts, because the same parameters fill both.
 */
package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**
 * German resource bundle for the help manager messages.
 */
public class HelpManagerResourceBundle_de extends ListResourceBundle implements HelpManagerResourceConstants
{
  static final Object[][] contents =
  {
    {"ERR_HELPNOTFOUND_JAR_NOHELPSET", "HelpSet {0} in JAR-Datei {1} nicht gefunden."},
    {"ERR_HELPNOTFOUND_JAR_NOTJAR", "Angegebene Online-Hilfedatei ist keine JAR-Datei: {0}."},
    {"ERR_HELPNOTFOUND_JAR_NOTFOUND", "JAR-Datei für die Online-Hilfe nicht gefunden: {0}."},
    {"ERR_HELPNOTFOUND_JAR", "HelpSet {0} in JAR-Datei {1} nicht gefunden."},
    {"ERR_HELPNOTFOUND_CLASSPATH", "HelpSet {0} im aktuellen Classpath nicht gefunden."},
    {"ERR_HELPNOTFOUND_URL", "URL für HelpSet {0} konnte nicht erstellt werden."},
    {"ERR_HELPVIEWER_INVALIDHELPSET", "HelpSet enthält einen Fehler oder kann nicht syntaktisch analysiert werden {0}."},
    {"ERR_TURNPAGE_BADID", "Die Hilfe-ID {0} konnte nicht ermittelt werden"},
    {"ERR_ERROR_TITLE", "Fehler"},
    {"ERR_COULD_NOT_OPEN_HELP", "Hilfe konnte nicht geöffnet werden."},
    {"INFO_SPLASH_LOADING", "Online-Hilfe wird geladen ..."},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
