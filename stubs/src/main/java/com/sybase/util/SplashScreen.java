package com.sybase.util;

import java.awt.Image;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Stand-in for SplashScreen of the maker's com.sybase.util library, which can't be had: a small
 * window with the image, where there is one, and the message, shown until close() is called.
 */
public class SplashScreen extends JWindow
{
  private static SplashScreen _current = null;

  public SplashScreen(Image image, String message, Window owner)
  {
    super(owner);
    JLabel label = new JLabel(message, JLabel.CENTER);
    if (image != null)
    {
      label.setIcon(new ImageIcon(image));
      label.setHorizontalTextPosition(JLabel.CENTER);
      label.setVerticalTextPosition(JLabel.BOTTOM);
    }
    getContentPane().add(label);
    pack();
    setLocationRelativeTo(null);
    synchronized (SplashScreen.class)
    {
      close();
      _current = this;
    }
    setVisible(true);
  }

  /**
   * Closes the splash screen that is showing, if any.
   */
  public static synchronized void close()
  {
    if (_current != null)
    {
      _current.dispose();
      _current = null;
    }
  }
}
