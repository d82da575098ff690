/*
 * Shows a small editing dialog for the vertex found at a given point in GrapheData. Depending on
 * cible, it edits the vertex's name or heuristic, or, when cible names a successor, the flow or
 * weight of that edge. The constructor looks up the vertex, fills a text field with the current
 * value and shows the dialog, or disposes at once if no vertex is at that point. On Set,
 * actionPerformed parses the field, writes the change back through GrapheData and closes; Annuler
 * and the window close button just dispose.
 */
package valrelix;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class PetiteBoite extends Dialog implements ActionListener, WindowListener{
	
	private Button set;
	private Button annuler;
	private TextField texte;
	
	/**
	 * Vertex found at the clicked point; successeur is its edge to cible and only matters when
	 * cible names a successor.
	 */
	private Sommet s;
	private Successeur successeur;
	
	private GrapheData stockage;
	/**
	 * Holds Nom, Heuristique, or the name of the successor whose edge is being edited.
	 */
	private String cible;
	
	PetiteBoite (Frame f, GrapheData stockage, Point point, String titre, String cible){
		
		super(f, titre);
		setLayout(new BorderLayout());
		this.stockage = stockage;
		this.cible = cible;
		
		s = this.stockage.getSommet(point);
		if (s != null){
			successeur = s.getSuccesseur(cible);

			Panel p1 = new Panel();
			p1.setLayout(new BorderLayout());
			
			// Flow versus weight is chosen from the title: indexOf > 0 needs Flot to appear after
			// the first character, so a title starting with Flot falls through to weight.
			if (cible.equals("Nom"))
				texte = new TextField(s.getNom());
			else if (cible.equals("Heuristique"))
				texte = new TextField(String.valueOf(s.getHeuristique()));
			else if (titre.indexOf("Flot") > 0)
				texte = new TextField(String.valueOf(successeur.getFlot())); 
			else
				texte = new TextField(String.valueOf(successeur.getPoid()));
			p1.add(texte, BorderLayout.CENTER);
	
			Panel p2 = new Panel();
			set = new Button("Set");
			p2.add(set);
			annuler = new Button("Annuler");
			p2.add(annuler);
	
			set.addActionListener(this);
			annuler.addActionListener(this);
	
			add(p1, BorderLayout.NORTH);
			add(p2, BorderLayout.SOUTH);
	
			addWindowListener(this);
			pack();
	
			// Places the dialog 50 right of and 100 below the frame's top-left corner, at a fixed
			// 160 by 80 size that replaces the size pack computed.
			Rectangle rectFrame = f.getBounds();
			rectFrame.width = 160;
			rectFrame.height = 80;
			rectFrame.x += 50;
			rectFrame.y += 100;
			setBounds(rectFrame);
			show();
	
			// Selecting the whole text after showing lets the user type straight over the old
			// value.
			texte.setSelectionStart(0);
			texte.setSelectionEnd(texte.getText().length());
		}
		else
			dispose();
	}
	


	
	public void windowClosing (WindowEvent e){ dispose(); }
	public void windowClosed (WindowEvent e) {}
	public void windowDeiconified (WindowEvent e) {}
	public void windowIconified (WindowEvent e) {}
	public void windowActivated (WindowEvent e) {}
	public void windowDeactivated (WindowEvent e) {}
	public void windowOpened (WindowEvent e) {}
	

	public void actionPerformed (ActionEvent e){
		Object object = e.getSource();

		if (object == set){
			if (texte.getText()!=null){
				if (cible.equals("Nom"))
					stockage.renameSommet(s, texte.getText());
				else try{
					int valeur = Integer.parseInt(texte.getText());
					if (cible.equals("Heuristique"))
						stockage.getSommet(s.getNom()).setHeuristique(valeur);
					else if ((getTitle().indexOf("Flot") > 0) && (valeur < Sommet.DIST_MAX) && (valeur >= 0)){
						stockage.changeFlotSuccesseur(s, stockage.getSommet(cible), Math.min(valeur, s.getSuccesseur(cible).getPoid()));
					}
					else if ((getTitle().indexOf("poid") > 0) && (valeur < Sommet.DIST_MAX) && (valeur >= 0)){
						// Flow is lowered first so it never exceeds the new weight: with flow 7
						// and a new weight of 5, flow becomes min(5, 7) = 5, then the weight is
						// set to 5.
						stockage.changeFlotSuccesseur(s, stockage.getSommet(cible), Math.min(valeur, s.getSuccesseur(cible).getFlot()));
						stockage.changePoidSuccesseur(s, stockage.getSommet(cible), valeur);
					}
					else
						System.out.println("/!\\ PetiteBoite.actionPerformed : erreur");
				} catch (NumberFormatException ex){
					System.out.println("/!\\ PetiteBoite.actionPerformed : erreur");
				}
			}
			// The dialog closes after Set whether or not the input was accepted.
			dispose();
		}
		else if (object == annuler){
			dispose();
		}
	}
	
}
