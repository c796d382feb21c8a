/*
 * Default message texts, looked up by key through FactoryHelp.getLocalizedString. {0} and {1} are
 * MessageFormat placeholders filled with that method's first and second parameters. A key found in
 * no bundle makes the method print a stack trace and return the key itself.
 */
package com.sybase.helpManager;

import java.util.ListResourceBundle;

public class HelpManagerResourceBundle extends ListResourceBundle implements HelpManagerResourceConstants
{
  static final Object[][] contents =
  {
    {"ERR_HELPNOTFOUND_JAR_NOHELPSET", "HelpSet {0} not found in jar {1}."},
    {"ERR_HELPNOTFOUND_JAR_NOTJAR", "Specified online help file is not a jar: {0}."},
    {"ERR_HELPNOTFOUND_JAR_NOTFOUND", "Online help jar not found: {0}."},
    {"ERR_HELPNOTFOUND_JAR", "HelpSet {0} not found in jar {1}."},
    {"ERR_HELPNOTFOUND_CLASSPATH", "HelpSet {0} not found in current classpath."},
    {"ERR_HELPNOTFOUND_URL", "URL to HelpSet {0} could not be created."},
    {"ERR_HELPVIEWER_INVALIDHELPSET", "HelpSet contains an error or cannot be parsed: {0}."},
    {"ERR_TURNPAGE_BADID", "The help id {0} could not be located"},
    {"ERR_ERROR_TITLE", "Error"},
    {"ERR_COULD_NOT_OPEN_HELP", "Could not open help."},
    {"INFO_SPLASH_LOADING", "Loading online help ..."},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
