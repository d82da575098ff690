package valrelix;

import static org.junit.jupiter.api.Assertions.*;
import static valrelix.EditeurTest.champ;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.FileDialog;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// La fenetre d'animation, sous l'affichage virtuel, lancee depuis la racine du projet
// (le bouton Example lit exemples/zz_exemple.grf).
class AnimeTest {

    private Anime anime;
    private Animate animate;

    static { MouseEvent.getMouseModifiersText(0); } // avant toute fenetre : voir EditeurTest

    @BeforeEach
    void ouvrir() {
	anime = new Anime(0);
	for (java.awt.Component c : anime.getComponents())
	    if (c instanceof Animate)
		animate = (Animate) c;
    }

    @AfterEach
    void fermer() {
	animate.actionPerformed(new ActionEvent(animate, 0, "pause"));
	anime.dispose();
    }

    private void bouton(String commande) {
	animate.actionPerformed(new ActionEvent(animate, ActionEvent.ACTION_PERFORMED, commande));
    }

    private DynamicGraphData stockage() {
	return (DynamicGraphData) champ(animate, "stockage");
    }

    private int etape() {
	return stockage().getCurrentStepIndex();
    }

    private static void attendre(BooleanSupplier condition) throws InterruptedException {
	for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
	    Thread.sleep(50);
	assertTrue(condition.getAsBoolean());
    }

    @Test
    void exampleChargeLeGrapheDuFichier() {
	bouton("example");
	GrapheData g = stockage().getInitGraph();
	assertEquals(8, g.nbrSommet());
	assertEquals(30, g.getSommet("b").getHeuristique());
	assertEquals(16, g.getSommet("a").getSuccesseur("b").getPoid());
	assertEquals(16, g.getSommet("b").getSuccesseur("a").getPoid());
    }

    @Test
    void runPauseNextEtBackJouentLesEtapes() throws InterruptedException {
	bouton("example");
	((Checkbox) champ(animate, "DijkstraC")).setState(true);
	animate.itemStateChanged(null);
	animate.dispatchEvent(new MouseEvent(animate, MouseEvent.MOUSE_PRESSED, 0, 0, 32, 32, 1, false, MouseEvent.BUTTON1));
	bouton("origine");
	int n = stockage().nbrSteps();
	assertTrue(n > 20);

	Scrollbar vitesse = (Scrollbar) champ(animate, "vitesseS");
	vitesse.setValue(18);
	animate.adjustmentValueChanged(new AdjustmentEvent(vitesse, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
							   AdjustmentEvent.TRACK, 18));
	bouton("run");
	((Thread) champ(animate, "algorun")).join(20000);
	assertEquals(n, etape());
	assertFalse(((Button) champ(animate, "runB")).isEnabled());
	assertTrue(((Button) champ(animate, "backB")).isEnabled());
	assertEquals(String.valueOf(n + 1), ((TextField) champ(animate, "avancementMin")).getText());
	assertTrue(((TextArea) champ(animate, "algo")).getText().endsWith(stockage().getStepAt(n - 1).getAlgo()));
	assertTrue(((TextArea) champ(animate, "commentaire")).getText().endsWith(stockage().getStepAt(n - 1).getCommentaire()));

	bouton("back");
	assertEquals(n - 1, etape());
	assertEquals(n - 1, ((Scrollbar) champ(animate, "avancement")).getValue());
	bouton("next");
	assertEquals(n, etape());

	bouton("1");
	assertEquals(0, etape());
	bouton("x"); // pas un numero d'etape : rien ne change
	assertEquals(0, etape());
	bouton("run");
	attendre(() -> etape() >= 3);
	Thread run = (Thread) champ(animate, "algorun");
	bouton("pause");
	run.join(20000);
	assertTrue(etape() < n);
    }

    // clic droit -> Ouvrir ; un autre fil choisit le fichier dans le FileDialog,
    // depuis le dossier courant ou le dialogue revient en se fermant
    private void ouvrir(Path fichier) throws InterruptedException {
	Thread choix = new Thread(() -> {
	    for (int i = 0; i < 200; i++) {
		for (java.awt.Window w : java.awt.Window.getWindows())
		    if (w instanceof FileDialog && w.isVisible()) {
			((FileDialog) w).setFile(Path.of("").toAbsolutePath().relativize(fichier).toString());
			w.setVisible(false);
			return;
		    }
		try { Thread.sleep(50); } catch (InterruptedException e) { return; }
	    }
	});
	choix.start();
	bouton("ouvrir");
	choix.join();
    }

    @Test
    void ouvrirUnGrapheOuUneAnimation(@TempDir Path dossier) throws InterruptedException {
	System.setProperty("sun.awt.disableGtkFileDialogs", "true"); // le FileDialog de l'AWT, partout le meme
	Path fichier = dossier.resolve("g.grf");
	DynamicGraphData d = AlgorithmesTest.graphe("a", "", "a b 1");
	d.setAlgo("editeur"); // un graphe sauve par l'editeur : pas d'etapes a jouer
	assertTrue(new FileXML().SaveToFile(fichier.toString(), d));
	ouvrir(fichier);
	assertNotNull(stockage().getInitGraph().getSommet("a").getSuccesseur("b"));
	assertFalse(((Button) champ(animate, "runB")).isEnabled());
	assertFalse(((Button) champ(animate, "nextB")).isEnabled());

	d.setAlgo("Dijkstra");
	d.addStep(new DynamicData());
	assertTrue(new FileXML().SaveToFile(fichier.toString(), d));
	ouvrir(fichier);
	assertEquals(1, stockage().nbrSteps());
	assertTrue(((Checkbox) champ(animate, "DijkstraC")).getState());
	assertTrue(((Button) champ(animate, "runB")).isEnabled());
    }

    @Test
    void uneOrigineManquanteEstSignalee() {
	bouton("example");
	((Checkbox) champ(animate, "AEtoileC")).setState(true);
	animate.itemStateChanged(null);
	animate.dispatchEvent(new MouseEvent(animate, MouseEvent.MOUSE_PRESSED, 0, 0, 412, 137, 1, false, MouseEvent.BUTTON1));
	bouton("arrivee");
	assertEquals("h", stockage().getArrivee());
	assertTrue(((TextArea) champ(animate, "commentaire")).getText().endsWith("Pas d'origine selectionn\u00e9e\n"));
	assertEquals(0, stockage().nbrSteps());
    }

    @Test
    void backDefaitUneEtapeOuUnSommetChangeDeuxFois() {
	DynamicGraphData d = AlgorithmesTest.graphe("a", "", "a b 1");
	Sommet a = d.getInitGraph().getSommet("a");
	DynamicData etape = new DynamicData();
	Sommet avant = a.clonePoints();
	a.getSuccesseur("b").setCouleur(java.awt.Color.white);
	Sommet milieu = a.clonePoints();
	etape.addSommet(avant, milieu);
	a.setCouleur(java.awt.Color.blue);
	etape.addSommet(milieu, a.clonePoints());
	d.addStep(etape);
	d.gotoFirstStep();
	d.gotoNextStep();
	d.gotoPreviousStep();
	Sommet vu = ((GrapheData) champ(d, "VisualGD")).getSommet("a");
	assertEquals(java.awt.Color.gray, vu.getCouleur());
	assertEquals(java.awt.Color.black, vu.getSuccesseur("b").getCouleur());
    }

    @Test
    void aideAlgorithmeMontreLeParcoursGenerique() {
	anime.actionPerformed(new ActionEvent(champ(anime, "algorithme"), ActionEvent.ACTION_PERFORMED, "Algorithme"));
	for (java.awt.Frame f : java.awt.Frame.getFrames())
	    if (f instanceof DialogAlgo && f.isVisible()) {
		assertEquals(700, f.getHeight());
		f.dispose();
		return;
	    }
	fail("pas de fenetre Algorithme");
    }
}
