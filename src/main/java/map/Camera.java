/*
 * Manages the camera table window: rows from camera_info are loaded into a read-only table, and
 * one shared Cameraadd form is used for both adding and editing. Pressing a row copies its four
 * values into the instance fields and into the form's text fields, and sets selectCheck. Spread
 * reloads every row and clears that flag, so edit and delete refuse to act until a row is pressed
 * again. The check flag records whether the form was opened for adding or editing. Submit
 * validates the input, writes through DB1, hides the form and refreshes the table.
 */
package map;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class Camera extends JFrame implements ActionListener{
	private JButton Cameraadd_but;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JTable jTable1;
	private JButton Cameradel_but;
	private JButton Camerarevise_but;
	private DefaultTableModel model;
	public String sql;
	/**
	 * Hold the values of the last pressed row, but Spread overwrites them with the last row it
	 * reads, and submit overwrites them with the form's text.
	 */
	public String tableid;
	public String camerainfo;
	public String cameralocation;
	public String cameradirection;
	/**
	 * True after the add button and false after the edit button; on submit it chooses insert or
	 * update.
	 */
	public boolean check;
	public int row;
	/**
	 * Set by a row press and cleared by every Spread.
	 */
	public boolean selectCheck;
	/**
	 * One form instance serves both adding and editing.
	 */
	public Cameraadd camera=new Cameraadd();
	public DB DB1=new DB();
	public Camera() {
		super();
		initGUI();
		Cameraadd_but.addActionListener(this);
		Camerarevise_but.addActionListener(this);
		Cameradel_but.addActionListener(this);
		// The form's buttons report here as well, so actionPerformed must tell all five sources
		// apart.
		camera.CameraSubmit_but.addActionListener(this);
		camera.Cancel_but.addActionListener(this);
		// The host, user and password come from system properties when they are set. The
		// connection must be open before Spread, which creates its statement on DB1.con.
		DB1.connectDB(System.getProperty("db.host", "203.0.113.10"), "test", System.getProperty("db.user", "root"), System.getProperty("db.password", "PASSWORD"));
		Spread();
	}
	private void initGUI() {
		try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				jPanel1 = new JPanel();
				getContentPane().add(jPanel1, BorderLayout.CENTER);
				jPanel1.setPreferredSize(new Dimension(377, 285));
				{
					Cameraadd_but = new JButton();
					jPanel1.add(Cameraadd_but);
					Cameraadd_but.setText("\uCE74\uBA54\uB77C\uCD94\uAC00");
				}
				{
					Camerarevise_but = new JButton();
					jPanel1.add(Camerarevise_but);
					Camerarevise_but.setText("\uCE74\uBA54\uB77C\uC218\uC815");
				}
				{
					Cameradel_but = new JButton();
					jPanel1.add(Cameradel_but);
					Cameradel_but.setText("\uCE74\uBA54\uB77C\uC0AD\uC81C");
				}
				{
					jScrollPane1 = new JScrollPane();
					jPanel1.add(jScrollPane1);
					jScrollPane1.setPreferredSize(new Dimension(322, 249));
					{
						// Zero rows and four columns, so the model starts with headers only.
						String[][] data = new String[0][4];
						String[] col={"순번","카메라정보","카메라위치","카메라방향"};
						model = new DefaultTableModel(data,col);
						// read-only table
						jTable1 = new JTable(model){ 
							// No cell is ever editable; changes go through the form instead.
							public boolean isCellEditable( int r, int c){
								return false;
							} 
						};
						jScrollPane1.setViewportView(jTable1);
						jTable1.setPreferredSize(new Dimension(300, 1000));

						jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						
						jTable1.setFillsViewportHeight(true);

						// The selected row is read on mouse press, not through a selection
						// listener.
						jTable1.addMouseListener(new tableEvent());
						
						Spread();						
					}
					
				}
			}
			
			pack();
			
			this.setSize(385, 338);
		} catch (Exception ex) {
					ex.printStackTrace();
				}
	}
	public void actionPerformed(ActionEvent e){
		try {
			Object ob=e.getSource();
			
			if(ob==Cameradel_but){
				// Delete uses camerainfo, the second column of the pressed row, so a row must have
				// been pressed since the last reload.
				if(selectCheck==false){
					JOptionPane.showMessageDialog(this, "테이블 항목을 선택후 클릭해주세요");
					return;
				}
				int answer=JOptionPane.showConfirmDialog(this, "선택하신 님의 자료를 삭제하시겠습니까?", "삭제확인",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if(answer== JOptionPane.YES_OPTION){
					DB1.deleteCameraInfo(camerainfo);
					Spread();
				}
			}
			else if(ob==Cameraadd_but){
				// Add mode clears the form's input fields but leaves the index field as it is,
				// then hides this window until submit or cancel.
				check=true;
				camera.CameraSubmit_but.setText("등록");
				camera.setVisible(true);
				camera.setLocation(this.getLocation());
				setClear();
				this.setVisible(false);
			}
			else if(ob==Camerarevise_but){
				if(selectCheck==false){
					JOptionPane.showMessageDialog(this, "테이블 항목을 선택후 클릭해주세요");
					return;
				}
				// Edit mode relies on the form already holding the pressed row's values, which the
				// mouse handler copied there.
				tableid=camera.Index.getText().trim();
				camerainfo=camera.CameraInfo.getText().trim();
				cameralocation=camera.CameraLocation.getText().trim();
				cameradirection=camera.Cameradirection.getText().trim();
				check=false;						
				camera.CameraSubmit_but.setText("수정");
				camera.setVisible(true);
				camera.setLocation(this.getLocation());
				this.setVisible(false);
			}
			else if (ob==camera.CameraSubmit_but){
				if(check==true){
					tableid=camera.Index.getText().trim();
					camerainfo=camera.CameraInfo.getText().trim();
					cameralocation=camera.CameraLocation.getText().trim();
					cameradirection=camera.Cameradirection.getText().trim();
					// Info and direction must be exactly eight characters and location at least
					// one. This length check also keeps ValidNUM, which reads characters 0 to 7,
					// within bounds. For example, "1234567" stops here, while "1234567a" passes
					// here and is rejected by ValidNUM.
					if(camerainfo.length()!=8||cameralocation.length()<1||cameradirection.length()!=8){
						JOptionPane.showMessageDialog(camera, "카메라정보,카메라위치,카메라방향은 반드시 입력해주세요");
						return;
					}					
					if(ValidNUM(cameradirection)==false){
						JOptionPane.showMessageDialog(camera, "숫자를 입력해주세요");
						camera.Cameradirection.setText(null);
						return;
					}
					if(ValidNUM(camerainfo)==false){
						JOptionPane.showMessageDialog(camera, "숫자를 입력해주세요");
						camera.CameraInfo.setText(null);
						return;
					}
					// The index field is not passed; only info, direction and location are.
					DB1.insertCameraInfo(camerainfo, cameradirection, cameralocation);
					camera.setVisible(false);
					Spread();
					this.setVisible(true);	
				}
				else{
					tableid=camera.Index.getText().trim();
					camerainfo=camera.CameraInfo.getText().trim();
					cameralocation=camera.CameraLocation.getText().trim();
					cameradirection=camera.Cameradirection.getText().trim();
					if(camerainfo.length()!=8||cameralocation.length()<1||cameradirection.length()!=8){
						JOptionPane.showMessageDialog(camera, "카메라정보,카메라위치,카메라방향은 반드시 입력해주세요");
						return;
					}
					if(ValidNUM(cameradirection)==false){
						JOptionPane.showMessageDialog(camera, "숫자를 입력해주세요");
						camera.Cameradirection.setText(null);
						return;
					}
					if (ValidNUM(camerainfo)==true){
						DB1.updateCameraInfo(camerainfo, cameradirection, cameralocation);
						camera.setVisible(false);
						this.setVisible(true);
						Spread();
					}
					else{
						JOptionPane.showMessageDialog(camera, "숫자를 입력해주세요");
						camera.CameraInfo.setText(null);
						return;
					}
				}
			}
			else if (ob==camera.Cancel_but){
				camera.setVisible(false);
				this.setVisible(true);
				Spread();
			}
		}catch (Exception ex) {
			ex.printStackTrace();
	}
	}
	public class tableEvent extends MouseAdapter{
		public void mousePressed(MouseEvent e) {
			try{
				// When nothing is selected, getSelectedRow returns -1 and getValueAt throws. The
				// empty catch then keeps the earlier values and flag.
				row=-1;
				row=jTable1.getSelectedRow();
				tableid=jTable1.getValueAt(row, 0).toString();
				camerainfo=jTable1.getValueAt(row, 1).toString();
				cameralocation=jTable1.getValueAt(row, 2).toString();
				cameradirection=jTable1.getValueAt(row, 3).toString();
				selectCheck=true;
				camera.CameraInfo.setText(camerainfo);
				camera.Index.setText(jTable1.getValueAt(row, 0).toString());
				camera.CameraLocation.setText(cameralocation);
				camera.Cameradirection.setText(cameradirection);
				}catch(Exception ex){}
			
		}
	}
/**
 * Rebuilds the table from camera_info in idx order. It first clears the model and the selection
 * flag, finds the row count by moving to the last row, then walks forward from the first row. Any
 * error is swallowed, which leaves the table empty or partly filled.
 */
public void Spread(){
	int i=0;
	model.setRowCount(0);
	selectCheck=false;
	try{
		String sql="select idx, id, place, direction ";
		sql+="from camera_info ";
		sql+="order by idx ";
		Statement stmt=DB1.con.createStatement();
		ResultSet rs1=stmt.executeQuery(sql);
		rs1.last();
		// With no rows, getRow returns 0 and the loop does not run.
		int rowCount=rs1.getRow();
		rs1.first();
		for(i=0;i<rowCount;i++){
			tableid=Integer.toString(rs1.getInt(1));
			camerainfo=rs1.getString(2);
			cameralocation=rs1.getString(3);
			cameradirection=rs1.getString(4);
			String[] rowValues={tableid,camerainfo,cameralocation,cameradirection};
			model.addRow(rowValues);
			rs1.next();
		}
	}catch(Exception ex){
	}
}
public void setClear(){
	// The index field is left untouched.
	camera.CameraInfo.setText(null);
	camera.CameraLocation.setText(null);
	camera.Cameradirection.setText(null);
}
// true when the first eight characters are all digits
public boolean ValidNUM(String text){
	String ValidChars="0123456789";
	boolean isNumber=true;
	// Only the first eight characters are examined, and text shorter than eight throws
	// StringIndexOutOfBoundsException. Both callers check that the length is exactly 8 first.
	for (int i=0;i<8;i++){
		if (ValidChars.indexOf(text.charAt(i))==-1){
			isNumber=false;
		}
	}
	return isNumber;
}
}
