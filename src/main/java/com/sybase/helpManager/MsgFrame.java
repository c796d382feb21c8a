package com.sybase.helpManager;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;

/**
 * Window that collects trace messages in a styled text pane; it becomes visible on the first
 * appended message, unless running as an applet.
 */
public class MsgFrame extends JFrame implements KeyListener {

  // text item to display trace.
  private Document _doc;

  private boolean shown;

  public MsgFrame(String title) {
    super(title);
    JTextPane tp = new JTextPane();
    tp.setBackground(SystemColor.window);
    getContentPane().add(new JScrollPane(tp));
    _doc = new DefaultStyledDocument();
    tp.setDocument(_doc);

    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension d = tk.getScreenSize();
    // Top-left corner is 150 pixels up and left of screen centre, size 650x300; on a 1280x1024
    // screen the frame starts at (490, 362).
    setBounds((int) (d.getWidth() / 2) - 150, (int) (d.getHeight() / 2) - 150, 650, 300);
    // Escape closes the frame, from the text pane that holds the keyboard focus or from the frame.
    addKeyListener(this);
    tp.addKeyListener(this);
  }

  public void appendText(String msg) {
    try {
      // we want to position the caret just before the last "\n"
      _doc.insertString(_doc.getEndPosition().getOffset() - 1, msg + "\n", null);
      // Visibility is decided once, so a frame closed with Escape is not reopened by later
      // messages.
      if (!shown) {
        setVisible(!FactoryHelp.isApplet());
        shown = true;
      }
    } catch (BadLocationException badposex) {
      System.err.println("Cannot output to MsgFrame with message: " + msg);
    }
  }

  public void keyPressed(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_ESCAPE:
        dispose();
        break;

    }
  }

  public void keyReleased(KeyEvent e) {
  }

  public void keyTyped(KeyEvent e) {
  }

}
