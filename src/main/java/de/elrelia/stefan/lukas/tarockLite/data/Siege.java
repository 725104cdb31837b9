/*
 * Keeps the score of one finished round and the three running account balances, turns a round's
 * card points into a payout, and paints both onto a results card. reset() must run before each new
 * round, because setGewinn() only scores while both point totals and the payout are zero, and it
 * never clears the schneider and schwarz flags itself. Balances and payouts are whole cents, and
 * drawSiege() shows them divided by 100 with a euro sign.
 */
package de.elrelia.stefan.lukas.tarockLite.data;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Siege {

	/**
	 * Card points of the side passed as spielerValue and of its opponents; both being zero,
	 * together with gewinn, marks the round as not yet scored.
	 */
	private int spielerPunkte;
	private int gegnerPunkte;
	private boolean schneider;
	private boolean schwarz;
	/**
	 * Payout of the last round in cents, seen from pKontostand: positive means that account
	 * gained.
	 */
	private int gewinn;
	/**
	 * Account balances in cents, each starting at 1000, shown as 10.0€.
	 */
	private int pKontostand;
	private int cLKontostand;
	private int cRKontostand;
	
	private Cards cards;
	
	public Siege(Resources res){
		pKontostand = 1000;
		cLKontostand = 1000;
		cRKontostand = 1000;
		cards = new Cards(res);
	}
	
	public void reset(){
		schneider=false;
		schwarz=false;
		gewinn=0;
		spielerPunkte=0;
		gegnerPunkte=0;
			
	}
	
	/**
	 * Draws the card image with index 70 scaled into rect, then writes the stored values over it;
	 * does nothing if any argument is null.
	 */
	public void drawSiege(Canvas canvas, Paint paint, Rect rect){
		if((canvas!=null) && (paint!=null)&&(rect!=null)){
			canvas.drawBitmap(cards.getCard(70, rect), null, rect , paint);
			// Text size follows the canvas width, so a 700-pixel-wide canvas gives size 50.
			paint.setTextSize(canvas.getWidth()/14);
			paint.setColor(Color.BLACK);
			paint.setTextAlign(Paint.Align.RIGHT);
			// Every row is an offset of this unit; for a 1240-pixel-high canvas it is 124 - 10 =
			// 114, so the first row sits at 342 + 9 = 351.
			int yModel = canvas.getHeight()/10-canvas.getHeight()/124;
			canvas.drawText(spielerPunkte+"", canvas.getWidth()*25/32, yModel*3+yModel/12, paint);
			canvas.drawText(gegnerPunkte+"", canvas.getWidth()*25/32, yModel*7/2+yModel/3+yModel/12, paint);
			if(schneider){
				canvas.drawText("JA", canvas.getWidth()*25/32, yModel*9/2+yModel/10+yModel/14, paint);
			}else{
				canvas.drawText("N", canvas.getWidth()*25/32, yModel*9/2+yModel/10+yModel/14, paint);
			}
			if(schwarz){
				canvas.drawText("JA", canvas.getWidth()*25/32, yModel*5+yModel/3-yModel/40+yModel/12, paint);
			}else{
				canvas.drawText("N", canvas.getWidth()*25/32, yModel*5+yModel/3-yModel/40+yModel/12, paint);
			}
			canvas.drawText(gewinn/100.0+"€", canvas.getWidth()*25/32, yModel*6+yModel/19+yModel/12, paint);
			canvas.drawText(pKontostand/100.0+"€", canvas.getWidth()*25/32, yModel*7-yModel/5+yModel/12, paint);
			canvas.drawText(cLKontostand/100.0+"€", canvas.getWidth()*25/32, yModel*15/2+yModel/16+yModel/12, paint);
			canvas.drawText(cRKontostand/100.0+"€", canvas.getWidth()*25/32, yModel*8+yModel/4+yModel/12, paint);
			
			
		}
		
	}
	
	/**
	 * Scores at most once per reset. spieler 0 uses units of 20 and takes half the opposite amount
	 * from each other account; spieler 1 and 2 use units of 10 and move twice the opposite amount
	 * against cLKontostand or cRKontostand. Example: spieler 0, 70 to 20 points, stockGeschaut:
	 * schneider gives 40, halved to 20, so pKontostand gains 20 and the others lose 10 each.
	 */
	public void setGewinn(int spieler, int spielerValue, int gegnerValue, boolean stockGeschaut){
		if((this.spielerPunkte==0)&&(this.gegnerPunkte==0)&&(this.gewinn==0)){
			this.spielerPunkte=spielerValue;
			this.gegnerPunkte=gegnerValue;
			this.gewinn=0;

			// The winning side needs 61 or more; schneider means the losing side has under 30
			// points and schwarz that it has none, so schwarz always comes with schneider.
			if(spielerValue>=61){
				if(gegnerValue<30){
					this.schneider=true;
				}
				if(gegnerValue==0){
					this.schwarz=true;
				}
			}else{
				if(spielerValue<30){
					this.schneider=true;
				}
				if(spielerValue==0){
					this.schwarz=true;
				}
			}
			
			
			
			
			
			if(spieler==0){
				if(spielerValue>=61){
					this.gewinn+=20;
					if(this.schneider){
						this.gewinn+=20;
					}
					if(this.schwarz){
						this.gewinn+=20;
					}
				}else{
					this.gewinn-=20;
					if(this.schneider){
						this.gewinn-=20;
					}
					if(this.schwarz){
						this.gewinn-=20;
					}
				}
				if(spielerValue>=61){
					if(stockGeschaut){
						this.gewinn=this.gewinn/2;
					}
				}
				// Every payout produced here is even, so halving it keeps the sum of the three
				// balances unchanged.
				this.pKontostand+=this.gewinn;
				this.cLKontostand-=this.gewinn/2;
				this.cRKontostand-=this.gewinn/2;
				
			}else if(spieler==1){
				if(spielerValue>=61){
					this.gewinn-=10;
					if(this.schneider){
						this.gewinn-=10;
					}
					if(this.schwarz){
						this.gewinn-=10;
					}
				}else{
					this.gewinn+=10;
					if(this.schneider){
						this.gewinn+=10;
					}
					if(this.schwarz){
						this.gewinn+=10;
					}
				}
						
				// Halving applies only to a won game; for spieler 1 a plain win is -10, halved to
				// -5.
				if(spielerValue>=61){
					if(stockGeschaut){
						this.gewinn=this.gewinn/2;
					}
				}
				this.pKontostand+=this.gewinn;
				// pKontostand and cRKontostand both move by gewinn while cLKontostand moves by
				// twice the opposite, so the total of the three stays the same.
				this.cLKontostand-=this.gewinn*2;
				this.cRKontostand+=this.gewinn;
				
			}else if(spieler==2){
				if(spielerValue>=61){
					this.gewinn-=10;
					if(this.schneider){
						this.gewinn-=10;
					}
					if(this.schwarz){
						this.gewinn-=10;
					}
				}else{
					this.gewinn+=10;
					if(this.schneider){
						this.gewinn+=10;
					}
					if(this.schwarz){
						this.gewinn+=10;
					}
				}
				
				if(spielerValue>=61){
					if(stockGeschaut){
						this.gewinn=this.gewinn/2;
					}
				}
				this.pKontostand+=this.gewinn;
				this.cLKontostand+=this.gewinn;
				this.cRKontostand-=this.gewinn*2;
				
			}

		}
	}
	
	public void setpKontostand(int konto){
		pKontostand=konto;
	}
	
	public void setCLKontostand(int konto){
		cLKontostand=konto;
	}
	
	public void setCRKontostand(int konto){
		cRKontostand=konto;
	}
	
	public int getpKontostand(){
		return pKontostand;
	}
	
	public int getcLKontostand(){
		return cLKontostand;
	}
	
	public int getcRKontostand(){
		return cRKontostand;
	}
}
