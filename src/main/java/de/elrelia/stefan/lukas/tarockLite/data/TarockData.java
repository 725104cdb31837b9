/*
 * Holds shared game state: a running flag, a game counter, a colour string and two layout units,
 * with isRunning() coming from the ReadonlyTarockData interface.
 */
package de.elrelia.stefan.lukas.tarockLite.data;

public class TarockData implements ReadonlyTarockData{

	private boolean running;
	private int numberOfGames;
	private String Colour;
	private int xModel;
	private int yModel;
	
	public TarockData(){
		running = true;
		// The counter starts at 1, but resetNumberOfGames() sets it to 0, so after a reset the
		// next setNumberOfGamesUp() brings it back to 1.
		numberOfGames = 1;
		Colour = "";
	}
	
	@Override
	public boolean isRunning() {
		
		return running;
	}
	
	public int getNumberOfGames(){
		return numberOfGames;
	}
	
	public void setNumberOfGamesUp(){
		numberOfGames++;
	}
	
	public void resetNumberOfGames(){
		numberOfGames = 0;
	}
	
	public String getColour(){
		return Colour;
	}
	
	public void setColour(String colour){
		Colour = colour;
	}
	
	public int getxModel(){
		return xModel;
	}
	
	public void setxModel(int xModel){
		this.xModel = xModel;
	}
	
	public int getyModel(){
		return yModel;
	}
	
	public void setyModel(int yModel){
		this.yModel = yModel;
	}
	
	public void setRunning(boolean running){
		this.running = running;
	}
	
}
