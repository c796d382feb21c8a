package com.sybase.helpManager;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.Map;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class
NativeHelpViewerImp
  extends HelpViewerImp implements iHelpViewerImp
  {
  DefaultHelpBroker
    _hb = null;
  private Stack
    _ids = new Stack(), _parents = new Stack();
  boolean
    _boolDisplayed;
  Timer
    _timer = null;
  private String
    _lastid = "";
  private int
    _level;
  private boolean
    _showingHelpBroker;


  protected
  NativeHelpViewerImp(HelpSetContainer hsc)
    {
    super(hsc);
    this._hb = new DefaultHelpBroker(this._hsc.helpset);
        // Polls every 700 ms and keeps _boolDisplayed in step with the broker; the timer stops
        // once the viewer is closed and is restarted when a page is forced open.
        _timer = new Timer(700, new ActionListener()
            {
            public final void
            actionPerformed(ActionEvent e)
              {
              _boolDisplayed = _hb.isDisplayed();
              if (!_boolDisplayed)
                _timer.stop();
              }
            });
    _timer.start();


    }


  public void
  turnPage()
    {
    String id = this._hsc.helpset.getHomeID().id;
    this.turnPage(id, true);
    }


  public void
  turnPage(final String id, final boolean forcewindow)
    {
    SwingUtilities.invokeLater
      (
      new Runnable()
        {
        public final void
        run()
          {
          try
            {
            _hb.setCurrentID(id);
            }
          catch (BadIDException exbadid)
            {
            JOptionPane.showMessageDialog
              (
              null,
              new StringBuffer
                ("Unable to find help target: ")
                  .append(id).toString(),
              "Cannot Find Help Target",
              JOptionPane.ERROR_MESSAGE
              );
            return;
            }
          finally
            {
            // Runs even after a bad ID, so a forced request still shows the viewer after the error
            // dialog.
            if (forcewindow)
              {
              try
                {
                _hb.setDisplayed(true);
                }
              catch (Exception e)
                {
                }
              _timer.start();
              }
            }
          }
        }
      );
    }


  public void
  launchOnlineBooks(LinkLauncher ll)
    {
    this.turnPage(ll.getHelpID(), true);
    }


  public void
  resetParent()
    {
    this.resetParent(null);
    }


  public void
  resetParent(Window parent)
    {
    boolean exists = false;

    Stack tmp = new Stack();
    Object o;
    this._level = 0;
    // Rebuilds the parent stack in its original order while checking whether parent is already on
    // it; _level ends up equal to the stack depth.
    while (!this._parents.empty())
      {
      if ((o = this._parents.pop()) == parent)
        exists = true;
      tmp.push(o);
      }

    while (!tmp.empty())
      {
      this._level++;
      this._parents.push(tmp.pop());
      }

    // A parent already on the stack means this window is being reactivated, so its previously
    // saved ID is dropped and replaced by the current one below.
    if (exists)
      {
      try
        {
        this._ids.pop();
        }
      catch (EmptyStackException e)
        {
        }
      }
    else
      {
      this._level++;
      if (parent != null)
        {
        this._parents.push(parent);
        parent.addWindowListener(this);
        }
      }

    Map.ID id;
    if ((id = this._hb.getCurrentID()) != null)
      this._lastid = id.id;
    // When the broker has no current ID, the last known ID is pushed again, so every push here is
    // matched by one pop in windowClosed.
    this._ids.push(_lastid);

    // The broker is hidden before the activation window changes and shown again afterwards, so the
    // change takes effect on a visible viewer.
    boolean state = this._hb.isDisplayed();
    if (state)
      this._hb.setDisplayed(false);

    this._hb.setActivationWindow(parent);

    if (state)
      this._hb.setDisplayed(true);
    }


  public void
  windowIconified(WindowEvent e)
    {
        this._showingHelpBroker = this._hb.isDisplayed();
        this._hb.setDisplayed(false);
    }
        
        


  public void
  windowDeiconified(WindowEvent e)
    {
        this._hb.setDisplayed(this._showingHelpBroker);
    }




  public void
  windowClosed(WindowEvent e)
    {
    // Restores the page saved when this window became the parent; an empty ID skips the page turn.
    String idRestore = "";

    try
      {
      this._parents.pop();
      this._level--;
      e.getWindow().removeWindowListener(this);
      idRestore = (String)_ids.pop();
      if ((idRestore).length() > 0)
        this.turnPage(idRestore, this._boolDisplayed);

      try
        {
        if (!this._parents.empty())
          this._hb.setActivationWindow((Window)this._parents.peek());
        }
      catch (NullPointerException ex)
        {
        }
      }
    catch (EmptyStackException exstk)
      {
      while (!this._ids.empty())
        this._ids.pop();
      while (!this._parents.empty())
        this._parents.pop();

      try
        {
        this._hb.setDisplayed(false);
        }
      catch (Exception ex)
        {
        }
      }
    }
  }
