package com.sybase.helpManager;

/**
 * An item identified by a unique string id.
 */

public interface iUniqueID {
  /**
   * Returns the key used for lookups; it must be unique among items in the same index.
   */
  public abstract String getID();
}
