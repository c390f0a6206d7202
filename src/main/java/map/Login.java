/*
 * Shows a small Swing login window with an id field, a password field and two buttons. main builds
 * it on the event dispatch thread: OK opens an Admin frame and disposes this window, and Cancel
 * ends the process.
 */
package map;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Login extends JFrame {
	/**
	 * Public so that main can attach listeners from outside the constructor.
	 */
	public JButton btnOk = new JButton("로그인");
	public JButton btnNo = new JButton("취  소");
	JTextField tfId = new JTextField(10);
	JPasswordField tfPwd = new JPasswordField(10);

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final Login inst = new Login();
				inst.btnOk.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Closing Admin exits the application, because the login window is already
						// disposed.
						Admin admin = new Admin();
						admin.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
						admin.setVisible(true);
						inst.dispose();
					}
				});
				inst.btnNo.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						System.exit(0);
					}
				});
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}

	Login(){
		JPanel p1 = new JPanel(new BorderLayout());
		// Empty AWT Labels act only as spacing around the fields.
		p1.add("North", new Label(""));
		p1.add("West", new JLabel("   아   이   디   "));
		p1.add("Center", tfId);
		p1.add("East", new Label(""));
		JPanel p2 = new JPanel(new BorderLayout());
		p2.add("West", new JLabel("   패 스 워 드  "));
		p2.add("Center", tfPwd);
		p2.add("North", new Label(""));
		p2.add("East", new Label(""));
		JPanel p3 = new JPanel();
		p3.add(btnOk);
		p3.add(btnNo);
		// Three stacked rows: id, password, buttons.
		setLayout(new GridLayout(3,1));
		add(p1);
		add(p2);
		add(p3);
		setTitle("로그인");
		setSize(220,160);
	}

}
