package com.sybase.helpManager;

/**
 * HelpErrorListener is told of the errors a help viewer meets: a HelpSet that cannot be loaded
 * and a help id that cannot be shown.
 */
public interface HelpErrorListener {

  /**
   * The HelpSet contains an error or cannot be parsed.
   */
  void HelpViewerError(HelpViewerException hverr);

  /**
   * The page id could not be shown.
   */
  void TurnPageError(PageException pageerr);

}
