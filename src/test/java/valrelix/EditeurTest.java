package valrelix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// La fenetre d'edition, sous l'affichage virtuel.
class EditeurTest {

    private Editeur editeur;
    private Graphe graphe;

    // MouseEvent s'initialise avant toute fenetre : son initialisation prend le
    // verrou d'AWT, que le fil X11 tient quand il la demande lui aussi.
    static { MouseEvent.getMouseModifiersText(0); }

    static Object champ(Object objet, String nom) {
	try {
	    Field f = objet.getClass().getDeclaredField(nom);
	    f.setAccessible(true);
	    return f.get(objet);
	} catch (ReflectiveOperationException e) {
	    throw new AssertionError(e);
	}
    }

    static void souris(java.awt.Component c, int id, int x, int y) {
	c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @BeforeEach
    void ouvrir() {
	editeur = new Editeur(0);
	// le ScrollPane range la zone de dessin (legere) dans un Panel
	graphe = (Graphe) ((Container) ((ScrollPane) editeur.getComponent(0)).getComponent(0)).getComponent(0);
    }

    @AfterEach
    void fermer() {
	editeur.dispose();
    }

    private GrapheData dessin() {
	return ((DynamicGraphData) champ(graphe, "stockage")).getInitGraph();
    }

    private void clic(int x, int y) {
	souris(graphe, MouseEvent.MOUSE_PRESSED, x, y);
	souris(graphe, MouseEvent.MOUSE_RELEASED, x, y);
	souris(graphe, MouseEvent.MOUSE_CLICKED, x, y);
    }

    @Test
    void unCliqueAjouteUnSommetEtUnGlisserUnArc() {
	clic(114, 114);
	clic(514, 414);
	clic(120, 120); // sur un sommet : rien de plus
	souris(graphe, MouseEvent.MOUSE_PRESSED, 112, 112);
	souris(graphe, MouseEvent.MOUSE_RELEASED, 512, 412);
	GrapheData g = dessin();
	assertEquals(2, g.nbrSommet());
	assertEquals(new Point(100, 100), g.getSommet("a").getLocation());
	assertEquals(new Point(500, 400), g.getSommet("b").getLocation());
	assertEquals(500 * 100 / 800, g.getSommet("a").getSuccesseur("b").getPoid());
	assertNull(g.getSommet("b").getSuccesseur("a"));
    }

    private void boite(String titre, String cible, String valeur) {
	PetiteBoite p = new PetiteBoite(editeur, dessin(), new Point(112, 112), titre, cible);
	((TextField) champ(p, "texte")).setText(valeur);
	p.actionPerformed(new ActionEvent(champ(p, "set"), ActionEvent.ACTION_PERFORMED, "Set"));
    }

    @Test
    void petiteBoiteChangeNomPoidsFlotEtHeuristique() {
	clic(114, 114);
	clic(514, 414);
	GrapheData g = dessin();
	g.addSuccesseur(g.getSommet("a"), g.getSommet("b"));
	g.addSuccesseur(g.getSommet("b"), g.getSommet("a"));
	boite("Changer le poid", "b", "30");
	boite("Changer le Flot", "b", "50"); // borne par le poids
	boite("Changer l'heuristique", "Heuristique", "7");
	assertEquals(30, g.getSommet("a").getSuccesseur("b").getPoid());
	assertEquals(30, g.getSommet("a").getSuccesseur("b").getFlot());
	assertEquals(7, g.getSommet("a").getHeuristique());

	PrintStream sortie = System.out;
	ByteArrayOutputStream console = new ByteArrayOutputStream();
	System.setOut(new PrintStream(console));
	try {
	    boite("Changer le poid", "b", "100000");
	    boite("Changer le Flot", "b", "-1");
	} finally {
	    System.setOut(sortie);
	}
	assertTrue(console.toString().contains("erreur"));
	assertEquals(30, g.getSommet("a").getSuccesseur("b").getPoid());
	assertEquals(30, g.getSommet("a").getSuccesseur("b").getFlot());

	boite("Changer le poid", "b", "0");
	assertNull(g.getSommet("a").getSuccesseur("b"));
	boite("Nommer un sommet", "Nom", "z");
	assertNull(g.getSommet("a"));
	assertNotNull(g.getSommet("b").getSuccesseur("z"));
    }
}
