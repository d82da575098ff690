package valrelix;

import java.awt.Color;
import java.util.Vector;

//***************************************************************************************
// CLASSE COLORATION
//   Cette classe permet de sauvegarder les comportements de l'algorithme de coloration
//   de graphe.
//***************************************************************************************

public class Coloration extends Methode_Generale
{
	private int COLORATION_MIN = 1;
	private int COLORATION_MAX = Integer.MAX_VALUE;

    private int colorationMin;
	private Sommet sommet;
    private DynamicGraphData tab;
    private GrapheData Gd;
	private Color[] Couleurs = new Color[29];
	
	public Coloration(DynamicGraphData tab)
	{
		super(tab);
		this.tab = tab;
		Gd= tab.getInitGraph();
		Color corRouge = new Color(222,69,69);
		Color corRougeClair = new Color(241,131,131);
		Color corRougeFonce = new Color(177,6,6);
		
		Color corViolet = new Color(139,41,201);
		Color corLavande = new Color(218,193,234);
		
		Color corBleuClair = new Color(168,178,244);
		Color corBleuPale = new Color(184,211,244);
		Color corBleuTresPale = new Color(207,234,244);
		
		Color corTurquoise = new Color(28,247,229);
		Color corVertMenthe = new Color(8,245,176);
		Color corVertMenthe2 = new Color(7,236,131);
		
		Color corVert = new Color(40,245,84);
		Color corVertJaune = new Color(184,247,14);
		Color corJaunePale = new Color(241,244,183);
					
		Color corOrangeJaune = new Color(251,190,3);
		Color corOrange = new Color(254,150,1);
		Color corOrangeVif = new Color(250,106,19);
		
		Color corRougeVif = new Color(253,12,0);
		Color corPourpre = new Color(129,9,129);
		
		Color corBrun = new Color(148,103,54);
		Color corBeigeClair = new Color(246,212,176);
		
		Couleurs[0] = Color.cyan;
		Couleurs[1] = corRouge;
		Couleurs[2] = Color.orange;
		Couleurs[3] = corViolet;
		Couleurs[4] = Color.pink;
		Couleurs[5] = corBleuClair;
		Couleurs[6] = Color.yellow;
		Couleurs[7] = corTurquoise;
		Couleurs[8] = beige;
		Couleurs[9] = corRougeFonce;
		Couleurs[10] = Color.green;
		Couleurs[11] = corRougeClair;
		Couleurs[12] = Color.magenta;
		Couleurs[13] = corBleuPale;
		Couleurs[14] = Color.red;
		Couleurs[15] = corVertMenthe;
		Couleurs[16] = corOrangeJaune;
		Couleurs[17] = corPourpre;
		Couleurs[18] = corBleuTresPale;
		Couleurs[19] = corOrange;
		Couleurs[20] = corLavande;
		Couleurs[21] = corBrun;
		Couleurs[22] = corJaunePale;
		Couleurs[23] = corRougeVif;
		Couleurs[24] = corVertMenthe;
		Couleurs[25] = corBeigeClair;
		Couleurs[26] = corVertJaune;
		Couleurs[27] = corVert;
		Couleurs[28] = corOrangeVif;
	}
	
	public void Explorer()
    {
		int nbrSommet = Gd.nbrSommet();
		String origine = tab.getOrigine();
		Sommet sommet = NOM(origine);
		Vector vectSuccesseurs;
					
		/*************************************************************************************************************************/
		/* Valeur de la coloration initiale */
		int i=1;
		String algo1,commentaire1;		
		vectSuccesseurs = sommet.getAllSuccesseurs();
		DynamicData data1 = new DynamicData();
		
		/* Première boucle : */
		algo1="\nParcours de tous les successeurs de: "+origine; 
		commentaire1="\nSommet visité: "+origine;
		for (int o=0; o<(sommet.nbrSuccesseur());o++)
		{
				String nom = ((Successeur)vectSuccesseurs.elementAt(o)).getNom();
				algo1=algo1+"\nSuccesseur: "+nom;
				commentaire1=commentaire1+"\nCouleur du successeur "+nom+" : "+((Successeur)vectSuccesseurs.elementAt(o)).getColoration();
				SauverCouleurArrete(data1, Color.white, origine, nom);
				SauverCouleurArrete(data1, Color.white, nom, origine);
				if (((Successeur)vectSuccesseurs.elementAt(o)).getColoration()!=0)
				{
					while(i==(((Successeur)vectSuccesseurs.elementAt(o)).getColoration()))
					{
						i++;
					}
				}
		}
		
		String commentaire_arc_couleur=commentaire1+"\n\n==> Couleur du sommet: "+i+"\n";
		sommet.setColoration(i);
		data1.setAlgo(algo1);
		data1.setCommentaire(commentaire_arc_couleur);
		get_DGD().addStep(data1);
		SauverCouleurSommet(Couleurs[i] ,origine);
		
		DynamicData data2 = new DynamicData();
		for (int o=0; o<(sommet.nbrSuccesseur());o++)
		{
			SauverCouleurArrete(data2, Color.black,origine,
				((Successeur)vectSuccesseurs.elementAt(o)).getNom());
			SauverCouleurArrete(data2, Color.black, 
				((Successeur)vectSuccesseurs.elementAt(o)).getNom(),origine);
		}
		get_DGD().addStep(data2);
		/******************************************************************************/
		
		sommet.setColoration(i);
		i=1;
		String algo;
		String commentaire="";
		String commentaire_final;
		Vector vect;
		for (int j=0;j<nbrSommet;j++)
		{
			
			if(!(((Sommet)Gd.sommet.elementAt(j)).getNom()).equals(origine))
			{
				String nom = ((Sommet)Gd.sommet.elementAt(j)).getNom();
				algo="\nParcours de tous les successeurs de: "+nom;
				commentaire="\nSommet visité: "+nom;
				SauverCouleurSommet(Color.blue,nom);
				
				Sommet sommet_temp = NOM(nom);
				vect = sommet_temp.getAllSuccesseurs();
				
				DynamicData data_couleur = new DynamicData();
				for (int o=0; o<(sommet_temp.nbrSuccesseur());o++)
				{
					String nom_succ = ((Successeur)vect.elementAt(o)).getNom();
					algo=algo+"\nSuccesseur: "+((Successeur)vect.elementAt(o)).getNom();
					Sommet succ_temp = NOM(nom_succ);
					commentaire=commentaire+"\nCouleur du successeur "
						+ ((Successeur)vect.elementAt(o)).getNom()+" : "+succ_temp.getColoration();
					SauverCouleurArrete(data_couleur, Color.white,
							nom, ((Successeur)vect.elementAt(o)).getNom());

				    //couleur arrete aller et retour!!!!!!
					SauverCouleurArrete(data_couleur, Color.white,
						((Successeur)vect.elementAt(o)).getNom(), nom);

					if (succ_temp.getColoration()!=0)
					{
						while(i==succ_temp.getColoration())
						{
							i++;
						}
					}
				}
				int ok=1;
				
				// on augmente la couleur tant qu'un successeur la porte deja
				while (ok!=0)
				{
					ok=0;
					for(int p=0;p<sommet_temp.nbrSuccesseur();p++)
					{
						

						if (i==NOM(((Successeur)vect.elementAt(p)).getNom()).getColoration())
						{
							i++;
							ok++;
						}
					}
				}
				

				commentaire_final=commentaire+"\n\n==>Couleur du sommet: "+i+"\n";
				data_couleur.setCommentaire(commentaire_final);
				data_couleur.setAlgo(algo);
				get_DGD().addStep(data_couleur);
				DynamicData data_colo = new DynamicData();
				sommet_temp.setColoration(i);
				
				SauverCouleurSommet(Couleurs[i] ,nom);
				
				for(int p=0;p<sommet_temp.nbrSuccesseur();p++)
					{
						SauverCouleurArrete(data_colo, Color.black,nom,
							((Successeur)vect.elementAt(p)).getNom());

						//couleur arrete aller et retour!!!!!!
					    SauverCouleurArrete(data_colo, Color.black,
							((Successeur)vect.elementAt(p)).getNom(),nom);
					}
			get_DGD().addStep(data_colo);

			}

			
			i=1;
		}

    }
	
	@Override
	public void Initialiser()
    {
        for (int i=0;i<Taille();i++)
        {
            Sommet sommet = GD().sommetAt(i);
            for (int j=0;j<(sommet.nbrSuccesseur());j++)
            {
                sommet.getSuccesseurAt(j).setCouleur(Color.black);
            }
            sommet.setCouleur(Color.gray);
            sommet.set_Dist(Sommet.DIST_MAX);
            sommet.set_fermes(false);
        }
        //on récupère les données de l'automate !!
		DynamicData data = new DynamicData();
		//affichage de l'algo
		data.setAlgo("\nOrigine: "+DGD.getOrigine());
		data.setCommentaire("\nINITIALISATION de l'algorithme de coloration\n ");
		//on applique une coloration bleu au sommet origine
		Sommet sommet = NOM(DGD.getOrigine()).clonePoints();

		NOM(DGD.getOrigine()).setCouleur(Color.blue);
		data.addSommet(sommet, NOM(DGD.getOrigine()).clonePoints());

        get_DGD().addStep(data);

       /*******************************************************
        parent de l'origine à vide
        *******************************************************/
        NOM(DGD.getOrigine()).set_Parent("NIL");
    }
}
