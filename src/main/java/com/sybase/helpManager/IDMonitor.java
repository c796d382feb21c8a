package com.sybase.helpManager;

/**************************************************************************
** Class IDMonitor
**
** Description
**    Utility Class. This is used to Store and Retrieve a String object to
**  a single element, thread-safe object.
**
**************************************************************************/
public class IDMonitor
{
	/**
	 * The flag marks that an ID has been stored and not yet taken. It is cleared on retrieval, so
	 * each store is consumed once.
	 */
	private boolean request = false;
	private String _theID = null;

  /*************************************************************************
  ** retrieveID
  **
  ** @remarks description
  **    Wait until a request has been made, and then return the ID.
  **
  *************************************************************************/
  public synchronized String retrieveID()
  {
		while (!request)
		{
			try
      {
				// The flag is checked in a loop to guard against spurious wakeups. An interrupt is
				// swallowed and the wait starts again.
				this.wait();
			}
      catch (InterruptedException e) {}
    }
		// With several waiting threads, only the first one to run takes the ID. The others go back
		// to waiting.
		request = false;
		return _theID;
	} // end retrieveID


  /***********************************************************************
  ** storeID
  **
  ** @remarks description
  **    Stores a String ID and wakes up the threads waiting in retrieveID.
  **
  ** @param  newID The <code>String</code> to be promulgated.
  **
  ***********************************************************************/
  public synchronized void storeID(String newID)
  {
		// A second store before any retrieval overwrites the first ID, so that earlier ID is lost.
		_theID = newID;
		request = true;
		this.notifyAll();
	} // end storeID


} // end IDMonitor
