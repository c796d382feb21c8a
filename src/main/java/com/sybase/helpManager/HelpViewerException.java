package com.sybase.helpManager;

/**
 * This is the viewer-level error type that is passed to HelpErrorListener.HelpViewerError.
 */
public class HelpViewerException extends HelpException
{


  /***********************************************************************
  ** HelpViewerException(String msg, String missing)
  **
  ** @remarks description
  **    Constructor for <code>HelpViewerException</code>.
  **
  ** @param  msg  a <code>String</code> explaining the error.
  **
  ** @param  missing a <code>String</code> that specifies the viewer error
  **         condition.
  **
  ***********************************************************************/
  public HelpViewerException(String msg
                           , String missing)
  {
    super(msg
        , missing
         );
  } // end HelpViewerException


} // end HelpViewerException
