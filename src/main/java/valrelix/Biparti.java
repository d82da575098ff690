package valrelix;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

//***************************************************************************************
// CLASSE BIPARTI
//   Cette classe permet de sauvegarder les comportements de l'algorithme de couplage
//   maximum d'un graphe biparti : les sommets sont partages en deux cotes depuis
//   l'origine, puis le couplage grandit par des chaines alternees.
//***************************************************************************************

public class Biparti extends Methode_Generale
{
	private Hashtable cote = new Hashtable();       // nom du sommet -> son cote (1 ou 2)
	private Hashtable partenaire = new Hashtable(); // nom du sommet -> nom du sommet couple
	private Vector cote1 = new Vector();            // le cote de l'origine, dans l'ordre du parcours

	public Biparti(DynamicGraphData tab)
	{
		super(tab);
	}

	@Override
	public void Initialiser()
	{
		for (int i=0;i<Taille();i++)
		{
			Sommet sommet = GD().sommetAt(i);
			for (int j=0;j<sommet.nbrSuccesseur();j++)
				sommet.getSuccesseurAt(j).setCouleur(Color.black);
			sommet.setCouleur(Color.gray);
		}
		DynamicData data = new DynamicData();
		Sommet sommet = NOM(DGD.getOrigine()).clonePoints();
		NOM(DGD.getOrigine()).setCouleur(Color.blue);
		data.addSommet(sommet, NOM(DGD.getOrigine()).clonePoints());
		Etape(data, "\nOrigine: "+DGD.getOrigine()+"\nCOUPLAGE <- { }",
			"\nINITIALISATION de l'algorithme de couplage\n");
		NOM(DGD.getOrigine()).set_Parent("NIL");
	}

	public void Explorer()
	{
		if (!Partager())
			return;

		for (int i=0;i<cote1.size();i++)
		{
			String x = (String)cote1.elementAt(i);
			Vector chaine = new Vector();
			if (Chercher(x, chaine, new Vector()))
				Augmenter(chaine);
			else
				Etape(new DynamicData(), "\npour tout x libre du côté 1 faire\n   | chercher une chaîne alternée depuis "+x+"    <--",
					"\nPas de chaîne alternée depuis '"+x+"'\n'"+x+"' reste libre\n");
		}

		String couples = "";
		for (int i=0;i<cote1.size();i++)
			if (partenaire.get(cote1.elementAt(i)) != null)
				couples = couples+"("+cote1.elementAt(i)+","+partenaire.get(cote1.elementAt(i))+") ";
		Etape(new DynamicData(), "\n\n\n     FIN de l'algorithme de couplage!!\n\n",
			"\nCouplage maximum de taille "+partenaire.size()/2+" :\n"+couples+
			"\n\nRq: les arêtes blanches forment le couplage\n");
	}

	// partage les sommets en deux cotes par un parcours des arcs depuis l'origine
	private boolean Partager()
	{
		Vector file = new Vector();
		file.addElement(DGD.getOrigine());
		cote.put(DGD.getOrigine(), new Integer(1));
		while (!file.isEmpty())
		{
			String x = (String)file.remove(0);
			int c = ((Integer)cote.get(x)).intValue();
			if (c == 1)
				cote1.addElement(x);
			DynamicData data = new DynamicData();
			Sommet av = NOM(x).clonePoints();
			NOM(x).setCouleur(c == 1 ? Color.cyan : Color.orange);
			data.addSommet(av, NOM(x).clonePoints());
			Etape(data, "\ncôté ("+x+") <- "+c+"\npour tout voisin y de "+x+" : côté (y) <- "+(3-c),
				"\nLe sommet '"+x+"' est du côté "+c+" (1 en cyan, 2 en orange)\nses voisins : "+donnervoisin(x)+"\nsont mis de l'autre côté\n");

			Sommet s = NOM(x);
			for (int j=0;j<s.nbrSuccesseur();j++)
			{
				String y = s.getSuccesseurAt(j).getNom();
				Integer cy = (Integer)cote.get(y);
				if (cy == null)
				{
					cote.put(y, new Integer(3-c));
					file.addElement(y);
				}
				else if (cy.intValue() == c)
				{
					DynamicData fin = new DynamicData();
					Colorer(fin, Color.red, x, y);
					Etape(fin, "\nsi côté ("+x+") = côté ("+y+") alors\n   le graphe n'est pas biparti    <--",
						"\nL'arête ("+x+","+y+") relie deux sommets du côté "+c+"\n\nLe graphe n'est pas biparti : pas de couplage\n");
					return false;
				}
			}
		}
		return true;
	}

	// chaine alternee depuis x jusqu'a un sommet libre de l'autre cote :
	// x0 y0 x1 y1 ... yk avec x(i+1) couple a y(i)
	private boolean Chercher(String x, Vector chaine, Vector vus)
	{
		Sommet s = NOM(x);
		for (int j=0;j<s.nbrSuccesseur();j++)
		{
			String y = s.getSuccesseurAt(j).getNom();
			if (!vus.contains(y))
			{
				vus.addElement(y);
				if (!NOM(y).getCouple() || Chercher((String)partenaire.get(y), chaine, vus))
				{
					chaine.insertElementAt(y, 0);
					chaine.insertElementAt(x, 0);
					return true;
				}
			}
		}
		return false;
	}

	// montre la chaine, puis echange les aretes dans et hors du couplage
	private void Augmenter(Vector chaine)
	{
		DynamicData data = new DynamicData();
		String texte = (String)chaine.elementAt(0);
		for (int i=0;i<chaine.size()-1;i++)
		{
			Colorer(data, Color.magenta, (String)chaine.elementAt(i+i%2), (String)chaine.elementAt(i+1-i%2));
			texte = texte+" - "+chaine.elementAt(i+1);
		}
		Etape(data, "\npour tout x libre du côté 1 faire\n   | chercher une chaîne alternée depuis "+chaine.elementAt(0)+"    <--\n\n"+texte,
			"\nChaîne alternée : elle part de '"+chaine.elementAt(0)+"' libre et finit en '"+chaine.lastElement()+"' libre,\nses arêtes sont tour à tour hors et dans le couplage\n");

		DynamicData echange = new DynamicData();
		for (int i=1;i<chaine.size()-1;i+=2)
		{
			Colorer(echange, Color.black, (String)chaine.elementAt(i+1), (String)chaine.elementAt(i));
			Coupler((String)chaine.elementAt(i+1), (String)chaine.elementAt(i), false);
		}
		for (int i=0;i<chaine.size()-1;i+=2)
		{
			Colorer(echange, Color.white, (String)chaine.elementAt(i), (String)chaine.elementAt(i+1));
			Coupler((String)chaine.elementAt(i), (String)chaine.elementAt(i+1), true);
		}
		Etape(echange, "\n   | COUPLAGE <- COUPLAGE différence symétrique chaîne    <--\n\n"+texte,
			"\nLes arêtes de la chaîne hors du couplage y entrent (blanches),\ncelles du couplage en sortent (noires) :\nle couplage a une arête de plus\n");
	}

	// colore l'arete x -> y du cote 1 au cote 2, et son retour s'il existe
	private void Colorer(DynamicData data, Color c, String x, String y)
	{
		SauverCouleurArrete(data, c, x, y);
		if (NOM(y).getSuccesseur(x) != null)
			SauverCouleurArrete(data, c, y, x);
	}

	// met l'arete x -> y (du cote 1 au cote 2) dans le couplage ou l'en sort,
	// avec son retour s'il existe
	private void Coupler(String x, String y, boolean dans)
	{
		Successeur aller = NOM(x).getSuccesseur(y);
		Successeur retour = NOM(y).getSuccesseur(x);
		if (dans)
		{
			aller.setCoupleTrue();
			if (retour != null) retour.setCoupleTrue();
			NOM(x).setCouple(true);
			NOM(y).setCouple(true);
			partenaire.put(x, y);
			partenaire.put(y, x);
		}
		else
		{
			aller.setCoupleFalse();
			if (retour != null) retour.setCoupleFalse();
		}
	}

	private void Etape(DynamicData data, String algo, String commentaire)
	{
		data.setAlgo(algo);
		data.setCommentaire(commentaire);
		get_DGD().addStep(data);
	}
}
