package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sybase.util.SplashScreen;

public class HelpViewerTest extends HelpTestSupport
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void opensHelpSetFromClasspathAndTurnsPages() throws Exception
  {
    final HelpViewer viewer = FactoryHelp.getViewer("plain.hs");
    final RecordingListener listener = new RecordingListener();
    viewer.addHelpErrorListener(listener);
    JFrame frame = showFrame("host");

    viewer.turnPage("details", frame);
    waitFor("details shown", () -> "details".equals(nativeID(viewer)) && ((NativeHelpViewerImp) viewer._imp)._hb.isDisplayed());
    viewer.turnPage();
    waitFor("home page", () -> "intro".equals(nativeID(viewer)));
    viewer.turnPage(42, frame);
    waitFor("page 42", () -> "42".equals(nativeID(viewer)));
    viewer.turnPageSilent("details", frame);
    waitFor("details again", () -> "details".equals(nativeID(viewer)));

    // without jhmod properties a bad id falls back to the home page
    viewer.turnPage("nosuchpage", frame);
    waitFor("the bad id reported", () -> listener.pageErrors.size() == 1 && "intro".equals(nativeID(viewer)));
    assertEquals("nosuchpage", listener.pageErrors.get(0).missingComponent());
  }

  @Test
  public void cachesOneViewerPerHelpSet() throws Exception
  {
    HelpViewer viewer = FactoryHelp.getViewer("cache.hs");
    assertSame(viewer, FactoryHelp.getViewer("cache.hs"));
    assertEquals("cache.hs", viewer.getID());
  }

  @Test
  public void carriesOutNewestRequestWhenLoadingEnds() throws Exception
  {
    final CountDownLatch loading = new CountDownLatch(1);
    final HelpViewer viewer = new HelpViewer(new Dataset(null, "plain.hs")
    {
      public URL getHelpSetURL()
      {
        try
        {
          loading.await();
        }
        catch (InterruptedException e)
        {
        }
        return super.getHelpSetURL();
      }
    });
    RecordingListener listener = new RecordingListener();
    viewer.addHelpErrorListener(listener);
    JFrame frame = showFrame("host");

    viewer.turnPageSilent("olderbadpage", frame);
    viewer.turnPage("newestbadpage", frame);
    assertNotNull(HelpSplashImage.getHelpSplashImage());
    assertTrue(splashShowing());
    loading.countDown();
    waitFor("home page without the splash", () -> listener.pageErrors.size() > 0 && "intro".equals(nativeID(viewer)) && !splashShowing());
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals(1, listener.pageErrors.size());
    assertEquals("newestbadpage", listener.pageErrors.get(0).missingComponent());
  }

  @Test
  public void reportsErrorsToListeners() throws Exception
  {
    HelpViewer broken = FactoryHelp.getViewer("bad.hs");
    broken._loader.join();
    RecordingListener first = new RecordingListener(), second = new RecordingListener();
    broken.addHelpErrorListener(first);
    broken.addHelpErrorListener(second);
    assertTrue(first.viewerErrors.get(0) instanceof InvalidHelpSetException);
    assertTrue(second.viewerErrors.isEmpty());

    final HelpViewer viewer = loaded("chm.hs");
    final RecordingListener listener = new RecordingListener();
    viewer.addHelpErrorListener(listener);
    JFrame frame = showFrame("host");
    viewer.turnPage("nosuchpage", frame);
    waitFor("the pagenotfound page", () -> listener.pageErrors.size() == 1 && "notfound".equals(htmlID(viewer)));

    viewer.removeHelpErrorListener(listener);
    viewer.turnPage("nosuchpage", frame);
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals(1, listener.pageErrors.size());
  }

  private static boolean splashShowing()
  {
    for (Window w : Window.getWindows())
      if (w instanceof SplashScreen && w.isShowing())
        return true;
    return false;
  }
}
