/**
 * Example host program: gets the viewer for a helpset on the classpath and opens the help window
 * at a page, with a JFrame as its parent. Run it from the packaged jar:
 * java -cp "target/helpManager-1.0-SNAPSHOT.jar:target/lib/*:example/help" example/HelpExample.java sample.hs details
 */
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpErrorListener;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.helpManager.HelpViewerException;
import com.sybase.helpManager.PageException;

import javax.swing.JFrame;

public class HelpExample
{
  public static void main(String[] args) throws HelpNotFoundException
  {
    // args[0] is a resource name looked up through the class loader, so the helpset's folder must
    // be on the classpath. A missing helpset ends main with HelpNotFoundException.
    HelpViewer viewer = FactoryHelp.getViewer(args[0]);
    viewer.addHelpErrorListener(new HelpErrorListener()
    {
      public void HelpViewerError(HelpViewerException hverr)
      {
        System.err.println("HelpViewerError: " + hverr.getMessage());
      }

      public void TurnPageError(PageException pageerr)
      {
        System.err.println("TurnPageError: " + pageerr.getMessage());
      }
    });
    JFrame frame = new JFrame("HelpExample");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(300, 200);
    frame.setVisible(true);
    // args[1] is the help id to show, and the frame is passed as the help window's parent.
    viewer.turnPage(args[1], frame);
  }
}
