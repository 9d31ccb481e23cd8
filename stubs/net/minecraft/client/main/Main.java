// Host stand-in (Minecraft 1.21.1): starts the client from the game's launch flags and shows it in a Swing window.
package net.minecraft.client.main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JPanel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.User;

public class Main {
    /** Input, resizes and frames all run on the Swing thread. Closing the window stops the game. */
    public static void main(String[] args) throws InterruptedException {
        Minecraft minecraft = start(args);
        Point mouse = new Point();
        JPanel view = new JPanel() {
            @Override protected void paintComponent(Graphics graphics) {
                graphics.drawImage(minecraft.render(mouse.x, mouse.y), 0, 0, null);
            }
        };
        MouseAdapter mouseInput = new MouseAdapter() {
            @Override public void mouseMoved(MouseEvent event) { mouse.setLocation(event.getPoint()); }
            @Override public void mousePressed(MouseEvent event) {
                // Only presses reach the screen here; the game also passes releases, drags and
                // scrolls.
                minecraft.screen.mouseClicked(event.getX(), event.getY(), event.getButton() - 1);
            }
        };
        view.addMouseListener(mouseInput);
        view.addMouseMotionListener(mouseInput);
        view.addKeyListener(new KeyAdapter() {
            @Override public void keyPressed(KeyEvent event) {
                // Only Escape is passed on here; the game hands every key to the screen.
                if (event.getKeyCode() == KeyEvent.VK_ESCAPE) minecraft.screen.keyPressed(256, 1, 0);
            }
        });
        view.addComponentListener(new ComponentAdapter() {
            @Override public void componentResized(ComponentEvent event) { minecraft.resizeDisplay(view.getWidth(), view.getHeight()); }
        });
        BufferedImage first = minecraft.render(0, 0);
        view.setPreferredSize(new Dimension(first.getWidth(), first.getHeight()));
        view.setFocusable(true);
        JFrame window = new JFrame("Minecraft 1.21.1");
        window.addWindowListener(new WindowAdapter() {
            @Override public void windowClosing(WindowEvent event) { minecraft.stop(); }
        });
        window.add(view);
        window.pack();
        window.setVisible(true);
        while (minecraft.isRunning()) {
            view.repaint();
            Thread.sleep(50);
        }
        window.dispose();
    }

    /** Reads --username, --width, --height, --demo and --disableMultiplayer, and options.txt in the working folder. */
    public static Minecraft start(String... args) {
        List<String> flags = List.of(args);
        // Missing flags fall back to defaults here, where the game requires --accessToken and
        // --version.
        return new Minecraft(new User(flag(flags, "--username", "Player")), new Options(new File(".")),
                Integer.parseInt(flag(flags, "--width", "854")), Integer.parseInt(flag(flags, "--height", "480")),
                flags.contains("--demo"), !flags.contains("--disableMultiplayer"));
    }

    private static String flag(List<String> flags, String name, String fallback) {
        int index = flags.indexOf(name);
        return index >= 0 && index + 1 < flags.size() ? flags.get(index + 1) : fallback;
    }
}
