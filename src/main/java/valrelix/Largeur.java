/*
 * Runs a breadth-first traversal of the graph and records each step for replay. Explorer
 * repeatedly picks a vertex from the open list Ouverts, numbers it and closes it. Exploration then
 * opens its unvisited successors in random order, and Virez removes the head, so vertices are
 * numbered layer by layer. Each change is stored as a DynamicData step with pseudo-code and an
 * explanation, passed to get_DGD().addStep.
 */
package valrelix;

import java.awt.Color;
import java.util.Vector;

public class Largeur extends Methode_Generale {
	
  /**
   * Next traversal number, given to each vertex as it is chosen.
   */
  protected int numero=0;
  /**
   * Layer of the vertex last processed, used only to pick its colour.
   */
  protected int numerocouche=0;
  
  Largeur(DynamicGraphData D) {
    super(D);
  }
    
	
	
  //************************* Methodes -Clos-

  public void Insertion (String s){
    // Passes the current open count as the insert position, marks s open and red, then increments
    // the count so it matches the entries in Ouverts.
    INSERT_O (s,0,get_nb_ouverts ()) ;
    (NOM (s)).set_ouverts(true);
    NOM(s).setCouleur(Color.red);
    nb_ouverts = nb_ouverts+1 ;  
  }
    
  public void Virez (String s) {
    NOM(s).set_ouverts(false) ;
    nb_ouverts = nb_ouverts - 1 ;
    // Removes entry 0 whatever s is, so it must be called while s is still the head of Ouverts.
    Ouverts.removeElementAt (0);
  }	
	
	
  public void Explorer()	{
    while (! Ouverts.isEmpty()) {
      String s = Choix () ;		
      NOM(s).set_Dist(numero);
      SauverCouleurSommet(Color.blue,s,"\ntant que OUVERTS != {} faire\n   | "+s+" <- Choix(OUVERTS)    <--"+"\n   | Ajout("+s+", FERMES)            <--\n"+"   | Explorer("+s+")\n"+"   | Virez("+s+",OUVERTS)","\nOn va affecter le sommet \'"+s+"\' du numero"+": "+numero+"\n\n");
      numero++;
      
			Ajout (s) ;
      Exploration (s) ;
      Virez (s);
      numerocouche = NOM(s).getCouche();
      // Layers cycle through six greens: gb = layer % 6 and the colour is (0, 255-50*gb, 50*gb),
      // so layer 7 gives gb 1 and (0, 205, 50).
      int gb = numerocouche % 6; // les couleurs des couches reviennent toutes les six couches
      SauverCouleurSommet(new Color(0,255-50*gb,gb*50),s,"\ntant que OUVERTS != {} faire\n"+"   | "+s+" <- Choix(OUVERTS)\n"+"   | Ajout("+s+", FERMES)"+"\n   | Explorer("+s+")"+"\n   | Virez("+s+",OUVERTS)            <--","\nOn vient de traiter la "+numerocouche+" couche du graphe\n"+"A chaque étape une nouvelle couche sera traitée\n\n");
    }
    
    DynamicData DD = new DynamicData();
    DD.setAlgo("\n\n     FIN de l\'algorithme de\n"+"     parcours en largeur!!\n\n");
    DD.setCommentaire("\nA la fin on obtient bien une numerotation \n"+"compatible des sommets.\n\nRq: les differentes couleurs representent les differentes\n couches du graphe");
    get_DGD().addStep(DD);
    
    
  }	

 
	
	
	
	
	
  /* Explore les sommets fils de s et affecte les nouveaux fils dans OUVERTS 
     grace a l'appel de Insertion (s_fils)*/
	
	
	
  public void Exploration (String s) {
    int nb=NOM(s).nbrSuccesseur();
    // Works on a clone of the successor list so removing picks leaves the vertex's own list
    // intact; each random pick is removed and nb decremented, so every successor is tried exactly
    // once.
    Vector vect_sommets_fils = (Vector)NOM(s).getAllSuccesseurs().clone();
    // Snapshot of s before any change; courant always holds the last recorded state, so each step
    // pairs s's previous and new look.
    Sommet courant = NOM(s).clonePoints();
    
    while (nb!=0) {
      
      int num_hasard = Aleatoire(nb);
      
      String s_fils =((Successeur)vect_sommets_fils.elementAt(num_hasard)).getNom();
      // Only vertices neither closed nor open are taken, so a vertex gets one parent and one
      // layer, one deeper than s.
      if (! NOM(s_fils).get_fermes() && ! NOM(s_fils).get_ouverts() )  {
	
	DynamicData DD0 = new DynamicData();
	Sommet precedent = NOM(s_fils).clonePoints();
	
	Insertion (s_fils);
	
	NOM(s_fils).setCouleur(beige);
	NOM(s_fils).set_Parent (s);
	DD0.addSommet(precedent,NOM(s_fils).clonePoints());
	
	NOM(s).getSuccesseur(s_fils).setCouleur(Color.white);
	Sommet suivant = NOM(s).clonePoints();
	DD0.addSommet(courant,suivant);
	courant = suivant;
	
	NOM(s_fils).setCouche(NOM(s).getCouche()+1);
	DD0.setAlgo("\npour tous les voisins y de "+s+" faire\n"+"   .....\n"+"    sinon\n"+"      | numeroter("+s_fils+")     <--\n"+"      | Ajout ("+s_fils+", OUVERTS)  <--");
	DD0.setCommentaire("\nOn choisit un sommet au hasard parmi ses voisins\nLe sommet traité ne sera pas réouverts comme\n c\'est le cas dans l\'algorithme A*\n\n le voisin traité est \'"+s_fils+"\'");
	get_DGD().addStep(DD0);
	
      }
      vect_sommets_fils.removeElementAt(num_hasard);
      nb--;
    }
  }
	
	
  //****************************************************************
  //************************* Methodes -Aff-
  //****************************************************************
	
	
	
  public void Afficher () {
    // Prints each vertex's name, parent and traversal number to standard output.
    System.out.println ( "\nVille de depart " +(get_Ville_depart())+"\n");
    System.out.println("---------------");
    System.out.println( "Voici la liste des parents de chacune des villes" );
    System.out.println("-----------------------------------------------\n");
    for (int i=0;i<Taille();i++) {
      Sommet s = GD().sommetAt(i) ;
      System.out.println( "Ville"+" : "+s.get_Nom());
      System.out.println("Parent"+" : "+s.get_Parent());
      System.out.println("numero de sommet"+" : "+s.get_Dist()+"\n");
    }
  }
}
