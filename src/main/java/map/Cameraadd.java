/*
 * Builds the form for adding or editing one camera row: a disabled index field, text fields for
 * camera info, location and direction, and submit and cancel buttons at fixed pixel positions. The
 * form holds no logic of its own. Its components are public so that the Camera window can fill and
 * read the fields, relabel the submit button and listen to both buttons. main opens the form alone
 * on the Swing event thread.
 */
package map;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Cameraadd extends javax.swing.JFrame {
	public JLabel Index_label;
	public JPanel jPanel1;
	public JButton Cancel_but;
	public JButton CameraSubmit_but;
	public JTextField Cameradirection;
	public JLabel Cameradirection_label;
	public JTextField CameraLocation;
	public JLabel CameraLocation_label;
	public JTextField CameraInfo;
	public JLabel CameraInfo_label;
	public JTextField Index;

	/**
	 * Opens the form by itself with no listeners attached, so its buttons have no effect in that
	 * case.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Cameraadd inst = new Cameraadd();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}
	
	public Cameraadd() {
		super();
		initGUI();
	}
	
	private void initGUI() {
		try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				jPanel1 = new JPanel();
				getContentPane().add(jPanel1, BorderLayout.CENTER);
				jPanel1.setPreferredSize(new Dimension(392, 266));
				// With a null layout, each component is placed only by its setBounds call, so
				// moving or resizing one means changing its numbers.
				jPanel1.setLayout(null);
				{
					Index_label = new JLabel();
					jPanel1.add(Index_label);
					Index_label.setText("\uC21C\uBC88");
					Index_label.setBounds(24, 12, 60, 15);
				}
				{
					Index = new JTextField();
					jPanel1.add(Index);
					Index.setBounds(102, 9, 72, 22);
					// Disabled so the index cannot be typed; Camera fills it from the pressed row.
					Index.setEnabled(false);
				}
				{
					CameraInfo_label = new JLabel();
					jPanel1.add(CameraInfo_label);
					CameraInfo_label.setText("\uCE74\uBA54\uB77CID");
					CameraInfo_label.setBounds(220, 12, 70, 15);
				}
				{
					CameraInfo = new JTextField();
					jPanel1.add(CameraInfo);
					CameraInfo.setBounds(302, 9, 98, 22);
				}
				{
					CameraLocation_label = new JLabel();
					jPanel1.add(CameraLocation_label);
					CameraLocation_label.setText("\uCE74\uBA54\uB77C\uC704\uCE58");
					CameraLocation_label.setBounds(24, 49, 78, 15);
				}
				{
					CameraLocation = new JTextField();
					jPanel1.add(CameraLocation);
					CameraLocation.setBounds(102, 46, 97, 22);
				}
				{
					CameraSubmit_but = new JButton();
					jPanel1.add(CameraSubmit_but);
					// This default label is replaced by Camera each time it opens the form for
					// adding or for editing.
					CameraSubmit_but.setText("\uB4F1\uB85D");
					CameraSubmit_but.setBounds(143, 80, 65, 22);
				}
				{
					Cancel_but = new JButton();
					jPanel1.add(Cancel_but);
					Cancel_but.setText("\uCDE8\uC18C");
					Cancel_but.setBounds(220, 80, 68, 22);
				}
				{
					Cameradirection_label = new JLabel();
					jPanel1.add(Cameradirection_label);
					Cameradirection_label.setText("\uCE74\uBA54\uB77C\uBC29\uD5A5");
					Cameradirection_label.setBounds(220, 49, 82, 15);
				}
				{
					Cameradirection = new JTextField();
					jPanel1.add(Cameradirection);
					Cameradirection.setBounds(302, 46, 98, 22);
				}
			}
			pack();
			// Setting the size after pack overrides the packed size, so the panel's preferred 392
			// by 266 gives way to a 433 by 155 window.
			this.setSize(433, 155);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
