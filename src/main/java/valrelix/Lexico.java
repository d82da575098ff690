/*
 * Numbers the vertices of the graph by a lexicographic breadth-first search and records each move
 * as an animation step on the DynamicGraphData. Initialiser resets the graph and sets
 * numero_courant to the vertex count. Explorer then repeatedly takes the open vertex with the
 * largest dotted label and gives it the current number. Exploration either appends that number to
 * the labels of its unclosed open neighbours or opens the unseen ones. Insertion keeps Ouverts in
 * ascending label order, and each label change is followed by Reorganisez so that Choix can take
 * the last entry.
 */
package valrelix;

import java.awt.Color;
import java.util.Vector;

public class Lexico extends Methode_Generale {

    /**
     * Number given to the next chosen vertex. It starts at the vertex count and drops by one after
     * each vertex is closed, so with 5 vertices the first one chosen gets 5.
     */
    protected int numero_courant ;

// CONSTRUCTEUR ////////////////////////////////////////////////////////
    Lexico(DynamicGraphData DGD) {
        super(DGD) ;
    }
////////////////////////////////////////////////////////////////////////
    public void set_nc(int val){
        numero_courant = val ;
    }
    public int get_nc (){
        return numero_courant ;
    }
////////////////////////////////////////////////////////////////////////

    public String ItoS(int entier) {
        return Integer.toString(entier) ;
    }
////////////////////////////////////////////////////////////////////////
    public void Initialiser () {

        super.Initialiser () ;
        // Numbering counts down from the vertex count, so the first vertex processed gets the
        // highest number.
        int num = Taille() ;
        set_nc(num) ;
        String firstn = get_Ville_depart() ;
        Sommet v ;
        // Sets the weight of entry 0 of Ouverts, which after construction is the origin, to the
        // vertex count plus one: 6 for 5 vertices.
        set_Valeur_O((num + 1) , 0) ;

       //affecter l'attribut Heuritique des sommets à '0'
        for(int i = 0; i < Taille() ; i++){
            v = GD().sommetAt(i);
            v.setHeuristique(0) ;
        }

        Sommet FIRST = NOM(firstn)  ;
        // The origin starts with an empty label so that Choix takes its no-dot branch on the first
        // pass.
        FIRST.set_Dist_Lexico("") ;

    }

///////////////////////////////////////////////////////////////////////////
    public void Explorer () {

        String x ;

        // Each pass chooses x and re-sorts it, because Choix has just lengthened its label. It
        // then stores x's number in the heuristique field, marks x closed, labels its neighbours,
        // and finally takes x out of Ouverts.
        while (Ouverts.isEmpty() == false) {
            x = Choix () ;
            Reorganisez(x) ;
            NOM(x).setHeuristique(numero_courant) ;
            String nom = x ;
            SauverCouleurSommet(Color.blue, x,"\ntant que OUVERTS != {} faire\n   | " + x + " <- Choix(OUVERTS)    <--\n   | Ajout(" + x + ", FERMES)            <--\n   | Explorer("+ x +")\n   | Virez(" + x +",OUVERTS)", "\nOn choisie comme sommet celui qui à la plus grande valeur \nlexicographique parmi les sommets beiges(les sommets OUVERTS)\npar exemple : 6.5 > 6 ou bien 11.3.2 > 11.3.1");

            Ajout(x) ;

            Exploration(x);
            Virez (x) ;
            SauverCouleurSommet(Color.green, x,"\ntant que OUVERTS != {} faire\n   | " + nom + " <- Choix(OUVERTS)\n   | Ajout(" + nom + ", FERMES)\n   | Explorer("+ nom +")\n   | Virez(" + nom +",OUVERTS)            <--","\nUn sommet traité n'est plus jamais réouvert\nOn ne parcours les sommets donc qu'une et une seule fois\n");

            // Decremented only after the neighbours are labelled, so they receive the same number
            // as x.
            numero_courant-- ;
        }
        // Closing step, added once Ouverts is empty.
        DynamicData data_step = new DynamicData() ;
        data_step.setAlgo("\n\n     FIN de l'algorithme de\n parcours en largeur lexicographique!!\n\n") ;
        data_step.setCommentaire("\nA la fin on obtient bien une numerotation compatible des sommets.\n\nRq: lorsqu'on travaille avec un graphe complet, on constate\nqu'un des sommets possedent  toutes les valeurs \n'entre crochet' des ses sommets") ;
        get_DGD().addStep(data_step) ;

    }
/////////////////////////////////////////////////////////////////////////////
    public void Exploration (String p) {

        // Works on a copy of the successor list, so removing visited entries below leaves the
        // vertex's own list unchanged.
        Vector v = (Vector) NOM(p).getAllSuccesseurs().clone() ;
        int vnbr = NOM(p).nbrSuccesseur() ;
        int VHasard ;
        Successeur Voisin ;
        String y,z ;

        // vant holds p's latest snapshot. Each step records p going from vant to its new state,
        // and vant then moves forward so that consecutive steps chain.
        Sommet vant= NOM(p).clonePoints();
        while (vnbr != 0) {
            // Picks a random index among the vnbr remaining entries; that entry is removed at the
            // end of the pass, so each neighbour is handled once in random order.
            VHasard = Aleatoire(vnbr) ;
            Voisin = (Successeur) v.elementAt(VHasard) ;
            y = Voisin.getNom() ;
            // Closed neighbours keep their label untouched.
            if (NOM(y).get_fermes() == false)	{
                if (NOM(y).get_ouverts() == true) {
                    DynamicData z_data_step = new DynamicData() ;
                    z_data_step.setAlgo("\nExplorer\n  ....\nsi "+y+" appartient aux OUVERTS alors\n      | d ("+y+") <- d ("+y+") ° numero ("+p+")    <--\n");
                    z_data_step.setCommentaire("\nOn affecte le sommet voisin : '" + y + "',par la concaténation entre la distance \nlexcicographique de '" + y + "' qui  est : " + NOM(y).get_Dist_Lexico() + " ,et le \nnumero courant : " + numero_courant + " du sommet " + p + "\n\nle symbole ' ° ' représente la fonction de concaténation");
                    Sommet zant = NOM(y).clonePoints();

                    // An open neighbour already has a label, so the current number is appended
                    // with a dot: label 5 with number 4 gives 5.4.
                    z = NOM(y).get_Dist_Lexico().concat(numero()) ;
                    NOM(y).set_Dist_Lexico(z); // mise à jour de la distance du sommet y
                    NOM(y).set_Parent(p) ;
                    Sommet zapres = NOM(y).clonePoints();
                    NOM(p).getSuccesseur(y).setCouleur(Color.white);

                    Sommet pap = NOM(p).clonePoints() ;
                    z_data_step.addSommet(vant, pap) ;
                    vant = pap ;

                    // The label grew, so the neighbour is moved to its new place in the sorted
                    // Ouverts.
                    Reorganisez(y) ;
                    z_data_step.addSommet(zant, zapres) ;
                    get_DGD().addStep(z_data_step) ;
                }
                else {
                    DynamicData data_step = new DynamicData() ;

                    Sommet yant = NOM(y).clonePoints() ;
                    NOM(y).set_Parent(p) ;
                    // A vertex seen for the first time has no label yet, so its label is just the
                    // current number, without a dot.
                    NOM(y).set_Dist_Lexico(numeroSansPoint()) ;

                    // Places y in label order; Insertion also sets its open flag and counts it.
                    Insertion (y);
                    NOM(y).setCouleur(beige);
                    data_step.addSommet(yant,NOM(y).clonePoints()) ;
                    NOM(p).getSuccesseur(y).setCouleur(Color.white);

                    Sommet papres = NOM(p).clonePoints() ;
                    data_step.addSommet(vant,papres) ;

                    vant = papres ;
                    data_step.setAlgo("\npour tous les voisins y de "+p+" faire\n   .....\n    sinon\n      | d ("+y+") <- d ("+y+") ° numero ("+p+")  <--\n      | Ajout ("+y+", OUVERTS)            <--") ;
                    data_step.setCommentaire("\nOn affecte le sommet voisin : '" + y + "',par la concaténation entre\nla distance lexcicographique de '" + y + "' qui  est : vide  ,et le \nnumero courant : " + numero_courant + " du sommet " + p + "\n\nle symbole ' ° ' représente la fonction de concaténation" ) ;
                    get_DGD().addStep(data_step) ;
                }
            }
            v.removeElementAt(VHasard) ;
            vnbr-- ;
	}
    }
/////////////////////////////////////////////////////////////////////////
    public String Choix () {

        // Ouverts is kept in ascending label order, so the last entry has the largest label. The
        // chosen vertex gets its own number appended: an empty label becomes 5, and label 5 with
        // number 4 becomes 5.4.
        String firstn= get_Voisin_O(get_nb_ouverts() - 1) ;
        String l = NOM(firstn).get_Dist_Lexico() ;
        String d = "" ;

        String z ;

    if(l.equals(d)){
            z = l.concat(numeroSansPoint()) ;

    }
    else{
            z = l.concat(numero()) ;
    }
        NOM(firstn).set_Dist_Lexico(z); // mise à jour de la distance du sommet firstn

        return(firstn) ;
    }

//////////////////////////////////////////////////////////////////////////
    public void Virez (String p) {

        // Linear search by name from index 0. p must be in Ouverts, otherwise the search runs past
        // the end and elementAt throws.
        int T = -1 ;
        String y = "" ;

        while ( y.equals(p) != true ) {
            T++ ;
            y = get_Voisin_O(T) ;
        }
	// Removes the entry and keeps the open flag and nb_ouverts in step with Ouverts.
	Ouverts.removeElementAt(T) ;
	NOM(p).set_ouverts(false) ;
	nb_ouverts-- ;
    }
///////////////////////////////////////////////////////////////////////////
    public void Insertion (String v) {

        // Scans from the front and inserts v before the first entry whose label is not smaller, so
        // v goes ahead of equal labels. If no such entry exists, i reaches nb_ouverts and v is
        // appended. Example: labels 3 and 5.2 with v labelled 5 give 3, 5, 5.2. The weight is 0
        // because the order comes from the labels.
        int i = 0 ;
        int fini = 1 ;
        String w ;
        int M ;

        while (fini == 1) {
          if ( ( nb_ouverts == 0 ) || (i > (nb_ouverts - 1)) ){
            INSERT_O(v, 0, i) ;
            fini = 0 ;
          }

          else {
            w = NOM(get_Voisin_O(i)).getDistLexico() ;
            M = compareLexico(NOM(v).getDistLexico(), w) ;

                if ((M < 0 ) || ( M == 0 )){
                    INSERT_O(v, 0, i) ;
                    fini = 0 ;
                }
          }

            i++ ;
        }
        NOM(v).set_ouverts(true) ;
        nb_ouverts++ ;
    }
///////////////////////////////////////////////////////////////////////////
    // compare deux distances lexicographiques nombre par nombre : 10.2 > 9.8 > 9
    public int compareLexico(String a, String b) {

        // The first position where the numbers differ decides, and the result is their difference:
        // 6.3 against 6.5 gives -2. When one label is a prefix of the other, the result is the
        // difference in part counts: 5.4 against 5 gives 1. Identical labels give 0. Each part is
        // parsed as an integer.
        String[] na = a.split("\\.") ;
        String[] nb = b.split("\\.") ;
        for (int i = 0 ; i < Math.min(na.length, nb.length) ; i++)
            if (! na[i].equals(nb[i]))
                return Integer.parseInt(na[i]) - Integer.parseInt(nb[i]) ;
        return na.length - nb.length ;
    }
///////////////////////////////////////////////////////////////////////////
    public String numero(){
        // Current number with a leading dot, e.g. .4, used to extend an existing label.
        String p = "." ;
        int nc = get_nc() ;
        String n = ItoS(nc);
        String c = p.concat(n) ;
        return c ;
    }

    public String  numeroSansPoint(){
        int nc = get_nc() ;
        String c = ItoS(nc) ;
       return c ;
    }

//////////////////////////////////////////////////////////////////////////

    public int CtoI(char n) {
        // Converts one digit character to its value, e.g. '7' to 7; a non-digit makes the Integer
        // constructor throw NumberFormatException.
        Character N = new Character(n) ;
        String S = N.toString() ;
        Integer I = new Integer(S) ;
        return I.intValue() ;
   }

//////////////////////////////////////////////////////////////////////////
    public void Reorganisez(String x) {

        // Removing and then reinserting x puts it where its changed label now belongs; Choix
        // depends on that order.
        this.Virez(x) ;
        this.Insertion(x) ;
    }


//////////////////////////////////////////////////////////////////////////
    public void Afficher() {
        System.out.println("Affichons le parcour en largeur Lexicogarphique") ;
        System.out.println("-----------------------------------------------\n") ;
        Sommet v ;
        for(int i = 0; i < Taille() ; i++){
            v = GD().sommetAt(i);
            System.out.println("Ville : "+ v.get_Nom()) ;
            System.out.println("Parent : "+ v.get_Parent()) ;
            // The heuristique field holds the number given in Explorer, or 0 for a vertex never
            // chosen.
            System.out.println("Son numero de sommet est : "+ v.getHeuristique()) ;
            System.out.println("Distance lexicographoque : "+ v.get_Dist_Lexico()+"\n") ;
       }
   }

}
