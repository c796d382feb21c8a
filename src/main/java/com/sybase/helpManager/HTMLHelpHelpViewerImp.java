/*
 * Shows JavaHelp content in a FlexFrame and hands F1 requests to an external HTML Help program.
 * Each window passed to resetParent gets the help window rebuilt around it. It is pushed on a
 * stack with the help id showing at that moment, and it gets this object as its window listener.
 * When such a window closes, windowClosed drops it and any parents no longer showing, then returns
 * to the saved page and refocuses the parent beneath. When no parent remains, it disposes the help
 * window. Escape and F1 arrive through the frame's forwarded key listeners.
 */
package com.sybase.helpManager;

import com.sybase.util.DetailsErrorDialog;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.help.BadIDException;
import javax.help.Map;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class HTMLHelpHelpViewerImp extends HelpViewerImp implements
   iHelpViewerImp, KeyListener
{
  protected FlexFrame _fframe = null;
  Stack _parents = new Stack(); //window(s) that invoked help
  private Stack _ids = new Stack(); //help id shown when each parent was pushed
  private String _idlast = null; //last id turned to
  private IDMonitor _mon = null;
  private TurnPageWorker _wrk = null;
  private static final String EXE_NAME_HTMLHELP = "keyhh.exe";

  public HTMLHelpHelpViewerImp(HelpSetContainer hsc)
  {
    super(hsc);
  }

  public void turnPage()
  {
    launchOnlineBooks(llHomeID());
  }

  public void turnPage(final String id, boolean forcewindow)
  {
    // The page change runs later on the event thread, while _idlast and the window are updated at
    // once. An unknown id is reported to the error listener and replaced by the page-not-found id
    // from the helpset properties, or by the home id when that property is absent.
    SwingUtilities.invokeLater(new Runnable()
    {
      public final void run()
      {
        try
        {
          _hsc.jhcontent.setCurrentID(id);
        }
        catch (BadIDException exbadid)
        {
          _hsc.errlistener.TurnPageError(new PageException(id));
          try
          {
            _hsc.jhcontent.setCurrentID(_hsc.jhmodProps.getProperty(HelpSetContainer.HSPROPS_NAME_PAGENOTFOUND, _hsc.helpset.getHomeID().id));
          }
          catch (BadIDException noimpossible)
          {
          }
        }
      }
    });
    _idlast = id;
    if (forcewindow)
    {
      _fframe.setVisible(true);
    }
  }

  public void resetParent()
  {
    if (_fframe != null)
    {
      if (!(_fframe instanceof FlexFrame))
      {
        _fframe.dispose();
      }
    }
    if (_fframe == null)
    {
      _fframe = new FlexFrame(this._hsc.helpset.getTitle());
      _fframe.addKeyListener(this);
      _fframe.setContent(_hsc.jhcontent);
    }
  }

  public void resetParent(final Window parent)
  {
    boolean makeVisible = false;
    if (_fframe != null)
    {
      //needs to stay up for in-between turnPage() calls
      makeVisible = _fframe.isVisible();
      _fframe.dispose();
    }
    // A dialog parent gets a help window owned by that dialog; any other parent gets a
    // free-standing frame.
    if (parent instanceof JDialog)
    {
      _fframe = new FlexJDialog((JDialog) parent, this._hsc.helpset.getTitle());
      _fframe.addKeyListener(this);
    }
    else
    {
      _fframe = new FlexFrame(this._hsc.helpset.getTitle());
      _fframe.addKeyListener(this);
      // Only a JFrame parent has an icon to hand on.
      if (parent instanceof JFrame)
        _fframe.setIconImage(((JFrame) parent).getIconImage());
    }

    _fframe.setContent(_hsc.jhcontent);

    if (makeVisible)
    {
      _fframe.setVisible(true);

      // Focus goes back to the parent once the show has been processed.
      SwingUtilities.invokeLater(new Runnable()
      {
        public final void run()
        {
          parent.requestFocus();
        }
      });
    }

    parent.addWindowListener(this);

    _parents.push(parent);
    // The id stored is the page shown before this parent took over; windowClosed restores it when
    // this parent goes.
    _ids.push(_hsc.helpmodel.getCurrentID());
  }

  public void launchOnlineBooks(LinkLauncher ll)
  {
    // helpsetname needs a dot, or substring throws. For example, helpsetname guide.hs, olbooksname
    // books.chm and help id intro.htm give keyhh.exe -guide books.chm::/intro.htm.
    String execstr = new StringBuffer(EXE_NAME_HTMLHELP).append(" -")
    .append(this._hsc.helpsetname.substring(0, this._hsc.helpsetname.lastIndexOf(".")))
    .append(" ")
    .append(this._hsc.olbooksname)
    .append("::/")
    .append(ll.getHelpID())
    .toString();

    execString(execstr);
  }

  private String getFilenameFromMapID(String id)
  {
    String ret = "";
    try
    {
      ret = this._hsc.map.getURLFromID(Map.ID.create(id, this._hsc.helpset)).getFile();
      // Keeps only the name after the last slash, so a URL file of /docs/html/intro.htm yields
      // intro.htm. Any failure, such as an unmapped id, returns the empty string.
      ret = ret.substring(ret.lastIndexOf("/") + 1, ret.length());
    }
    catch (Exception exanyhow)
    {
    }
    return ret;
  }

  protected void execString(String toexec)
  {

    Object parent = null;

    try
    {
      Runtime.getRuntime().exec(toexec);
    }
    catch (java.io.IOException errevent)
    {
      try
      {
        // The dialog is owned by the most recent parent when that parent is a Component, and has
        // no owner when the stack is empty.
        parent = _parents.peek();
      }
      catch (EmptyStackException silentexception)
      {
      }
      if (parent != null && !(parent instanceof java.awt.Component))
      {
        parent = null;
      }
      DetailsErrorDialog.showDialog(
         (java.awt.Component) parent,
         FactoryHelp.getLocalizedString("ERR_ERROR_TITLE"),
         FactoryHelp.getLocalizedString("ERR_COULD_NOT_OPEN_HELP"),
         errevent.getLocalizedMessage(),
         null);
    }
    catch (java.security.AccessControlException exsec)
    {
      //applets cannot exec
    }
  }

  protected LinkLauncher llHomeID()
  {
    LinkLauncher ll = new LinkLauncher();
    ll.setHelpID(this.getFilenameFromMapID(this._hsc.helpset.getHomeID().id));
    return ll;
  }

  protected LinkLauncher llCurrentID()
  {
    LinkLauncher ll = new LinkLauncher();
    ll.setHelpID(this.getFilenameFromMapID(this._hsc.helpmodel.getCurrentID().id));
    return ll;
  }

  public void keyPressed(KeyEvent e)
  {
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_ESCAPE:
      {
        _fframe.dispose();
        break;
      }
      case KeyEvent.VK_F1:
      {
        launchOnlineBooks(llCurrentID());
        break;
      }
      default:
    }
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyTyped(KeyEvent e)
  {
  }

  public void windowClosed(WindowEvent e)
  {
    Map.ID i = null;
    try
    {
      Component stackparent = (Component) _parents.pop();
      // An id is popped with each parent dropped here, so the two stacks stay in step.
      while (!this._parents.empty() && !((Component) this._parents.peek()).isShowing())
      {
        stackparent = (Component) _parents.pop();
        _ids.pop();
      }
      // Example: parents A,B with ids a,b. When B closes and A still shows, B is popped, then id b
      // is popped and shown again for A.
      if (!_parents.empty())
      {
        try
        {
          i = (Map.ID) _ids.pop();
          // The page is turned and the window shown again only when the user did not close help.
          boolean makevisible = !_fframe.isUserClosed();

          if (makevisible)
          {
            turnPage(i.id, true);
            SwingUtilities.invokeLater(new Runnable()
            {
              public final void run()
              {
                try
                {
                  ((Component) _parents.peek()).requestFocus();
                }
                catch (EmptyStackException exempty)
                {
                }
              }
            });
          }
        }
        catch (Exception exanyhow)
        {
        }
      }
      else
      {
        // No parent remains, so the last id goes too and the help window closes.
        _ids.pop();
        _fframe.dispose();
      }
    }
    catch (EmptyStackException exstk)
    {
      // An empty stack also ends with the help window closed.
      _fframe.dispose();
    }
  }
}
