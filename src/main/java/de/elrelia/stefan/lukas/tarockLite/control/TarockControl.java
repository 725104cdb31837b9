package de.elrelia.stefan.lukas.tarockLite.control;

import de.elrelia.stefan.lukas.tarockLite.data.TarockData;
import de.elrelia.stefan.lukas.tarockLite.view.UpdateableView;

/**
 * Control-component which holds the other components as view and data together
 * and is the central controller.
 *
 */
public class TarockControl {
	
	private final TarockData tarockData;
	private UpdateableView tarockView;
	private Updater updater;
	private boolean started;

	/**
	 * Simple constructor for the Business Logic Control 
	 * 
	 * @param tarockData The Data which is used for this specific Game
	 */
	public TarockControl(final TarockData tarockData) {
		super();
		this.tarockData = tarockData;
	}

	/**
	 * Sets the TarockView which is used as output at the end of the Callbacks.
	 *  
	 * @param tarockView The View used for showing the Data that is received and computed.
	 */
	public void setTarockView(UpdateableView tarockView) {
		// The view may be set only once; a second call throws, even with the same view.
		if (this.tarockView != null) {
			throw new IllegalArgumentException("view set twice");
		}
		// This also creates the first Updater, so it must run before startUpdater, which would
		// otherwise have no updater to start.
		this.tarockView = tarockView;
		// create updater
		updater = new Updater(this);
	}

	/**
	 * Stops the Updater which ensures frequently updates of the actual TarockControl.
	 */
	public void shutDown() {
		// Clears the running flag and interrupts the updater, which ends after its current update
		// even if newUpdater sets the flag again first; it is not joined. Resetting started lets
		// newUpdater create a fresh thread.
		synchronized (this) {
			tarockData.setRunning(false);
			updater.interrupt();
			started = false;
		}
	}
	
	/**
	 * Creates a new Updater.
	 */
	public void newUpdater() {
		// A Thread can be started only once, so after shutDown this path must be used instead of
		// startUpdater. Running is set true before start so the new loop does not exit at once.
		synchronized (this) {
			if (!started) {
				tarockData.setRunning(true);
				updater = new Updater(this);
				updater.start();
				started = true;
			}
		}
	}
	
	/**
	 * Starts the Updater which ensures frequently updates of the actual TarockControl.
	 */
	public void startUpdater() {
		// Starts the updater made by setTarockView. The started flag keeps start from being called
		// twice on the same thread.
		synchronized (this) {
			if (!started) {
				// start updater
				updater.start();
				started = true;
			}
		}
	}
	
	/**
	 * Returns the amount of the played games in this specific session.
	 * 
	 * @return The number of Games which were actually played.
	 */
	public int getNumberOfGames() {
		return tarockData.getNumberOfGames();
	}
	
	/**
	 * Increments the amount of the played Games by 1.
	 */
	public void setNumberOfGamesUp() {
		tarockData.setNumberOfGamesUp();
	}
	
	/**
	 * Resets the amount of the played Games to the default value.
	 */
	public void resetNumberOfGames() {
		tarockData.resetNumberOfGames();
	}
	
	/**
	 * Gets the Colour of the actually picked Game-Mode.
	 * 
	 * @return The Colour which was picked by the player.
	 */
	public String getColour() {
		return tarockData.getColour();
	}
	
	/**
	 * Sets the Colour which can be actually used for picking a new Game-Mode.
	 * 
	 * @param Colour The Colour which can be chosen by the player for picking a new Game-Mode.
	 */
	public void setColour(String Colour) {
		tarockData.setColour(Colour);
	}

	/**
	 * Sets the x-model to a fifth of the given width.
	 * 
	 * @param width The width.
	 */
	public void setxModel(int width) {
		// Integer division: a width of 1080 gives 216, and any width below 5 gives 0.
		tarockData.setxModel(width / 5);
	}

	/**
	 * Sets the y-model to a fifth of the given height.
	 * 
	 * @param height The height.
	 */
	public void setyModel(int height) {
		tarockData.setyModel(height / 5);
	}

	/**
	 * Returns the x-model.
	 * 
	 * @return The x-model.
	 */
	public int getxModel() {
		return tarockData.getxModel();
	}

	/**
	 * Returns the y-model.
	 * 
	 * @return The y-model.
	 */
	public int getyModel() {
		return tarockData.getyModel();
	}

	/**
	 * Returns the Tarock-Data used in this specific Game.
	 * 
	 * @return The Data which is used in this Game.
	 */
	public TarockData getData() {
		return tarockData;
	}
	
	/**
	 * Returns the Tarock-View used in this specific Game.
	 * 
	 * @return The View which is used in this Game.
	 */
	public UpdateableView getView() {
		return tarockView;
	}

}
