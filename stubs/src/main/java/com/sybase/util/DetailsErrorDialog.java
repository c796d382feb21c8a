package com.sybase.util;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Stand-in for DetailsErrorDialog of the maker's com.sybase.util library, which can't be had: a
 * non-modal error dialog with the title, the message and the details, so that the caller goes on.
 */
public class DetailsErrorDialog
{
  public static void showDialog(Component parent, String title, String message, String details, Throwable cause)
  {
    JTextArea detailsArea = new JTextArea(cause == null ? details : details + "\n" + cause, 5, 40);
    detailsArea.setEditable(false);
    JOptionPane pane = new JOptionPane(new Object[] {message, new JScrollPane(detailsArea)}, JOptionPane.ERROR_MESSAGE);
    JDialog dialog = pane.createDialog(parent, title);
    dialog.setModal(false);
    dialog.setVisible(true);
  }
}
