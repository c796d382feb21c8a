package com.sybase.helpManager;

import java.net.URL;
import java.util.Properties;

import javax.help.HelpSet;
import javax.help.JHelpContentViewer;
import javax.help.Map;
import javax.help.TextHelpModel;

/**************************************************************************
** Class HelpSetContainer
**
** Part of Render to JavaHelp Modules.
**
** This class is intended as a "data dump" class to hold all the member
** variables/types necessary to pass propagate a HelpSet. In addition it does
** provide a couple constants for convenience/code readabilty.
**
**************************************************************************/
public class HelpSetContainer
{
  // Member Vars for HelpSet
  protected URL urlToHelpSet          = null;
  /**
   * This is built from urlToHelpSet in HelpSetDescriptor.init. It stays null if the HelpSet fails
   * to parse.
   */
  protected HelpSet helpset           = null;
  protected String  helpsetname       = null;
  protected JHelpContentViewer jhcontent = null;
  protected TextHelpModel helpmodel   = null;
  /**
   * This is the HelpSet's local map. It resolves the JHMOD_HELPSET_PROPERTIES ID to the URL of a
   * properties file.
   */
  protected Map map                   = null;
  /**
   * This is always created, even when the properties file cannot be read. In that case it is empty
   * and getProperty returns null.
   */
  protected Properties jhmodProps     = null;

  /**
   * This is read from the olbooksname property. Its file suffix chooses the viewer class, and
   * JavaHelpHelpViewerImp loads it as a class-loader resource.
   */
  protected String olbooksname        = null;

  // used to track errors
  protected HelpErrorListener errlistener = null;

  // Constants for accessing jhmod properties
  protected static final String HSPROPS_JHMODFLAG            = "JHMOD_HELPSET_PROPERTIES"
                             ;    //jhmod_props id property flag

  /**
   * This names the page shown when turnPage gets a null ID. If the property is absent, the HelpSet
   * home ID is used instead.
   */
  protected static final String HSPROPS_NAME_PAGENOTFOUND    = "pagenotfound"
                             ;    //PageNotFound property name

  protected static final String HSPROPS_NAME_DEBUGTITLE      = "debugtitle"
                             ;    //Debug title property name

  protected static final String HSPROPS_NAME_BOOKSONLINENAME = "olbooksname"
                             ;    //Books Online zip,jar, or chm

} // end HelpSetContainer
