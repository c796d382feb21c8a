package com.sybase.helpManager;

import javax.help.BadIDException;

/**
 * Daemon worker that turns the help content to ids taken from the monitor, one lower in priority
 * than its creator.
 */
public class TurnPageWorker extends Thread {
  private IDMonitor _mon = null;

  private HelpSetContainer _hsc = null;

  private volatile boolean working = true;

  /**
   * Daemon worker thread that takes ids from the monitor and turns the help content to them.
   *
   * @param mon
   *          the monitor supplying the ids
   * @param hsc
   *          the helpset container whose content is shown
   */
  public TurnPageWorker(IDMonitor mon, HelpSetContainer hsc) {
    super();

    _mon = mon;
    _hsc = hsc;
    setDaemon(true);
    setPriority(Math.max(Thread.currentThread().getPriority() - 1, Thread.MIN_PRIORITY));
  }

  /**
   * Call when exiting.
   */
  public void fini() {
    // Takes effect only after the current retrieveID call returns, since the flag is checked once
    // per loop.
    working = false;
  }

  public void run() {
    String value = null;

    while (working) {
      value = _mon.retrieveID();
      // we have a value
      try {
        _hsc.jhcontent.setCurrentID(value);
      } catch (BadIDException exbadid) {
        // A bad id is reported, then the "pagenotfound" page or the home page is shown.
        _hsc.errlistener.TurnPageError(new PageException(value));
        // Do not throw error
        try {
          _hsc.jhcontent.setCurrentID(_hsc.jhmodProps.getProperty(HelpSetContainer.HSPROPS_NAME_PAGENOTFOUND, _hsc.helpset.getHomeID().id));
        } catch (BadIDException e) {
        }
      }
    }
  }
}
