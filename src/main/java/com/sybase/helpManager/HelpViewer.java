package com.sybase.helpManager;

import com.sybase.util.SplashScreen;

import java.awt.Window;
import java.util.Stack;

/**************************************************************************
** Class HelpViewer
**
** <br>
** Part of Render to JavaHelp Modules. <br>
** <br>
** This class(HelpViewer) implements the interface that the layer above
** this module would interact with. The goal here is to be able to render
** multiple helpsets from a single instatiation of this object. Because a
** different instance of HelpViewer may be used to control a single helpset,
** it is important that the <b>helpsetname</b> be as unique as possible.<br>
** <br>
** This class uses a <b>HelpViewerImp</b> to display the actual helpset files. <br>
** <br>
** <pre>
** INVARIANCE
**
** _imp ::= one single <b>iHelpViewerImp</b> which is manipulated to display
**          the helpsets.
** </pre>
***************************************************************************
*/

public class HelpViewer
    implements iHelpViewer, Runnable
{
    /**
    ***************************************************************************
    ** The reference to the actual viewer
    ***************************************************************************
    */
    iHelpViewerImp _imp    = null;

    /**
    ***************************************************************************
    ** The last known parent of the viewer despite possible
    ** implementation-specific swapping. Used to detect whether resetting
    ** the parent is necessary.
    ***************************************************************************
    */
    Window _lastparent = null;

    /**
     * The HelpSet is loaded on this thread so the constructor returns without waiting. Until it
     * finishes, _imp stays null.
     */
    Thread _loader = null;

    HelpSetDescriptor _hsdesc = null;

    Dataset _ds = null;

    /**
     * Only one request is held while loading. A later request overwrites an earlier one that has
     * not yet been fulfilled.
     */
    PageRequest _lastRequest = null;
    /**
     * Listeners added before the viewer exists wait here. They are attached when setImplementation
     * runs.
     */
    Stack _pendingListeners = new Stack();
    InvalidHelpSetException _pendingError = null;

/**************************************************************************
** Class HelpViewer.PageRequest
**
***************************************************************************
*/
    protected class PageRequest
    {
    /***********************************************************************
    ** Members.
    ***********************************************************************
    */
      protected String _id = null;
      protected Window _parent = null;
      protected boolean _forcewindow = false;
      protected boolean _olbooks = false;

      /***********************************************************************
      ** PageRequest
      **
      ***********************************************************************
      */
      public PageRequest()
      {
        // Request for the Online Books
        _olbooks = true;
      }

      /**
       * A forced request opens the splash screen immediately. fulfillRequest closes it once the
       * page has been turned.
       */
      public PageRequest(
        String id,
        Window parent,
        boolean forcewindow
        )
      {
        if (forcewindow)
          new SplashScreen(HelpSplashImage.getHelpSplashImage(),
            FactoryHelp.getLocalizedString("INFO_SPLASH_LOADING"), null);

        _id = id;
        _parent = parent;
        _forcewindow = forcewindow;
      }

    /***********************************************************************
    ** fulfillRequest
    **
    **  @remarks description
    **     Look at the parameters to see which version of turnPage should be
    **   called (assuming that the parameters were stored).
    **
    ***********************************************************************/
      public void fulfillRequest()
      {
        // The no-argument constructor sets _olbooks, which sends the request to the no-argument
        // turnPage.
        if (_olbooks)
          HelpViewer.this.turnPage();
        else
        {
          HelpViewer.this.turnPage(
                                    _id,
                                    _parent,
                                    _forcewindow
                                  )
                                  ;
          // The splash opened in the constructor is closed here, after the page is shown.
          if (_forcewindow)
            SplashScreen.close();
        }
      } // end fulfillRequest

    } // end class PageRequest


/*************************************************************************
** Constructor HelpViewer
*************************************************************************/
   public HelpViewer(Dataset ds)

   {
      _hsdesc = new HelpSetDescriptor();
      _ds = ds;

      _loader = new Thread( this, "olhelp loader" );
      // The loader runs one level below the caller but never under MIN_PRIORITY. For example, a
      // caller at 5 gives the loader 4, and a caller at 1 gives it 1.
      _loader.setPriority( Math.max( Thread.currentThread().getPriority() - 1, Thread.MIN_PRIORITY ));
      _loader.start();
   } // end HelpViewer

   public void run()
   {
     try
     {
       _hsdesc.init(_ds);
     }
     catch (InvalidHelpSetException exhsbad)
     {
       // On failure, _imp stays null, so requests keep queueing. The error reaches the next
       // listener that is added.
       setLastError( exhsbad );
       setImplementation( null );
       return;
     }
     // This is called on the loader thread, so a stored request is fulfilled on that thread.
     setImplementation(_hsdesc.constructHelpViewerImp());
   } // end run

   protected void setLastError( InvalidHelpSetException exhsbad )
   {
     _pendingError = exhsbad;
   } // end setLastError

   protected synchronized void setImplementation( iHelpViewerImp imp )
   {
     // Synchronized with turnPage, so that a request stored while loading ends is not lost.
     _imp = imp;
     // Without a viewer, listeners and the stored request stay pending. Loading has ended, so the
     // splash screen of a stored forced request is closed.
     if (_imp == null)
     {
       if (_lastRequest != null && _lastRequest._forcewindow)
         SplashScreen.close();
       return;
     }
     // Listeners come off the stack in reverse order, so they are attached last-added first,
     // before the stored request can report an error.
     while (!_pendingListeners.empty())
       _imp.addHelpErrorListener((HelpErrorListener)_pendingListeners.pop());
     // The stored request is replayed through turnPage now that _imp is set.
     if (_lastRequest != null)
     {
       _lastRequest.fulfillRequest();
       _lastRequest = null;
     }
   } // end setImplementation


/*************************************************************************
** turnPage ()
*************************************************************************/
   public synchronized void turnPage()
   {
      // Synchronized with setImplementation, like turnPage(String, Window, boolean).
      if (_imp == null)
        _lastRequest = new PageRequest();
      else
        _imp.turnPage();
   } // end turnPage()



   /*************************************************************************
   ** turnPage (Silent)
   **
   ** @remarks description
   **    Turns the page without forcing the window or showing the splash
   ** screen while the help source is being constructed.
   **
   ** @param  pageID  a <code>String</code> that, must be a valid help id.
   **
   ** @param  parent  a <code>Window</code> this is the parent that
   **         invoked this Modal Window.
   **
   *************************************************************************/
   public void turnPageSilent ( String pageID
                              , Window parent
                              )
   {
     turnPage( pageID
             , parent
             , false
             )
             ;
   } // end turnPageSilent




/*************************************************************************
** turnPage (String version)
*************************************************************************/
   public void  turnPage( String  pageID,
                          Window  parent )
   {
     turnPage( pageID
             , parent
             , true
             )
             ;
   } // end turnPage



/*************************************************************************
** turnPage (String version)
**
** If the implementation is not loaded yet, the request is stored and
** fulfilled once the loader thread has set the implementation.
*************************************************************************/
   final synchronized void turnPage( String pageID, Window parent, boolean forcewindow )
   {

     // While loading, only the newest request is kept, and it replaces any earlier one.
     if (_imp == null)
       _lastRequest = new PageRequest(pageID, parent, forcewindow);
     else
     {
      // A null parent resets the viewer to no parent. A parent that has not changed is not passed
      // again.
      if (parent == null)
        _imp.resetParent();
      else
        if (parent != _lastparent)
        {
          _imp.resetParent(parent);
          _lastparent = parent;
        }

        if ( pageID == null )
        {
          // When the page is null, this uses the pagenotfound property, or the HelpSet home ID if
          // that property is absent.
          pageID = _hsdesc._hsc.jhmodProps
                                  .getProperty( HelpSetContainer.HSPROPS_NAME_PAGENOTFOUND
                                              , _hsdesc._hsc.helpset
                                                            .getHomeID().id
                                              )
                                              ;
              // : pagenotfound

        }

      _imp.turnPage(pageID, forcewindow);
     }

   } // end turnPage

   public void turnPage(int pageID, Window parent)
   {
     // An int ID is passed as its decimal text: 42 becomes "42".
     turnPage( String.valueOf(pageID)
             , parent
             , true
             )
             ;
   } // end turnPage

   /*************************************************************************
   ** getID
   *************************************************************************/
   public String getID()
   {
      return _ds.getHelpSetName();
   } // end getID


   /*************************************************************************
   ** launchOnlineBooks
   **
   ** @remarks description
   **    Displays the Online Books as defined by the implementation.
   **
   ** @param  ll  a <code>LinkLauncher</code>
   **
   *************************************************************************/
   public void launchOnlineBooks( LinkLauncher ll )
   {
     // Before loading finishes, this request is dropped rather than queued.
     if (_imp != null)
       _imp.launchOnlineBooks(ll);
   } // end launchOnlineBooks


   /**************************************************************************
   ** addHelpErrorListener
   **************************************************************************/
   public synchronized void addHelpErrorListener(HelpErrorListener errlistener)
   {
     // A load error is delivered once, to the first listener added after it. Later listeners do
     // not receive it.
     if (_pendingError != null)
     {
      errlistener.HelpViewerError(_pendingError);
      _pendingError = null;
     }
     if (_imp != null)
       _imp.addHelpErrorListener(errlistener);
     else
       _pendingListeners.push(errlistener);
   } // end addHelpErrorListener

   /**************************************************************************
   ** removeHelpErrorListener
   **************************************************************************/
   public synchronized void removeHelpErrorListener(HelpErrorListener errlistener)
   {
     // A listener that is still pending is taken off the pending stack.
     if (_imp != null)
       _imp.removeHelpErrorListener(errlistener);
     else
       _pendingListeners.remove(errlistener);
   } // end removeHelpErrorListener

} // end HelpViewer
