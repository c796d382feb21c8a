/*
 * Keeps a help window's size and location across runs in a properties file under the user's home
 * directory, and tracks whether the user closed the window. The owning FlexFrame reads getSize and
 * getLocation once, when it builds its window. It then adds this object as a component listener,
 * so later moves and resizes update the stored values.
 */
package com.sybase.helpManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class FlexFramePosition implements ComponentListener
{
  private final static String HM_PROPNAME_WIDTH = "helpManager.width";
  private final static String HM_PROPNAME_HEIGHT = "helpManager.height";
  private final static String HM_PROPNAME_POINTX = "helpManager.pointx";
  private final static String HM_PROPNAME_POINTY = "helpManager.pointy";

  private final static String FF_DEFAULT_WIDTH = "500";
  private final static String FF_DEFAULT_HEIGHT = "500";
  private final static String FF_DEFAULT_POINT = "10"; //offset from corner

  private Toolkit _tk = null;
  private FlexFrame _fframe = null;
  private Properties _props = null;
  private Dimension _size = null;
  private Point _location = null;
  /**
   * Starts true, is cleared each time the window is shown, and is set again by componentHidden.
   */
  private boolean _userclosed = true;

  public FlexFramePosition(FlexFrame ff)
  {
    _fframe = ff;
    _tk = Toolkit.getDefaultToolkit();
    loadProperties();
  }

  public Point getLocation()
  {
    if (_location == null)
    {
      // Stored values go through Integer.valueOf, so a non-numeric entry in the file throws
      // NumberFormatException here.
      _location = new Point(Integer.valueOf(_props.getProperty(HM_PROPNAME_POINTX, FF_DEFAULT_POINT)).intValue(),
          Integer.valueOf(_props.getProperty(HM_PROPNAME_POINTY, FF_DEFAULT_POINT)).intValue());
      //need to verify that the value is in bounds (in case user's screen size changed
    }
    return _location;
  }

  public Dimension getSize()
  {
    if (_size == null)
    {
      _size = new Dimension(Integer.valueOf(_props.getProperty(HM_PROPNAME_WIDTH, FF_DEFAULT_WIDTH)).intValue(),
          Integer.valueOf(_props.getProperty(HM_PROPNAME_HEIGHT, FF_DEFAULT_HEIGHT)).intValue());
    }
    return _size;
  }

  private void loadProperties()
  {
    _props = new Properties();
    try
    {
      // A missing or unreadable file is ignored. The properties stay empty, so the defaults apply.
      BufferedInputStream in = new BufferedInputStream(new FileInputStream(FactoryHelp.getHMPropertiesFilepath()));
      _props.load(in);
      in.close();
    }
    catch (Exception exanyhow)
    {
    }
  }

  private void saveProperties()
  {
    try
    {
      // A failed write is dropped silently.
      BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(FactoryHelp.getHMPropertiesFilepath()));
      _props.store(out, "helpManager properties");
      out.close();
    }
    catch (Exception exanyhow)
    {
    }
  }

  protected boolean isUserClosed()
  {
    return _userclosed;
  }

  public void componentHidden(ComponentEvent e)
  {
    saveProperties();
    // For a JFrame the parent is null, so hiding marks it as not closed by the user. For a dialog,
    // the flag becomes whether its owner window is still showing.
    Window w = (Window) e.getComponent().getParent();
    if (w == null)
    {
      _userclosed = false;
    }
    else
    {
      _userclosed = w.isShowing();
    }
  }

  public void componentMoved(ComponentEvent e)
  {
    _location = e.getComponent().getLocation();
    _props.setProperty(HM_PROPNAME_POINTX, String.valueOf(_location.x));
    _props.setProperty(HM_PROPNAME_POINTY, String.valueOf(_location.y));
    saveProperties();
  }

  public void componentResized(ComponentEvent e)
  {
    // This only updates the properties. They reach the file on the next move or hide, since both
    // of those save.
    _size = e.getComponent().getSize();
    _props.setProperty(HM_PROPNAME_WIDTH, String.valueOf(_size.width));
    _props.setProperty(HM_PROPNAME_HEIGHT, String.valueOf(_size.height));
  }

  public void componentShown(ComponentEvent e)
  {
    _userclosed = false;
  }
}
