/*
 * An AWT component that builds the whole window around a graph view: the control buttons, a colour
 * legend, a speed slider, a group of algorithm checkboxes, a step slider with a zoom slider, and
 * two read-only text areas. The user picks an algorithm, then right-clicks a vertex to set the
 * origin (and for some algorithms the arrival). That triggers algo(), which runs the matching
 * algorithm class on the shared DynamicGraphData and sizes the step sliders from
 * stockage.nbrSteps(). The step slider, Next/Back, typed step numbers or an AlgoRun thread then
 * move through the recorded steps. paint() draws the current step of stockage through an offscreen
 * image.
 */
package valrelix;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

class Animate extends Component implements ActionListener, ItemListener, AdjustmentListener {

    /**
     * Shared graph and step store, read by paint(), filled by the algorithm classes and handed to
     * every AlgoRun; example() replaces this instance with one built from the example file.
     */
    private DynamicGraphData stockage = new DynamicGraphData();
    private PopupMenu popup;
    private Frame frame;
    /**
     * Position of the last press, click or right-click; origine() and arrivee() use it to find the
     * vertex the popup was opened on.
     */
    private Point dernierClick;
    private TextArea algo, commentaire;
    private CheckboxGroup cbg;
    /**
     * Rebuilt on every paint() and passed to each new AlgoRun, which therefore gets the most
     * recent buffer.
     */
    private Image offscreen;
    private Scrollbar avancement, zoom, vitesseS;
    /**
     * Null whenever no run or stepping session exists; pause, algorithm change and reset drop it,
     * and next/back create one on demand.
     */
    private AlgoRun algorun = null;
    private Button resetB, pauseB, runB, nextB, backB, exampleB, inB, outB;
    private Checkbox biparti, coloration, flots, DijkstraC, AEtoileC, AC, LargeurC, LexicoC;
    private TextField avancementMin, avancementMax;
    /**
     * Mirrors vitesseS; it starts at 1 to match that slider's initial value.
     */
    private int vitesse = 1;

    public Animate(Frame fenetre) {
	frame = fenetre;
	frame.setLayout(new BorderLayout());
	popup = new PopupMenu();
	
	// panel avec boutons
	Panel p1 = new Panel();
	// Thirteen rows: six buttons, six legend entries and the speed panel.
	p1.setLayout(new GridLayout(13, 1));
	frame.add(p1, BorderLayout.EAST);
	resetB = new Button("Reset");
	resetB.setEnabled(true);
	resetB.setActionCommand("reset");
	resetB.addActionListener(this);
	p1.add(resetB);
	pauseB = new Button("Pause");
	pauseB.setEnabled(false);
	pauseB.setActionCommand("pause");
	pauseB.addActionListener(this);
	p1.add(pauseB);
	runB = new Button("Run");
	runB.setEnabled(false);
	runB.setActionCommand("run");
	runB.addActionListener(this);
	p1.add(runB);
	nextB = new Button("Next");
	nextB.setEnabled(false);
	nextB.setActionCommand("next");
	nextB.addActionListener(this);
	p1.add(nextB);
	backB = new Button("Back");
	backB.setEnabled(false);
	backB.setActionCommand("back");
	backB.addActionListener(this);
	p1.add(backB);
	exampleB = new Button("Example");
	exampleB.setEnabled(true);
	exampleB.setActionCommand("example");
	exampleB.addActionListener(this);
	p1.add(exampleB);

	// les classes pour afficher la signification des couleurs
	Color c[] = { Color.green, Color.blue, new Color(238, 208, 161),
		      Color.red, Color.magenta, Color.white };
	String s[] = { "sommet traite", "sommet choisi", "sommet ouvert",
		       "sommet non explore", "sommet & arc modifie",
		       "plus court chemin" };


	for (int i=0; i<s.length; i++) {
	    Panel p = new Panel();
	    p.setLayout(new BorderLayout());
	    Panel r = new Panel();
	    p.add(r, BorderLayout.WEST);
	    r.add(new Rect(c[i]));
	    p.add(new Label(s[i]), BorderLayout.CENTER);
	    p1.add(p);
	}

	// la vitesse de l'algorithme
	Panel p = new Panel();
	// Value 1, visible amount 2, range 0 to 20; because an AWT Scrollbar's value cannot exceed
	// maximum minus visible amount, the speed goes from 0 to 18.
	vitesseS = new Scrollbar(Scrollbar.HORIZONTAL, 1, 2, 0, 20);
	vitesseS.addAdjustmentListener(this);
	p.add(vitesseS);
	p.add(new Label("Vitesse"));
	p1.add(p);
	
	// panel des checkbox algorithme
	Panel p2 = new Panel();
	p2.setLayout(new FlowLayout());
	frame.add(p2, BorderLayout.NORTH);
	// The group makes the eight algorithm boxes exclusive. itemStateChanged stores the selected
	// box's label as the algorithm name, so the labels must match the strings compared in algo(),
	// sommetOptionPopup() and the "ouvrir" branch.
	cbg = new CheckboxGroup();
	biparti = new Checkbox("Biparti", cbg, false);
	biparti.addItemListener(this);
	p2.add(biparti);
	coloration = new Checkbox("Coloration", cbg, false);
	coloration.addItemListener(this);
	p2.add(coloration);
	flots = new Checkbox("Flot", cbg, false);
	flots.addItemListener(this);
	p2.add(flots);
	DijkstraC = new Checkbox("Dijkstra", cbg, false);
	DijkstraC.addItemListener(this);
	p2.add(DijkstraC);
	AEtoileC = new Checkbox("A*", cbg, false);
	AEtoileC.addItemListener(this);
	p2.add(AEtoileC);
	AC = new Checkbox("A", cbg, false);
	AC.addItemListener(this);
	p2.add(AC);
	LargeurC = new Checkbox("Largeur", cbg, false);
	LargeurC.addItemListener(this);
	p2.add(LargeurC);
	LexicoC = new Checkbox("Lexico", cbg, false);
	LexicoC.addItemListener(this);
	p2.add(LexicoC);

	// panel en bas (algo, commentaire, scrollbar, ...)
	Panel p3 = new Panel();
	p3.setBackground(Color.white.darker());
	p3.setLayout(new BorderLayout());
	frame.add(p3, BorderLayout.SOUTH);
	algo = new TextArea("", 5, 31, TextArea.SCROLLBARS_BOTH);
	algo.setEditable(false);
	commentaire = new TextArea("", 5, 31, TextArea.SCROLLBARS_BOTH);
	commentaire.setEditable(false);
	Panel r = new Panel();
	r.setLayout(new GridLayout(1,2));
	r.add(algo);
	r.add(commentaire);
	p3.add(r, BorderLayout.CENTER);

	// panel pour les scrollbars
	Panel p4 = new Panel();
	p4.setBackground(Color.lightGray);
	p4.setLayout(new BorderLayout());
	p3.add(p4, BorderLayout.NORTH);
	
	Panel r2 = new Panel();
	r2.setLayout(new GridLayout(2,1));
	p4.add(r2, BorderLayout.WEST);
	// texfields pour visualiser instructions et nombre max
	avancementMin = new TextField("", 3);
	avancementMin.addActionListener(this);
	r2.add(avancementMin);	
	inB = new Button("-");
	inB.setActionCommand("in");
	inB.addActionListener(this);
	r2.add(inB);
	p4.add(r2, BorderLayout.EAST);
	avancementMax = new TextField("", 3);
	avancementMax.setEditable(false);
	r2.add(avancementMax);	
	outB = new Button("+");
	outB.setActionCommand("out");
	outB.addActionListener(this);
	r2.add(outB);
	
	// Both sliders start with empty ranges until algo() or "ouvrir" sets their maxima to
	// nbrSteps()+1. AWT raises a visible amount of 0 to 1, so the highest value avancement can
	// reach is getMaximum()-1.
	avancement = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 0);
	avancement.addAdjustmentListener(this);
	zoom = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 0);
	zoom.addAdjustmentListener(this);
	
	//pour les textfields et les scrollbars
	Panel p5 = new Panel();
	p5.setLayout(new GridLayout(4, 1));
	p5.add(new Panel());
	p5.add(avancement);
	Panel p6 = new Panel();
	p6.setLayout(new BorderLayout());
	p5.add(p6);
	
	//pour les labels
	Panel p7 = new Panel();
	p7.setLayout(new FlowLayout());
	p7.add(new Label("Algorithme"));
	p7.add(new Label("Commentaire"));
	
	p6.add(zoom, BorderLayout.CENTER);
	p4.add(p5, BorderLayout.CENTER);

	// Enabling these masks sends mouse events to processMouseEvent and processMouseMotionEvent
	// without registering listeners.
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	// The popup is attached to this component so it can be shown over it; sommetOptionPopup
	// rebuilds its items on each right-click.
	popup = new PopupMenu();
	add(popup);

	fenetre.setSize(640, 400);
    }

    // les listeners
    public void actionPerformed(ActionEvent event) {
	// Commands come from the buttons, the popup items and the text typed into avancementMin; text
	// that matches no branch is ignored.
	String command = event.getActionCommand();
	if (command.equals("imprimer")) {
	    imprimer(frame);
	
	} else if (command.equals("in")) { // on zoom in
	    // Zoom in halves the window and starts it at the current step. For example, with zoom
	    // ranging over 101, a visible amount of 40 and avancement at 10, the window becomes 10 to
	    // 30 and the fields show 11 and 30.
	    zoom.setValue(avancement.getValue());
	    zoom.setVisibleAmount(zoom.getVisibleAmount()/2);
	    avancement.setMaximum(zoom.getValue()+zoom.getVisibleAmount());
	    avancement.setMinimum(zoom.getValue());
	    avancementMin.setText(String.valueOf(avancement.getValue()+1));
	    avancementMax.setText(String.valueOf(avancement.getMaximum()));

	} else if (command.equals("out")) { // on zoom out
	    // Zoom out is the same as zoom in, but doubles the visible amount instead of halving it.
	    zoom.setValue(avancement.getValue());
	    zoom.setVisibleAmount(zoom.getVisibleAmount()*2);
	    avancement.setMaximum(zoom.getValue()+zoom.getVisibleAmount());
	    avancement.setMinimum(zoom.getValue());
	    avancementMin.setText(String.valueOf(avancement.getValue()+1));
	    avancementMax.setText(String.valueOf(avancement.getMaximum()));
	    
	} else if (command.equals("sauver")) {
	    stockage.sauver(frame);

	} else if (command.equals("ouvrir")) {
	    // reset() runs first so the old run, origin, arrival and algorithm do not carry over to
	    // the loaded file. The sliders and buttons are restored only when the file names an
	    // algorithm other than the editor.
	    reset();
	    stockage.ouvrir(frame);
	    if (!stockage.getAlgo().equals("") && !stockage.getAlgo().equals("editeur")) {   
	    if (stockage.getAlgo().equals("Flot")) {
		flots.setState(true);
		cbg.setSelectedCheckbox(flots);
	    } else if (stockage.getAlgo().equals("Dijkstra")) {
		DijkstraC.setState(true);
		cbg.setSelectedCheckbox(DijkstraC);
	    } else if (stockage.getAlgo().equals("A*")) {
		AEtoileC.setState(true);
		cbg.setSelectedCheckbox(AEtoileC);
	    } else if (stockage.getAlgo().equals("A")) {
		AC.setState(true);
		cbg.setSelectedCheckbox(AC);
	    } else if (stockage.getAlgo().equals("Largeur")) {
		LargeurC.setState(true);
		cbg.setSelectedCheckbox(LargeurC);
	    } else if (stockage.getAlgo().equals("Lexico")) {
		LexicoC.setEnabled(true);
		cbg.setSelectedCheckbox(LexicoC);
	    } else if (stockage.getAlgo().equals("Coloration")) {
		coloration.setEnabled(true);
		cbg.setSelectedCheckbox(coloration);
	    } else if (stockage.getAlgo().equals("Biparti")) {
		coloration.setEnabled(true);
		cbg.setSelectedCheckbox(biparti);
	    }
	    // A file with 5 steps gives a maximum of 6, so positions run from 0 to 5 and the fields
	    // count from 1 to 6; the position shown is the file's saved current step.
	    avancement.setMaximum(stockage.nbrSteps()+1);
	    avancement.setValue(stockage.getCurrentStepIndex());
	    avancementMin.setText(String.valueOf(stockage.getCurrentStepIndex()+1));
	    avancementMax.setText(String.valueOf(stockage.nbrSteps()+1));
	    zoom.setMaximum(stockage.nbrSteps()+1);
	    zoom.setVisibleAmount(stockage.nbrSteps()+1);
	    runB.setEnabled(true);
	    nextB.setEnabled(true);
	    backB.setEnabled(true);
	    }
	    repaint();

	} else if (command.equals("reset")) {
	    reset();

	} else if (command.equals("pause")) {
	    // The thread is stopped and dropped, so a later Next or Back builds a new AlgoRun that
	    // starts from the current step index.
	    if (algorun != null) {
		algorun.stopper();
	    }
	    algorun = null;
	    nextB.setEnabled(true);
	    backB.setEnabled(true);
	    runB.setEnabled(true);

	} else if (command.equals("run")) {
	    // Each Run builds a new AlgoRun from the current speed, buffer and window size. The
	    // buttons and fields are passed in so the thread can update them itself; Next and Back
	    // stay disabled while it runs.
	    algorun = new AlgoRun(stockage, getGraphics(), avancement, backB,
				  pauseB, runB, avancementMin, vitesse, offscreen,
				  frame.getSize().width, frame.getSize().height, commentaire, algo);
	    algorun.start();
	    nextB.setEnabled(false);
	    backB.setEnabled(false);
	    pauseB.setEnabled(true);

	} else if (command.equals("next")) {
	    // Created on demand so that stepping works without a running thread; an existing AlgoRun
	    // is reused.
	    if (algorun == null) {
		algorun = new AlgoRun(stockage, getGraphics(), avancement, backB,
				      pauseB, runB, avancementMin, vitesse, offscreen,
				      frame.getSize().width, frame.getSize().height, commentaire, algo);
	    }
	    algorun.next();
	    // More steps remain while the index is below the last reachable value. For example, with a
	    // maximum of 6, index 4 keeps Next enabled, while index 5 disables both Next and Run.
	    if (avancement.getMaximum()-1 > stockage.getCurrentStepIndex()) {
		nextB.setEnabled(true);
	    } else {
		nextB.setEnabled(false);
		runB.setEnabled(false);
	    }
	    backB.setEnabled(true);
	    
	} else if (command.equals("back")) { 
	    if (algorun == null) {
		algorun = new AlgoRun(stockage, getGraphics(), avancement, backB,
				      pauseB, runB, avancementMin, vitesse, offscreen,
				      frame.getSize().width, frame.getSize().height, commentaire, algo);
	    }
	    algorun.previous();
	    // The lower bound is the slider minimum, which zooming can raise, so Back stops at the
	    // start of the zoom window rather than at step 0.
	    if (avancement.getMinimum() < stockage.getCurrentStepIndex()) {
		backB.setEnabled(true);
	    } else {
		backB.setEnabled(false);
	    }
	    nextB.setEnabled(true);
	    runB.setEnabled(true);
	    
	} else if (command.equals("example")) { 
	    example();
	    
	} else if (command.equals("origine")) {
	    origine();

	} else if (command.equals("arrivee")) {
	    arrivee();

	} else if (command.matches("[0-9]{1,9}") && Integer.parseInt(command) > 0 && Integer.parseInt(command) <= avancement.getMaximum()) {
	    stockage.setCurrentStepIndex(Integer.parseInt(command)-1);
	    repaint();
	    avancement.setValue(Integer.parseInt(command)-1);
	    // Typing the maximum means the last step, so only Back stays enabled; typing 1 means the
	    // first step, so Back is disabled.
	    if (Integer.parseInt(command) == avancement.getMaximum()) {
		nextB.setEnabled(false);
		runB.setEnabled(false);
		backB.setEnabled(true);
	    } else if(Integer.parseInt(command) == 1) {
		backB.setEnabled(false);
		nextB.setEnabled(true);
		runB.setEnabled(true);
	    } else {
		nextB.setEnabled(true);
		runB.setEnabled(true);
		backB.setEnabled(true);
	    }
	}
    }
    
    public void itemStateChanged(ItemEvent event) {	
	// Changing the algorithm discards the run and step range and rebuilds the steps from the
	// initial graph. Unlike reset(), this keeps the chosen origin and arrival.
	String nom = cbg.getSelectedCheckbox().getLabel();
	stockage.setAlgo(nom);
	pauseB.setEnabled(false);
	runB.setEnabled(false);
	nextB.setEnabled(false);
	backB.setEnabled(false);
	algorun = null;
	avancementMax.setText("");
	avancementMin.setText("");
	avancement.setMaximum(0);
	zoom.setMaximum(0);
	stockage.Init(stockage.getInitGraph(),0,0);
	stockage.gotoFirstStep();
	repaint();
    }
    
    // le scrollbar : << avancement >> et << vitesse >>
    public void adjustmentValueChanged(AdjustmentEvent event) {
	if (event.getAdjustable() == avancement) {

	    // The slider value is a 0-based position; position k shows the texts of step k-1, and
	    // position 0 appends nothing. The texts are appended, never replaced, so both areas build
	    // up a log, even when moving backwards.
	    stockage.setCurrentStepIndex(event.getValue());
	    avancementMin.setText(String.valueOf(avancement.getValue()+1));
	    repaint();

	    if (event.getValue() > 0) {
		commentaire.append(stockage.getStepAt(event.getValue()-1).getCommentaire());
		algo.append(stockage.getStepAt(event.getValue()-1).getAlgo());
	    }
	    
	    if (avancement.getMinimum() == avancement.getValue()) {
		backB.setEnabled(false);
	    } else {
		backB.setEnabled(true);
	    }
	    // Maximum equal to value+1 means the last reachable position, given the visible amount of
	    // 1.
	    if (avancement.getMaximum() ==  avancement.getValue() + 1) {
		runB.setEnabled(false);
		nextB.setEnabled(false);
	    } else {
		runB.setEnabled(true);
		nextB.setEnabled(true);
	    }
	} else if (event.getAdjustable() == vitesseS) {
	    // A running AlgoRun gets the new speed at once; otherwise it is used when the next AlgoRun
	    // is built.
	    vitesse = vitesseS.getValue();
	    if (algorun != null) {
		algorun.setVitesse(vitesse);
	    }
	} else if (event.getAdjustable() == zoom) {
	    // Moving the zoom slider moves the step window. For example, the window 10 to 30 becomes
	    // 11 to 31 when zoom moves to 11, and the current step jumps to the new start.
	    if (avancement.getMinimum() < event.getValue()) {
		avancement.setMaximum(avancement.getMaximum() + 1);
	    } else {
		avancement.setMaximum(avancement.getMaximum() - 1);
	    }
	    avancement.setMinimum(event.getValue());
	    avancement.setValue(avancement.getMinimum());
	    stockage.setCurrentStepIndex(avancement.getValue());
	    avancementMin.setText(String.valueOf(avancement.getMinimum()+1));
	    avancementMax.setText(String.valueOf(avancement.getMaximum()));
	    repaint();
	}
    }

    // Pour mouse et mouse motion events
    
    public void paint(Graphics graph) {
	// Double buffering: a new image the size of the component is filled with grey, stockage draws
	// the current step into it, and the result is copied to the screen in one call. The clip on
	// the graph argument limits what gets copied, which origine() and arrivee() rely on.
	offscreen = createImage(getSize().width, getSize().height);
	Graphics offgraph = offscreen.getGraphics();
	offgraph.setColor(Color.lightGray);
	offgraph.fillRect(0, 0, getSize().width, getSize().height);
	offgraph.setClip(0, 0, getSize().width, getSize().height);
	stockage.afficher(offgraph);
	graph.drawImage(offscreen, 0, 0, null);
	offgraph.dispose();
    }

    public void processMouseEvent(MouseEvent event) {
	// isMetaDown reports the right button, and isPopupTrigger covers platforms whose popup gesture
	// differs. The vertex under the cursor decides whether the popup offers the vertex items.
	if (event.isMetaDown() || event.isPopupTrigger() ) {
	    //clic droit
	    dernierClick = new Point(event.getX(), event.getY());
	    Sommet click = stockage.getInitGraph().getSommet(new Point(event.getX(), event.getY()));
	    if (click != null) {
		sommetOptionPopup(true, click);
	    } else {
		sommetOptionPopup(false, click);
	    }
	    popup.show(this,event.getX(), event.getY());
	
	} else if (event.getID() == MouseEvent.MOUSE_CLICKED || event.getID() == MouseEvent.MOUSE_PRESSED) {
	    dernierClick = new Point(event.getX(), event.getY());
	} else if (event.getID() != MouseEvent.MOUSE_RELEASED) {
	    super.processMouseEvent(event);	    
	}
    }
	
    public void processMouseMotionEvent(MouseEvent event) {
	// Drag events are consumed here; other motion events go to the superclass.
	if (event.getID() != MouseEvent.MOUSE_DRAGGED) {
	    super.processMouseMotionEvent(event);
	}
    }
  
    /**
     * The popup is rebuilt each time with Imprimer, Sauver and Ouvrir. On a vertex, Flot, A* and A
     * also offer Origine and Arrivee, the other five algorithms only Origine, and an unnamed
     * algorithm returns before the separator is added.
     */
    private void sommetOptionPopup(boolean on, Sommet sommet) {
	String[] nomItem = { "Imprimer", "Sauver", "Ouvrir" };
	String[] command = { "imprimer", "sauver", "ouvrir" };
	popup.removeAll();
	for (int i = 0; i < nomItem.length; i++) {
	    MenuItem item = new MenuItem(nomItem[i]);
	    item.setActionCommand(command[i]);
	    item.addActionListener(this);
	    popup.add(item);
	}
	if (on) {
	    String[] nomItem2;
	    String[] command2;
	    if (stockage.getAlgo().equals("Flot") || stockage.getAlgo().equals("A*") || stockage.getAlgo().equals("A")) {
		nomItem2 = new String[] { "Origine", "Arrivee" };
		command2 = new String[] { "origine", "arrivee" };
	    } else if (stockage.getAlgo().equals("Dijkstra") || stockage.getAlgo().equals("Largeur") || stockage.getAlgo().equals("Coloration") ||
		stockage.getAlgo().equals("Lexico") || stockage.getAlgo().equals("Biparti")) {
		nomItem2 = new String[] { "Origine" };
		command2 = new String[] { "origine" };
	    } else {
		return;
	    }
	    popup.addSeparator();
	    for (int i = 0; i < nomItem2.length; i++) {
		MenuItem item = new MenuItem(nomItem2[i]);
		item.setActionCommand(command2[i]);
		item.addActionListener(this);
		popup.add(item);
	    }
	}
    }

    
    //implementation algorithme
    public void algo() {
	// Previous steps are cleared first. An origin is required for every algorithm, and an arrival
	// only for Flot, A* and A; if either is missing, only a message is logged and the sliders are
	// left as they are.
	stockage.setSteps(new Vector<>());
	if (cbg.getSelectedCheckbox() != null ) {
	    commentaire.append("Algo : ".concat(stockage.getAlgo().concat("\n")));
	    if (stockage.getOrigine().equals("")) {
		commentaire.append("Pas d'origine selectionn\u00e9e\n");

	    } else if (stockage.getArrivee().equals("") && (stockage.getAlgo().equals("Flot")
						      || stockage.getAlgo().equals("A*") || stockage.getAlgo().equals("A"))) {
		commentaire.append("Pas d'arrivee selectionn\u00e9e\n");
		
	    } else {
		// Each branch calls Initialiser and then Explorer on the shared store; Dijkstra, A*, A,
		// Largeur and Lexico also call Afficher.
		if (stockage.getAlgo().equals("Biparti")) {
		    commentaire.append("Algo de couplage");
		    Biparti couplage = new Biparti(stockage);
		    couplage.Initialiser();
		    couplage.Explorer();

		} else if (stockage.getAlgo().equals("Coloration")) {
		    Coloration algoColoration = new Coloration(stockage);
		    algoColoration.Initialiser();
		    algoColoration.Explorer();

		} else if (stockage.getAlgo().equals("Flot")) {
		    FordFulkerson fulkerson = new FordFulkerson(stockage);
		    fulkerson.Initialiser();
		    fulkerson.Explorer();
		    
		} else if (stockage.getAlgo().equals("Dijkstra")) {
		    Dijkstra dijkstra = new Dijkstra(stockage);
		    dijkstra.Initialiser();
		    dijkstra.Explorer();
		    dijkstra.Afficher();
		    
		} else if (stockage.getAlgo().equals("A*")) {
		    A aEtoile = new A(stockage);
		    aEtoile.Initialiser();
		    aEtoile.Explorer();
		    aEtoile.Afficher();
		    
		} else if (stockage.getAlgo().equals("A")) {
		    A_vol aVol = new A_vol(stockage);
		    aVol.Initialiser();
		    aVol.Explorer();
		    aVol.Afficher();
		    
		} else if (stockage.getAlgo().equals("Largeur")) {
		    Largeur largeur = new Largeur(stockage);
		    largeur.Initialiser();
		    largeur.Explorer();
		    largeur.Afficher();
		    
		} else if (stockage.getAlgo().equals("Lexico")) {
		    Lexico lexico = new Lexico(stockage);
		    lexico.Initialiser();
		    lexico.Explorer();
		    lexico.Afficher();
		}
		
		// Afterwards the view returns to position 0, shown as "1", and the zoom window covers
		// every position.
		avancementMax.setText(String.valueOf(stockage.nbrSteps()+1));
		avancementMin.setText("1");
		avancement.setMaximum(stockage.nbrSteps()+1);
		avancement.setValue(0);
		zoom.setMaximum(stockage.nbrSteps()+1);
		zoom.setVisibleAmount(stockage.nbrSteps()+1);
		runB.setEnabled(true);
		nextB.setEnabled(true);
		repaint();
	    }
	}
    }
    
    // un exemple
    public void example() {
	// par defaut on charge le fichier d'exemple
	reset();
	// The path is relative to the working directory. If the file loads, the store is replaced by a
	// new DynamicGraphData built from it; if it does not, only the reader's last error is printed.
	FileXML file = new FileXML();
	DynamicGraphData g = file.ReadFromFile("exemples/zz_exemple.grf");
	if (g != null) {
	    stockage = new DynamicGraphData(g);
	    repaint();
	    if (cbg.getSelectedCheckbox() != null) {
		// Making a hidden, unchecked box with the same label the group's selection clears the
		// visible box, but the group still reports a selection.
		cbg.setSelectedCheckbox(new Checkbox(cbg.getSelectedCheckbox().getLabel(), cbg, false));
	    }
	} else {
	    System.out.println(file.getLastError());
	}
    }

    // Sommet Origine
    public void origine() {
	// An existing origin is erased first: clipping to the 30 by 30 square at that vertex and
	// repainting with the name cleared redraws only that area. A fresh Graphics is then taken,
	// because clipRect can only shrink the clip.
	Graphics g = getGraphics();
	if (stockage.getOrigine().length() > 0)  {
	    // on efface l'etiquette precedent
	    g.clipRect(stockage.getInitGraph().getSommet(stockage.getOrigine()).getX(),
		       stockage.getInitGraph().getSommet(stockage.getOrigine()).getY(),
		       30, 30);
	    stockage.setOrigine("");
	    paint(g);
	    g.dispose();
	    g = getGraphics();
	}
	// Earlier results are discarded before the origin is set. The Origine item is only offered on
	// a vertex, so the vertex lookup at dernierClick is expected to find one.
	stockage.Init(stockage.getInitGraph(), 0, 0);
	stockage.gotoFirstStep();
	stockage.setOrigine(stockage.getInitGraph().getSommet(dernierClick).getNom());
	commentaire.append("Sommet Origine : ");
	commentaire.append(stockage.getOrigine() + "\n");
	g.clipRect(stockage.getInitGraph().getSommet(stockage.getOrigine()).getX(),
		   stockage.getInitGraph().getSommet(stockage.getOrigine()).getY(),
		   30, 30);
	paint(g);
	g.dispose();
	// The algorithm is rerun only while the group's selected box is checked, so choosing a vertex
	// recomputes the steps at once.
	if (cbg.getSelectedCheckbox().getState()) {
	     algo();
	}
    }

    // Sommet arrivee
    public void arrivee() {
	// The same steps as origine(), applied to the arrival vertex.
	Graphics g = getGraphics();
	if (stockage.getArrivee().length() > 0)  {
	    // on efface l'etiquette precedent
	    g.clipRect(stockage.getInitGraph().getSommet(stockage.getArrivee()).getX(),
		       stockage.getInitGraph().getSommet(stockage.getArrivee()).getY(),
		       30, 30);
	    stockage.setArrivee("");
	    paint(g);
	    g.dispose();
	    g = getGraphics();
	}
	stockage.Init(stockage.getInitGraph(), 0, 0);
	stockage.gotoFirstStep();
	stockage.setArrivee(stockage.getInitGraph().getSommet(dernierClick).getNom());
	commentaire.append("Sommet Arrivee : ");
	commentaire.append(stockage.getArrivee().concat("\n"));
	g.clipRect(stockage.getInitGraph().getSommet(stockage.getArrivee()).getX(),
		   stockage.getInitGraph().getSommet(stockage.getArrivee()).getY(),
		   30, 30);
	paint(g);
	g.dispose();
	if (cbg.getSelectedCheckbox().getState()) {
	     algo();
	}
    }

    //reset l'application
    public void reset() {
	// Returns the view to its starting state: run and slider ranges cleared, origin, arrival and
	// algorithm name emptied, steps rebuilt from the initial graph, and a RESET marker logged.
	DijkstraC.setState(false);
	AEtoileC.setState(false);
	AC.setState(false);
	LargeurC.setState(false);
	LexicoC.setState(false);
	pauseB.setEnabled(false);
	runB.setEnabled(false);
	nextB.setEnabled(false);
	backB.setEnabled(false);
	algorun = null;
	avancementMax.setText("");
	avancementMin.setText("");
	avancement.setMaximum(0);
	zoom.setMaximum(0);
	stockage.setOrigine("");
	stockage.setArrivee("");
	stockage.setAlgo("");
	stockage.Init(stockage.getInitGraph(),0,0);
	stockage.gotoFirstStep();
	if (cbg.getSelectedCheckbox() != null) {
	    cbg.setSelectedCheckbox(new Checkbox(cbg.getSelectedCheckbox().getLabel(), cbg, false));
	}
	repaint();
	commentaire.append("\n");
	commentaire.append("--- RESET ---\n");
    }

    // pour l'option imprimer
    private void imprimer(Frame frame) {
	// getPrintJob returns null when the user cancels the dialog. Otherwise the component is
	// centred on the page, for example shifted by 100 when the page is 600 wide and the component
	// 400, framed, and drawn through print(), which calls paint().
	Properties props = new Properties();
	PrintJob pjob = getToolkit().getPrintJob(frame, "Graphe", props);
	if (pjob == null) {
	    return;
	}
	Graphics pgraph = pjob.getGraphics();
	Dimension dim = getSize();
	Dimension pgdim = pjob.getPageDimension();
	pgraph.translate((pgdim.width-dim.width)/2,(pgdim.height-dim.height)/2);
	pgraph.drawRect(0,0,dim.width,dim.height);
	pgraph.setClip(0,0,dim.width,dim.height);
	print(pgraph);
	pgraph.dispose();
	pjob.end();
    }
}
