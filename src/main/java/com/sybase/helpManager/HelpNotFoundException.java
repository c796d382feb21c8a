package com.sybase.helpManager;

/**
 * This is raised when a HelpSet cannot be located. The missing argument carries the name of the
 * help set that was not found.
 */
public class HelpNotFoundException extends HelpException
{


  /***********************************************************************
  ** HelpNotFoundException(String msg, String missing)
  **
  ** @remarks description
  **    Constructor for <code>HelpNotFoundException</code>.
  **
  ** @param  msg  A message indicating why the HelpSet could not be found.
  **
  ** @param  missing a <code>String</code> representation of the missing
  **          HelpSet.
  **
  ***********************************************************************/
  public HelpNotFoundException(String msg
                           , String missing)
  {
    // The message and the missing-item string are both handed unchanged to HelpException.
    super(msg
        , missing
         );
  } // end HelpNotFoundException


} // end HelpNotFoundException
