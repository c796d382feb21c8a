/*
 * Drives HelpViewer through FactoryHelp: loading helpsets from the classpath or from jars, turning
 * pages, naming what is missing in HelpNotFoundException, picking a jar by locale, caching viewers
 * and reporting errors to listeners. Loading runs on the viewer's own _loader thread, so most
 * checks poll with waitFor instead of asserting right after a call. loadingUntil holds that thread
 * on a latch so a test can act while loading is still under way. writeHelpJar builds helpset jars
 * from the test resources in the per-test temporary folder.
 */
package com.sybase.helpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
  /**
   * Gives each test a fresh folder for the jars it writes; JUnit deletes it after the test.
   */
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
    // turnPage returns before the page is up, so the test waits until the broker both names
    // details and is displayed.
    waitFor("details shown", () -> "details".equals(nativeID(viewer)) && ((NativeHelpViewerImp) viewer._imp)._hb.isDisplayed());
    // With no arguments turnPage is expected to go to the home page, intro in plain.hs.
    viewer.turnPage();
    waitFor("home page", () -> "intro".equals(nativeID(viewer)));
    // An int id is expected to show as its decimal string, so 42 becomes the id "42".
    viewer.turnPage(42, frame);
    waitFor("page 42", () -> "42".equals(nativeID(viewer)));
    viewer.turnPageSilent("details", frame);
    waitFor("details again", () -> "details".equals(nativeID(viewer)));

    // without jhmod properties a bad id falls back to the home page
    viewer.turnPage("nosuchpage", frame);
    // Exactly one page error must be reported, and the viewer must end on intro.
    waitFor("the bad id reported", () -> listener.pageErrors.size() == 1 && "intro".equals(nativeID(viewer)));
    // missingComponent names the id that was asked for.
    assertEquals("nosuchpage", listener.pageErrors.get(0).missingComponent());
  }

  @Test
  public void opensHelpSetFromJarAndReportsWhatIsMissing() throws Exception
  {
    // The jar holds plain.hs renamed guide.hs, so the same pages are now reached through a jar
    // path.
    File jar = writeHelpJar(tmp.getRoot(), "guideen12.jar", "guide.hs");
    final HelpViewer viewer = FactoryHelp.getViewer(jar.getPath(), "guide.hs");
    // A null parent must still let the page show.
    viewer.turnPageSilent("details", null);
    waitFor("details from the jar", () -> "details".equals(nativeID(viewer)));
    // getID gives the helpset name, not the jar path.
    assertEquals("guide.hs", viewer.getID());

    File notajar = tmp.newFile("notajar.jar");
    Files.write(notajar.toPath(), "plain text".getBytes());
    String missing = new File(tmp.getRoot(), "missing.jar").getPath();
    // A missing jar and a file that is not a zip both name the jar path; a jar lacking the helpset
    // names the helpset.
    assertNotFound(missing, missing, "guide.hs");
    assertNotFound(notajar.getPath(), notajar.getPath(), "guide.hs");
    assertNotFound("other.hs", jar.getPath(), "other.hs");
    File nohelpset = writeHelpJar(tmp.getRoot(), "nohelpset.jar", "guide.hs");
    assertNotFound("other.hs", nohelpset.getPath(), "other.hs");
    // Walks this process's open file descriptors under /proc to check that the jar without the
    // helpset was closed after the failed lookup.
    for (File fd : new File("/proc/self/fd").listFiles())
      assertNotEquals(nohelpset.getCanonicalFile(), fd.getCanonicalFile());
    // With a null jar path the helpset is sought on the classpath, where nosuch.hs is absent.
    assertNotFound("nosuch.hs", null, "nosuch.hs");
  }

  @Test
  public void namesJarByLanguageAndVersionAndFallsBackToEnglish() throws Exception
  {
    // The default locale is changed for this test only and restored in finally, since other tests
    // read it.
    Locale saved = Locale.getDefault();
    Locale.setDefault(Locale.GERMAN);
    try
    {
      // Only the English jar exists; its name is the base, the language code en and the version
      // 12.
      writeHelpJar(tmp.getRoot(), "manualen12.jar", "manual.hs");
      try
      {
        // With false as the last argument the lookup must fail and name the German jar: folder,
        // manual, de, 12, .jar.
        FactoryHelp.getViewer(tmp.getRoot().getPath(), "manual", "12", false);
        fail("no German jar");
      }
      catch (HelpNotFoundException exception)
      {
        assertEquals(new File(tmp.getRoot(), "manualde12.jar").getPath(), exception.missingComponent());
      }
      // Without that argument the English jar is found, and a trailing separator on the folder
      // changes nothing.
      assertEquals("manual.hs", FactoryHelp.getViewer(tmp.getRoot().getPath() + File.separator, "manual", "12").getID());
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }

  @Test
  public void cachesOneViewerPerHelpSet() throws Exception
  {
    HelpViewer viewer = FactoryHelp.getViewer("cache.hs");
    // A second request for the same helpset must return the very same object.
    assertSame(viewer, FactoryHelp.getViewer("cache.hs"));
    assertEquals("cache.hs", viewer.getID());
  }

  @Test
  public void carriesOutNewestRequestWhenLoadingEnds() throws Exception
  {
    // The latch keeps the helpset from loading until both page requests are queued.
    final CountDownLatch loading = new CountDownLatch(1);
    final HelpViewer viewer = loadingUntil(loading, "plain.hs");
    RecordingListener listener = new RecordingListener(), removed = new RecordingListener();
    viewer.addHelpErrorListener(listener);
    viewer.addHelpErrorListener(removed);
    viewer.removeHelpErrorListener(removed);
    JFrame frame = showFrame("host");

    // Both requests arrive during loading; only the newest, a reported turn, is expected to run
    // once loading ends.
    viewer.turnPageSilent("olderbadpage", frame);
    viewer.turnPage("newestbadpage", frame);
    // While loading, a splash window is expected on screen.
    assertNotNull(HelpSplashImage.getHelpSplashImage());
    assertTrue(splashShowing());
    loading.countDown();
    waitFor("home page without the splash", () -> listener.pageErrors.size() > 0 && "intro".equals(nativeID(viewer)) && !splashShowing());
    // An empty task on the event thread lets any queued reports arrive before the counts are
    // checked.
    SwingUtilities.invokeAndWait(() -> {});
    // One error for the newest request only: the older silent one is dropped and the removed
    // listener hears nothing.
    assertEquals(1, listener.pageErrors.size());
    assertEquals("newestbadpage", listener.pageErrors.get(0).missingComponent());
    assertTrue(removed.pageErrors.isEmpty());
  }

  @Test
  public void closesSplashWhenLoadingEndsWithoutAViewer() throws Exception
  {
    // bad.hs can't be parsed; nobooks.hs names a jhmod properties file that can't be read
    for (String helpset : new String[] {"bad.hs", "nobooks.hs"})
    {
      CountDownLatch loading = new CountDownLatch(1);
      HelpViewer viewer = loadingUntil(loading, helpset);
      viewer.addHelpErrorListener(new RecordingListener());
      viewer.turnPage("intro", showFrame("host"));
      assertTrue(splashShowing());
      loading.countDown();
      // join waits for the loader thread to end, so the splash must be closed by then even though
      // no viewer was made.
      viewer._loader.join();
      assertFalse(helpset, splashShowing());
    }
  }

  @Test
  public void reportsErrorsToListeners() throws Exception
  {
    HelpViewer broken = FactoryHelp.getViewer("bad.hs");
    // Loading has failed before any listener is added.
    broken._loader.join();
    RecordingListener first = new RecordingListener(), second = new RecordingListener();
    broken.addHelpErrorListener(first);
    broken.addHelpErrorListener(second);
    // The stored error is expected to reach the first listener added, as an
    // InvalidHelpSetException, but not the second.
    assertTrue(first.viewerErrors.get(0) instanceof InvalidHelpSetException);
    assertTrue(second.viewerErrors.isEmpty());

    final HelpViewer viewer = loaded("chm.hs");
    final RecordingListener listener = new RecordingListener();
    viewer.addHelpErrorListener(listener);
    JFrame frame = showFrame("host");
    viewer.turnPage("nosuchpage", frame);
    // For chm.hs a bad id shows the notfound page rather than the home page.
    waitFor("the pagenotfound page", () -> listener.pageErrors.size() == 1 && "notfound".equals(htmlID(viewer)));

    viewer.removeHelpErrorListener(listener);
    viewer.turnPage("nosuchpage", frame);
    // Flushes the event queue so a report to the removed listener would have arrived by now.
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals(1, listener.pageErrors.size());
  }

  private static void assertNotFound(String missing, String jarpath, String helpset)
  {
    try
    {
      FactoryHelp.getViewer(jarpath, helpset);
      fail("found " + helpset);
    }
    catch (HelpNotFoundException exception)
    {
      assertEquals(missing, exception.missingComponent());
    }
  }

  /** A viewer whose helpset starts loading only when the latch is counted down. */
  private static HelpViewer loadingUntil(final CountDownLatch loading, String helpset) throws Exception
  {
    // Overrides getHelpSetURL to block the loader thread on the latch before returning the usual
    // URL; an interrupt ends the wait early.
    return new HelpViewer(new Dataset(null, helpset)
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
  }

  private static boolean splashShowing()
  {
    // A splash counts as showing when any SplashScreen window is on screen.
    for (Window w : Window.getWindows())
      if (w instanceof SplashScreen && w.isShowing())
        return true;
    return false;
  }

  /** A jar holding plain.hs under the helpset name given, with its map and pages. */
  private static File writeHelpJar(File folder, String name, String helpset) throws Exception
  {
    File jar = new File(folder, name);
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
    for (String entry : new String[] {"plain.hs", "pages.jhm", "intro.html", "details.html", "notfound.html"})
    {
      // Only the helpset entry is renamed; the map and pages keep the names the helpset refers to.
      out.putNextEntry(new ZipEntry(entry.equals("plain.hs") ? helpset : entry));
      out.write(Files.readAllBytes(Paths.get(HelpViewerTest.class.getResource("/" + entry).toURI())));
    }
    out.close();
    return jar;
  }
}
