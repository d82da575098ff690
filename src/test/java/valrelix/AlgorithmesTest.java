package valrelix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.time.Duration;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

// Chaque algorithme est appele comme Animate.algo() l'appelle :
// new X(stockage), Initialiser(), Explorer().
class AlgorithmesTest {

    // arcs "x y poids" ; "x-y poids" donne l'arc dans les deux sens
    static DynamicGraphData graphe(String origine, String arrivee, String... arcs) {
	GrapheData g = new GrapheData();
	for (String arc : arcs) {
	    String[] m = arc.split("[ -]");
	    for (int i = 0; i < 2; i++)
		if (g.getSommet(m[i]) == null)
		    g.addSommet(new Sommet(new Point(40 * g.nbrSommet(), 0), m[i]));
	    g.getSommet(m[0]).addSuccesseur(m[1], Integer.parseInt(m[2]));
	    if (arc.contains("-"))
		g.getSommet(m[1]).addSuccesseur(m[0], Integer.parseInt(m[2]));
	}
	DynamicGraphData stockage = new DynamicGraphData();
	stockage.setInitGraph(g);
	stockage.setOrigine(g.getSommet(origine).getNom());
	stockage.setArrivee(arrivee);
	return stockage;
    }

    static String dernierCommentaire(DynamicGraphData stockage) {
	return stockage.getStepAt(stockage.nbrSteps() - 1).getCommentaire();
    }

    static String chemin(Methode_Generale m, String arrivee) {
	String chemin = arrivee;
	for (String v = arrivee; !m.NOM(v).get_Parent().equals("NIL"); v = m.NOM(v).get_Parent())
	    chemin = m.NOM(v).get_Parent() + chemin;
	return chemin;
    }

    @Test
    void dijkstraDonneDistancesEtParents() {
	DynamicGraphData stockage = graphe("a", "", "a b 1", "a c 4", "b c 2", "c d 1", "b d 5");
	Dijkstra d = new Dijkstra(stockage);
	d.Initialiser();
	assertTimeoutPreemptively(Duration.ofSeconds(5), d::Explorer);
	assertEquals(Arrays.asList(0, 1, 3, 4), Arrays.asList(d.NOM("a").get_Dist(), d.NOM("b").get_Dist(),
							      d.NOM("c").get_Dist(), d.NOM("d").get_Dist()));
	assertEquals("abcd", chemin(d, "d"));
	assertTrue(d.get_DGD().getStepAt(d.get_DGD().nbrSteps() - 1).getAlgo().contains("FIN de l'algorithme Dijkstra"));
	// les etapes rejouees gardent les distances
	stockage.gotoFirstStep();
	stockage.gotoStep(stockage.nbrSteps());
	assertEquals(4, ((GrapheData) EditeurTest.champ(stockage, "VisualGD")).getSommet("d").get_Dist());
    }

    @Test
    void virezTrouveUneEntreeParmiDesValeursEgales() {
	Dijkstra d = new Dijkstra(graphe("a", "", "a x 5", "a y 5", "a z 5"));
	for (String v : new String[] { "x", "y", "z" })
	    d.Insertion(v, 5);
	String dernier = d.get_Voisin_O(3);
	assertTimeoutPreemptively(Duration.ofSeconds(5), () -> d.Virez(dernier, 5));
	assertEquals(3, d.Ouverts.size());
	for (int i = 0; i < 3; i++)
	    assertNotEquals(dernier, d.get_Voisin_O(i));
	assertFalse(d.NOM(dernier).get_ouverts());
    }

    @Test
    void aEtoileRouvreUnSuccesseurDejaOuvert() {
	// c est ouvert par a (5 + h 1), puis b lui donne un plus court chemin ;
	// z, ouvert par w, est avant lui dans OUVERTS avec la meme valeur
	DynamicGraphData stockage = graphe("a", "d", "a b 2", "a c 5", "a w 1", "w z 5", "b c 1", "c d 1");
	stockage.getInitGraph().getSommet("b").setHeuristique(1);
	stockage.getInitGraph().getSommet("c").setHeuristique(1);
	A a = new A(stockage);
	a.Initialiser();
	assertTimeoutPreemptively(Duration.ofSeconds(5), a::Explorer);
	assertEquals("abcd", chemin(a, "d"));
	assertEquals(4, a.NOM("d").get_Dist());
    }

    @Test
    void aVolCalculeLesHeuristiquesDepuisLesCoordonnees() {
	GrapheData g = new GrapheData();
	String[] noms = { "a", "b", "c", "d" };
	int[][] xy = { { 0, 0 }, { 400, 0 }, { 800, 0 }, { 400, 400 } };
	for (int i = 0; i < 4; i++)
	    g.addSommet(new Sommet(new Point(xy[i][0], xy[i][1]), noms[i]));
	for (String arc : new String[] { "ab", "bc", "ad", "dc" })
	    g.addSuccesseur(g.getSommet(arc.substring(0, 1)), g.getSommet(arc.substring(1)));
	DynamicGraphData stockage = new DynamicGraphData();
	stockage.setInitGraph(g);
	stockage.setOrigine("a");
	stockage.setArrivee("c");
	A_vol aVol = new A_vol(stockage);
	aVol.Initialiser();
	assertTimeoutPreemptively(Duration.ofSeconds(5), aVol::Explorer);
	assertEquals(Arrays.asList(100, 50, 0, 70), Arrays.asList(aVol.NOM("a").getHeuristique(), aVol.NOM("b").getHeuristique(),
								aVol.NOM("c").getHeuristique(), aVol.NOM("d").getHeuristique()));
	assertEquals("abc", chemin(aVol, "c"));
	assertEquals(100, aVol.NOM("c").get_Dist());
    }

    @Test
    void largeurNumeroteParCouches() {
	Largeur l = new Largeur(graphe("a", "", "a b 1", "a c 1", "b d 1", "d e 1", "e f 1", "f g 1", "g h 1"));
	l.Initialiser();
	l.Explorer();
	assertEquals(0, l.NOM("a").get_Dist());
	assertEquals(3, l.NOM("d").get_Dist());
	assertEquals(3, l.NOM("b").get_Dist() + l.NOM("c").get_Dist());
	assertEquals(Arrays.asList(0, 1, 1, 2, 6), Arrays.asList(l.NOM("a").getCouche(), l.NOM("b").getCouche(),
								 l.NOM("c").getCouche(), l.NOM("d").getCouche(), l.NOM("h").getCouche()));
    }

    @Test
    void lexicoEtiquetteEtNumerote() {
	Lexico l = new Lexico(graphe("a", "", "a-b 1", "b-c 1", "c-a 1"));
	l.Initialiser();
	l.Explorer();
	String deuxieme = l.NOM("b").get_Dist_Lexico().equals("3.2") ? "b" : "c";
	String troisieme = deuxieme.equals("b") ? "c" : "b";
	assertEquals("3", l.NOM("a").get_Dist_Lexico());
	assertEquals("3.2", l.NOM(deuxieme).get_Dist_Lexico());
	assertEquals("3.2.1", l.NOM(troisieme).get_Dist_Lexico());
	assertEquals(Arrays.asList(3, 2, 1), Arrays.asList(l.NOM("a").getHeuristique(), l.NOM(deuxieme).getHeuristique(),
							   l.NOM(troisieme).getHeuristique()));
	assertEquals(deuxieme, l.NOM(troisieme).get_Parent());

	// dix sommets : l'etiquette 10 passe avant 9, celle du voisin de b ou de c
	l = new Lexico(graphe("a", "", "a-b 1", "a-c 1", "b-d 1", "c-e 1", "f-g 1", "h-i 1", "i-j 1"));
	l.Initialiser();
	l.Explorer();
	assertEquals(17, l.NOM("b").getHeuristique() + l.NOM("c").getHeuristique());
    }

    @Test
    void colorationPropre() {
	Coloration c = new Coloration(graphe("a", "", "a-b 1", "b-c 1", "c-a 1", "c-d 1", "d-e 1"));
	c.Initialiser();
	c.Explorer();
	GrapheData g = c.get_DGD().getInitGraph();
	for (int i = 0; i < g.nbrSommet(); i++) {
	    Sommet s = g.sommetAt(i);
	    assertTrue(s.getColoration() >= 1, s.getNom());
	    for (int j = 0; j < s.nbrSuccesseur(); j++)
		assertNotEquals(s.getColoration(), g.getSommet(s.getSuccesseurAt(j).getNom()).getColoration(),
				s.getNom() + "-" + s.getSuccesseurAt(j).getNom());
	}
    }

    @Test
    void flotMaxPasseParUnArcInverse() {
	// le premier chemin s-a-b-t bloque s-b-t : le second passe par b -> a a rebours
	DynamicGraphData stockage = graphe("s", "t", "s a 1", "s b 1", "a b 1", "a t 1", "b t 1");
	FordFulkerson f = new FordFulkerson(stockage);
	f.Initialiser();
	f.Explorer();
	assertTrue(dernierCommentaire(stockage).contains("Le flot max est de 2."), dernierCommentaire(stockage));
	stockage.gotoFirstStep();
	stockage.gotoStep(stockage.nbrSteps());
	GrapheData fin = (GrapheData) EditeurTest.champ(stockage, "VisualGD");
	assertEquals(0, fin.getSommet("a").getSuccesseur("b").getFlot());
	assertEquals(1, fin.getSommet("a").getSuccesseur("t").getFlot());
    }

    @Test
    void bipartiDefaitUnPremierChoixParUneChaineAlternee() {
	DynamicGraphData stockage = graphe("a", "", "a-b 1", "a-d 1", "c-b 1");
	Biparti b = new Biparti(stockage);
	b.Initialiser();
	b.Explorer();
	assertTrue(b.NOM("a").getSuccesseur("d").getCouple());
	assertTrue(b.NOM("b").getSuccesseur("c").getCouple());
	assertFalse(b.NOM("a").getSuccesseur("b").getCouple());
	assertFalse(b.NOM("b").getSuccesseur("a").getCouple());
	assertTrue(dernierCommentaire(stockage).contains("taille 2 :\n(a,d) (c,b)"), dernierCommentaire(stockage));
    }

    @Test
    void bipartiRefuseUnCycleImpair() {
	DynamicGraphData stockage = graphe("a", "", "a-b 1", "b-c 1", "c-a 1");
	Biparti b = new Biparti(stockage);
	b.Initialiser();
	b.Explorer();
	assertTrue(dernierCommentaire(stockage).contains("Le graphe n'est pas biparti"));
	assertFalse(b.NOM("a").getCouple() || b.NOM("b").getCouple() || b.NOM("c").getCouple());
    }
}
