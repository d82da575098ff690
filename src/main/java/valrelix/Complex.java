package valrelix;

import java.awt.Point;
import java.io.Serializable;

public class Complex implements Serializable
{
    double X;
    double Y;
    double alpha;
    double longueur;

    // constructeur par defaut
    Complex()
    {
    }

    // créé un vecteur dont l'origine est Or et l'extrémité Ext
    public void setFromRectangulaire(Point Or, Point Ext)
    {
        X = Ext.x - Or.x;
        Y = Or.y - Ext.y;
        longueur = Math.sqrt(X*X + Y*Y);
        if (Y<0)
            alpha = Math.acos(-X/longueur) + Math.PI;
        else
            alpha = Math.acos(X/longueur);
    }

    //créé un vecteur avec alpha comme angle polaire et longueur comme longueur
    public void setFromPolaire(double a, double l)
    {
	alpha         = a;
	longueur      = l;
	X             = Math.cos(alpha) * l;
	Y             = -Math.sin(alpha) * l;
    }
}
