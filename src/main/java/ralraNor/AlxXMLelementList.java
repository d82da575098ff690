package ralraNor;

import java.util.Hashtable;
import java.util.Vector;

//--------------------------------------------------------------------------------
public class AlxXMLelementList {
//--------------------------------------------------------------------------------
	/** Liste complete des articles */
    private Vector vComplet;
	/** Hashtable de familles d'articles */
    private Hashtable htFamilleElement;

	public AlxXMLelementList() {
		vComplet = new Vector();
		htFamilleElement = new Hashtable();
	}

	/** Accesseur complet */
	public AlxXMLelement get(int index) {return (AlxXMLelement) vComplet.get(index);}
	public int indexOf (AlxXMLelement le) {return vComplet.indexOf(le);}
	/** Modificateur complet */
	public boolean add(AlxXMLelement le) {return addInFamille(le,le.getNom());}
	public synchronized boolean remove(AlxXMLelement le) {
		boolean res = false;
		//--- retire l'article dans la famille ---
		Vector vFamille = (Vector) htFamilleElement.get(le.getNom());
		if (vFamille!=null) res = vFamille.removeElement(le);
		//--- retire l'article dans la liste complète ---
        return res && vComplet.remove(le);
	}
	public int size() {return vComplet.size();}

	/** Accesseur familles */
	public synchronized AlxXMLelement getInFamille (int index, String nomFamille) {
		Vector vFamille = (Vector) htFamilleElement.get(nomFamille);
		if (vFamille==null) return null; else return (AlxXMLelement) vFamille.get(index);
	}
	/** renvoie l'indice de l'élément dans la famille (-1 si la famille n'existe pas) */
	public synchronized int indexOfInFamille (AlxXMLelement le, String nomFamille) {
		Vector vFamille = (Vector) htFamilleElement.get(nomFamille);
		if (vFamille==null) return -1; else return vFamille.indexOf(le);
	}
	/** ajoute un article dans la liste complète et dans sa famille */
	protected synchronized boolean addInFamille(AlxXMLelement le, String nomFamille) {
		//--- crée la famille si elle n'existe pas dans la hash table ---
		if (!htFamilleElement.containsKey(nomFamille)) htFamilleElement.put(nomFamille, new Vector());
		//--- ajoute l'article dans la famille ---
		return vComplet.add(le) && ((Vector) htFamilleElement.get(nomFamille)).add(le);
	}
	public int sizeFamille(String nomFamille) {
		Vector vFamille = (Vector) htFamilleElement.get(nomFamille);
		if (vFamille==null) return 0; else return vFamille.size();
	}
	public int sizeListFamille() {return htFamilleElement.size();}

	public String toString() {
		String res="";
		for (int i=0;i<vComplet.size();i++)
			res += ((AlxXMLelement) vComplet.get(i)).toString()+'\n';
		return res;
	}
}
//--------------------------------------------------------------------------------
