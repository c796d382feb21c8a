package com.sybase.helpManager;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**************************************************************************
** Class HelpViewerImp
**
** Part of Render to JavaHelp Modules.
**
** This class give baseline public access to other classes that need to see
** iUniqueIDImp.
**
**************************************************************************/
public class HelpViewerImp
       implements iUniqueID,
                  WindowListener,
                  HelpErrorListener
{

  /**
   * This container is shared with HelpSetDescriptor. The constructor makes this object the
   * container's error listener.
   */
  protected HelpSetContainer _hsc     = null;

  private   Vector _erraudience       = null;




  /***********************************************************************
  ** HelpViewerImp(HelpSetContainer)
  **
  ** @remarks description
  **   Constructs a new HelpViewerImp using the specified HelpSetContainer.
  **
  ** @param  hsc the HelpSetContainer to use.
  **
  ***********************************************************************/
  protected HelpViewerImp( HelpSetContainer hsc
                           )
  {
    _hsc                   = hsc
                           ;

    // The capacity starts at 1 and grows by 1 each time, since few listeners are expected.
    _erraudience           = new Vector(1, 1)
                           ;

    // Subordinate parts report errors through the container. Each report is routed back here and
    // fanned out to the listeners.
    this._hsc.errlistener  = this
                           ;
  } // end HelpViewerImp


  /***********************************************************************
  ** addHelpErrorListener
  **
  ** @remarks
  **    Adds the listener to the queue.
  **
  ** @param  errlistener  The HelpErrorListener to add.
  **
  ***********************************************************************/
  public void addHelpErrorListener(HelpErrorListener errlistener)
  {
    _erraudience.addElement(errlistener);
  } // end addHelpErrorListener


  /**************************************************************************
  ** removeHelpErrorListener
  **************************************************************************/
  public void removeHelpErrorListener(HelpErrorListener errlistener)
  {
    _erraudience.removeElement(errlistener);
  } // end removeHelpErrorListener



  /**************************************************************************
  ** Methods JHelpContentViewer Support
  **************************************************************************/
  /***********************************************************************
  ** getID()
  **
  ** @remarks description
  **
  **    This implementation depends on the helpsets being constructed
  **    such that the helpset names are unique.
  **
  ** @return <code>String</code> <br>
  **   the unique ID of this <code>HelpViewerImp</code>
  **
  ***********************************************************************/
  public String getID()
  {
    // The ID is the help set name, so two viewers with the same name cannot be told apart.
    return _hsc.helpsetname;
  } // end getID


  /**
   * These empty WindowListener methods exist only to satisfy the interface. Subclasses may
   * override them.
   */
  public void windowClosed(WindowEvent e)
  {
    // Ignore
  } // end windowClosed


  public void windowClosing(WindowEvent e)
  {
    // Ignore
  } // end windowClosing


  public void windowOpened(WindowEvent e)
  {
    // Ignore
  } // end windowOpened


  public void windowIconified(WindowEvent e)
  {
    // Ignore
  } // end windowIconified


  public void windowDeiconified(WindowEvent e)
  {
    // Ignore
  } // end windowDeiconified


  public void windowActivated(WindowEvent e)
  {
    // Ignore
  } // end windowActivated


  public void windowDeactivated(WindowEvent e)
  {
    // Ignore
  } // end windowDeactivated

  /**
    ****************************************************************************
    * Errors routing for subordinates
    ****************************************************************************
    */
    public void HelpViewerError(HelpViewerException hverr)
   {
     // The listeners are called in the order they were added. If a listener throws, the ones after
     // it are skipped.
     for (int i=0; i < _erraudience.size(); i++)
     {
       ((HelpErrorListener)_erraudience.elementAt(i)).HelpViewerError(hverr);
     }
   } // end HelpViewerError

   public void TurnPageError(PageException pageerr)
   {
     for (int i=0; i < _erraudience.size(); i++)
     {
       ((HelpErrorListener)_erraudience.elementAt(i)).TurnPageError(pageerr);
     }
   } // end TurnPageError



} // end HelpViewerImp
