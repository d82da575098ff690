/*
 * Holds the shared state and helpers for graph searches that are animated step by step. The state
 * is a working DynamicGraphData, the open list Ouverts of Successeur entries (name plus weight),
 * and a closed flag kept on each Sommet. A subclass calls Initialiser, then uses Choix, Ajout,
 * Insertion and Virez to move vertices between open and closed. The Sauver methods and etape1 to
 * etape3 take a vertex snapshot before and after each colour or value change and add the pair to a
 * DynamicData step recorded on the DynamicGraphData. Insertion and Virez here keep Ouverts ordered
 * by ascending weight and update nb_ouverts with it.
 */
package valrelix;

import java.awt.Color;
import java.util.Vector;

public abstract class Methode_Generale {

    protected DynamicGraphData DGD;
    /**
     * Open list of Successeur pairs of vertex name and weight. INSERT_O does not touch nb_ouverts,
     * so the callers that use it must update the count themselves.
     */
    protected Vector Ouverts = new Vector();
    /**
     * Count of entries in Ouverts, kept equal to its size by the Insertion and Virez methods; the
     * binary searches use it as their upper bound.
     */
    protected int nb_ouverts;
    /**
     * Colour given to open vertices.
     */
    protected Color beige;

    public Methode_Generale(DynamicGraphData DGD) {
        beige = new Color(238, 208, 161);
        // The search works on a new DynamicGraphData built from the argument; get_DGD returns that
        // new object, not the one passed in.
        this.DGD = new DynamicGraphData(DGD);
        Successeur vs = new Successeur(this.DGD.getOrigine(), 0);
        // Ouverts starts with only the origin, at weight 0, so nb_ouverts is 1 before Initialiser
        // runs.
        Ouverts.insertElementAt(vs, 0);
        nb_ouverts = 1;
    }

    // ACCESSEUR ///////////////////////////////////////////////////////////
    public DynamicGraphData get_DGD() {
        return DGD;
    }

    public GrapheData GD() {
        return DGD.getInitGraph();
    }

    public String get_Ville_depart() {
        return DGD.getOrigine();
    }

    public int get_nb_ouverts() {
        return nb_ouverts;
    }

    // MUTATEUR ///////////////////////////////////////////////////////////
    public void set_DGD(DynamicGraphData DGD) {
        this.DGD = DGD;
    }

    public void set_nb_ouverts(int x) {
        nb_ouverts = x;
    }

    public void set_Valeur_O(int val, int i) {
        // Changes the weight of entry i in place; the entry keeps its position.
        Successeur vs = GET_O(i);
        vs.setPoid(val);
    }

    // SOMMET ///////////////////////////////////////////////////////////
    public Sommet NOM(String ville) {
        // Linear search by name over all vertices that returns null when no vertex has that name.
        // Callers such as NOM_X and NOM_Y dereference the result directly, so the names passed in
        // must exist.
        for (int i = 0; i < Taille(); i++) {
            if (GD().sommetAt(i).getNom().equals(ville)) {
                return GD().sommetAt(i);
            }
        }
        return null;
    }

    public int NOM_X(String ville) {
        Sommet v = NOM(ville);
        return v.get_X();
    }

    public int NOM_Y(String ville) {
        Sommet v = NOM(ville);
        return v.get_Y();
    }


    // SUCCESSEUR ///////////////////////////////////////////////////////////
    public void INSERT_O(String v, int val, int i) {
        // Inserts at index i without updating nb_ouverts or the vertex's open flag; Insertion does
        // both.
        Successeur vi = new Successeur(v, val);
        Ouverts.insertElementAt(vi, i);

    }

    public Successeur GET_O(int i) {
        return (Successeur) Ouverts.elementAt(i);
    }

    public String get_Voisin_O(int i) {
        Successeur Vs = GET_O(i);
        return Vs.getNom();
    }

    public int get_Valeur_O(int i) {
        Successeur Vs = GET_O(i);
        return Vs.getPoid();
    }

    ///////////////////////////////////////////////////////////////////////////
    public int Aleatoire(int v) {
        // Gives an index from 0 to v-1 for positive v, since Math.random is below 1 and the cast
        // truncates: v = 3 with a draw of 0.7 gives 2.
        return (int) Math.abs(Math.random() * v);
    }

    ///////////////////////////////////////////////////////////////////////////

    public int Taille() {
        return GD().getAllSommets().size();
    }

    ///////////////////////////////////////////////////////////////////////////
    public void Initialiser() {
        Sommet s;
        // Resets every vertex: all outgoing edges black, the vertex gray, distance DIST_MAX and
        // not closed.
        for (int i = 0; i < Taille(); i++) {
            s = GD().sommetAt(i);
            for (int j = 0; j < s.nbrSuccesseur(); j++) {
                s.getSuccesseurAt(j).setCouleur(Color.black);
            }
            s.setCouleur(Color.gray);
            s.set_Dist(Sommet.DIST_MAX);
            s.set_fermes(false);
        }
        DynamicData data_step = new DynamicData();
        data_step.setAlgo("\nOUVERTS <- { " + DGD.getOrigine() + " } , FERMES <- { }" +
                "\nParent(" + DGD.getOrigine() + ") <- NIL" +
                "\npour tout y!='" + DGD.getOrigine() + "' Parent(y) <- y" +
                "\nd(" + DGD.getOrigine() + ") <- élément minimal de T" +
                "\npour tout y!='" + DGD.getOrigine() + "', d(y) <- élément maximal de T");
        data_step.setCommentaire("\nINITIALISATION de l'algorithme" + "\n- '" +
                DGD.getOrigine() + "' correspond au sommet de départ" +
                "\n- T pour l'ensemble des valuations des arrêtes du graphe" +
                "\n- Parent () est la fonction qui renvoie son prédeccesseur" +
                "\n- d () est la fonction qui renvoie la distance du sommet à l'origine");

        Sommet so = NOM(DGD.getOrigine());
        // The snapshot is taken before the colour change, so the step shows the origin going from
        // gray to beige.
        Sommet sop = so.clonePoints();
        so.setCouleur(beige);
        data_step.addSommet(sop, so.clonePoints());
        get_DGD().addStep(data_step);
        // Parent, distance and open flag are set after the snapshots were taken.
        so.set_Parent("NIL");
        so.set_Dist(0);
        so.set_ouverts(true);
    }

//////////////////////////////////////////////////////////////
    public String Choix() {
        // Reads the front entry, which holds the smallest weight while Ouverts is ordered by
        // Insertion below; the entry stays in Ouverts.
        Successeur vs = GET_O(0);
        String s = vs.getNom();
        return s;
    }
//////////////////////////////////////////////////////////////
    public void Ajout(String v) {
        // FERMES is not a list. Closing a vertex only sets its closed flag, which ouvertfermes
        // later reads.
        Sommet s = NOM(v);
        s.set_fermes(true);
    }

//////////////////////////////////////////////////////////////
    public void Insertion(String v, int val) {
        // Binary search on ascending weights, with a as the upper and b as the lower bound of the
        // window. Ouverts must not be empty, and nb_ouverts must match its size.
        int a = get_nb_ouverts(), b = 0;
        int i, Val_i;
        boolean fini = false;
        Successeur vs;
        Successeur Vs;

        while (fini != true) {
            i = (a + b) / 2;
            Val_i = get_Valeur_O(i);

            // When val is above entry i, v goes right after it if i is the last entry or the next
            // weight is larger; otherwise the search moves right. Example: weights 2, 5, 9 and val
            // 6 give i = 1, and the next weight is 9, so v goes at index 2.
            if (val > Val_i) {
                vs = GET_O(i);
                Vs = (Successeur) Ouverts.lastElement();
                if (vs.equals(Vs)) {
                    INSERT_O(v, val, i + 1);
                    fini = true;
                } else {
                    Val_i = get_Valeur_O(i + 1);
                    if (val < Val_i) {
                        INSERT_O(v, val, i + 1);
                        fini = true;
                    } else {
                        b = i;
                    }
                }
            } else {
                // When val is at most entry i, v goes at i if i is the first entry or the previous
                // weight is smaller; otherwise the search moves left, so v lands before entries of
                // equal weight.
                vs = GET_O(i);
                Vs = (Successeur) Ouverts.firstElement();
                if (vs.equals(Vs)) {
                    INSERT_O(v, val, i);
                    fini = true;
                } else {
                    Val_i = get_Valeur_O(i - 1);
                    if (val > Val_i) {
                        INSERT_O(v, val, i);
                        fini = true;
                    } else {
                        a = i;
                    }
                }
            }
        }
        // Keeps the open flag and nb_ouverts in step with the new entry.
        NOM(v).set_ouverts(true);
        nb_ouverts++;
    }
    ///////////////////////////////////////////////////////////////////////////
    public void Virez(String v, int val) {

        // Binary search by weight for v's entry; v must be in Ouverts with weight val.
        int a = nb_ouverts, b = 0;
	boolean fini = false;
	int i,Val_i;
	String vi;

	while(fini != true) {
           i = (a + b) / 2;
           vi = get_Voisin_O(i);

            if (vi.equals(v)) {
                Ouverts.removeElementAt(i);
		fini = true;
	    }
            else {
                Val_i = get_Valeur_O(i) ;
	        // A larger val means v's entry lies right of i, and a smaller one means it lies left.
	        if (val > Val_i) {
		    b = i ;
	        }
                else if (val < Val_i) {
                    a = i;
		}
                else { // parmi des valeurs egales : v se cherche de proche en proche
                    // The scan restarts at index 0 rather than at i, because entries with equal
                    // weight may lie on either side of i.
                    i = 0;
                    while (!get_Voisin_O(i).equals(v)) i++;
                    Ouverts.removeElementAt(i);
                    fini = true;
                }
	    }
	}
        Sommet s = NOM(v);
	s.set_ouverts(false);
	nb_ouverts--;
    }
    ///////////////////////////////////////////////////////////////////////////
    public String ouvertfermes() {
        String t = "";
        String r = "";
        // Open names follow Ouverts order, while closed names follow the graph's vertex order and
        // are read from each vertex's closed flag.
        for (int i = 0; i < nb_ouverts; i++) {
            r = r + get_Voisin_O(i) + " ";
        }
        boolean b;
        for (int j = 0; j < Taille(); j++) {
            b = GD().sommetAt(j).get_fermes();
            if (b) {
                t = t + GD().sommetAt(j).getNom() + " ";
            }
        }
        // This text is appended to the commentary of every step recorded through the four-argument
        // SauverPoints.
        return ("OUVERTS : " + r + "\n" +
                "FERMES   : " + t);
    }
    //////////////////////////////////////////////////////////////////////////
    public String donnervoisin(String v) {
        String t = "";
        // Joins the successor names with two spaces; etape3 uses the result in its commentary.
        for (int j = 0; j < NOM(v).nbrSuccesseur(); j++) {
            t = t + NOM(v).getSuccesseurAt(j).getNom() + "  ";
        }
        return t;
    }
    ///////////////////////////////////////////////////////////////////////////

    public void SauverPoints(Sommet ap, Sommet av) {
        // Records a step holding one vertex before and after a change.
        DynamicData data_step = new DynamicData();
        data_step.addSommet(ap, av);
        get_DGD().addStep(data_step);
    }
    //////////////////////////////////////////////////////////////////////////
    public void SauverCouleurSommet(Color c, String v) {
        Sommet s, sc;

        s = NOM(v);
        // The snapshot is taken before setCouleur, so the step shows both the old and the new
        // colour.
        sc = s.clonePoints();
        s.setCouleur(c);
        SauverPoints(sc, s.clonePoints());
    }
	//////////////////////////////////////////////////////////////////////////
    public void SauverPoints(Sommet ap, Sommet av, String algo, String commentaire) {
        DynamicData data_step = new DynamicData();
        data_step.addSommet(ap, av);
        data_step.setAlgo(algo);
        data_step.setCommentaire(commentaire + "\n" + ouvertfermes());
        get_DGD().addStep(data_step);
    }
    //////////////////////////////////////////////////////////////////////////
    public void SauverCouleurSommet(Color c, String v, String s1, String s2) {
        Sommet s, sc;
        s = NOM(v);
        sc = s.clonePoints();
        s.setCouleur(c);
        SauverPoints(sc, s.clonePoints(), s1, s2);
    }
    //////////////////////////////////////////////////////////////////////////
    public void SauverCouleurArrete(DynamicData data_step, Color c, String v,
            String z) {
        Sommet s, sc;

        s = NOM(v);
        // Recolours the edge from v to z and adds v's before and after snapshots to the given step
        // without recording it; the caller adds the step once it is complete.
        sc = s.clonePoints();
        Successeur vz = s.getSuccesseur(z);

        vz.setCouleur(c);
        data_step.addSommet(sc, s.clonePoints());
    }
    //////////////////////////////////////////////////////////////////////////
    public void etape1(String v, String y, int dist, int i, Color c) {
        // Builds two steps: c_data_step shows y highlighted in colour c along with the edge
        // changes, then z_data_step shows the new parent and distance applied.
        DynamicData c_data_step = new DynamicData();
        DynamicData z_data_step = new DynamicData();
        Sommet sc, s, yz, yz2;
        // The current parent is read before set_Parent below replaces it, because the old parent
        // edge must be recoloured.
        String yparent = NOM(y).get_Parent();
        s = NOM(y);
        sc = s.clonePoints();
        s.setCouleur(c);
        yz = s.clonePoints();
        c_data_step.addSommet(sc, yz);
        // If v is already y's parent, only the edge from v changes: first to c, then to white in
        // the following step.
        if (yparent.equals(v)) {
            SauverCouleurArrete(c_data_step, c, v, y);
            c_data_step.setAlgo("\nsi '" + y + "' appartient aux FERMES alors\n   si d (" + v +
                    ") + w (" + v + "," + y + ") < d (" + y + ") alors   <--\n      " +
                    "| Parent (" + y + ") <- " + v + "\n      | d (" + y + ") <- d (" +
                    v + ") + w (" + v + "," + y + ")\n      | Ajout (" + y + ", OUVERTS) ");
            c_data_step.setCommentaire("\nOn ouvre à nouveau le sommet fermé" +
                    "\n\nFaites attention, ici un sommet peut-être parcouru plusieurs fois" +
                    "\nc'est pourquoi suivant les heuristiques choisies, l'algorithme " +
                    "\nsera très rapide ou au contraite très lent.");
            get_DGD().addStep(c_data_step);
            SauverCouleurArrete(z_data_step, Color.white, v, y);
        } else {
            // Otherwise the old parent edge is shown in c and the new edge from v in white; in the
            // next step the old edge turns back to black.
            SauverCouleurArrete(c_data_step, c, yparent, y);
            SauverCouleurArrete(c_data_step, Color.white, v, y);
            c_data_step.setAlgo("\nsi '" + y + "' appartient aux OUVERTS alors\n   si d (" +
                    v + ") + w (" + v + "," + y + ") < d (" +
                    y + ") alors   <--\n      | Parent (" + y + ")  <- " + v + "\n      | d (" +
                    y + ") <- d (" + v + ") + w (" + v + "," + y + ")\n");
            c_data_step.setCommentaire("\nChangement d'arrête." +
                    "\nOn a trouvé un chemin plus court entre le point" +
                    "\n'" + DGD.getOrigine() + "' et le point '" + y + "'.\n\n");
            get_DGD().addStep(c_data_step);
            SauverCouleurArrete(z_data_step, Color.black, yparent, y);
        }
        // The second step shows y back in beige with parent v and distance dist.
        s.setCouleur(beige);
        s.set_Parent(v);
        s.set_Dist(dist);
        yz2 = s.clonePoints();
        z_data_step.addSommet(yz, yz2);
        z_data_step.setAlgo("\nsi '" + y + "' appartient aux OUVERTS alors" +
                "\n   si d (" + v + ") + w (" + v + "," + y + ") < d (" + y + ") alors" +
                "\n      | Parent (" + y + ") <- " + v + "                 <--" +
                "\n      | d (" + y + ") <- d (" + v + ") + w (" + v + "," + y + ")      <--\n");
        z_data_step.setCommentaire("\nLorsque tous les points seront traité " +
                "alors les arrêtes blanches" +
                "\nseront les plus courts chemins de l'origine" + "" +
                "\nRq: le nouveau chemin constutié jusqu'à présent, est le plus " +
                "\n     court chemin potentiel mais ne constitue pas pas" +
                "\n forcément le chemin définitif!!");
        get_DGD().addStep(z_data_step);
    }
    //////////////////////////////////////////////////////////////////////////

    public void etape2(DynamicData cd, DynamicData zd,
            Vector sauvOuverts, String v, String y, int dist) {

        Sommet s, sp, yz;

        // Marks y red and sets its distance and parent, adding the red snapshot to cd and the
        // updated one to zd; neither step is recorded here.
        s = NOM(y);
        sp = s.clonePoints();
        s.setCouleur(Color.red);
        yz = s.clonePoints();
        cd.addSommet(sp, yz);
        s.set_Dist(dist);
        s.set_Parent(v);
        zd.addSommet(yz, s.clonePoints());
        // y is pushed to the front of sauvOuverts so that etape3 can finish it.
        sauvOuverts.insertElementAt(y, 0);
    }
    //////////////////////////////////////////////////////////////////////////

    public void etape3(DynamicData cd2, DynamicData zd2,
            Sommet ap, Vector sauvOuverts, String x) {

        Successeur estRouge;
        String t;
        Sommet p, sp;

        // Nothing is recorded when etape2 collected no vertex.
        if (sauvOuverts.size() != 0) {
            // For each collected vertex, the edge from x turns white and the vertex turns beige in
            // zd2.
            for (int i = 0; i < sauvOuverts.size(); i++) {
                t = (String) sauvOuverts.elementAt(i);
                estRouge = NOM(x).getSuccesseur(t);
                estRouge.setCouleur(Color.white);
                sp = NOM(t).clonePoints();
                p = NOM(t);
                p.setCouleur(beige);
                zd2.addSommet(sp, p.clonePoints());
            }
            cd2.setAlgo("\nExplorer (" + x + ")\n...sinon\n      | Ajout (y,OUVERTS)         <--" +
                    "\n      | Parent (y) <- " + x + "               <--\n      | d (y) <- " +
                    "d (" + x + ") + w (" + x + ",y)");
            cd2.setCommentaire("\nOn traite les voisins de : '" + x + "'" +
                    "\nSes voisins n'appartiennent ni aux OUVERTS ni au FERMES" +
                    "\n\nles 'y' représentent l'ensemble de ses voisins c.a.d :" +
                    "\n" + donnervoisin(x));

            // cd2 is recorded first, then x's snapshot from ap to its current state is added to
            // zd2 and zd2 is recorded second.
            get_DGD().addStep(cd2);
            zd2.addSommet(ap, NOM(x).clonePoints());
            zd2.setAlgo("\nExplorer (" + x + ")" +
                    "\n...sinon\n      | Ajout (y,OUVERTS)" +
                    "\n      | Parent (y) <- " + x + "\n      | d (y) <- " +
                    "d (" + x + ") + w (" + x + ",y)     <--");
            zd2.setCommentaire("\nOn affecte les valeurs des arretes aux sommets" +
                    "\nLes arrêtes en blanc indiquent le plus court chemin" +
                    "\nà la fin de CETTE étape.\n\n");
            get_DGD().addStep(zd2);
        }
    }

    //////////////////////////////////////////////////////////////////////////
    public void Afficher_Ville(String V) {
        System.out.println("Nom de la Ville  : " + V);
        System.out.println("Nbres de voisins : " + NOM(V).nbrSuccesseur());
        // Prints each neighbour with its edge value, labelled in km.
        for (int i = 0; i < NOM(V).nbrSuccesseur(); i++) {
            System.out.println("Ville : " + NOM(V).get_Voisin_S(i) +
                    "   Distance : " + NOM(V).get_Valeur_S(i) + " Km");
        }
        System.out.println("\n");
    }
}
