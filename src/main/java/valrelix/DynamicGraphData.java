package valrelix;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Vector;

/**
 *
 * <p>Titre : Projet Anime_Graphe</p>
 *
 */

public class DynamicGraphData implements Serializable
{
  private GrapheData InitGraph,VisualGD;
  private Vector Steps;
  private int StepSize,CurrentStep,FinalStep;
  private String origine;
  private String arrivee;
  private String algo;

  DynamicGraphData()
  {
    Steps=new Vector(); // items=des objet Step
    FinalStep=0;
    CurrentStep=0;
    StepSize=0;
    InitGraph=new GrapheData();
    VisualGD=new GrapheData();
    algo="";
    arrivee="";
    origine="";
  }

  DynamicGraphData(DynamicGraphData D)
  {
    Copy(D);
  }

  public void Copy(DynamicGraphData D)
  {
    InitGraph=new GrapheData(D.InitGraph);
    VisualGD=new GrapheData(InitGraph);
    Steps=D.Steps;
    StepSize=D.StepSize;
    CurrentStep=D.CurrentStep;
    FinalStep=D.FinalStep;
    origine=D.origine;
    arrivee=D.arrivee;
    algo=D.algo;
  }

  public void Init(GrapheData InitG,int Size,int Final)
  {
    InitGraph=InitG;
    StepSize=Size;
    FinalStep=Final;
    CurrentStep=0;
  }

  public void setInitGraph(GrapheData GD)
  {
    InitGraph=GD;
    VisualGD=new GrapheData(GD);
  }

  public GrapheData getInitGraph()
  {
    return InitGraph;
  }

  public void setSteps(Vector Step)
  {
    Steps=Step;
  }

  public Vector getSteps()
  {
    return Steps;
  }

  public void setStepSize(int Size)
  {
    StepSize=Size;
  }

  public int getStepSize()
  {
    return StepSize;
  }

  public void setCurrentStepIndex(int Step)
  {
    gotoStep(Step);
  }

  public int getCurrentStepIndex()
  {
    return CurrentStep;
  }

  public void setFinalStep(int FnStep)
  {
    FinalStep=FnStep;
  }

  public int getFinalStep()
  {
    return FinalStep;
  }

  public int nbrSteps()
  {
    return Steps.size();
  }

  public void setOrigine(String Origine)
  {
    origine = Origine;
  }

  public String getOrigine()
  {
    return origine;
  }

  public void setArrivee(String Arrivee)
  {
    arrivee = Arrivee;
  }

  public String getArrivee()
  {
    return arrivee;
  }

  public void setAlgo(String Algo)
  {
    algo = Algo;
  }

  public String getAlgo()
  {
    return algo;
  }

  public DynamicData getStepAt(int Index)
  {
    return (DynamicData)Steps.elementAt(Index);
  }

  public void gotoFirstStep()
  {
    VisualGD=new GrapheData(InitGraph);
    CurrentStep=0;
  }

  public void addStep(DynamicData Step)
  {
    Steps.addElement(Step);
  }

  public int getCurrentNumStep()
  {
    int val=CurrentStep*StepSize;
    if(val>FinalStep) val=FinalStep;
    return val;
  }

  public DynamicData getCurrentStep()
  {
    return (DynamicData)Steps.elementAt(CurrentStep);
  }

  public boolean gotoNextStep()
  {
    boolean retour=false;

    if(CurrentStep<Steps.size())
    {
      int Seek,i;

      Vector News=getStepAt(CurrentStep).getNewSommets();
      for(i=0;i<News.size();i++)
      {
        Sommet A=(Sommet)News.elementAt(i);
        Seek=VisualGD.indexOf(A.getNom());
        VisualGD.setSommetAt(A,Seek);
      }
      CurrentStep++;
      retour=true;
    }
    return retour;
  }

  public boolean gotoPreviousStep()
  {
    boolean retour=false;

    if(CurrentStep>0)
    {
      int Seek,i;

      CurrentStep--;
      Vector Olds=getStepAt(CurrentStep).getOldSommets();
      for(i=Olds.size()-1;i>=0;i--) // a rebours : un sommet peut changer plusieurs fois dans l'etape
      {
        Sommet A=(Sommet)Olds.elementAt(i);
        Seek=VisualGD.indexOf(A.getNom());
        VisualGD.setSommetAt(A,Seek);
      }
      retour=true;
    }
    return retour;
  }

  public void gotoStep(int Step)
  {
    if(Step>CurrentStep)
      while(CurrentStep!=Step) gotoNextStep();
    else
      while(CurrentStep!=Step) gotoPreviousStep();
  }

  public void sauver(Frame fenetre)
  {
    FileDialog dialogue=new FileDialog(fenetre,"Sauver le graphe", FileDialog.SAVE);
    dialogue.setFile("graphe"+Long.toString(System.currentTimeMillis()/1000)+".grf");
    dialogue.show();
    String fichier=dialogue.getDirectory()+dialogue.getFile();
    if (dialogue.getFile()!=null)
    {// si l'utilisateur ne s'est pas apercu que c'etait une erreur
      FileXML F=new FileXML();
      if(!F.SaveToFile(fichier,this))
        // si pas possible d'enregistrer alors msg erreur
        System.out.println(F.getLastError());
    }
  }

  public void ouvrir(Frame fenetre)
  {
    FileDialog dialogue=new FileDialog(fenetre,"Ouvrir un graphe", FileDialog.LOAD);
    dialogue.setFile("*.grf");
    dialogue.show();
    String fichier=dialogue.getDirectory()+dialogue.getFile();
    if (dialogue.getFile()!=null)
    {// si l'utilisateur ne s'est pas apercu que c'etait une erreur
      FileXML F=new FileXML();
      DynamicGraphData A=F.ReadFromFile(fichier);
      if(A!=null) Copy(A);
      else System.out.println(F.getLastError());
    }
  }

  public void afficher(Graphics g,boolean showorigine,boolean diff)
  {
    InitGraph.afficher(g,getAlgo());
    if(!diff)
      VisualGD.afficher(g,getAlgo());
    if(origine.length()>0)
    {
      g.setColor(Color.green);
      Sommet Dep = InitGraph.getSommet(origine);
      g.drawOval(Dep.getX(),Dep.getY(),25,25);
    }
    if((showorigine)&&(arrivee.length()>0))
    {
      g.setColor(Color.red);
      Sommet Arr = InitGraph.getSommet(arrivee);
      g.drawOval(Arr.getX(),Arr.getY(),25,25);
    }
  }

  public void afficher(Graphics g)
  {
    InitGraph.afficher(g,getAlgo());
    if (!getAlgo().equals("editeur"))
      VisualGD.afficher(g,getAlgo());
    if(origine.length()>0)
    {
      g.setColor(Color.green);
      Sommet Dep = InitGraph.getSommet(origine);
      g.drawOval(Dep.getX(),Dep.getY(),25,25);
    }
    if((arrivee.length()>0)&&((getAlgo().equals("Flot"))||(getAlgo().equals("A*"))||(getAlgo().equals("A"))||(getAlgo().equals("Lexico"))))
    {
      g.setColor(Color.red);
      Sommet Arr = InitGraph.getSommet(arrivee);
      g.drawOval(Arr.getX(),Arr.getY(),25,25);
    }
  }
}
