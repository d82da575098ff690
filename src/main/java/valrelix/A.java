package valrelix;

import java.awt.Color;
import java.util.Vector;

public class A extends Methode_Generale{

	public A(DynamicGraphData dgd)
	{
		super(dgd);
	}

	public String get_Ville_ar()
	{
		return DGD.getArrivee();
	}

	public void Initialiser()
	{
		super.Initialiser();
	}

	public void Explorer()
	{
		/**
		 * tant que OUVERTS != {} faire
		 *    z <- Choix(OUVERTS)
		 *    Ajout(z, FERMES)
		 *    Explorer(z)
		 *    Virez(z,OUVERTS)
		 */
		while(!Ouverts.isEmpty())
		{
			int valeur_min_z = 0;
			String z = Choix();
			System.out.println("Choix : "+z+"  Distance heuristique : "+NOM(z).getHeuristique()+"  Distance : "+NOM(z).getPoid());

			Ajout(z);
			SauverCouleurSommet(Color.blue, z, "\ntant que OUVERTS != {} faire\n   | z <- Choix(OUVERTS)    <--\n   | Ajout(z, FERMES)            <--\n   | Explorer(z)\n   | Virez(z,OUVERTS)","\nOn choisit comme sommet celui qui a la plus petite valeur\n de 'son poid additionné à son heuristique', parmi les sommets beiges\n");

			valeur_min_z = get_Valeur_O(valeur_min_z);

			if(z.equals(DGD.getArrivee()))
			{
				// l'arrivée est atteinte : fin de l'exploration
				SauverCouleurSommet(Color.green, z, "\ntant que OUVERTS != {} faire\n   | z <- Choix(OUVERTS)\n   | Ajout(z, FERMES)\n   | Explorer(z)\n   | Virez(z,OUVERTS)            <--","\nComme le dernier sommet traité correspondait au sommet\nd'arrivée sélectionné, alors le programme s'arrête\nOn peut remarquer qu'il reste des sommets ouverts non traités");
				Virez(z, valeur_min_z);
				break;
			}

			Exploration(z);

			Virez(z, valeur_min_z);
			SauverCouleurSommet(Color.green, z, "\ntant que OUVERTS != {} faire\n   | z <- Choix(OUVERTS)\n   | Ajout(z, FERMES)\n   | Explorer(z)\n   | Virez(z,OUVERTS)            <--","\nUn sommet traité peut être réouvert ici\nLes sommets peuvent être plusieurs fois parcourus à ne pas\nconfondre avec l'algorithme de Dijkstra");
		}


		//----------- Affichage- du chemin le plus court  --------------
		DynamicData dd = new DynamicData();
		dd.setAlgo("\n\n\n     FIN de l'algorithme A*!!\n\n");
		dd.setCommentaire("\nOn constate que suivant le choix de l'heuristique, l'algorithme peut\n acceder directement au sommet souhaité ou bien alors reparcourir\n le graphe en réouvrant des sommets déjà parcourus!!\n\nRq: Les arrêtes blanches indiquent le plus court chemin");

		Vector Chemin_Opt = new Vector();
		String zclone;

		zclone = DGD.getArrivee();
		while(zclone.equals(DGD.getOrigine()) == false)
		{
			Chemin_Opt.insertElementAt(zclone, 0);
			zclone = NOM(zclone).get_Parent();
		}
		Chemin_Opt.insertElementAt(zclone, 0);


		//--------- Etape A)   --------------------
		for(int j = 0; j < Taille(); j++)
		{
			Sommet noeudO = GD().sommetAt(j);

			if(! noeudO.getNom().equals(DGD.getArrivee()))
			{
				Sommet s2 = NOM(noeudO.getNom()).clonePoints();

				for(int k = 0; k < noeudO.nbrSuccesseur(); k++)
				{
					noeudO.getSuccesseurAt(k).setCouleur(Color.black);  // On effectue le tracage des arêtes linkées en noir
				}

				noeudO.setCouleur(Color.gray);
				dd.addSommet(s2, NOM(noeudO.getNom()).clonePoints());
			}
		}

		//--------- Etape B) le chemin  --------------------
		for(int i = 0; i < Chemin_Opt.size(); i++)
		{
			String z1 = (String)Chemin_Opt.elementAt(i);
			if(! z1.equals(DGD.getArrivee()))
			{
				String z2 = (String)Chemin_Opt.elementAt(i+1);
				Sommet s2 = NOM(z1).clonePoints();

				NOM(z1).setCouleur(Color.green);
				Successeur su = NOM(z1).getSuccesseur(z2);
				su.setCouleur(Color.white);

				dd.addSommet(s2, NOM(z1).clonePoints());
			}
			Sommet s2 = NOM(z1).clonePoints();
			NOM(z1).setCouleur(Color.green);
			dd.addSommet(s2, NOM(z1).clonePoints());
		}

		get_DGD().addStep(dd);
	}

	public void Exploration(String z)
	{
		Vector zsuccesseurs =  (Vector) NOM(z).getAllSuccesseurs().clone(); // copie : les successeurs traités en sont retirés
		Sommet Som = NOM(z);

		/**
		 * Pour chaque successeur de la ville choisie 'z', on calcule la distance du noeud de départ au noeud successeur
		 * (distance de l'origine au choix + poids de l'arête). Si le successeur est fermé ou ouvert et que cette
		 * distance est plus petite, il est (ré)ouvert avec la nouvelle valeur ; sinon un successeur nouveau est ouvert.
		 */
		int taille_successeurs = Som.nbrSuccesseur();
		int valeur_choix = Som.get_Dist();

		DynamicData dd_Succ_Ouv = new DynamicData();
		DynamicData dd_Succ_ferme = new DynamicData();

		Sommet s_copie = NOM(z).clonePoints();
		Vector Listesuccnouvfinal = new  Vector();

		while(taille_successeurs != 0)
		{
			int id = Aleatoire(taille_successeurs);
			Successeur su = (Successeur)zsuccesseurs.elementAt(id);
			String nom = su.getNom();
			int distanceAssocSuccesseur = su.getPoid();
			int valeur_min_nom = NOM(nom).get_Dist();

			int d_Som_Suc =  valeur_choix + distanceAssocSuccesseur; //---- dA(sommet successeur) = d(Choix) + d(E_Joint) -----
			int dA 		  =  NOM(nom).getHeuristique() + d_Som_Suc;

			if ((NOM(nom).get_fermes()))// Si l'un des successeurs est fermé
			{
				// ----- pour ne pas écraser la valeur -----
				if(valeur_choix +  distanceAssocSuccesseur  < valeur_min_nom)
				{
					Insertion(nom, dA);
					etape1(z, nom, d_Som_Suc, valeur_min_nom, Color.magenta);

					s_copie = NOM(z).clonePoints();
				}
			}
			else if (NOM(nom).get_ouverts())
			{
				if(valeur_choix + distanceAssocSuccesseur < valeur_min_nom)
				{

					etape1(z, nom, d_Som_Suc, valeur_min_nom,Color.magenta);

					// Réouverture de n
					Virez(nom, valeur_min_nom + NOM(nom).getHeuristique());
					Insertion(nom, dA);
					s_copie = NOM(z).clonePoints();
				}
			} else
			{
				Insertion(nom, dA);
				etape2(dd_Succ_Ouv, dd_Succ_ferme, Listesuccnouvfinal, z, nom, d_Som_Suc);
			}

			// On enlève du successeur de z les nœuds déjà traités.
			zsuccesseurs.removeElementAt(id);
			taille_successeurs--;
		}
		etape3(dd_Succ_Ouv, dd_Succ_ferme, s_copie, Listesuccnouvfinal, z);
	}




	public void Afficher()
	{
		System.out.println("\nVille de départ : "+DGD.getOrigine());
		System.out.println("---------------");
		System.out.println("Ville d'arrivée : "+DGD.getArrivee());
		System.out.println("---------------");

		String ville_origine = DGD.getOrigine();
		String ville_arrivee = DGD.getArrivee();
		String ville_actuelle = ville_origine;
		String parent = "";

		while(ville_actuelle.equals(ville_origine))
		{
			if(ville_arrivee.equals(DGD.getOrigine()))
			{
				//----- On est remonté jusqu'à la ville d'origine -----
				ville_actuelle = "fin";
			}else
			{
				parent = this.NOM(ville_arrivee).get_Parent();
				System.out.println("Le parent de  "+ ville_arrivee+"  est  "+this.NOM(ville_arrivee).get_Parent());
				ville_arrivee = parent;
			}
		}
		System.out.println("la distance minimale entre "+DGD.getOrigine()+" et "+DGD.getArrivee()+" est de : "+this.NOM(DGD.getArrivee()).get_Dist()+" Km\n");
	}

}			// -------------------  FIN de la classe A* -----------------------------
