/*
 * An AWT component that serves as an interactive graph editor. A click adds a vertex, and a press,
 * drag and release between two vertices adds an arc. A right-click popup offers clear, print, save
 * and open, plus per-vertex actions when it opens over a vertex. All edits go to the initial graph
 * of one DynamicGraphData, whose algorithm is set back to "editeur" after clear, save and open.
 * The mouse handlers share dernierClick: a press records it, a drag draws a line from it, a
 * release joins its vertex to the one under the pointer, and popup actions use it to find the
 * vertex they change.
 */
package valrelix;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;

class Graphe extends Component 
    implements ActionListener, 
	       WindowListener {

    private PetiteBoite p;
    /**
     * Subtracted from both coordinates of a click before the new vertex is looked up and placed.
     */
    private static int eloignement = 14;

    private Point dernierClick;
    private Point tempo;
    /**
     * Index of the next vertex letter; reset to 0 on clear and set to the vertex count after
     * opening a file.
     */
    private int     compteur_lettre;
    private DynamicGraphData stockage;
    private PopupMenu popup;
    private Frame frame;
    private Image offscreen;

    public Graphe (Frame f) {
	dernierClick    = new Point(); 
	tempo           = new Point();
	compteur_lettre = 0;
	stockage        = new DynamicGraphData();
	frame           = f;
	
	stockage.setAlgo ("editeur");
	// Enabling these masks makes AWT deliver events to the overridden process methods even though
	// no listener is registered.
	enableEvents (AWTEvent.MOUSE_EVENT_MASK);
	enableEvents (AWTEvent.MOUSE_MOTION_EVENT_MASK);
	enableEvents (AWTEvent.WINDOW_EVENT_MASK);

	// Initialiser le "popup menu".
	popup = new PopupMenu();
	// The popup must be attached to this component before popup.show(this, ...) can display it.
	add (popup);
    }
    // *******************************
    // Les evenements de la souris
    // *******************************
    public void processMouseMotionEvent (MouseEvent e) {

	// Seulement si le drag commence sur un sommet.
	// Autrement, rien ne se passe.
	if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
	    if (stockage.getInitGraph().getSommet (dernierClick) != null) {
		Graphics g = getGraphics();
		tempo = new Point (e.getX(), e.getY());
		// Painting synchronously first erases the previous rubber line, so only the current one
		// stays drawn.
		paint (g);
		g.drawLine (dernierClick.x, dernierClick.y, e.getX(), e.getY());
		g.dispose();
	    }
	    // Le drag n'a pas commence sur un sommet...
	} else { super.processMouseMotionEvent (e); }
    }
    public void processMouseEvent (MouseEvent e) {

	// Aller chercher le sommet sous la souris et celui du dernier click.
	Sommet dernier = stockage.getInitGraph().getSommet (e.getPoint());
	// dernier is the vertex under the pointer now; present is the vertex under the last press.
	Sommet present = stockage.getInitGraph().getSommet (dernierClick);

	// Evenements non specifie dans Graphe
	if ( e.isMetaDown() || e.isPopupTrigger() ) {
	    // The popup point replaces the press point, so Enlever, Nommer and the weight or flow
	    // dialogs act on the vertex that was right-clicked.
	    dernierClick = new Point (e.getX(),e.getY());
	    if (dernier != null) {
		sommetOptionPopup  (true, dernier);
	    } else {
		sommetOptionPopup  (false, dernier);
	    }
	    popup.show (this,e.getX(), e.getY());
	}
	// S'il y a un mouse clicked
	else if (e.getID()  == MouseEvent.MOUSE_CLICKED) {
	  
	    // For example, a click at (100,80) looks up and creates a vertex at (86,66), but only if
	    // no vertex is found there.
	    dernierClick = new Point(e.getX() - eloignement, e.getY() - eloignement);
	    if (stockage.getInitGraph().getSommet(dernierClick) == null) {
		stockage.getInitGraph().addSommet (new Sommet (dernierClick, getLettre()));
		compteur_lettre++;
		repaint();
	    }
		
	// S'il y a un mouse released
	} else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
	    // Ajouter l'arc entre les 2 sommets
	    if ( (dernier != null) &&
		 (present != null) &&
		 !(dernier == present) ) {
		
		// Together with the identity test above, this keeps self-loops and duplicate arcs present
		// -> dernier out of the graph.
		if (present.getSuccesseur (dernier.getNom()) == null) {
		    stockage.getInitGraph().addSuccesseur (present, dernier);
		}
	    }
	    repaint();
	} else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
	    // The press point is the start for both the drag line and the release test.
	    dernierClick = new Point (e.getX(), e.getY());
	} else {
	    // Tout les autres mouse event...
	    super.processMouseEvent (e);
	}
    }
    // *******************************
    // Les evenements de User
    // *******************************
    public void actionPerformed (ActionEvent e) {
	if (e.getSource() instanceof MenuItem) {
	    MenuItem source = (MenuItem) e.getSource();
	    String action = e.getActionCommand();

	    if (action.equals ("clear")) {
		stockage.getInitGraph().removeAllSommets();
		stockage.setAlgo ("editeur");
		compteur_lettre = 0;

	    } else if (action.equals ("imprimer")) {

		imprimer(frame);

	    } else if (action.equals ("sauver")) {
		stockage.sauver (frame);
		stockage.setAlgo ("editeur");

	    } else if (action.equals ("ouvrir")) {
		stockage.ouvrir (frame);
		stockage.setAlgo ("editeur");
		// New letters continue after the loaded vertices; with 3 vertices loaded, the next one is
		// named "d".
		compteur_lettre = stockage.getInitGraph().nbrSommet();

	    } else if (action.equals ("enlever")) {
		stockage.getInitGraph().enlever (dernierClick);
		
	    } else if (action.equals ("nommer")) {
		nommer ();
		
	    } else if (action.equals ("heuristique")) {
		heuristique ();
		
	    // Les succ
	    } else if (source.getLabel().startsWith ("Flot")) {
		// Poid and Flot items use the successor's name as their command, so they fall past the
		// fixed commands and are dispatched by label prefix instead.
		changerFlot (action);
	    } else if (source.getLabel().startsWith ("Poid")) {
		changerPoid (action);
	    }

	    repaint();
	}
    }
    public void paint (Graphics g) {
	// The whole scene is drawn into an off-screen image of the current size, which is then copied
	// onto the screen with one drawImage.
	offscreen = createImage (getSize().width,getSize().height);
        Graphics og = offscreen.getGraphics();
	
	// Dessiner background gris
	og.setColor (Color.lightGray);
	og.fillRect (0,0,getSize().width, getSize().height);

	// Paint up...
	og.setClip (0,0,getSize().width, getSize().height);
	stockage.afficher (og, false, true);
	g.drawImage (offscreen,0,0,null);
        og.dispose();
    }
    // *******************************
    // Methode prive
    // *******************************
    private String getLettre (){
	// The letter comes from adding the counter to 'a'; for example, a counter of 2 gives "c".
	return String.valueOf( (char) ('a'+compteur_lettre));
    }
    private void sommetOptionPopup (boolean presentActiv, Sommet s) {

	// Les menus de base
	String items[] = {"Clear",
			  "Imprimer",
			  "Sauver",
			  "Ouvrir"};
	String commands[] = {"clear",
			     "imprimer",
			     "sauver",
			     "ouvrir"};
	// Enlever tout...
	popup.removeAll();

	
	for (int cpt=0; cpt < items.length; cpt++) {
	    MenuItem item = new MenuItem (items [cpt]);
	    item.setActionCommand (commands [cpt]);
	    item.addActionListener (this);
	    popup.add (item);
	}

	// S'il y a un sommet en activation, rajouter les items...
	if (presentActiv) {
	    popup.addSeparator();

	    // Three fixed entries come first, then one Poid entry and one Flot entry per successor;
	    // with 2 successors there are 7 entries.
	    String sups[] = new String[2*s.nbrSuccesseur()+3];
	    String sups_com[] = new String[2*s.nbrSuccesseur()+3];
	    sups[0] = "Enlever";
	    sups_com[0] = "enlever";
	    sups[1] = "Nommer";
	    sups_com[1] = "nommer";

	    sups[2] = "Heuristique";
	    sups_com[2] = "heuristique";

	    int cpt;
	    for (cpt=0; cpt < s.nbrSuccesseur(); cpt++) {
		sups[cpt+3] = "Poid -> ".concat (s.getSuccesseurAt (cpt).getNom());
		sups_com[cpt+3] = s.getSuccesseurAt (cpt).getNom();
	    }
	    // After the loop, cpt equals the successor count, so adding 3 gives the first Flot index.
	    cpt += 3;
	    for (int cpt1 = 0; cpt1 < s.nbrSuccesseur(); cpt1++) {
		sups[cpt1+cpt] = "Flot -> ".concat (s.getSuccesseurAt (cpt1).getNom());
		sups_com[cpt1+cpt] = s.getSuccesseurAt (cpt1).getNom();
	    }
	    

	    for (int cpt_supp = 0; cpt_supp < sups.length; cpt_supp++) {
		MenuItem item = new MenuItem (sups[cpt_supp]);
		item.setActionCommand (sups_com[cpt_supp]);
		item.addActionListener (this);
		popup.add (item);
	    }
	}
    }
    // ****************************
    // Methode Menu			
    // ****************************
    private void nommer () {
	// The dialog gets the graph and the last click point to find and edit the vertex there; the
	// listener repaints once the dialog closes.
	p = new PetiteBoite (frame,
			     stockage.getInitGraph(),
			     dernierClick,
			     "Nommer un sommet",
			     "Nom");
	p.addWindowListener (this);
    }
    private void changerPoid (String action) {
	p = new PetiteBoite (frame,
			     stockage.getInitGraph(),
			     dernierClick,
			     "Changer le poid",
			     action);
	p.addWindowListener (this);
    }
    private void changerFlot (String action) {
	p = new PetiteBoite (frame,
			     stockage.getInitGraph(),
			     dernierClick,
			     "Changer le Flot",
			     action);
	p.addWindowListener (this);
    }
    private void heuristique () {
	p = new PetiteBoite (frame,
			     stockage.getInitGraph(),
			     dernierClick,
			     "Changer l'heuristique",
			     "Heuristique");
	p.addWindowListener (this);
    }

    // Evenements de PetiteBoite
    public void windowClosing (WindowEvent e) {
    }
    public void windowClosed (WindowEvent e) {
	// Changes made in a PetiteBoite only become visible after this repaint.
	repaint ();
    }
    public void windowDeiconified (WindowEvent e) {
    }
    public void windowIconified (WindowEvent e) { 
    }
    public void windowActivated (WindowEvent e) {
    }
    public void windowDeactivated (WindowEvent e) {
    }
    public void windowOpened (WindowEvent e) {
    }

    // *******************************
    // Methode d'affichage
    // *******************************
    private void imprimer (Frame frame) {
	PrintJob pjob = getToolkit().getPrintJob (frame, "Graphe", new Properties());
	// getPrintJob returns null when the user cancels the print dialog.
	if (pjob == null) {
	    return;
	}
	Graphics pg = pjob.getGraphics();
	Dimension size = getSize();
	Dimension pagesize = pjob.getPageDimension();
	// Centres the component on the page; for example, a 600-wide page and a 400-wide component
	// shift drawing right by 100.
	pg.translate ((pagesize.width - size.width)/2,
		      (pagesize.height - size.height)/2);
	pg.drawRect (0,0,size.width, size.height);

	// Limiter l'impression a la taille du composant
	pg.setClip (0,0,size.width,size.height);
	// Component.print draws through paint, so the printed page shows the same rendering as the
	// screen.
	print (pg);
	pg.dispose();
	pjob.end();
    }
}
