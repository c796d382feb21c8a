package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * What the helpManager tests share: waiting for the viewers' threads, host windows, and the
 * command lines that the stand-ins in stubs/bin log.
 */
abstract class HelpTestSupport
{
  /**
   * Falls back to /tmp when TMPDIR is unset; the stub viewer programs append their command lines
   * here.
   */
  static final File VIEWERS_LOG = new File(System.getenv("TMPDIR") == null ? "/tmp" : System.getenv("TMPDIR"), "helpManager-viewers.log");

  interface Condition
  {
    boolean holds() throws Exception;
  }

  /** Collects what a viewer reports. */
  static class RecordingListener implements HelpErrorListener
  {
    /**
     * Vectors, because errors may be added from viewer threads while the test reads them.
     */
    final List<HelpViewerException> viewerErrors = new Vector<HelpViewerException>();
    final List<PageException> pageErrors = new Vector<PageException>();

    public void HelpViewerError(HelpViewerException hverr)
    {
      viewerErrors.add(hverr);
    }

    public void TurnPageError(PageException pageerr)
    {
      pageErrors.add(pageerr);
    }
  }

  /** Waits up to ten seconds for the condition; an exception means "not yet". */
  static void waitFor(String what, Condition condition) throws Exception
  {
    long end = System.currentTimeMillis() + 10000;
    while (true)
    {
      try
      {
        if (condition.holds())
          return;
      }
      catch (Exception notyet)
      {
      }
      // The condition is checked before the deadline, so one that holds at the last moment still
      // passes. Polling is every 50 ms.
      assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
      Thread.sleep(50);
    }
  }

  static HelpViewer loaded(final String helpset) throws Exception
  {
    final HelpViewer viewer = FactoryHelp.getViewer(helpset);
    // _imp stays null until loading ends.
    waitFor(helpset + " to load", () -> viewer._imp != null);
    return viewer;
  }

  static JFrame showFrame(String title)
  {
    JFrame frame = new JFrame(title);
    frame.setSize(200, 100);
    frame.setVisible(true);
    return frame;
  }

  /** The page id shown by a NativeHelpViewerImp. */
  static String nativeID(HelpViewer viewer)
  {
    // With no current id this throws NullPointerException, which waitFor treats as not yet.
    return ((NativeHelpViewerImp) viewer._imp)._hb.getCurrentID().id;
  }

  /** The page id shown in the content viewer of an HTMLHelpHelpViewerImp and its subclasses. */
  static String htmlID(HelpViewer viewer)
  {
    return viewer._hsdesc._hsc.helpmodel.getCurrentID().id;
  }

  static LinkLauncher link(String helpset, String id)
  {
    LinkLauncher ll = new LinkLauncher();
    ll.setHelpSetName(helpset);
    ll.setHelpID(id);
    return ll;
  }

  /** Presses a key the way the keyboard does: on the component that holds the focus in the window. */
  static void press(final Window window, final int keycode) throws Exception
  {
    final KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    // A window just shown may not name its focus owner yet, so the request is repeated.
    waitFor("the focus in the window", () -> {
      SwingUtilities.invokeAndWait(() -> window.getMostRecentFocusOwner().requestFocus());
      return SwingUtilities.getWindowAncestor(kfm.getFocusOwner()) == window;
    });
    // Sent on the event dispatch thread with no modifiers, as a key press only; no release or
    // typed event follows.
    SwingUtilities.invokeAndWait(() -> kfm.getFocusOwner().dispatchEvent(
        new KeyEvent(kfm.getFocusOwner(), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keycode, KeyEvent.CHAR_UNDEFINED)));
  }

  /** Waits for the viewer programs to log these command lines, in any order. */
  static void assertLogged(String... lines) throws Exception
  {
    final List<String> expected = new ArrayList<String>(Arrays.asList(lines));
    // Waits for at least as many lines; extra lines then fail the comparison. Sorting both lists
    // makes order irrelevant.
    waitFor("the viewer programs' log", () -> Files.readAllLines(VIEWERS_LOG.toPath()).size() >= expected.size());
    List<String> logged = Files.readAllLines(VIEWERS_LOG.toPath());
    Collections.sort(expected);
    Collections.sort(logged);
    assertEquals(expected, logged);
  }
}
