/*
 * Represents one element as a name, an attribute table and an ordered child list, with a link up
 * to its parent. decodeXMLelement reads a tag from a tokenizer that is already past its '<' and
 * calls itself for each child. toString walks down the tree, indenting each element by its depth.
 * The child list files each child under its name when it is added, so renaming an attached element
 * has to go through its parent's list.
 */
package ralraNor;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Hashtable;

//--------------------------------------------------------------------------------
public class AlxXMLelement {
//--------------------------------------------------------------------------------
	private String nom;
	protected AlxXMLelement pere;
	
	private Hashtable htAttributs;
	private AlxXMLelementList vFils;

//--------------- constructeur --------------------
	public AlxXMLelement(String name) {
		// initialise la mémoire
		pere = null;
		htAttributs = new Hashtable();
		vFils = new AlxXMLelementList();
		nom = name;
	}

//--------------- manipulation des attributs ------
	public void addAttribut(String cle,String valeur) {
		htAttributs.put(cle, valeur);
	}
	
	public String getAttribut(String cle) {
		String res = (String) htAttributs.get(cle);
		if (res==null) res = new String();
		return res;
	}

//--------------- gestion des fils ----------------
	public boolean addXMLelement(AlxXMLelement xLE){
		// The child list files the child under its current name, so the name should be final
		// before this call.
		xLE.setPere(this);
		boolean res = vFils.add(xLE);
		return res;
	}

	public AlxXMLelementList getElementList() {
		return vFils;	
	}

//--------------- accès ---------------------------
	public String getNom() {return nom;}

//--------------- Gestion du fichier --------------
	protected void setNom(String name) {
		if (pere!=null) {
			// The element is removed from its family under the old name and added again under the
			// new one, which moves it to the end of the parent's list.
			pere.getElementList().remove(this);
			nom = name;
			pere.addXMLelement(this);
		} else nom = name;
	}

	protected void setPere(AlxXMLelement parent) {
		pere = parent;
	}

	protected int getIndent() {
		if (pere==null) return 0;
		// Depth is counted by walking up the parents: the root is 0 and its child is 1.
		return pere.getIndent()+1;
	}

	protected void decodeXMLelement(StreamTokenizer st) throws IOException {
		// <name attribut="valeur" ...>
		// <name/>
		// </name>
		boolean hasFils;
		// decode le nom
		hasFils = true;
 		// The caller has already consumed the '<', so the next token must be the tag name.
 		if (st.nextToken() != StreamTokenizer.TT_WORD) throw new AlxXMLioException(st.lineno(),"nom de l'\u00E9l\u00E9ment attendu");
		setNom(st.sval);
		// recherche les attributs ou le >
		while ( st.nextToken() != '>' )
			// arrivée trop tôt
			if (st.ttype == StreamTokenizer.TT_EOF) throw new AlxXMLioException(st.lineno(),AlxXMLdocument.erreurs[1]);
			else
			// trouve un attribut
			if (st.ttype == StreamTokenizer.TT_WORD) {
				String cle = st.sval;
				if (st.nextToken() != '=' || st.nextToken() != '"') throw new AlxXMLioException(st.lineno(),AlxXMLdocument.erreurs[2]);
				// &amp; is decoded last, so a stored &amp;lt; becomes &lt; and not <.
				addAttribut(cle,st.sval.replace("&lt;","<").replace("&quot;","\"").replace("&amp;","&"));
			} else
			//un / > donc XML terminé (<name/>)
			if (st.ttype == '/') hasFils = false;
		// decode les XML fils
		if (hasFils) {
			// regarde si un / ou < ou erreurs
			while (st.nextToken()=='<') {
				// recherche </
				if (st.nextToken()=='/') break;
				//decode l'enfant
				st.pushBack();
				// The child is decoded while it has no parent, so its placeholder name is simply
				// replaced. It is attached afterwards, under its real name.
				AlxXMLelement fils = new AlxXMLelement(" ");
				// pushBack makes the token after '<' readable again, so the child starts at its
				// own name.
				fils.decodeXMLelement(st);
				addXMLelement(fils);
			}
			// verifie la fermeture
			if (st.nextToken() != StreamTokenizer.TT_WORD || !st.sval.equals(nom) || st.nextToken() != '>') throw new AlxXMLioException(st.lineno(),AlxXMLdocument.erreurs[4]);
		}
	}

//--------------- manip ---------------------------
	public String toString() {
		String res="";
		String indent="";
		// At depth n the element is indented by 2n spaces. A childless element closes as <name/>;
		// otherwise each child gets its own line before </name>.
		int n = getIndent();
		for (int i=0;i<2*n;i++) indent += " ";
		// ajoute le tag du XML element
		res = indent+"<"+nom;
		// ajoute les attributs
		String key,valeur;
		for (Enumeration keys=htAttributs.keys();keys.hasMoreElements();) {
			key = (String) keys.nextElement();
			valeur = (String) htAttributs.get(key);
			// & is escaped first so the entities added next are not escaped twice. For example,
			// a"b&c is written as a&quot;b&amp;c.
			res += ' '+key+"=\""+valeur.replace("&","&amp;").replace("\"","&quot;").replace("<","&lt;")+"\"";
		}
		// ajoute les fils ou rien
		if (vFils.size()<=0) res += "/>"; else res += ">\n"+vFils.toString()+indent+"</"+nom+">";
		// retourne le résultat
		return res;
	}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
