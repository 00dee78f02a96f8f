/*
 * Manages a stack of integer states and a list of Panels. Each push, pop or reset reapplies the
 * top state: first active panels that don't handle it are deactivated, then inactive panels that
 * do handle it are activated, and then updateComponents runs. load registers for key input, loads
 * the background and then each panel; unload reverses this. Key presses are filtered by the active
 * panels' pausable and closable flags. Subclasses supply afterLoad and onStateChanged.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public abstract class StateScreen
    implements KeyFilter
{
    /**
     * Holds Integer objects, with the top of the stack as the last element.
     */
    public Vector states = new Vector();
    public DeferredList components = new DeferredList();
    private Image background;

    public boolean load()
    {
        InputDispatcher.getInstance().addListener(this);
        background = ImageBundle.getCurrent().getImage(0x000023);
        if (background == null) {
            return false;
        }

        // Loading stops at the first panel that fails, so the panels after it stay unloaded.
        for (Enumeration e = components.elements(); e.hasMoreElements();) {
            Panel panel = (Panel) e.nextElement();
            if (panel.load() == false) {
                return false;
            }

            // This runs inside the loop, so afterLoad is called once after each panel loads
            // successfully.
            afterLoad();
        }

        return true;
    }

    public abstract void afterLoad();

    public void unload()
    {
        for (Enumeration e = components.elements(); e.hasMoreElements();) {
            Panel panel = (Panel) e.nextElement();
            panel.unload();
        }

        InputDispatcher.getInstance().removeListener(this);
    }

    public Image getBackground()
    {
        return background;
    }

    /**
     * Only active panels are checked. With no active panels, or no panels at all, the result is
     * true.
     */
    public boolean isReady()
    {
        for (Enumeration e = components.elements(); e.hasMoreElements();) {
            Panel panel = (Panel) e.nextElement();
            if (panel.isActive() == true) {
                if (panel.canLeave() == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * onStateChanged fires only when no active panel blocks leaving; paint still runs on every
     * active panel.
     */
    public void updateComponents()
    {
        MainCanvas.getInstance().getGraphics();
        if (isReady()) {
            onStateChanged();
        }

        for (Enumeration e = components.elements(); e.hasMoreElements();) {
            Panel panel = (Panel) e.nextElement();
            if (panel.isActive() == true) {
                panel.paint();
            }
        }
    }

    public void resetTo(int state)
    {
        // Clears the stack, so a popState after this leaves it empty and currentState falls back
        // to 1.
        states.removeAllElements();
        pushState(state);
    }

    public int currentState()
    {
        if (states.isEmpty()) {
            // An empty stack reports state 1.
            return 1;
        }

        return ((Integer) states.elementAt(states.size() - 1)).intValue();
    }

    public void pushState(int state)
    {
        states.addElement(new Integer(state));
        applyState();
    }

    public void popState()
    {
        // Popping an empty stack does nothing and doesn't reapply the state.
        if (states.isEmpty()) {
            return;
        }

        states.removeElementAt(states.size() - 1);
        applyState();
    }

    public void addComponent(Panel panel)
    {
        components.defer(panel);
    }

    public boolean onKeyPressed(int key)
    {
        // For key 9, the result is false when any active panel isn't pausable. For keys 8 and 10,
        // it is false when any active panel can't close. Every other key returns true.
        if (key == 9) {
            Vector visiblePanels = new Vector();

            Enumeration e1 = components.elements();
            while (e1.hasMoreElements()) {
                Panel panel = (Panel) e1.nextElement();
                if (panel.isActive()) {
                    visiblePanels.addElement(panel);
                }
            }

            Enumeration e2 = visiblePanels.elements();
            while (e2.hasMoreElements()) {
                Panel panel = (Panel) e2.nextElement();
                if (panel.isActive() && !panel.isPausable()) {
                    return false;
                }
            }
        }

        if (key == 8 || key == 10) {
            Vector visiblePanels = new Vector();

            Enumeration e1 = components.elements();
            while (e1.hasMoreElements()) {
                Panel panel = (Panel) e1.nextElement();
                if (panel.isActive()) {
                    visiblePanels.addElement(panel);
                }
            }

            Enumeration e2 = visiblePanels.elements();
            while (e2.hasMoreElements()) {
                Panel panel = (Panel) e2.nextElement();
                if (panel.isActive() && !panel.canClose()) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean onKeyReleased(int key)
    {
        return true;
    }

    public abstract void onStateChanged();

    public void applyState()
    {
        int state = currentState();

        // Every outgoing panel is deactivated before any incoming one activates. Example: moving
        // from state 15 to 30 deactivates MotionScene, which handles only 15, and removes its
        // listener before the panels for 30 start.
        for (Enumeration e = components.elements(); e.hasMoreElements();) {
            Panel panel = (Panel) e.nextElement();
            if (panel.isActive() == true) {
                if (panel.handlesState(state) == false) {
                    panel.deactivate();
                }
            }
        }

        for (Enumeration e = components.elements(); e.hasMoreElements();) {
            Panel panel = (Panel) e.nextElement();
            if (panel.isActive() == false) {
                if (panel.handlesState(state) == true) {
                    panel.activate();
                }
            }
        }

        // The new panel set is painted right away, and onStateChanged fires if no active panel
        // blocks leaving.
        updateComponents();
    }

}
