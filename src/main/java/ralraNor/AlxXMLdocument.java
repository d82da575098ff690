/*
 * Holds an XML document as a table of header attributes plus one root element, and converts it to
 * and from an ISO-8859-1 text file. Reading goes from readFromFile to decodeXMLdocument, then
 * decodeEntete, then the root element's recursive decoder, all sharing one StreamTokenizer.
 * Writing builds the whole text with toString and writes it in one call. Parsing adds to the
 * existing root and attribute table without clearing them.
 */
package ralraNor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Hashtable;

//--------------------------------------------------------------------------------
public class AlxXMLdocument {
//--------------------------------------------------------------------------------
	private Hashtable htAttributs;
	/**
	 * Root element with no parent. A parse replaces its name with the tag read from the file.
	 */
	protected AlxXMLelement alxXMLelement;

    /**
     * Messages used by position: 1 for end of input inside a tag, 2 for an attribute not written
     * as name="value", 3 as the prefix of wrapped I/O errors, and 4 for a missing or mismatched
     * closing tag.
     */
    protected static String[] erreurs = {
        "Ce n'est pas un fichier XML",
        "Fin pr\u00e9matur\u00e9e du fichier XML",
        "Caract\u00e8res inattendus",
        "Erreur de d\u00E9codage du fichier XML",
        "Balise fermante introuvable"
    };

//--------------- constructeur --------------------
	public AlxXMLdocument(String name) {
        //--- constructeur ---
        htAttributs = new Hashtable();
        alxXMLelement = new AlxXMLelement(name);
        // A null parent makes this the root: getIndent returns 0, and setNom renames it without
        // touching any parent list.
        alxXMLelement.setPere(null);
        //--- ajoute les attributs standard ---
		addAttribut("version", "1.0");
		// Both defaults are written by toString, and a parsed header overwrites them through
		// addAttribut.
		addAttribut("encoding", "ISO-8859-1");
	}

//--------------- accès ---------------------------
	public AlxXMLelement getMainElement() {return alxXMLelement;}

//--------------- manipulation des attributs ------
	public void addAttribut(String cle,String valeur) {
		htAttributs.remove(cle);
		htAttributs.put(cle, valeur);
	}

	public String getAttribut(String cle) {
		String res = (String) htAttributs.get(cle);
		// A missing key gives an empty string instead of null, so callers cannot tell an absent
		// attribute from an empty one.
		if (res==null) res = new String();
		return res;
	}

//--------------- gestion du fichier --------------
	protected void decodeEntete (StreamTokenizer st) throws IOException {
		// <?xml version="1.0" encoding="ISO-8859-1"?>
		if (st.nextToken() != '<') throw new AlxXMLioException(st.lineno(),"<?xml attendu en d\u00E9but de ligne");
		if (st.nextToken() != '?') throw new AlxXMLioException(st.lineno(),"<?xml attendu en d\u00E9but de ligne");
		// The keyword is compared without regard to case, so <?XML is also accepted.
		if (st.nextToken() != StreamTokenizer.TT_WORD || !st.sval.equalsIgnoreCase("xml")) throw new AlxXMLioException(st.lineno(),"<?xml attendu en d\u00E9but de ligne");
		// recherche les attributs
		boolean find = false;
		// Reads header tokens up to '>'. A name followed by = and a quoted string becomes an
		// attribute, a '?' marks the closing ?>, and any other token is skipped.
		while ( st.nextToken() != '>' )
			// arrivée trop tôt
			if (st.ttype == StreamTokenizer.TT_EOF) throw new AlxXMLioException(st.lineno(),erreurs[1]);
			else
			// trouve un attribut
			if (st.ttype == StreamTokenizer.TT_WORD) {
				String cle = st.sval;
				// StreamTokenizer reports a double-quoted string as ttype '"' and puts its content
				// in sval, so for version="1.0" the stored value is 1.0.
				if (st.nextToken() != '=' || st.nextToken() != '"') throw new AlxXMLioException(st.lineno(),erreurs[2]);
				addAttribut(cle,st.sval);
			} else
			//recherche le ?>
			if (st.ttype == '?') find = true;
		// A header that ends in a plain '>' with no '?' token before it is rejected here.
		if (!find) throw new AlxXMLioException(st.lineno(),"?> attendu en fin de ligne");
	}

	protected void decodeXMLdocument (BufferedReader br) throws IOException {
		StreamTokenizer st = new StreamTokenizer(br);
		// decode le fichier
		st.wordChars('_','_');
		// By default StreamTokenizer treats '/' as the start of a comment, which would swallow the
		// rest of the line in </name> or <name/>. Making it ordinary yields '/' tokens, which the
		// element decoder checks for.
		st.ordinaryChar('/');
		// <?xml version="1.0" encoding="ISO-8859-1"?>
		decodeEntete(st);
		// decode XML element de la racine
		if (st.nextToken() != '<') throw new AlxXMLioException(st.lineno(),"< attendu");
		// The element decoder expects the '<' to be already consumed and reads the tag name next.
		alxXMLelement.decodeXMLelement(st);
	}

	public void readFromFile(String filename) throws AlxXMLioException {
		FileReader in=null; BufferedReader br=null;
		// Parse errors are rethrown unchanged so they keep their line number. Other I/O failures
		// are wrapped with the decoding message.
		try {
			// ouvre le fichier en lecture
			in = new FileReader(filename, StandardCharsets.ISO_8859_1); // le codage que déclare l'entête
			br = new BufferedReader(in);
			// decode le fichier
			decodeXMLdocument(br);
		}
		catch (AlxXMLioException e) {throw e;}
		catch (IOException e) {throw new AlxXMLioException(erreurs[3]+"="+e.toString());}
		finally {
			try {
				if (br!=null) br.close();
				if (in!=null) in.close();
			}
			catch (IOException e) {throw new AlxXMLioException(erreurs[3]+"="+e.toString());}
		}
	}

	public void saveToFile(String filename) throws AlxXMLioException {
		FileWriter out=null; BufferedWriter bw=null;
		try {
			// ouvre le fichier en écriture
			out = new FileWriter(filename, StandardCharsets.ISO_8859_1); // le codage que déclare l'entête
			// Closing this writer in the finally block flushes the buffered text to the file.
			bw = new BufferedWriter(out);
			// enregistre le fichier
			bw.write(toString());
		}
		catch (IOException e) {throw new AlxXMLioException(erreurs[3]+"="+e.toString());}
		finally {
			try {
				if (bw!=null) bw.close();
				if (out!=null) out.close();
			}
			catch (IOException e) {throw new AlxXMLioException(erreurs[3]+"="+e.toString());}
		}
	}

//--------------- manipulation ---------------------
	public String toString() {
		// ajoute les attributs
		String res = "<?xml";
		String key,valeur;
		// Hashtable enumeration order is not insertion order, so version and encoding may appear
		// in either order. Header values are written without escaping.
		for (Enumeration keys=htAttributs.keys();keys.hasMoreElements();) {
			key = (String) keys.nextElement();
			valeur = (String) htAttributs.get(key);
			res += ' '+key+"=\""+valeur+"\"";
		}
		res +="?>\n";
		// ajoute le contenu
		res += alxXMLelement.toString()+"\n";
		return res;
	}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
