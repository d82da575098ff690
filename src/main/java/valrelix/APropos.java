/*
 * Builds an "A propos" dialog over a parent frame, showing the given text read-only in a
 * vertically scrolling area above a Fermer button, and displays it from the constructor. The
 * instance listens to both the button and the window, and either one disposes the dialog.
 */
package valrelix;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Gestion des boites de dialogues
 */
class APropos implements ActionListener, WindowListener
{
    private Dialog boite;
    private Button fermer;

    APropos(Frame parent, String texte)
    {
        boite = new Dialog(parent,"A propos");
        boite.setLayout(new BorderLayout());
        boite.setSize(400,400);
        Panel nord = new Panel();
        TextArea area =new TextArea(texte,16,32,TextArea.SCROLLBARS_VERTICAL_ONLY);
        area.setEditable(false);
        nord.add(area);
        Panel sud = new Panel();
        fermer = new Button("Fermer");
        sud.add(fermer);
        fermer.addActionListener(this);
        boite.add(nord,BorderLayout.NORTH);
        boite.add(sud,BorderLayout.SOUTH);
        boite.addWindowListener(this);
        // pack sizes the dialog from its components, so it replaces the 400x400 size set earlier.
        boite.pack();
        boite.show();
    }

    public void windowClosing(WindowEvent evt) {
        boite.dispose();
    }
    public void windowClosed(WindowEvent evt) {}
    public void windowDeiconified(WindowEvent evt) {}
    public void windowIconified(WindowEvent evt) {}
    public void windowActivated(WindowEvent evt) {}
    public void windowDeactivated(WindowEvent evt) {}
    public void windowOpened(WindowEvent evt) {}
    public void actionPerformed(ActionEvent evt) {
        // Reuses the close handler; it ignores its event, so null is passed.
        if (evt.getSource() == fermer) windowClosing(null);
    }
}
