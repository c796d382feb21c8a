package com.sybase.helpManager;

/**
 * This is thrown when a HelpSet cannot be parsed. It reaches listeners through HelpViewerError.
 */
public class InvalidHelpSetException extends HelpViewerException
{


  /***********************************************************************
  ** InvalidHelpSetException(errmsg)
  **
  ** @remarks description
  **    Constructor for <code>InvalidHelpSetException</code>
  **
  ** @param  errmsg a <code>String</code> which explains the error.
  **
  ***********************************************************************/
  public InvalidHelpSetException(String errmsg, String missing)
  {
    super(errmsg, missing);
  } // end InvalidHelpSetException


} // end InvalidHelpSetException
