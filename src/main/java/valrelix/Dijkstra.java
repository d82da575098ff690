package valrelix;

import java.awt.Color;
import java.util.Vector;

//***************************************************************************************
// CLASSE DIJKSTRA
//   Cette classe permet de sauvegarder les comportements de l'algorithme Dijkstra
//***************************************************************************************


//****************************************************************************
public class Dijkstra extends Methode_Generale
{

    public Dijkstra(DynamicGraphData tab)
    {
        super(tab);
    }

    //***************************
    // Algorithme explorer
    //***************************
    public void Explorer()
    {

        while (!Ouverts.isEmpty())
        {
            String z = Choix(); // -> choisit dans OUVERTS
            Ajout(z); // ajoute z aux FERMES
            SauverCouleurSommet(Color.blue,z,
                    "\ntant que OUVERTS != {} faire\n   | " + z + " <- Choix (OUVERTS)    <--\n   | Ajout ("+z+", FERMES)"
                    +"            <--\n   | Explorer ("+z+")\n   | Virez ("+z+",OUVERTS)",
                    "\nOn choisit comme sommet celui qui a la plus\n"
                    +"petite valeur parmi les sommets beiges (les sommets OUVERTS)\n");

            int distanceZ=get_Valeur_O(0); // Valeur du sommet z
            Exploration(z);

            Virez(z,distanceZ);

            SauverCouleurSommet(Color.green, z, "\ntant que OUVERTS != {} faire\n"
                    + "   | " + z + " <- Choix (OUVERTS)\n   | Ajout (" + z + ", FERMES)"
                    + "\n   | Explorer (" + z + ")\n   | Virez (" + z + ",OUVERTS)"
                    + "            <--", "\nUn sommet traité n'est plus jamais réouvert"
                    + "\nOn ne parcours donc les sommets qu'une et une seule fois avec\n l'algorithme de Dijkstra");
        }


        DynamicData data_fin = new DynamicData();
        data_fin.setAlgo("\n\n\n     FIN de l'algorithme Dijkstra!!\n\n");
        data_fin.setCommentaire("\nTous les sommets ont été traités donc l'algorithme \n"
            + "donne bien au final les plus courts chemins partant de l'origine\n\n"
            + "Vous n'avez qu'à suivre les arrêtes blanches!!!\n");

        get_DGD().addStep(data_fin);
    }


    //******************************************************************************
    public void Exploration(String s)
    {
        int distanceSuccesseur;

        Vector liste_successeurs =(Vector)(NOM(s).getAllSuccesseurs().clone());

        //On recupere les successeurs du sonmmet s:
        Sommet sommet_s = NOM(s);
        int nombre_de_successeurs = sommet_s.nbrSuccesseur();

        //on recupere la distance de s:
        int distance_s= sommet_s.get_Dist();

        DynamicData data = new DynamicData();// stock les données dynamiques:
        DynamicData dataArcs = new DynamicData();// stock les données dynamiques:

        Sommet sommet_modifie=NOM(s).clonePoints();

        // structure auxiliaire ...
        Vector dist_ver_succ=new Vector();

        while (nombre_de_successeurs != 0)
        {
            int random = Aleatoire(nombre_de_successeurs);
            Successeur s_temp =(Successeur)liste_successeurs.elementAt(random);

            String nom_s_temp = s_temp.getNom();
            int distance_succ_s = s_temp.getPoid();

            int distance_succ_exist_ver=NOM(nom_s_temp).get_Dist();
            distanceSuccesseur=distance_s + distance_succ_s;
            //distanceSuccesseur correspond à la distance non encore
            // définitive entre la source s et le sommet 	courant
						
            if ((NOM(nom_s_temp).get_fermes())==false)
            {
                if ((NOM(nom_s_temp).get_ouverts())==true)
                {
                    if(distance_s + distance_succ_s < distance_succ_exist_ver)
                    {
                        etape1(s,nom_s_temp,distanceSuccesseur,distance_succ_exist_ver,Color.magenta);
                        Virez(nom_s_temp,distance_succ_exist_ver);

                        Insertion(nom_s_temp,distanceSuccesseur);
                        sommet_modifie=NOM(s).clonePoints();
                    }
                }
                else
                {
                    Insertion(nom_s_temp, distanceSuccesseur);
                    etape2(data, dataArcs, dist_ver_succ, s, nom_s_temp, distanceSuccesseur);
                }
            }

            //retire le successeur traité de liste_successeurs
            liste_successeurs.removeElementAt(random);
            nombre_de_successeurs--;
        }

        etape3(data, dataArcs, sommet_modifie, dist_ver_succ, s);
    }



    //***************************************
    // Algorithme Afficher
    //***************************************
    public void Afficher()
    {

        System.out.println("\nVille de depart " + this.get_Ville_depart());
        System.out.println("---------------");
        System.out.println("Voici la liste des parents de chacune des villes");
        System.out.println("-----------------------------------------------\n");

        Sommet sommet;

        for (int i = 0; i < this.Taille(); i++)
        {
            sommet = this.GD().sommetAt(i);
            System.out.println("Ville : " + sommet.get_Nom());
            System.out.println("Parent : " + sommet.get_Parent());
            System.out.println("Distance minimale : " + sommet.get_Dist() + "\n");
		}
	}

}
