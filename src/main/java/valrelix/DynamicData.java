package valrelix;

import java.io.Serializable;
import java.util.Vector;

//************************************************************************************
// Classe DynamicData
//   Permet de sauvegarder le comportement d'un sommet, d'un arc à une une étape de la 
//   simulation
//************************************************************************************
public class DynamicData implements Serializable
{
    private Vector OldSommets = new Vector(); //Vector d'object de type Sommet
    private Vector NewSommets = new Vector(); //Vector d'object de type Sommet
    private Vector OldArcs = new Vector(); //Vector d'object de type Successeur
    private Vector NewArcs = new Vector(); //Vector d'object de type Successeur
    private String commentaire;
    private String algo="";/** Ce que dit l'algorithme qui doit s'afficher en face du
				 point bleu**/


    DynamicData ()
    {
        commentaire = ""; //commentaire sur les etapes de l'algorithme
    }

    public Vector getNewSommets ()
    {
        return NewSommets;
    } //retourne les nouveaux sommets

    public Vector getOldSommets ()
    {
        return OldSommets;
    } //retourne les sommets precedents

    public Vector getNewArcs ()
    {
        return NewArcs;
    } //retourne les nouveaux arcs

    public Vector getOldArcs ()
    {
        return OldArcs;
    } //retourne les arcs precedents

    public void setCommentaire(String com)
    {
        commentaire = com;
    }

    public String getCommentaire() {
        return this.commentaire;
    }

    public void setAlgo(String algo)
    {
        this.algo = algo;
    }
    public String getAlgo() {
        return this.algo;
    }
  

    void addArc(Successeur oldArc, Successeur newArc)
    {
        OldArcs.addElement(oldArc);
        NewArcs.addElement(newArc);
    } //ajoute une paire d'arcs

    void addSommet(Sommet oldS, Sommet newS)
    {
        OldSommets.addElement(oldS);
        NewSommets.addElement(newS);
    } //ajoute une paire de sommets
}
