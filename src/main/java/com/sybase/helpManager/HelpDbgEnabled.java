package com.sybase.helpManager;

//holds the debug flag used through Dbg
public interface HelpDbgEnabled
{
  /**
   * A compile-time constant. Code that tests it is left out when false and must be recompiled
   * after it changes.
   */
  public final static boolean on = false;
}
