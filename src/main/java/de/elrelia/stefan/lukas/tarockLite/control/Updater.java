package de.elrelia.stefan.lukas.tarockLite.control;

/**
 * Thread which keeps updating the view of the control as long as the data is
 * marked as running.
 *
 */
class Updater extends Thread {

	private TarockControl control;

	/**
	 * Simple constructor for the Updater with some information needed.
	 * 
	 * @param control The TarockControl which holds the other components as data and view.
	 */
	Updater(TarockControl control) {
		this.control = control;
	}

	@Override
	public void run() {
		// Running is checked before each update, with no pause in between. The loop ends once the
		// data stops running or this updater is interrupted.
		while (control.getData().isRunning() && !isInterrupted()) {
			control.getView().update();

		}

	}

}
