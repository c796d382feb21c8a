/*
 * Checked exception that carries, besides its message, the name of the item that could not be
 * found.
 */
package com.sybase.helpManager;

public class HelpException extends Exception
{
  private String _missing = "";

  public HelpException(String msg, String missing)
  {
    super(msg);
    _missing = missing;
  }

  public String missingComponent()
  {
    return _missing;
  }
}
