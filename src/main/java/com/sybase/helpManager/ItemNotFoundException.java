package com.sybase.helpManager;

/**
 * This checked exception carries only a message.
 */
public class ItemNotFoundException extends java.lang.Exception {
	/**
	 * Constructs an instance of <code>ItemNotFoundException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public ItemNotFoundException(String msg) {
		super(msg);
	}
}
