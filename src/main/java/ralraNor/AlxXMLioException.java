/*
 * An IOException for XML input that may carry the error's line number; -1 means unknown, which
 * toString shows as no line prefix.
 */
package ralraNor;

import java.io.IOException;

//-----------------------------------------------------
public class AlxXMLioException extends IOException {
//-----------------------------------------------------

	private int ligne = -1;

//---------- CONSTRUCTOR --------------------
	public AlxXMLioException() {
		super();
		ligne = -1;
	}
	public AlxXMLioException(String msg) {super(msg);}
	public AlxXMLioException(int ligne,String msg) {
		// The message constructor runs first, then the line number is set.
		this(msg);
		this.ligne = ligne;
	}

//---------- ACCESSEUR -----------------------
	public int getLigneErreur() {return ligne;}

//---------- TOOLS ---------------------------
	public String toString() {
		String sligne="";
		if (ligne>=0) sligne = "Erreur XML ligne "+Integer.toString(ligne)+" : ";
		return sligne+getMessage()+" ("+getClass().getName()+")";
	}
//-----------------------------------------------------
}
//-----------------------------------------------------
