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
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Help viewer implementation backed by the JavaHelp DefaultHelpBroker. It keeps a stack of
 * activation windows and the page ids shown for each of them.
 */

public class NativeHelpViewerImp extends HelpViewerImp implements iHelpViewerImp {

  DefaultHelpBroker _hb = null;

  private Stack _ids = new Stack();

  private Stack _parents = new Stack();

  boolean _boolDisplayed;

  Timer _timer = null;

  private String _lastid = "";

  // _level will count the frames we are on...
  private int _level;

  private boolean _showingHelpBroker;

  protected NativeHelpViewerImp(HelpSetContainer hsc) {
    super(hsc);

    _hb = new DefaultHelpBroker(_hsc.helpset);
    // polls whether the help broker is still displayed
    _timer = new Timer(700, new ActionListener() {
      public final void actionPerformed(ActionEvent e) {
        _boolDisplayed = _hb.isDisplayed();
        if (!_boolDisplayed)
          _timer.stop();
      }
    });
    _timer.start();
  }

  public void turnPage() {
    String id = _hsc.helpset.getHomeID().id;
    turnPage(id, true);
  }

  public void turnPage(final String id, final boolean forcewindow) {

    SwingUtilities.invokeLater(new Runnable() {
      public final void run() {
        try {
          _hb.setCurrentID(id);
        } catch (BadIDException exbadid) {
          // A bad id is reported to the error listener, then the "pagenotfound" page, or the home
          // page when that property is unset, is shown instead.
          _hsc.errlistener.TurnPageError(new PageException(id));
          // Do not throw error
          try {
            _hb.setCurrentID(_hsc.jhmodProps.getProperty(HelpSetContainer.HSPROPS_NAME_PAGENOTFOUND, _hsc.helpset.getHomeID().id));
          } catch (BadIDException e) {
          }
        } finally {
          // Runs even after a failed fallback, so a forced window still appears.
          if (forcewindow) {
            try {
              _hb.setDisplayed(true);
            } catch (Exception e) {
            }
            // Restarts polling, which stopped itself once the broker was seen hidden.
            _timer.start();
          }
        }
      }
    });
  }

  public void launchOnlineBooks(LinkLauncher ll) {
    // shows the link's help id in the native viewer
    turnPage(ll.getHelpID(), true);
  }

  /**
   * undo activation work
   */
  public void resetParent() {
    resetParent(null);
  }

  public void resetParent(Window parent) {

    // check whether the given parent is already on the stack
    boolean exists = false;
    Stack tmp = new Stack();
    while (!_parents.empty()) {
      Object o = _parents.pop();
      if (o == parent) {
        exists = true;
      }
      tmp.push(o);
    }

    _level = 0;

    while (!tmp.empty()) {
      _level++;
      _parents.push(tmp.pop());
    }

    // activation Window has changed....
    // if it was on the stack, drop the id remembered for it.

    if (exists) {
      try {
        _ids.pop();
      } catch (EmptyStackException e) {
      }
    } else {

      _level++;
      _parents.push(parent);
      // A null parent is still pushed so windowClosed pops stay in step, but no listener can be
      // attached to it.
      if (parent != null) {
        parent.addWindowListener(this);
      }
    }

    // With no current id the previous _lastid is pushed again, so the stack always gets an entry.
    Map.ID id = _hb.getCurrentID();
    if (id != null) {
      // remember the ID to turn to the next time we get this call back.
      _lastid = id.id;
    }

    _ids.push(_lastid);

    boolean state = _hb.isDisplayed();
    // The broker is hidden around the activation change and reshown only if it was visible before.
    if (state) {
      _hb.setDisplayed(false);
    }
    _hb.setActivationWindow(parent);
    if (state) {
      _hb.setDisplayed(true);
    }

  }

  public void windowIconified(WindowEvent e) {
    _showingHelpBroker = _hb.isDisplayed();
    _hb.setDisplayed(false);
  }

  public void windowDeiconified(WindowEvent e) {
    _hb.setDisplayed(_showingHelpBroker);
  }

  public void windowClosed(WindowEvent e) {
    // called when a "parent frame" is closed.
    String idRestore = "";
    try {
      _parents.pop();
      _level--;
      e.getWindow().removeWindowListener(this);
      idRestore = (String) _ids.pop();
      if (idRestore.length() > 0) {
        turnPage(idRestore, _boolDisplayed);
      }
      try {
        if (!_parents.empty()) {
          _hb.setActivationWindow((Window) _parents.peek());
        }
      } catch (NullPointerException e1) {
      }

    } catch (EmptyStackException exstk) {
      while (!_ids.empty())
        _ids.pop();
      while (!_parents.empty())
        _parents.pop();
      try {
        _hb.setDisplayed(false);
      } catch (Exception e1) {
      }
    }
  }
}
