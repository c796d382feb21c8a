package com.sybase.util;

/**
 * Stand-in for Dbg of the maker's com.sybase.util library, which can't be had: writes each debug
 * message with its class name to standard error.
 */
public class Dbg
{
  public static void println(String classname, String msg)
  {
    System.err.println(classname + ": " + msg);
  }
}
