package valrelix;

//***************************************************************************************
// CLASSE A_VOL
//   L'algorithme A : l'algorithme A* dont l'heuristique de chaque sommet est sa
//   distance a vol d'oiseau jusqu'a l'arrivee, a l'echelle des poids des arcs.
//***************************************************************************************

public class A_vol extends A {

	public A_vol(DynamicGraphData dgd)
	{
		super(dgd);
	}

	public void Initialiser()
	{
		String arrivee = get_Ville_ar();
		for(int i = 0; i < Taille(); i++)
		{
			String ville = GD().sommetAt(i).getNom();
			int dx = NOM_X(ville) - NOM_X(arrivee);
			int dy = NOM_Y(ville) - NOM_Y(arrivee);
			// meme echelle que le poids d'un arc trace dans l'editeur
			NOM(ville).setHeuristique((int) Math.sqrt(dx*dx + dy*dy)*100 / 800);
		}
		super.Initialiser();
	}
}
