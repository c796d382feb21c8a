package com.sybase.helpManager;

import java.awt.Window;

/**
 * iHelpViewerImp is implemented by the concrete help viewer implementations.
 */
public interface iHelpViewerImp extends iUniqueID {

  /**
   * Turns page to the start page. Returns immediately.
   */
  void turnPage();

  /**
   * Turns page to the specified id.
   *
   * @param forcewindow
   *          controls whether the window is visible or not afterwards
   */
  void turnPage(String id, boolean forcewindow);

  /**
   * Launches online books from a mapped id or using the path.
   *
   * @param ll
   *          is a given LinkLauncher object.
   */
  void launchOnlineBooks(LinkLauncher ll);

  /**
   * Reset the parent after a dialog opens or closes
   *
   * @param parent
   *          is the new parent
   */
  void resetParent(Window parent);

  /**
   * Same as resetParent(Window) with a null parent.
   */
  void resetParent();

  /**
   * see HelpErrorListener
   */
  void addHelpErrorListener(HelpErrorListener e);

  /**
   * see HelpErrorListener
   */
  void removeHelpErrorListener(HelpErrorListener e);

}
