package valrelix;

import ralraNor.AlxXMLdocument;
import ralraNor.AlxXMLelement;
import ralraNor.AlxXMLioException;

import java.awt.Color;

/**
 *
 * <p>Titre : Projet Anime_Graphe</p>
 *
 */

public class FileXML
{
   private Exception Error=null;
   private AlxXMLdocument alxXMLdocument=null;

   public FileXML()
   {
   }

   public boolean SaveToFile(String FileName,DynamicGraphData DG)
   {
      boolean result=false;

      alxXMLdocument=SaveDynamicGraph(DG);
      try
      {
        alxXMLdocument.saveToFile(FileName);
        result=true;
      }
      catch(AlxXMLioException e)
      {
        Error=e;
      }
      return result;
   }

   public DynamicGraphData ReadFromFile(String FileName)
   {
    DynamicGraphData DG=null;

    alxXMLdocument=new AlxXMLdocument("");
    try
    {
       alxXMLdocument.readFromFile(FileName);
       DG=LoadDynamicGraph(alxXMLdocument.getMainElement());
    }
    catch(AlxXMLioException e)
    {
        Error=e;
    }
    return DG;
   }

   public Exception getLastError()
   {
     return Error;
   }

   private String IntToStr(int Value)
   {
      return String.valueOf(Value);
   }

   private int StrToInt(String Value)
   {
      if(Value!=null)
      {
        if(Value.length()>0) return(Integer.parseInt(Value));
        else return 0;
      }
      else return 0;
   }

   private String IntToHex(int Value)
   {
      return "0x"+Integer.toHexString(Value).substring(2);
   }

   private int HexToInt(String Value)
   {
      return Integer.decode(Value).intValue();
   }

   private AlxXMLdocument SaveDynamicGraph(DynamicGraphData DGD)
   {
      AlxXMLdocument DynamicGraph=new AlxXMLdocument("DYNAMIC_GRAPH");
      AlxXMLelement EltDynamicGraph=DynamicGraph.getMainElement();
      EltDynamicGraph.addAttribut("StepSize",IntToStr(DGD.getStepSize()));
      EltDynamicGraph.addAttribut("Origin",DGD.getOrigine());
      EltDynamicGraph.addAttribut("Destination",DGD.getArrivee());
      EltDynamicGraph.addAttribut("Algorithm",DGD.getAlgo());
      EltDynamicGraph.addXMLelement(SaveGraph(DGD.getInitGraph()));
      DGD.gotoFirstStep();
      for(int i=0;i<DGD.nbrSteps();i++)
      {
        EltDynamicGraph.addXMLelement(SaveEvol(DGD.getCurrentStep(),i));
        DGD.gotoNextStep();
      }
      EltDynamicGraph.addAttribut("FinalStep",IntToStr(DGD.getCurrentNumStep()));
      DGD.gotoFirstStep();
      return DynamicGraph;
    }

    private DynamicGraphData LoadDynamicGraph(AlxXMLelement EltDynamicGraph)
    {
      DynamicGraphData DGD=new DynamicGraphData();
      int Final = StrToInt(EltDynamicGraph.getAttribut("FinalStep"));
      int StepSize = StrToInt(EltDynamicGraph.getAttribut("StepSize"));
      DGD.setOrigine(EltDynamicGraph.getAttribut("Origin"));
      DGD.setArrivee(EltDynamicGraph.getAttribut("Destination"));
      DGD.setAlgo(EltDynamicGraph.getAttribut("Algorithm"));
      DGD.Init(LoadGraph(EltDynamicGraph.getElementList().getInFamille(0,"STATIC_GRAPH")),StepSize,Final);
      int NbSteps=EltDynamicGraph.getElementList().sizeFamille("STEP");
      for(int i=0;i<NbSteps;i++) DGD.addStep(LoadEvol(EltDynamicGraph.getElementList().getInFamille(i,"STEP")));
      return DGD;
    }

    private AlxXMLelement SaveEvol(DynamicData DD,int NumStep)
    {
      int i;
      AlxXMLelement Evol=new AlxXMLelement("STEP");
      Evol.addAttribut("Num",IntToStr(NumStep));
      Evol.addAttribut("Comments",DD.getCommentaire().replace('\n','@'));
      Evol.addAttribut("Algorithm",DD.getAlgo().replace('\n','@'));
      AlxXMLelement Old=new AlxXMLelement("OLDS");
      AlxXMLelement News=new AlxXMLelement("NEWS");
      for(i=0;i<DD.getOldSommets().size();i++)
        Old.addXMLelement(SaveSommet((Sommet)DD.getOldSommets().elementAt(i)));
      for(i=0;i<DD.getNewSommets().size();i++)
        News.addXMLelement(SaveSommet((Sommet)DD.getNewSommets().elementAt(i)));
      Evol.addXMLelement(Old);
      Evol.addXMLelement(News);
      return Evol;
    }

    private DynamicData LoadEvol(AlxXMLelement Evol)
    {
      DynamicData DD=new DynamicData();
      DD.setCommentaire(Evol.getAttribut("Comments").replace('@','\n'));
      DD.setAlgo(Evol.getAttribut("Algorithm").replace('@','\n'));
      AlxXMLelement OldFamille=Evol.getElementList().getInFamille(0,"OLDS");
      AlxXMLelement NewFamille=Evol.getElementList().getInFamille(0,"NEWS");
      int NbOlds=OldFamille.getElementList().sizeFamille("NODE");
      for(int i=0;i<NbOlds;i++)
        DD.addSommet(LoadSommet(OldFamille.getElementList().getInFamille(i,"NODE")),
                     LoadSommet(NewFamille.getElementList().getInFamille(i,"NODE")));
      return DD;
    }

    private AlxXMLelement SaveGraph(GrapheData GD)
    {
      AlxXMLelement Graphe=new AlxXMLelement("STATIC_GRAPH");
      for(int i=0;i<GD.nbrSommet();i++)
        Graphe.addXMLelement(SaveSommet(GD.sommetAt(i)));
      return Graphe;
    }

    private GrapheData LoadGraph(AlxXMLelement Graphe)
    {
      GrapheData GD=new GrapheData();
      int NbSommets=Graphe.getElementList().sizeFamille("NODE");
      for(int i=0;i<NbSommets;i++)
        GD.addSommet(LoadSommet(Graphe.getElementList().getInFamille(i,"NODE")));
      return GD;
    }

    private AlxXMLelement SaveSommet(Sommet S)
    {
      AlxXMLelement Node=new AlxXMLelement("NODE");
      Node.addAttribut("Name",S.getNom());
      Node.addAttribut("X",IntToStr(S.getX()));
      Node.addAttribut("Y",IntToStr(S.getY()));
      Node.addAttribut("ColorRGB",IntToHex(S.getCouleur().getRGB()));
      Node.addAttribut("Weight",IntToStr(S.getPoid()));
      Node.addAttribut("Flot",IntToStr(S.getFlot()));
      Node.addAttribut("Heuristic",IntToStr(S.get_h()));
      for(int i=0;i<S.nbrSuccesseur();i++)
        Node.addXMLelement(SaveSucc(S.getSuccesseurAt(i)));

      return Node;
    }

    private Sommet LoadSommet(AlxXMLelement Node)
    {
      Sommet S=new Sommet();
      S.setNom(Node.getAttribut("Name"));
      S.setX(StrToInt(Node.getAttribut("X")));
      S.setY(StrToInt(Node.getAttribut("Y")));
      S.setCouleur(new Color(HexToInt(Node.getAttribut("ColorRGB"))));
      S.setPoid(StrToInt(Node.getAttribut("Weight")));
      S.setFlot(StrToInt(Node.getAttribut("Flot")));
      S.set_h(StrToInt(Node.getAttribut("Heuristic")));
      int NbSucc=Node.getElementList().sizeFamille("ARCS");
      for(int i=0;i<NbSucc;i++)
        S.addSuccesseur(LoadSucc(Node.getElementList().getInFamille(i,"ARCS")));
      return S;
    }

   private AlxXMLelement SaveSucc(Successeur SS)
   {
     AlxXMLelement Succ=new AlxXMLelement("ARCS");
     Succ.addAttribut("Destination", SS.getNom());
     Succ.addAttribut("Weight", IntToStr(SS.getPoid()));
     Succ.addAttribut("Flot", IntToStr(SS.getFlot()));
     Succ.addAttribut("ColorRGB", IntToHex(SS.getCouleur().getRGB()));
     return Succ;
   }

   private Successeur LoadSucc(AlxXMLelement Succ)
   {
     Successeur S=new Successeur();
     S.setNom(Succ.getAttribut("Destination"));
     S.setPoid(StrToInt(Succ.getAttribut("Weight")));
     S.setFlot(StrToInt(Succ.getAttribut("Flot")));
     S.setCouleur(new Color(HexToInt(Succ.getAttribut("ColorRGB"))));
     return S;
   }
}
