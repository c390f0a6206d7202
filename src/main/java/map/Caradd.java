/*
 * Builds the car entry form window with fixed-position labels, text fields and two buttons. It has
 * no listeners of its own: Car registers itself on both buttons, sets the submit button text to
 * pick insert or update mode, and reads and writes the public text fields directly.
 */
package map;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Caradd extends javax.swing.JFrame {
	public JLabel Index_label;
	public JTextField Index;
	public JPanel jPanel1;
	public JTextField Carnum;
	public JTextField User_id;
	public JLabel User_id_label;
	public JTextField Carmodel;
	public JTextField register_date;
	public JLabel register_date_label;
	public JButton Cancel_but;
	public JButton Carsubmit_but;
	public JTextField User_name;
	public JLabel User_name_label;
	public JLabel Carmodel_label;
	public JLabel Carnum_label;

	public Caradd() 
	{
		super();
		initGUI();
	}

	private void initGUI() {
		try 
		{
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				jPanel1 = new JPanel();
				getContentPane().add(jPanel1, BorderLayout.CENTER);
				jPanel1.setPreferredSize(new java.awt.Dimension(479, 145));
				// With a null layout, each component is placed only by its setBounds call.
				jPanel1.setLayout(null);
				{
					Index_label = new JLabel();
					jPanel1.add(Index_label);
					Index_label.setText("순번");
					Index_label.setBounds(36, 8, 67, 15);
				}
				{
					Index = new JTextField();
					jPanel1.add(Index);
					Index.setBounds(121, 5, 110, 22);
					// The index field cannot be edited; it is filled only from the clicked table
					// row.
					Index.setEditable(false);
				}
				{
					Carnum_label = new JLabel();
					jPanel1.add(Carnum_label);
					Carnum_label.setText("차량번호");
					Carnum_label.setBounds(244, 8, 74, 15);
				}
				{
					Carnum = new JTextField();
					jPanel1.add(Carnum);
					Carnum.setBounds(330, 5, 94, 22);
				}
				{
					Carmodel_label = new JLabel();
					jPanel1.add(Carmodel_label);
					Carmodel_label.setText("차량모델");
					Carmodel_label.setBounds(36, 39, 72, 15);
				}
				{
					Carmodel = new JTextField();
					jPanel1.add(Carmodel);
					Carmodel.setBounds(120, 36, 110, 22);
				}
				{
					User_name_label = new JLabel();
					jPanel1.add(User_name_label);
					User_name_label.setText("차량운전자");
					User_name_label.setBounds(244, 39, 74, 15);
				}
				{
					User_name = new JTextField();
					jPanel1.add(User_name);
					User_name.setBounds(330, 36, 94, 22);
				}
				{
					register_date_label = new JLabel();
					jPanel1.add(register_date_label);
					register_date_label.setText("등록일자");
					register_date_label.setBounds(246, 72, 72, 15);
				}
				{
					register_date = new JTextField();
					jPanel1.add(register_date);
					register_date.setBounds(330, 69, 121, 22);
				}
				{
					Carsubmit_but = new JButton();
					jPanel1.add(Carsubmit_but);
					// This default text means insert mode; Car sets it again each time it opens
					// the form.
					Carsubmit_but.setText("등록");
					Carsubmit_but.setBounds(143, 112, 89, 22);
				}
				{
					Cancel_but = new JButton();
					jPanel1.add(Cancel_but);
					Cancel_but.setText("취소");
					Cancel_but.setBounds(240, 112, 90, 22);
				}
				{
					User_id_label = new JLabel();
					jPanel1.add(User_id_label);
					User_id_label.setText("주민등록번호");
					User_id_label.setBounds(36, 72, 84, 15);
				}
				{
					User_id = new JTextField();
					jPanel1.add(User_id);
					User_id.setBounds(120, 69, 108, 22);
				}
			}
			pack();
			// setSize after pack fixes the window at this size, whatever pack computed.
			this.setSize(485, 179);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

}
