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
}
