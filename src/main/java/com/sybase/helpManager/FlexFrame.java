/*
 * Wraps one help window, either a JFrame or a JDialog owned by a dialog, and gives it a size and
 * place restored from saved properties. FlexFramePosition listens on the window to record moves
 * and resizes, and it reports whether the user closed the window. While the window is shown, a
 * focus-manager post-processor passes keys typed inside it to the listeners added through
 * addKeyListener.
 */
package com.sybase.helpManager;

import java.awt.Image;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class FlexFrame
{
  private FlexFramePosition _fp = null;
  protected Window _helpwindow = null;

  /**
   * Keys go to the focus owner, a component inside the window, so the window's own key listeners
   * would hear them only while nothing inside holds the focus. This hands those keys on to them
   * while the window is shown.
   */
  private final KeyEventPostProcessor _keys = new KeyEventPostProcessor()
  {
    public boolean postProcessKeyEvent(KeyEvent e)
    {
      // Events aimed at the window itself already reach its listeners directly, so only events
      // from components inside it are forwarded, and no listener hears a key twice.
      if (e.getComponent() != _helpwindow && SwingUtilities.getWindowAncestor(e.getComponent()) == _helpwindow)
      {
        for (KeyListener kl : _helpwindow.getKeyListeners())
        {
          if (e.getID() == KeyEvent.KEY_PRESSED)
          {
            kl.keyPressed(e);
          }
          else if (e.getID() == KeyEvent.KEY_RELEASED)
          {
            kl.keyReleased(e);
          }
          else
          {
            kl.keyTyped(e);
          }
        }
      }
      // Returning false leaves the event unconsumed for any other post-processors.
      return false;
    }
  };

  protected FlexFrame(JDialog dlgowner, String title)
  {
    _helpwindow = new JDialog(dlgowner, title);
    initProps();
  }

  public FlexFrame(String title)
  {
    _helpwindow = new JFrame(title);
    initProps();
  }

  /**
   * Runs from both constructors once the window exists. With nothing stored, the window opens 500
   * by 500 at 10,10.
   */
  protected void initProps()
  {
    _fp = new FlexFramePosition(this);
    _helpwindow.addComponentListener(_fp);
    _helpwindow.setSize(_fp.getSize());
    _helpwindow.setLocation(_fp.getLocation());
  }

  /**
   * Casts to JFrame, so a subclass whose window is a JDialog must override this, as FlexJDialog
   * does.
   */
  public void setContent(JComponent comp)
  {
    ((JFrame) _helpwindow).getContentPane().add(comp);
  }

  public void setIconImage(Image image)
  {
    if (_helpwindow instanceof JFrame)
    {
      ((JFrame) _helpwindow).setIconImage(image);
    }
  }

  public void setVisible(boolean b)
  {
    _helpwindow.setVisible(b);
    if (b)
    {
      // Registered once, however often the window is shown again.
      KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(_keys);
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(_keys);
    }
  }

  public boolean isVisible()
  {
    return _helpwindow.isVisible();
  }

  protected boolean isUserClosed()
  {
    return _fp.isUserClosed();
  }

  public void dispose()
  {
    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(_keys);
    _helpwindow.dispose();
  }

  public void addKeyListener(KeyListener kl)
  {
    _helpwindow.addKeyListener(kl);
  }
}
