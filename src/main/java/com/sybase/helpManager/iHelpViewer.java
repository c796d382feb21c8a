package com.sybase.helpManager;

import java.awt.Window;

/**
 * iHelpViewer is the interface used to navigate a help viewer.
 *
 * Additional features:<br>
 *
 * Navigate using integers instead of IDs.<br>
 *
 */
public interface iHelpViewer extends iUniqueID {

  /**
   * Turns page to the start page. Returns immediately.
   */
  void turnPage();

  /**
   * Turns page to the specified id.
   */
  void turnPage(String id, Window activationWindow);

  /**
   * Turns page to the specified index.
   *
   * @param index
   *          is a zero based index that uniquely identifies a page.
   */
  void turnPage(int index, Window activationWindow);

  /**
   * Turns page to the specified id without bringing the page into view.
   *
   * @param id
   *          identifies the page.
   */
  void turnPageSilent(String id, Window activationWindow);

  /**
   * Launches online books from a mapped id or using the perameter.
   *
   * @param ll
   *          is a given LinkLauncher object.
   */
  void launchOnlineBooks(LinkLauncher ll);

  /**
   * see HelpErrorListener
   */
  void addHelpErrorListener(HelpErrorListener e);

  /**
   * see HelpErrorListener
   */
  void removeHelpErrorListener(HelpErrorListener e);

}
