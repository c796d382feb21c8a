package com.sybase.helpManager;

import com.sun.java.help.impl.JHSecondaryViewer;

import java.awt.event.ActionEvent;

/**************************************************************************
** Class LinkLauncher
**
** Description
**    Secondary viewer that launches the Online Books at the stored
**  HelpSet name and Help ID when activated.
**
**************************************************************************/
public class LinkLauncher extends JHSecondaryViewer
{

/*************************************************************************
** Members:
*************************************************************************/
  /** This is the HelpID or the last page to be brought up using Online Books. */
  private String _destinationhtmpage = "";

  /** This is the Name of the HelpSet invoking the request. */
  private String _hsname = "";


/*************************************************************************
** Public Methods
*************************************************************************/
  /*************************************************************************
  ** setHelpSetName
  **
  ** @remarks description
  **    Sets the HelpSet Name
  **
  ** @param  hsname The helpset name to set.
  **
  ** @see  setHelpID
  **
  ** @see  getHelpSetname
  **
  *************************************************************************/
  public void setHelpSetName(String hsname)
  {
    // An empty-string default means getHelpSetName never returns null unless null is set
    // explicitly.
    _hsname = hsname;
  } // end setHelpSetName


  /*************************************************************************
  ** getHelpSetName
  **
  ** @remarks description
  **    Returns the HelpSet Name
  **
  ** @return  the Helpset name.
  **
  ** @see  getHelpID
  **
  ** @see  setHelpSetName
  **
  *************************************************************************/
  public String getHelpSetName()
  {
    return _hsname;
  } // end get helpset name


  /*************************************************************************
  ** setHelpID
  **
  ** @remarks description
  **    Set the Help ID to be displayed at Open Books launch.
  **
  ** @param  id  the page id.
  **
  ** @see  setHelpSetName
  **
  ** @see  getHelpID
  **
  *************************************************************************/
  public void setHelpID(String id)
  {
    // JavaHelpHelpViewerImp returns an empty ID as it is, and may remove a trailing ".htm" from a
    // non-empty one.
    _destinationhtmpage = id;
  } // end setHelpID


  /*************************************************************************
  ** getHelpID
  **
  ** @remarks description
  **    Get the Help ID to be displayed at Open Books launch.
  **
  ** @return  the Help ID.
  **
  ** @see  getHelpSetName
  **
  ** @see  setHelpID
  **
  *************************************************************************/
  public String getHelpID()
  {
    return _destinationhtmpage;
  } // end getHelpID



  /*************************************************************************
  ** actionPerformed
  **
  ** @remarks description
  **    Fire online books for here.
  **
  ** @param e the <code>ActionEvent</code>.
  **
  *************************************************************************/
  public void actionPerformed(ActionEvent e)
  {
    // Activating the link hands this launcher, with its help set name and help ID, to FactoryHelp,
    // which opens the online books.
    FactoryHelp.launchOnlineBooks(this);
  } // end actionPerformed


} // end LinkLauncher
