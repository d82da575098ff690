package valrelix;

import java.awt.Color;
import java.util.Stack;
import java.util.Vector;

public class FordFulkerson extends Methode_Generale {
    private GrapheData graphe_Ecart;

    public FordFulkerson(DynamicGraphData DGD) {
	super(DGD);
    }

    /**
     * Depth-first search for an augmenting path from x to d in the residual graph Ge. P holds the
     * vertices on the current search path. A vertex is popped only when no path runs through it,
     * so another branch may enter it again. On success, chemin holds the path from d back to the
     * origin, and marge has been lowered to the smallest arc weight along it.
     */
    public boolean chercheCheminEcart(GrapheData Ge, Vector chemin,
				      Stack P, 
				      PInteger marge,
				      Sommet x, Sommet d) {
	
	
	//on ne met a jour marge que si on a trouve le chemin !
	boolean trouve = false;
	// Sommet deja visite: sauter cette etape, sinon la recursion ne finit pas...
	if (P.contains (x)) {
	    return false;

	} else {
	    //ajouter le sommet au stack..
	    //donc  P <- P U {x}
	    P.push (x);
		    
	    // S'il est vide, etc...
	    if (x==null || d== null) {
		trouve = false;
	    } else {
		// Is it the end of the chain
		if (x.getNom().equals (d.getNom())) {
		    trouve = true;
		    chemin.add (x);
		} else {
		    // Look in the succesors. If it hasn't
		    // been found by then, it propagates the
		    // call up the stack.
		    for (int cpt = 0; !trouve && 
			     cpt < x.nbrSuccesseur(); cpt++) {
			Successeur s = x.getSuccesseurAt (cpt);
			
			// Self-loops are skipped because they cannot lead toward d.
			if (!s.getNom().equals (x.getNom())) {
			    trouve = 
				chercheCheminEcart (Ge,
						    chemin,
						    P,
						    marge,
						    Ge.getSommet (s.getNom()),
						    d);
			    if (trouve) {
				// This runs only after the recursive call has succeeded, so only arcs on the found
				// path lower marge. Weights 5, 3 and 7 leave marge at 3.
				if (s.getPoid () < marge.intValue()) {
				    marge.setIntValue (s.getPoid());
				} 
				chemin.add (x);
			    }
			}
		    }
		}
	    }
	    if (!trouve) {
		P.pop();
	    }
	}
	return trouve;
    }
    /**
     * Needed because chercheCheminEcart appends the destination first.
     */
    public Vector inverseVector (Vector v) {
	Vector VV = new Vector (v.size());
	for (int pos = v.size () - 1; pos >= 0; pos--) {
	    VV.add (v.elementAt (pos));
	}
	return VV;
    }

    public GrapheData grapheEcart (GrapheData G, DynamicData DD) {
	GrapheData Ge = new GrapheData (G);

	// Creer le graphe d'ecart
	for (int cpts=0; cpts < Ge.nbrSommet(); cpts++) {
	    Sommet s = Ge.sommetAt (cpts);
	    // Walks the successors backwards so that removing the arc at cpt does not shift an
	    // unvisited arc into its slot.
	    for (int cpt = s.nbrSuccesseur()-1; cpt >= 0 ; cpt--) {

		Successeur su = s.getSuccesseurAt (cpt);

		Sommet opos = Ge.getSommet (su.getNom());

		// Si le flot passant dans l'arc est plus grand que 0,
		// alors augmenter le poid de l'arc oppose.
		if (su.getFlot () > 0) {
		    opos.addSuccesseur (s.getNom(),
					su.getFlot());
		}

		
		// Residual capacity. Capacity 10 with flow 4 leaves a forward arc of 6 and a reverse arc
		// of 4. Flow 10 removes the forward arc and leaves only the reverse arc of 10.
		int poid = su.getPoid () - su.getFlot ();
		// On diminue le poid de l'arc si ce poid est superieur a 0.
		// S'il est inferieur a 0 ou egal, alors on EFFACE l'arc...
		if (poid > 0) {
		    su.setPoid (poid);
		    // Flow is cleared so that each residual arc carries its capacity in the weight alone.
		    su.setFlot (0);
		} else {
		    s.removeSuccesseur(su.getNom());
		}
	    }
	}

	// Dans l'etape, se specifier que l'on a un nouveau graphe
	String graphe = "Graphe d'écart:\n";
	for (int cptss=0; cptss < Ge.nbrSommet(); cptss++) {
	    Sommet s = Ge.sommetAt (cptss);
	    graphe += "Sommet "+s.getNom() + ":" + s.getAllSuccesseurs().toString()+"\n";
	}
	DD.setAlgo (graphe + "\n");
	
	return Ge;
    }
    /**
     * v must run from origin to destination. An arc present in graphe in the path's direction
     * gains marge of flow. Otherwise the step used a reverse residual arc, so the opposite arc
     * loses marge. The first pass only colours the path blue and records it as a step before any
     * flow changes.
     */
    public void ameliorerChaine (GrapheData graphe,
				 Vector v, int marge,
				 DynamicData DD) {
	// Colorier le chemin en bleu
	for (int pos = 0; pos < v.size()-1; pos++) {
	    Sommet s1 = graphe.getSommet ( ( (Sommet)v.elementAt (pos)).getNom());
	    Sommet d1 = graphe.getSommet ( ( (Sommet)v.elementAt (pos+1)).getNom());
	    Successeur su = s1.getSuccesseur (d1.getNom());
	    if (su == null) {
		Successeur s = d1.getSuccesseur (s1.getNom());
		if (s != null) {
		    Sommet v1 = d1.clonePoints();
		    s.setCouleur (Color.blue);
		    DD.addSommet (v1, d1.clonePoints());
		}
	    } else {
		Sommet v1 = s1.clonePoints();
		su.setCouleur (Color.blue);
		DD.addSommet (v1, s1.clonePoints());
	    }
	}
	get_DGD().addStep (DD);

	// changer les flot de la chaine.
	DynamicData DD1 = new DynamicData ();
	DD1.setCommentaire ("Amélioration de "+marge+
			    " de la chaîne " + v.toString()+"\n\n");
	for (int pos = 0; pos < v.size()-1; pos++) {
	    Sommet s1 = graphe.getSommet ( ( (Sommet)v.elementAt (pos)).getNom());
	    Sommet d1 = graphe.getSommet ( ( (Sommet)v.elementAt (pos+1)).getNom());
	    Successeur su = s1.getSuccesseur (d1.getNom());
	    if (su == null) {
		Successeur s = d1.getSuccesseur (s1.getNom());
		if (s != null) {
		    Sommet v1 = d1.clonePoints();
		    s.setFlot (s.getFlot()-marge);
		    if (s.getFlot () <= 0) {
			s.setCouleur (Color.green);
		    } else {
			s.setCouleur (new Color (0xd5ffd5));
		    }
		    DD1.addSommet (v1, d1.clonePoints());
		}
	    } else {
		Sommet v1 = s1.clonePoints();
		su.setFlot (su.getFlot()+marge);
		if (su.getFlot() >= su.getPoid()) {
		    su.setCouleur (Color.red);
		} else {
		    su.setCouleur (Color.white);
		}
		DD1.addSommet (v1, s1.clonePoints());
	    }
	}
	get_DGD().addStep (DD1);
    }

    public void Initialiser() {
	DynamicData DD = new DynamicData();

	DD.setCommentaire ("Début de l'algorithme de Flots\n\n");

	get_DGD().addStep (DD);
	NOM (DGD.getOrigine()).set_Parent ("NIL");
    }

    public void Explorer() {
	boolean trouve = true;
	int amelioration = 0;

	GrapheData graphe = new GrapheData(DGD.getInitGraph());

	// Each round rebuilds the residual graph from graphe, which keeps the flows added in earlier
	// rounds. marge starts at Integer.MAX_VALUE so that the first arc on the path sets it.
	while (trouve) {
	    DynamicData DD = new DynamicData ();
	    graphe_Ecart = grapheEcart (graphe, DD);
	    // V = Sommets du chemin
	    Vector V = new Vector ();
	    // Marge = marge d'ameliorage du graphe
	    PInteger marge = new PInteger (Integer.MAX_VALUE);
	    // Chercher s'il existe un chemin ameliorant entre
	    // 'origine' et 'fin'
	    
	    trouve = chercheCheminEcart (graphe_Ecart,
					 V,
					 new Stack(),
					 marge,
					 graphe_Ecart.getSommet(DGD.getOrigine()),
					 graphe_Ecart.getSommet(DGD.getArrivee()));
	    // un chemin a ete trouve...
	    if (trouve) {
		//améliorons la chaîne
	        ameliorerChaine (graphe,
				 inverseVector(V),
				 marge.intValue(),
				 DD);

		amelioration += marge.intValue();
	    } else {
		// calcul flot max
		int flot_max = 0;
		// The max flow is the total flow leaving the origin.
		Sommet sommet_orig = graphe.getSommet (DGD.getOrigine());
		for (int cpt = 0; cpt < sommet_orig.nbrSuccesseur(); cpt++) {
		    flot_max += sommet_orig.getSuccesseurAt (cpt).getFlot();
		}

		DD.setCommentaire ("Plus de chemin améliorant.\n"+
				   "Le flot max est de "+
				   flot_max+". Amélioration de "+
				   amelioration+".\n"+
				   "Les arcs blancs ont été améliorés, les rouges saturés,\n"+
				   "les vert-pomme diminués et verts fluo diminués à 0");
		
		get_DGD().addStep (DD);
	    }
	}
    }
}
