/*
 * Panel painting a 70 by 30 block at its origin in its constructor colour.
 */
package valrelix;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class Rect extends Panel { 

	private Color col;

	Rect (Color c){
		col = c;
	}
	
	
	public void paint(Graphics g){
		g.setColor(col);
		g.fillRect(0, 0, 70, 30);
	}
}
