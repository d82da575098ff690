/*
 * Round-trips graph files: the first test saves a graph with flows, heuristics, colours and one
 * recorded step, reads it back with a new FileXML and compares field by field; the second expects
 * malformed XML to give null and a stored error carrying its line number.
 */
package valrelix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import ralraNor.AlxXMLioException;

class FileXMLTest {

    @Test
    void sauverPuisOuvrirRendLeGrapheEtSesEtapes(@TempDir Path dossier) {
	DynamicGraphData d = AlgorithmesTest.graphe("a", "b", "a-b 7", "b c 3");
	GrapheData g = d.getInitGraph();
	g.getSommet("a").setHeuristique(4);
	g.getSommet("a").getSuccesseur("b").setFlot(2);
	g.getSommet("c").setCouleur(new Color(238, 208, 161));
	g.getSommet("b").getSuccesseur("c").setCouleur(Color.white);
	d.setAlgo("Dijkstra");
	DynamicData etape = new DynamicData();
	// Both copies are taken before the colour change, so the step records b's old and new state;
	// the test expects the old copy to come back gray.
	Sommet avant = g.getSommet("b").clonePoints();
	Sommet apres = g.getSommet("b").clonePoints();
	apres.setCouleur(Color.blue);
	etape.addSommet(avant, apres);
	// Leading and embedded newlines check that multi-line step text is read back unchanged.
	etape.setAlgo("\nOUVERTS <- { a }\nFERMES <- { }");
	etape.setCommentaire("\nligne 1\nligne 2");
	d.addStep(etape);

	String fichier = dossier.resolve("g.grf").toString();
	assertTrue(new FileXML().SaveToFile(fichier, d));
	// A separate FileXML instance reads the file, so nothing can carry over from the one that
	// wrote it.
	DynamicGraphData lu = new FileXML().ReadFromFile(fichier);

	assertEquals("a", lu.getOrigine());
	assertEquals("b", lu.getArrivee());
	assertEquals("Dijkstra", lu.getAlgo());
	GrapheData gl = lu.getInitGraph();
	assertEquals(3, gl.nbrSommet());
	for (int i = 0; i < 3; i++) {
	    // Reloaded vertices and successors are looked up by name, so the reader need not keep the
	    // original order.
	    Sommet s = g.sommetAt(i), sl = gl.getSommet(s.getNom());
	    assertEquals(s.getLocation(), sl.getLocation());
	    assertEquals(s.getCouleur(), sl.getCouleur());
	    assertEquals(s.getHeuristique(), sl.getHeuristique());
	    assertEquals(s.nbrSuccesseur(), sl.nbrSuccesseur());
	    for (int j = 0; j < s.nbrSuccesseur(); j++) {
		Successeur su = s.getSuccesseurAt(j), sul = sl.getSuccesseur(su.getNom());
		assertEquals(su.getPoid(), sul.getPoid());
		assertEquals(su.getFlot(), sul.getFlot());
		assertEquals(su.getCouleur(), sul.getCouleur());
	    }
	}
	assertEquals(1, lu.nbrSteps());
	assertEquals("\nligne 1\nligne 2", lu.getStepAt(0).getCommentaire());
	assertEquals("\nOUVERTS <- { a }\nFERMES <- { }", lu.getStepAt(0).getAlgo());
	assertEquals(Color.blue, ((Sommet) lu.getStepAt(0).getNewSommets().elementAt(0)).getCouleur());
	assertEquals(Color.gray, ((Sommet) lu.getStepAt(0).getOldSommets().elementAt(0)).getCouleur());
    }

    @Test
    void unFichierQuiNestPasUnGrapheEstRefuse(@TempDir Path dossier) throws Exception {
	Path fichier = dossier.resolve("faux.grf");
	Files.writeString(fichier, "<?xml version=\"1.0\"?>\n<DYNAMIC_GRAPH Origin=a>\n");
	FileXML f = new FileXML();
	assertNull(f.ReadFromFile(fichier.toString()));
	// Here ReadFromFile signals failure by returning null, and the test then fetches the cause
	// with getLastError.
	AlxXMLioException e = assertInstanceOf(AlxXMLioException.class, f.getLastError());
	assertEquals(2, e.getLigneErreur());
	assertTrue(e.toString().startsWith("Erreur XML ligne 2 : "));
    }
}
