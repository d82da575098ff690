/*
 * Models one graph vertex: its screen position, name, colour, a distance kept in poid, a flow, and
 * the outgoing edges as Successeur objects. Successors are held twice, in a Vector for order and
 * index access and in a Hashtable keyed by successor name for lookup, and the add, remove, set and
 * rename methods update both together. Extra fields carry per-vertex search state (parent name,
 * open and closed flags, heuristic, a lexicographic distance string, layer, colouring), read and
 * written through the underscore-style accessors. clonePoints copies this state into a new vertex
 * with its own successor collections.
 */
package valrelix;

import java.awt.Color;
import java.awt.Point;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Sommet implements Serializable{

	private Point coordonnee;
	private String nom;
	private Color couleur;
	private int poid;
	private int flot;
	private Vector successeur;
	private Hashtable htSuccesseurs;
	protected int heuristique;
	protected String Dist_Lexico;
	protected int couche;
	private int coloration;
	private boolean couple;
	
	/**
	 * Distance used for an unreached vertex; new vertices start with poid at this value.
	 */
	static final int DIST_MAX = 100000;
	protected String Parent;
    protected boolean ouverts;
	protected boolean fermes;

	
	/**
	 * The point is copied, so later changes to the caller's Point do not move the vertex; the
	 * parent starts as the vertex's own name.
	 */
	public Sommet(Point point, String nom){
		this.coordonnee = new Point(point);
		this.nom = nom;
		couleur = Color.gray;
		poid = DIST_MAX;
		flot = 0;
		successeur = new Vector();
		htSuccesseurs = new Hashtable();
		Parent = nom;
		ouverts = false;
		fermes = false;

        this.getLocation().setLocation(point);
		heuristique = 0;
        Dist_Lexico = "";
        couche = 0;
        coloration = 0;
		couple = false;
	}


	
	/**
	 * Leaves name, colour and Parent null and the numeric and boolean fields at their defaults,
	 * unlike the main constructor.
	 */
	public Sommet(){
		this.coordonnee = new Point();
		successeur = new Vector();
		htSuccesseurs = new Hashtable();
        Dist_Lexico = "";
	}
	
	public boolean getCouple(){
		return couple;
	}
	public void setCouple(boolean couple){
		this.couple = couple;
	}
	/**
	 * Returns the stored Point itself, so changing it moves the vertex.
	 */
	public Point getLocation(){
		return coordonnee;
	}
	
	public int getX(){
		return coordonnee.x;
	}
	
	public int getY(){
		return coordonnee.y;
	}
	
	public void setX(int x){
		this.coordonnee.x = x;
	}
	
	public void setY(int y){
		this.coordonnee.y = y;
	}
	
	public void setLocation(Point p){
		this.coordonnee.setLocation(p);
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

	public int getHeuristique(){
		return heuristique;
	}
	
	public void setHeuristique(int h){
		heuristique = h;
    }

    public String getDistLexico(){
		return Dist_Lexico;
    }
	
	public void setDistLexico(String dl){
		Dist_Lexico = dl;
    }
	
	public int nbrSuccesseur(){
		return successeur.size();
	}
	
	public void addSuccesseur(String nom, int poids){
		addSuccesseur(new Successeur(nom, poids));
	}
	
	public void addSuccesseur(String nom, int poids, int flot){
		addSuccesseur(new Successeur(nom, poids, flot));
	}
	

	/**
	 * A second successor with an existing name is appended to the list but replaces the earlier
	 * one in the map, so the two collections then differ in size.
	 */
	public void addSuccesseur(Successeur s){
		this.successeur.addElement(s);
		htSuccesseurs.put(s.getNom(), s);
	}
	
	/**
	 * With an unknown name the map returns null and the Vector has nothing to remove.
	 */
	public void removeSuccesseur(String nom){
		Successeur s = (Successeur)htSuccesseurs.remove(nom);
		this.successeur.remove(s);
	}
	public Vector getAllSuccesseurs(){
		return successeur;
	}

	public void removeAllSuccesseurs(){
		successeur.clear();
		htSuccesseurs.clear();
	}
	
	/**
	 * Returns -1 when no successor has this name.
	 */
	public int indexOfSuccesseur(String nom){
		Successeur s = (Successeur)htSuccesseurs.get(nom);
		return successeur.indexOf(s);
	}
	
	/**
	 * The old element's name key is dropped before the new one is stored, so replacing with a
	 * differently named successor keeps the map consistent; a bad index throws in elementAt before
	 * the map is touched.
	 */
	public void setSuccesseurAt(Successeur s, int index){
		htSuccesseurs.remove(((Successeur)successeur.elementAt(index)).getNom());
		htSuccesseurs.put(s.getNom(), s);
		successeur.setElementAt(s, index);
	}
	
	public Successeur getSuccesseurAt(int index){
		return (Successeur)successeur.elementAt(index);
	}

	public Successeur getSuccesseur(String nom){
		return (Successeur)htSuccesseurs.get(nom);
	}


	/**
	 * Only the map key and the Successeur's own name change, and its list position stays the same;
	 * an unknown old name leaves s null and setNom throws NullPointerException.
	 */
	public void renameSuccesseur(String nomAnc, String nomNew){
		Successeur s = (Successeur)htSuccesseurs.remove(nomAnc);
		s.setNom(nomNew);
		htSuccesseurs.put(s.getNom(), s);
	}


    public String get_Nom(){return getNom();};
    public String get_Parent(){return Parent;};
    public boolean get_ouverts(){return ouverts;};
    public boolean get_fermes(){return fermes;};
    public int get_Dist(){return getPoid();};
    public int get_Flot(){return getFlot();};
    public int getCouche(){return couche;};
    public int getColoration(){return coloration;};
    
    public int get_h() {return heuristique;};
    public int get_X(){return this.getLocation().x;};
    public int get_Y(){return this.getLocation().y;};
    public String get_Dist_Lexico(){return Dist_Lexico;};

    /**
     * Throws NoSuchElementException when the vertex has no successors.
     */
    public Successeur GET_S()
    {
		return (Successeur)this.getAllSuccesseurs().firstElement();	
	}
	
	public Successeur GET_S(int i){
		return (Successeur)this.getAllSuccesseurs().elementAt(i);
	}
	
    public String get_Voisin_S(int i){return this.GET_S(i).getNom();};
    public int get_Valeur_S(int i){return this.GET_S(i).getPoid();};
    public int get_ValeurFlot_S(int i){return this.GET_S(i).getFlot();};

    public void set_Parent(String s){this.Parent = s;};
    public void set_ouverts(boolean b){this.ouverts = b;};
    public void set_fermes(boolean b){this.fermes = b;};
    public void set_Dist(int i){this.setPoid(i);};
    public void set_Flot(int i){this.setFlot(i);};
    public void setCouche(int i){this.couche = i;};
    public void set_h(int i){this.heuristique = i;};
    public void set_Dist_Lexico(String s){this.Dist_Lexico = s;};

    public void set_Successeur(Vector v)
    {
		this.successeur = v;
	}

	/**
	 * Colouring also overwrites the distance poid with the same value.
	 */
	public void setColoration(int poids){
		this.coloration = poids;
		this.setPoid(poids);
	}

    /**
     * Built through the main constructor, then the fields are copied over; each successor goes
     * through new Successeur(...), so the clone shares no Successeur objects or collections with
     * this vertex.
     */
    public Sommet clonePoints()
    {
        Sommet clone = new Sommet(new Point(this.get_X(),this.get_Y()), this.get_Nom());
		clone.setLocation(this.getLocation());
		clone.setNom(this.getNom());
        clone.setCouleur(this.getCouleur());
        clone.set_Dist_Lexico(this.get_Dist_Lexico());
        clone.set_Parent(this.Parent);
        clone.set_ouverts(this.ouverts);
        clone.set_fermes(this.fermes);
        clone.set_Dist(this.getPoid());
		clone.set_Flot(this.getFlot());
        clone.setHeuristique(this.getHeuristique());
		clone.coloration = this.coloration; // setColoration changerait aussi la distance

        for(int i=0; i<this.successeur.size(); i++)
            clone.addSuccesseur(new Successeur(this.getSuccesseurAt(i)));

       return clone;
        
    }
    
	public String toString(){
		return getNom();
	}
	
}
