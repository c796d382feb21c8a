/*
 * Checks that each helpset opens its books with the viewer its suffix calls for: chm.hs with an
 * HTML Help program, hlp.hs with a WinHelp program, jh.hs with a JavaHelp broker. External
 * programs are checked through the command lines they write to VIEWERS_LOG; the JavaHelp broker is
 * read from the private _hb field by reflection.
 */
package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.help.HelpBroker;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class OnlineBooksTest extends HelpTestSupport
{
  @Test
  public void launchesOnlineBooksWithTheViewerTheirSuffixCallsFor() throws Exception
  {
    final HelpViewer chm = loaded("chm.hs"), hlp = loaded("hlp.hs");
    HelpViewer jh = loaded("jh.hs");
    assertEquals(HTMLHelpHelpViewerImp.class, chm._imp.getClass());
    assertEquals(WinHelpHelpViewerImp.class, hlp._imp.getClass());
    assertEquals(JavaHelpHelpViewerImp.class, jh._imp.getClass());

    // Deleting the log first makes assertLogged compare only the lines this test causes.
    VIEWERS_LOG.delete();
    chm.launchOnlineBooks(link("chm.hs", "chapter.html"));
    // turnPage with no id is expected to open the home page, intro.html, in the books.
    chm.turnPage();
    hlp.turnPage("linked", showFrame("host"));
    waitFor("the link in the page", () -> find(((HTMLHelpHelpViewerImp) hlp._imp)._fframe._helpwindow) != null);
    // Clicking the LinkLauncher found inside the hlp.hs page is expected to run winhlp32 with the
    // id details.
    SwingUtilities.invokeAndWait(() -> find(((HTMLHelpHelpViewerImp) hlp._imp)._fframe._helpwindow).doClick());
    chm.turnPage("details", showFrame("host"));
    waitFor("details shown", () -> "details".equals(htmlID(chm)));
    // F1 in the chm help window is expected to open the current page, details, in the books.
    press(((HTMLHelpHelpViewerImp) chm._imp)._fframe._helpwindow, KeyEvent.VK_F1);
    // assertLogged sorts both lists, so the order of the launches does not matter.
    assertLogged("keyhh.exe -chm books.chm::/chapter.html", "keyhh.exe -chm books.chm::/intro.html",
        "winhlp32.exe -I details books.hlp", "keyhh.exe -chm books.chm::/details.html");

    jh.launchOnlineBooks(link("jh.hs", "details.htm"));
    assertTrue(booksBroker(jh).isDisplayed());
    // details.htm is expected to show as the page details.
    assertEquals("details", booksBroker(jh).getCurrentID().id);
  }

  @Test
  public void stripsHtmFromIDsThatAreNotMapped() throws Exception
  {
    HelpViewer jh = loaded("jh.hs");
    jh.launchOnlineBooks(link("jh.hs", "old.htm"));
    // old.htm is kept whole.
    assertEquals("old.htm", booksBroker(jh).getCurrentID().id);
    jh.launchOnlineBooks(link("jh.hs", "notfound.HTM"));
    // notfound.HTM loses its suffix whatever its case.
    assertEquals("notfound", booksBroker(jh).getCurrentID().id);
    jh.launchOnlineBooks(link("jh.hs", "ab"));
    // An id neither mapped nor ending in .htm falls back to the home page, intro.
    assertEquals("intro", booksBroker(jh).getCurrentID().id);

    VIEWERS_LOG.delete();
    HelpViewer hlp = loaded("hlp.hs");
    hlp.launchOnlineBooks(link("hlp.hs", "intro.HTM"));
    hlp.launchOnlineBooks(link("hlp.hs", "ab"));
    // winhlp32 gets intro without its suffix, and ab unchanged with no home page fallback.
    assertLogged("winhlp32.exe -I intro books.hlp", "winhlp32.exe -I ab books.hlp");
  }

  @Test
  public void showsErrorDialogWhenViewerProgramCannotStart() throws Exception
  {
    ((HTMLHelpHelpViewerImp) loaded("chm.hs")._imp).execString("no-such-help-program.exe -x");
    // Looks for an on-screen dialog titled with the localized ERR_ERROR_TITLE, which execString is
    // expected to show when the program cannot start.
    boolean shown = false;
    for (Window w : Window.getWindows())
      shown |= w instanceof JDialog && w.isShowing() && FactoryHelp.getLocalizedString("ERR_ERROR_TITLE").equals(((JDialog) w).getTitle());
    assertTrue(shown);
  }

  /**
   * Searches depth first and returns the first LinkLauncher found, or null.
   */
  private static LinkLauncher find(Component c)
  {
    if (c instanceof LinkLauncher)
      return (LinkLauncher) c;
    LinkLauncher found = null;
    for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
      found = found != null ? found : find(child);
    return found;
  }

  private static HelpBroker booksBroker(HelpViewer viewer) throws Exception
  {
    Field hb = JavaHelpHelpViewerImp.class.getDeclaredField("_hb");
    hb.setAccessible(true);
    return (HelpBroker) hb.get(viewer._imp);
  }
}
