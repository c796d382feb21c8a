/*
 * Checks the window the HTML help viewers open: it follows the parent passed to turnPage,
 * switching between a frame and a dialog, closes on Escape, and keeps its place and size in the
 * helpManager properties file across requests.
 */
package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.Test;

public class HelpWindowTest extends HelpTestSupport
{
  @Test
  public void helpWindowFollowsItsParent() throws Exception
  {
    final HelpViewer viewer = loaded("hlp.hs");
    HTMLHelpHelpViewerImp imp = (HTMLHelpHelpViewerImp) viewer._imp;
    JFrame frame = showFrame("host");
    viewer.turnPage("details", frame);
    waitFor("details shown", () -> "details".equals(htmlID(viewer)));
    // A JFrame parent gives a JFrame help window.
    assertTrue(imp._fframe._helpwindow instanceof JFrame && imp._fframe.isVisible());

    JDialog dialog = new JDialog(frame, "dialog");
    dialog.setVisible(true);
    viewer.turnPage("intro", dialog);
    waitFor("intro shown", () -> "intro".equals(htmlID(viewer)));
    // A dialog parent replaces the frame with a FlexJDialog.
    assertTrue(imp._fframe instanceof FlexJDialog);

    dialog.dispose();
    // Disposing the dialog is expected to bring back the earlier page, details.
    waitFor("details shown again", () -> "details".equals(htmlID(viewer)));
    press(imp._fframe._helpwindow, KeyEvent.VK_ESCAPE);
    assertFalse(imp._fframe.isVisible());
  }

  @Test
  public void keepsHelpWindowSizeAndPlace() throws Exception
  {
    final File lst = new File(FactoryHelp.getHMPropertiesFilepath());
    HelpViewer viewer = loaded("chm.hs");
    HTMLHelpHelpViewerImp imp = (HTMLHelpHelpViewerImp) viewer._imp;
    viewer.turnPage("intro", showFrame("first"));
    Window help = imp._fframe._helpwindow;
    help.setLocation(60, 70);
    // The new place must reach the properties file as helpManager.pointx=60, so the test polls the
    // file until it does.
    waitFor("the place saved", () -> new String(Files.readAllBytes(lst.toPath())).contains("helpManager.pointx=60"));

    viewer.turnPage("intro", showFrame("second"));
    // A help window for a new parent must take the saved place and size.
    assertEquals(new Rectangle(60, 70, help.getWidth(), help.getHeight()), imp._fframe._helpwindow.getBounds());
  }

  @Test
  public void placesHelpWindowByDefaultWithoutSavedPlace() throws Exception
  {
    // With the properties file gone, a new FlexFrame takes the default bounds 10, 10, 500 by 500.
    new File(FactoryHelp.getHMPropertiesFilepath()).delete();
    FlexFrame fframe = new FlexFrame("defaults");
    assertEquals(new Rectangle(10, 10, 500, 500), fframe._helpwindow.getBounds());
  }
}
