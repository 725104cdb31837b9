/*
 * Defines a contract requiring one public no-argument update method returning nothing.
 */
package de.elrelia.stefan.lukas.tarockLite.view;

public interface UpdateableView {
    public void update();
}
