package com.sybase.helpManager;

import java.awt.Image;
import java.awt.Window;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class FlexFrame
{
  private FlexFramePosition _fp = null;
  protected Window _helpwindow = null;

  /**
   * Dialog variant, owned by dlgowner; only subclasses use it, and they must override setContent.
   */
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

  protected void initProps()
  {
    // Size and location come from the saved user properties before the window is first shown.
    _fp = new FlexFramePosition(this);
    _helpwindow.addComponentListener(_fp);
    _helpwindow.setSize(_fp.getSize());
    _helpwindow.setLocation(_fp.getLocation());
  }

  /**
   * Assumes a JFrame; a dialog-backed instance must use the FlexJDialog override or the cast
   * fails.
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
    _helpwindow.dispose();
  }

  public void addKeyListener(KeyListener kl)
  {
    _helpwindow.addKeyListener(kl);
  }
}
