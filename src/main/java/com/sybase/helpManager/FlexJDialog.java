/*
 * FlexFrame whose help window is a JDialog owned by a given dialog; content goes into that
 * dialog's pane.
 */
package com.sybase.helpManager;

import javax.swing.JComponent;
import javax.swing.JDialog;

public class FlexJDialog extends FlexFrame
{

  public FlexJDialog(JDialog dlg, String title)
  {
    super(dlg, title);
  }

  public void setContent(JComponent comp)
  {
    ((JDialog) _helpwindow).getContentPane().add(comp);
  }

}
