/*
 * Defines the keys shared by every HelpManagerResourceBundle locale class. Each bundle implements
 * this interface so that its contents table can name the keys directly.
 */
package com.sybase.helpManager;

/**************************************************************************
** Interface HelpManagerResourceConstants
**************************************************************************/
public interface HelpManagerResourceConstants
{

  // Application String Table Resource Specifiers
  final static String ERR_HELPNOTFOUND_JAR_NOHELPSET      = "ERR_HELPNOTFOUND_JAR_NOHELPSET";
  final static String ERR_HELPNOTFOUND_JAR_NOTJAR         = "ERR_HELPNOTFOUND_JAR_NOTJAR";
  final static String ERR_HELPNOTFOUND_JAR_NOTFOUND       = "ERR_HELPNOTFOUND_JAR_NOTFOUND";
  final static String ERR_HELPNOTFOUND_JAR                = "ERR_HELPNOTFOUND_JAR";
  final static String ERR_HELPNOTFOUND_CLASSPATH          = "ERR_HELPNOTFOUND_CLASSPATH";
  final static String ERR_HELPNOTFOUND_URL                = "ERR_HELPNOTFOUND_URL";
  /**
   * Each value equals its constant's name, so a call that passes the literal string reaches the
   * same bundle entry, as HelpSetDescriptor.init does for this key. Changing a value breaks such
   * calls.
   */
  final static String ERR_HELPVIEWER_INVALIDHELPSET       = "ERR_HELPVIEWER_INVALIDHELPSET";
  final static String ERR_TURNPAGE_BADID                  = "ERR_TURNPAGE_BADID";
  final static String ERR_ERROR_TITLE                     = "ERR_ERROR_TITLE";
  final static String ERR_COULD_NOT_OPEN_HELP             = "ERR_COULD_NOT_OPEN_HELP";
  final static String INFO_SPLASH_LOADING                 = "INFO_SPLASH_LOADING";

} // end HelpManagerResourceConstants
