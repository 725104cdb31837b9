package de.elrelia.stefan.lukas.tarockLite.data;

/**
 * Provide Interface to Avoid being able to modify data from outside
 */
public interface ReadonlyTarockData {

	/**
	 * This is the only query offered, so holders of this view cannot change any data.
	 */
	boolean isRunning();
	
}
