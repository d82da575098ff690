/*
 * Stores a graph's vertices and draws them with their weighted arcs. Each vertex is kept twice: in
 * the ordered Vector sommet and in the Hashtable htSommets, keyed by its name. Every add, remove,
 * replace or rename updates both, so that name lookups and index lookups agree. Arcs live inside
 * each Sommet as Successeur entries naming their target, so removing or renaming a vertex means
 * walking every vertex to fix the entries that point at it. afficher first picks which labels to
 * show from the algorithm name, then draws every arc before every vertex so the filled circles sit
 * on top of the lines.
 */
package valrelix;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class GrapheData implements Serializable {
  
  /**
   * Ordered vertex list; its order sets the indices used by sommetAt and indexOf, the drawing
   * order and the hit-test order in getSommet(Point).
   */
  protected Vector     sommet = new Vector();
  /**
   * Name-to-vertex index; two vertices with the same name share one key, and the later put
   * replaces the earlier.
   */
  protected Hashtable  htSommets = new Hashtable();


  /** Mode d'affichage des arcs : RIEN, POIDS ou POIDS_FLOT */
  private byte poids_flot;
  private static final byte RIEN       = 0;
  private static final byte POIDS      = 1;
  private static final byte POIDS_FLOT = 2;   

  /** POIDS si les poids de Sommets s'affichent */
  private byte poids_sommet;
  
  /** True si la valeur heuristique du sommet s'affiche dans le cercle */
  private boolean heuristique;


    
  GrapheData() {}

  /**
   * Adds clonePoints() of each of gr's vertices, in the same order, through addSommet so both
   * collections are filled.
   */
  GrapheData(GrapheData gr) {
    this();
    for (int i=0 ; i<gr.nbrSommet() ; i++)
      addSommet(gr.sommetAt(i).clonePoints());
  }
  
  public int nbrSommet() {
    return sommet.size();
  }

  public Sommet sommetAt(int idx) {
    return (Sommet) sommet.elementAt(idx);
  }

  public void addSommet(Sommet s) {
    sommet.add(s);
    htSommets.put(s.getNom(),s);    
  }
  
  public void removeSommet(Sommet s) {
    htSommets.remove(s.getNom());
    sommet.removeElement(s);
  }    
  
  public void removeSommetAt(int idx) {
    Sommet s = (Sommet)sommet.remove(idx);
    htSommets.remove(s.getNom());    
  }
  
  /**
   * Drops the old vertex's name key before putting the new one, so the table keeps no stale name;
   * arcs elsewhere that still name the old vertex are left as they are.
   */
  public void setSommetAt(Sommet s,int idx) {
    Sommet tmp = (Sommet)sommet.elementAt(idx);
    htSommets.remove(tmp.getNom());
    htSommets.put(s.getNom(),s);
    sommet.setElementAt(s,idx);
  }
    
  public int indexOf(Sommet s) {
    return (sommet.indexOf(s));
  }

  /**
   * An unknown name gives null from the table, and Vector.indexOf(null) then returns -1 when the
   * list holds no null.
   */
  public int indexOf(String S) {
    Sommet S1 = (Sommet)htSommets.get(S);
    int i = sommet.indexOf(S1);
    return (i);
  }
  
  public Sommet getSommet(String S) {
    return(Sommet)htSommets.get(S);
  }
    
  /**
   * Removes every arc whose target is s1, checking every vertex in the list.
   */
  public void removeArete(Sommet s1){
 
    for(int i=0; i<sommet.size();i++){
      Sommet s = (Sommet) sommet.elementAt(i);
      Successeur suc = s.getSuccesseur(s1.getNom());
      if(suc != null){
	s.removeSuccesseur(s1.getNom());
      }
    }
  }
    
  public Vector getAllSommets() {
    return sommet;
  }
  
  public void removeAllSommets() {
    sommet.clear();
    htSommets.clear();
  }

  /**
   * Hit test: the box starts 13 pixels up-left of the vertex's location and is 50 wide, so for a
   * vertex at (100,100) points from (87,87) up to but not including (137,137) hit; the first
   * vertex in list order that matches wins, and null means none did.
   */
  public Sommet getSommet(Point p) {
    Rectangle r=new Rectangle();  
    for(int i=0; i<sommet.size(); i++){
      Sommet s = (Sommet) sommet.elementAt(i);
      r.setBounds(s.getLocation().x-13, s.getLocation().y-13, 50, 50);
      if(r.contains(p)){
	return s;
      }   
    }
    return null;
  }
    
  /**
   * The old name leaves the table before setNom changes the key, and successor entries naming the
   * old name are renamed in every vertex, so arcs keep pointing at the renamed vertex.
   */
  public void renameSommet(Sommet s,String nom){
    htSommets.remove(s.getNom());
    for(int i=0; i<sommet.size();i++){
      Sommet s1 = (Sommet) sommet.elementAt(i);
      Successeur suc = s1.getSuccesseur(s.getNom());
      if(suc != null)
	s1.renameSuccesseur(s.getNom(),nom);
    }
    s.setNom(nom);
    htSommets.put(s.getNom(),s);  
  }
   
   /**
    * The weight is the integer Euclidean distance scaled by 100/800: from (0,0) to (300,400) the
    * distance is 500, giving 500*100/800 = 62 after integer division; the arc starts with flow 0.
    */
   public void addSuccesseur(Sommet d, Sommet f) {
    int poids = (int) Math.sqrt(((f.getX()-d.getX())*(f.getX()-d.getX())+
				(f.getY()-d.getY())*(f.getY()-d.getY())))*100 / 800;

    d.addSuccesseur(f.getNom(),poids,0);
  }

 
  public void changePoidSuccesseur(Sommet origine, Sommet destinataire,int p) {
		
    // A weight of 0 deletes the arc; otherwise an existing arc gets the new weight and a missing
    // one is created with it.
    if (p==0) {
      origine.removeSuccesseur(destinataire.getNom());
    } else {
      Successeur suc = origine.getSuccesseur(destinataire.getNom());
      if (suc == null)
	origine.addSuccesseur(destinataire.getNom(),p);
      else
	suc.setPoid(p);
    }
  }

  public void changeFlotSuccesseur(Sommet origine, Sommet destinataire, int f){
    Successeur suc = origine.getSuccesseur(destinataire.getNom());	
    // Setting a flow on a missing arc creates it with weight Sommet.DIST_MAX.
    if(suc == null){
      origine.addSuccesseur(destinataire.getNom(),Sommet.DIST_MAX,f);
    }else{
      suc.setFlot(f);
    }
  }
  
    
  public void afficher(Graphics g,String algo) {
    
    // Arc labels are flow/weight for the editor and flow views, nothing for the traversal,
    // ordering, colouring and bipartite views, and weight alone otherwise; vertex weights show
    // only for colouring, and heuristics only for A*, A and the editor.
    if(algo.equals("editeur") || algo.equals("Flot"))
      poids_flot = POIDS_FLOT;
    else
      if(algo.equals("Largeur") || algo.equals("Lexico") || algo.equals("Coloration") || algo.equals("Biparti"))
	poids_flot = RIEN;
      else
	poids_flot = POIDS;  
    
    if (algo.equals("Coloration"))  
      poids_sommet = POIDS;
    else  
      poids_sommet = RIEN;
    
    heuristique = (algo.equals("A*") || algo.equals("A") || algo.equals("editeur"));
    
    g.setFont(new Font("Helvetica",Font.PLAIN,11));
    
    // Arcs are drawn in a first pass and vertices in a second, so the circles cover the line ends.
    for (int i=0 ; i<nbrSommet() ; i++)
      afficherArc(sommetAt(i),g,algo);
    
    for (int i=0 ; i<nbrSommet() ; i++)
      afficherSommet(sommetAt(i),g,algo);
  }
    
    
  public void afficherArc(Sommet s, Graphics g,String algo){
    
    for(int i=0 ; i<s.nbrSuccesseur(); i++){
      // 12 approximates the offset from the vertex location to the centre of its 25-pixel circle.
      int taille = 12;
      Sommet f = getSommet(s.getSuccesseurAt(i).getNom());
      if (f!=null) {
	Point arrivee = f.getLocation();
	Point depart =new Point(s.getLocation().x+taille,s.getLocation().y+taille); 

	// on se place au centre du sommet d'arrivee
	arrivee =new Point(arrivee.x+taille,arrivee.y+taille); 

	// On trace les arcs plus court.
	double reto = 12.5;
	Complex vs_arr = new Complex();
	vs_arr.setFromRectangulaire(depart,arrivee);
		
	Successeur succ = s.getSuccesseurAt(i);
		
	// Il y a un retour
	if(f.getSuccesseur((s.getNom())) != null){

	  double t = vs_arr.alpha;
	  double norme = vs_arr.longueur;
							
	  // vecteur decale par rapport au vecteur de l'arc
	  vs_arr.setFromPolaire(t+Math.PI/6,reto);		
		
	  depart.translate((int)vs_arr.X,(int)vs_arr.Y);

	  // vecteur en partant du nouveau depart vers la fleche
	  vs_arr.setFromPolaire(t,norme-22.0);
		
	  arrivee.setLocation(depart.x+(int)vs_arr.X,depart.y+(int)vs_arr.Y);					

	  g.setColor(s.getSuccesseurAt(i).getCouleur());
	
	  // Bipartite and colouring views ignore the shift and draw a plain centre-to-centre line with
	  // no arrow.
	  if (!(algo.equals("Biparti") || algo.equals("Coloration"))) 
	    g.drawLine(depart.x,depart.y,arrivee.x,arrivee.y);
	  else {
	    depart = new Point(s.getLocation().x + taille,s.getLocation().y+taille); 
	    arrivee = new Point(f.getLocation().x + taille,f.getLocation().y+taille);
	    g.drawLine(depart.x,depart.y,arrivee.x,arrivee.y);
	  }
	  // The start moves 17 pixels along the arc before the arrow is placed, so the arrow's
	  // midpoint is taken on the shortened segment.
	  vs_arr.setFromPolaire(t,17);	
	  depart.translate((int)vs_arr.X,(int)vs_arr.Y);

	  if (!(algo.equals("Biparti") || algo.equals("Coloration")))	
	    afficherFleche(depart,arrivee,succ.getPoid(),succ.getFlot(),g);
	}else{
	  // Pour ne pas entrer en collision avec la fleche
	  vs_arr.setFromPolaire(vs_arr.alpha,reto);	
	  depart.setLocation((int)(depart.x+vs_arr.X),(int)(depart.y+vs_arr.Y));
	  arrivee.setLocation((int)(arrivee.x-vs_arr.X),(int)(arrivee.y-vs_arr.Y));
			
	  g.setColor(s.getSuccesseurAt(i).getCouleur());							
	  g.drawLine(depart.x,depart.y,arrivee.x,arrivee.y);								

	  // The start then moves two more steps of 12.5 before the arrow is placed at the midpoint of
	  // the remaining span.
	  depart.translate((int)vs_arr.X *2,(int)vs_arr.Y *2);

	  if (!(algo.equals("Biparti") || algo.equals("Coloration")))		
	    afficherFleche(depart,arrivee,succ.getPoid(),succ.getFlot(),g);
	
	}
     
      }
    }
  }
             

  /**
   * Paints a light gray box behind the text, sized from the font metrics, and restores the
   * caller's colour before drawing the string with its baseline at y.
   */
  public void afficherTexte(String msg,int x,int y,Graphics g) {
    
    FontMetrics fm = g.getFontMetrics(g.getFont());
    
    Color originale_color = g.getColor();
    g.setColor(Color.lightGray);
    g.fillRect(x,y-(1+fm.getHeight()/2),fm.stringWidth(msg),3+fm.getHeight()/2);
    g.setColor(originale_color);
    
    g.drawString(msg,
		 x ,
		 y);
  }

  /** La fleche est placee a i pourcent du trait */
  public void afficherFleche(Point fin, Point debut, int poids,int flot,Graphics g) {
    
    // The tip is placed i=50 percent of the way from fin to debut, so fin (0,0) and debut (100,0)
    // put it at (50,0); the other two corners are d=15 pixels from it at angles t+PI/8 and t-PI/8.
    // In mode RIEN poids becomes 50, but no label is drawn.
    int x[] = new int[3];
    int y[] = new int[3];
    
    int i=50,d=15;
    
    double angle=Math.PI/8;
    
    if (poids_flot == RIEN)
      poids=50;
    
    x[0] = fin.x + ((debut.x-fin.x)*i/100);
    y[0] = fin.y + ((debut.y-fin.y)*i/100);
  
    Complex vfl = new Complex();
    vfl.setFromRectangulaire(debut, fin);
  
    double t=vfl.alpha; // angle du vecteur fin fl
    
    vfl.setFromPolaire(t+angle,d);
  
    x[1]=(int)(x[0]+vfl.X);
    y[1]=(int)(y[0]+vfl.Y);
    
    vfl.setFromPolaire(t-angle,d);
  
    x[2]=(int)(x[0]+vfl.X);
    y[2]=(int)(y[0]+vfl.Y);
  
    g.fillPolygon(x,y,3);
    
    // Labels sit d pixels from the tip at angle t-PI/3; POIDS shows the weight, and POIDS_FLOT
    // shows flow/weight such as "3/62".
    if (poids_flot == POIDS) {
      
      int xN = (int)(x[0]+d*Math.cos(t-Math.PI/3));
      int yN = (int)(y[0]+d*Math.sin(t-Math.PI/3));
      
      afficherTexte(String.valueOf(poids),xN,yN,g);
      
    } else if (poids_flot == POIDS_FLOT) {
      
      int xN = (int)(x[0]+d*Math.cos(t-Math.PI/3));
      int yN = (int)(y[0]+d*Math.sin(t-Math.PI/3));
      
      afficherTexte(String.valueOf(flot)+"/"+String.valueOf(poids),xN,yN,g);
    }
  }
  
  /**
   * Picks a label colour that contrasts with the fill. A channel at least as large as the other
   * two combined gives its complement, so pure red (255,0,0) gives cyan. Otherwise a channel sum
   * below 528 gives white, as for mid gray (128,128,128) summing to 384.
   */
  public Color negatif(Color couleur){
	int f0 = couleur.getRed();
	int f1 = couleur.getGreen();
	int f2 = couleur.getBlue();
	
	if(f0>=f1+f2)
		return Color.cyan;
	if(f1>=f0+f2)
		return Color.magenta;
	if(f2>=f0+f1)
		return Color.yellow;
	
	if (f0 + f1 + f2 < 255 + 255 +18)
		return Color.white;
		
	if (f0 + f1 + f2 > 255 + 127)
		return Color.black;
	
	return new Color(~couleur.getRGB() | 0xff000000);
	
  }

   /**
    * The circle is 25 pixels wide at the vertex location with a black outline; the name is drawn
    * in the negatif colour of the fill so it stays readable.
    */
   public void afficherSommet(Sommet s, Graphics g,String algo) {
    
    g.setColor(s.getCouleur());
    g.fillOval(s.getLocation().x,s.getLocation().y,25,25);
    g.setColor(Color.black);
    g.drawOval(s.getLocation().x,s.getLocation().y,25,25);
	
    g.setFont(new Font("Helvetica",Font.BOLD,12));
    g.setColor(negatif(s.getCouleur()));
    g.drawString(s.getNom(),s.getLocation().x +9,s.getLocation().y +10);
    
    g.setFont(new Font("Helvetica",Font.PLAIN,8));
    
    if (heuristique){
      g.setColor(Color.black);
      g.drawString("[ "+(String.valueOf(s.getHeuristique()))+" ]",s.getLocation().x+2,s.getLocation().y+19);
    }

    g.setColor(Color.blue);
    // The ordering view shows the vertex's lexicographic label. Otherwise, in colouring mode,
    // weights below Sommet.DIST_MAX are shown above the circle, shifted left 6 pixels above 99, 3
    // above 9, and not at all otherwise.
    if (algo.equals("Lexico"))
      g.drawString(s.getDistLexico(),s.getLocation().x + 4,s.getLocation().y+17);
    else if (poids_sommet == POIDS && s.getPoid() < Sommet.DIST_MAX) {
      g.setFont(new Font("Helvetica",Font.PLAIN,10));
      if (s.getPoid() > 99)
	afficherTexte(Integer.toString(s.getPoid()),s.getLocation().x +4 -10 ,s.getLocation().y-2,g);
      else if (s.getPoid() > 9)
	afficherTexte(Integer.toString(s.getPoid()),s.getLocation().x +7 -10,s.getLocation().y-2,g);
      else
	afficherTexte(Integer.toString(s.getPoid()),s.getLocation().x +10 -10,s.getLocation().y-2,g);
    }
  }

  /**
   * Removes the vertex under p from both collections, then removes every arc into it.
   */
  public void enlever(Point p) {
    Sommet aDelVille = getSommet(p);
	
    removeSommet(aDelVille);
    removeArete(aDelVille);

  }


}
