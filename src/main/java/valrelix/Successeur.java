/*
 * Serializable holder for a named successor entry with an int poid and flot, a Color, an int
 * coloration and a couple flag, all read and set through plain accessors; every constructor chains
 * down to the three-argument one, which starts couleur as black.
 */
package valrelix;

import java.awt.Color;
import java.io.Serializable;

public class Successeur implements Serializable{

	private String nom;
	private int poid;
	private int flot;
	private int coloration;
	private Color couleur;
	private boolean couple;

	
	public Successeur(){
		this("", 0);
	}
	
	public Successeur(String nom, int poids){
		this(nom, poids, 0);		
	}
	
	public Successeur(String nom, int poids, int flot){
		this.nom = nom;
		this.poid = poids;
		this.flot = flot;
		couleur = Color.black;
	}
	
	
	/**
	 * Copies nom, poid, flot and couleur; coloration and couple are left at their defaults of 0
	 * and false.
	 */
	public Successeur(Successeur s){
		this(s.getNom(), s.getPoid(), s.getFlot());
		couleur = s.getCouleur();
	}
	
	
	public String getNom(){
		return nom;
	}
	
	public void setNom(String nom){
		this.nom = nom;
	}
	
	public Color getCouleur(){
		return couleur;
	}

	public void setCouleur(Color couleur){ 
		this.couleur = couleur;
	}

	public int getPoid(){
		return poid;
	}

	public void setPoid(int poid){ 
		this.poid = poid;
	}

	public int getFlot(){
		return flot;
	}

	public void setFlot(int flot){ 
		this.flot = flot;
	}

	public int getColoration(){
		return coloration;
	}
	public void setColoration(int color){
		this.coloration = color;
	}
	public boolean getCouple(){
		return couple;
	}
	
	public void setCoupleTrue(){
		this.couple = true;
	}
	public void setCoupleFalse(){
		this.couple = false;
	}
	
	/**
	 * Prints flot before poid, so nom "a", flot 3 and poid 5 give a(3/5).
	 */
	public String toString(){
		return nom+"("+flot+"/"+poid+ ")";
	}
	
}
