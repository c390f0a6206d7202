/*
 * Shows a small launcher window whose two buttons bring forward the car table window or the camera
 * table window, each placed at the launcher's current screen position. Both windows are built
 * once, when the launcher is built, and the same instances are shown again on every click.
 */
package map;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Admin extends javax.swing.JFrame  implements ActionListener{
	public JButton Car_but;
	public JButton Camera_but;
	public JPanel jPanel1;
	public Car car=new Car();
	/**
	 * Built together with the launcher, so the camera window's database connection and first table
	 * load happen before the launcher appears.
	 */
	public Camera camera=new Camera();


	public Admin() {
		super();
		initGUI();
		// Listeners are added only after initGUI, because the buttons are created there.
		Car_but.addActionListener(this);
		Camera_but.addActionListener(this);
		
	}
	private void initGUI() {
		try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				jPanel1 = new JPanel();
				getContentPane().add(jPanel1, BorderLayout.CENTER);
				jPanel1.setPreferredSize(new Dimension(392, 180));
				jPanel1.setLayout(null);
				{
					Car_but = new JButton();
					jPanel1.add(Car_but);
					Car_but.setText("\uCC28\uB7C9\uC815\uBCF4\uD14C\uC774\uBE14");
					Car_but.setBounds(45, 47, 135, 22);
				}
				{
					Camera_but = new JButton();
					jPanel1.add(Camera_but);
					Camera_but.setText("\uCE74\uBA54\uB77C\uD14C\uC774\uBE14");
					Camera_but.setBounds(198, 47, 143, 22);
				}
			}
			pack();
			this.setSize(400, 142);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The source is compared by identity with each button; a window that was hidden earlier
	 * reappears with the rows and selection state it already had.
	 */
	public void actionPerformed(ActionEvent e) {
		try{
			Object ob = e.getSource();

			if(ob == Car_but) {
				car.setVisible(true);
				car.setLocation(this.getLocation());
			}
			else if (ob == Camera_but){
				camera.setVisible(true);
				camera.setLocation(this.getLocation());
			}
		}catch(Exception ex){
					ex.printStackTrace();
				}
	}

}
