package valrelix;

import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;

//***************************************************************************************
// CLASSE ALGORUN
//   Joue les etapes enregistrees par un algorithme : une a une (Next, Back)
//   ou a la suite dans son propre thread (Run), jusqu'a la derniere ou a Pause.
//***************************************************************************************

class AlgoRun extends Thread {

    private DynamicGraphData stockage;
    private Graphics graph;
    private Scrollbar avancement;
    private Button backB, pauseB, runB;
    private TextField avancementMin;
    private int vitesse;
    private Image offscreen;
    private int width, height;
    private TextArea commentaire, algo;
    private boolean continuer = true;

    AlgoRun(DynamicGraphData stockage, Graphics graph, Scrollbar avancement, Button backB,
	    Button pauseB, Button runB, TextField avancementMin, int vitesse, Image offscreen,
	    int width, int height, TextArea commentaire, TextArea algo) {
	this.stockage = stockage;
	this.graph = graph;
	this.avancement = avancement;
	this.backB = backB;
	this.pauseB = pauseB;
	this.runB = runB;
	this.avancementMin = avancementMin;
	this.vitesse = vitesse;
	this.offscreen = offscreen;
	this.width = width;
	this.height = height;
	this.commentaire = commentaire;
	this.algo = algo;
    }

    // la vitesse (0 a 18) change pendant que l'animation tourne
    public void setVitesse(int vitesse) {
	this.vitesse = vitesse;
    }

    public void stopper() {
	continuer = false;
	interrupt();
    }

    // Run : les etapes a la suite, jusqu'a la derniere ou a Pause
    public void run() {
	while (continuer && stockage.getCurrentStepIndex() < stockage.nbrSteps()) {
	    next();
	    try {
		sleep(2000 / (vitesse + 1));
	    } catch (InterruptedException e) {
	    }
	}
	if (stockage.getCurrentStepIndex() == stockage.nbrSteps()) {
	    runB.setEnabled(false);
	    pauseB.setEnabled(false);
	    backB.setEnabled(true);
	}
    }

    // Next : une etape en avant
    public void next() {
	stockage.gotoNextStep();
	afficher();
    }

    // Back : une etape en arriere
    public void previous() {
	stockage.gotoPreviousStep();
	afficher();
    }

    // dessine l'etape courante et met a jour la scrollbar et les textes
    private void afficher() {
	int etape = stockage.getCurrentStepIndex();
	Graphics offgraph = offscreen.getGraphics();
	offgraph.setColor(Color.lightGray);
	offgraph.fillRect(0, 0, width, height);
	offgraph.setClip(0, 0, width, height);
	stockage.afficher(offgraph);
	graph.drawImage(offscreen, 0, 0, null);
	offgraph.dispose();
	avancement.setValue(etape);
	avancementMin.setText(String.valueOf(etape + 1));
	if (etape > 0) {
	    commentaire.append(stockage.getStepAt(etape - 1).getCommentaire());
	    algo.append(stockage.getStepAt(etape - 1).getAlgo());
	}
    }
}
