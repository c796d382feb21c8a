package com.sybase.helpManager;

import java.awt.Window;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.JHelp;
import javax.help.Map;

/**************************************************************************
** Class JavaHelpHelpViewerImp
**
** Part of Render to JavaHelp Modules.
**
** This class displays all the Help materials for help systems that are
** valid JavaHelp.
**
** While at first glance, this may seem a bit redundant, the reason for this
** it that we want to factor out the Java Help Open Books support out from
** the HTMLHelpHelpViewerImp so we can add other modes of Help easily.
**
**************************************************************************/
public class JavaHelpHelpViewerImp extends HTMLHelpHelpViewerImp
                                   implements iHelpViewerImp
{
  private HelpBroker _hb    = null;
  private HelpSet _hs       = null;
  private JHelp _jh         = null;

  /**
   * The suffix is matched case-insensitively and is only stripped when the full ID is not a valid
   * map ID.
   */
  private static final String IDTYPE_HTM = ".htm"
                            ;     // To know it if we have it.

  /**************************************************************************
  ** Constructor JavaHelpHelpViewerImp
  **************************************************************************/
  public JavaHelpHelpViewerImp(
    HelpSetContainer hsc
    )
  {
    super(hsc);
  } // end JavaHelpHelpViewerImp


  /**************************************************************************
  ** translateHelpID
  **
  **   Puting this into its own little function for clarity sake.
  **
  ** return the help ID for a Open Books topic, if it's shaped right, or
  ** something like it, if it's not.
  **
  ** Side-Effects:
  **    none
  **
  **************************************************************************/
  private String translateHelpID(LinkLauncher ll)
  {
    // This starts from the empty string, so an ID that was never set returns "" unchanged.
    String idToReturn = ll.getHelpID()
                      ;

    if (idToReturn.length() == 0)
      return idToReturn;

    // Check if the help ID is a valid HelpID. If it is not, see if it
    // is post-appended with ".htm", and if we can fix that, do so.

    try
    {
      // This is called only to test whether the ID is valid. The ID it creates is thrown away.
      Map.ID.create( idToReturn
                   , _hs
                   )
                   ;
    }
    catch (BadIDException exbadid)
    {
      // For example, "intro.HTM" becomes "intro" when "intro.HTM" itself is not in the map. An ID
      // shorter than ".htm" gives a negative offset, so regionMatches returns false.
      if ( idToReturn.regionMatches( true
                                  , (idToReturn.length()
                                  - IDTYPE_HTM.length())
                                  , IDTYPE_HTM
                                  , 0
                                  , IDTYPE_HTM.length()
                                 )
         )
      {
        // The stripped ID is not checked again, so setCurrentID may still reject it.
        idToReturn = idToReturn
                    .substring( 0
                              , idToReturn.length()
                              - IDTYPE_HTM.length()
                              )
                              ;
      } // end if regionMatches
    } // end exception block

    return idToReturn;
  } // end translateHelpID


  /**************************************************************************
  ** launchOnlineBooks
  **
  ** @remarks description
  **    Launches the Online Books in a quasi-modal manner.
  **
  ** @param  ll  a <code>LinkLauncher</code> containing the HelpSet and
  **             the HelpID.
  **
  **************************************************************************/
  public void launchOnlineBooks( LinkLauncher ll )
  {
    // If the online books cannot be loaded, nothing is shown and nothing is reported.
    if (initOLBooks())
    {
      try
      {
        _hb.setCurrentID(translateHelpID( ll ));
      }
      catch (BadIDException exbadid)
      {
        try
        {
          // If the requested ID is bad, the help opens at the home page instead.
          _hb.setCurrentID(_hs.getHomeID().id);
        }
        catch (BadIDException exbadidparanoid)
        {
          // Swallow this: the Online Books are shown anyway
        }
      }
      finally
      {
        // The broker is shown whether or not an ID could be set.
        _hb.setDisplayed(true);
      }
    } // end if (initOLBooks())
  } // end launchOnlineBooks


  /*************************************************************************
  ** resetParent
  **
  ** @remarks description
  **    Resets the parent of the underlying Frame. Gurantees an OLBooks is
  ** initialized before performing the resetParent call.
  **
  ** @param  parent a <code>Window</code>
  **
  *************************************************************************/
  public void resetParent(Window parent)
  {
    // Require that an OLBook has been created
    initOLBooks();

    // The online books are loaded first, so the broker exists when it is given its activation
    // window.
    super.resetParent(parent);

    if (_hb != null)
    {
      // If this a DefaultHelpBroker then set the activation window to be
      // the parent.
      if ( _hb instanceof DefaultHelpBroker )
      ((DefaultHelpBroker)_hb).setActivationWindow(parent);
    }

  } // end resetParent


  /**************************************************************************
  ** initOLBooks
  **
  ** @remarks description
  **    Initializes the Online Books, if necessary. Verifies that the
  ** online books resource exists before attempting to create the HelpSet.
  **
  ** @return  true if the Online Books HelpSet is available.
  **************************************************************************/
  private boolean initOLBooks()
  {
    if ( _hs == null )
    {
      ClassLoader loader = this.getClass().getClassLoader();
      // A null olbooksname, or a missing resource, leaves _hs null, so initOLBooks returns false.
      URL resource = loader.getResource(_hsc.olbooksname);

      if (resource != null)
      {
        try
        {
          _hs              = new HelpSet(loader, resource);
          _jh              = new JHelp(_hs)
                           ;

          _hb              = _hs.createHelpBroker()
                           ;
        }
        catch ( HelpSetException exhs )
        {
          // After a failure, _hs is reset to null so a later call tries the load again.
          _hs = null; // We have no initialized Online Books because our helpset
                      //   is no good.
        } // end try
      }
    } // end if
    return (_hs != null);

  } // end initOLBooks

} // end JavaHelpHelpViewerImp
