package com.sybase.helpManager;

/**
 * Raised for a help id that could not be shown; the message is localized with the id.
 */
public class PageException extends HelpException {
  /**
   * Construct a page exception for an id that could not be shown.
   *
   * @param badid
   *          the id that was not found
   */
  public PageException(String badid) {
    super(FactoryHelp.getLocalizedString("ERR_TURNPAGE_BADID", badid), badid);
  }

}
