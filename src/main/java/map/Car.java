/*
 * Keeps a list of registered cars in a table and lets the user add, change and delete them through
 * a separate Caradd form window. Spread reloads the table from the car_info table through the DB
 * object's connection, and a mouse listener copies the clicked row into the shared fields and into
 * the form. actionPerformed handles the buttons of both windows; it swaps which window is visible,
 * checks the form input and calls the DB insert, update or delete method. Every change ends with
 * Spread, which also clears the selection flag, so revise and delete need a fresh row click first.
 */
package map;

import java.awt.BorderLayout;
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
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class Car extends javax.swing.JFrame implements ActionListener
{
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JButton Caradd_but;
	private JScrollPane jScrollPane3;
	public JTable jTable1;
	private JButton Cardel_but;
	private JButton Carrevise_but;
	private JTabbedPane jTabbedPane1;
	private DefaultTableModel model; //테이블 만들때 사용
	public String sql;
	/**
	 * True only after a table row was clicked; Spread sets it back to false, and the revise and
	 * delete buttons refuse to act while it is false.
	 */
	public boolean selectCheck;
	public int row;
	/**
	 * Shared by Spread, the mouse listener and the submit handler, so these hold whatever ran
	 * last: the last row loaded, the clicked row, or the form input.
	 */
	public String tableid, carnum, carmodel, user_name, register_date, user_id;

	/**
	 * Field initializers run before the constructor body, so car and DB1 already exist when
	 * initGUI runs.
	 */
	public Caradd car = new Caradd(); 
	public Camera camera = new Camera();
	public DB DB1 = new DB();


	public Car()  //생성자
	{
		super();
		initGUI();

		Caradd_but.addActionListener(this);
		Carrevise_but.addActionListener(this);
		Cardel_but.addActionListener(this);
		car.Carsubmit_but.addActionListener(this);
		car.Cancel_but.addActionListener(this);
		//DB addr uname pwd
		DB1.connectDB(System.getProperty("db.host", "203.0.113.10"), "test", System.getProperty("db.user", "root"), System.getProperty("db.password", "PASSWORD_PLACEHOLDER"));
		// The Spread call inside initGUI runs before connectDB, so the table is loaded again here
		// once the connection has been requested.
		Spread();
	}

	private void initGUI()
	{
		try 
		{
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				jTabbedPane1 = new JTabbedPane();
				getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
				jTabbedPane1.setPreferredSize(new java.awt.Dimension(526, 323));
				{
					jScrollPane1 = new JScrollPane();
					jTabbedPane1.addTab("차량정보테이블", null, jScrollPane1, null);
					jScrollPane1.setPreferredSize(new java.awt.Dimension(521, 293));
					{
						jPanel1 = new JPanel();
						jScrollPane1.setViewportView(jPanel1);
						jPanel1.setPreferredSize(new java.awt.Dimension(518, 236));
						{
							Caradd_but = new JButton();
							jPanel1.add(Caradd_but);
							Caradd_but.setText("차량추가");
						}
						{
							Carrevise_but = new JButton();
							jPanel1.add(Carrevise_but);
							Carrevise_but.setText("차량수정");
						}
						{
							Cardel_but = new JButton();
							jPanel1.add(Cardel_but);
							Cardel_but.setText("차량삭제");
						}
						{
							jScrollPane3 = new JScrollPane();
							jPanel1.add(jScrollPane3);
							jScrollPane3.setPreferredSize(new java.awt.Dimension(484, 208));
							jScrollPane3.setAutoscrolls(true);

							// Zero rows with six columns, so the model starts with headers only
							// and Spread fills it.
							String[][] data = new String[0][6];

							String[] col = { "순번", "차량번호", "차량모델","사용자이름", "주민등록번호", "등록일자"};

							model =  new DefaultTableModel(data, col);

							jTable1 = new JTable(model)
							{
								// All cells are read-only; changes go through the Caradd form
								// instead.
								public boolean isCellEditable(int r, int c)
								{
									return false;
								}
							};
							jScrollPane3.setViewportView(jTable1);
							jTable1.setModel(model);
							jTable1.setPreferredSize(new java.awt.Dimension(463, 583));
							// With a row sorter the view order can differ from the model, but
							// getSelectedRow and JTable.getValueAt both use view indexes, so the
							// mouse listener still reads the row that was clicked.
							jTable1.setAutoCreateRowSorter(true);
							jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); //단일레코드 선택
							jTable1.setPreferredScrollableViewportSize(new java.awt.Dimension(450,1000)); //테이블 스크롤
							jTable1.setFillsViewportHeight(true);
							jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //컬럼명 사이즈 조절 가능
							jTable1.addMouseListener(new tableEvent());
						}
					}
				}
			}
			Spread();
			pack();
			// setSize after pack replaces the packed size with a fixed one.
			this.setSize(534, 353);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	public void actionPerformed(ActionEvent e)   //액션 e가 버튼을 눌렀을때!
	{  
		try
		{
			Object ob = e.getSource(); 
			if(ob == Caradd_but)  //차량추가버튼눌렀을때
			{
				setClear(); //텍스트필드 아래에 값들 모두 지우고 시작했습니다.
				
				// The button text is the mode flag the submit branch reads to choose between
				// insert and update.
				car.Carsubmit_but.setText("등록");  //등록버튼하나만 씁니다.
				car.setVisible(true);
				car.setLocation(this.getLocation());
				this.setVisible(false);
				// Spread also resets selectCheck and overwrites the shared fields with the last
				// loaded row.
				Spread();
			}
			else if(ob == Carrevise_but)  //차량수정버튼 눌렀을때
			{
				// The form fields were already filled by the mouse listener when the row was
				// clicked.
				if(selectCheck == false)
				{
					JOptionPane.showMessageDialog(car, "테이블 항목을 선택후 클릭해주세요");
					return;
				}
				car.Carsubmit_but.setText("수정");
				car.setVisible(true);
				car.setLocation(this.getLocation());
				this.setVisible(false); //현재창 안보이게
			}
			else if(ob == Cardel_but)  //차량삭제버튼
			{
				if(selectCheck == false)
				{
					JOptionPane.showMessageDialog(car, "테이블 항목을 선택후 클릭해주세요");  //선택이 안되면
					return;
				}
				int answer = JOptionPane.showConfirmDialog(this, "선택하신 님의 자료를 삭제하시겠습니까?", "삭제확인", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if(answer == JOptionPane.YES_OPTION)
				{
					// carnum holds the second table column of the clicked row and is the value the
					// delete uses.
					DB1.deleteCarInfo(carnum); //carnum인 차량번호를 지움
					Spread(); //스프레드
				}
			}
			else if(ob == car.Cancel_but)  //차량추가창 취소버튼
			{
				car.setVisible(false);
				this.setVisible(true);
				Spread();
			}
			else if(ob == car.Carsubmit_but) //추가창 등록/수정버튼
			{
				if(car.Carsubmit_but.getText().equals("등록"))
				{
					tableid = car.Index.getText().trim();
					carnum = car.Carnum.getText().trim();
					carmodel = car.Carmodel.getText().trim();
					user_name = car.User_name.getText().trim();
					register_date = car.register_date.getText().trim();
					user_id = car.User_id.getText().trim(); //데이타베이스입력, 레코드값 읽는건 DB클래스쪽에함수만들어서 하구요
					// Length checks come first, so the charAt calls below and the indexes up to 13
					// in ValidNUM stay inside the strings.
					if(user_id.length() !=14 || user_name.length() <1 || carnum.length() <1 || carmodel.length() <1 || register_date.length() !=11) //스트링길이 체크
					{
						JOptionPane.showMessageDialog(car,"사용자이름,차량번호,차량모델,주민등록번호,도난날짜는 반드시 입력해주세요");
						return;
					}
					// Example: "2007년01월01일" has 11 characters, with 년 at index 4, 월 at 7 and 일 at
					// 10.
					if(register_date.charAt(4) != '년' || register_date.charAt(7) != '월' || register_date.charAt(10) != '일')
					{
						JOptionPane.showMessageDialog(car, "도난날짜는 2007년01월01일처럼 입력해주세요");
						car.register_date.setText(null);
						return;
					}
					// Example: "123456-1234567" is 14 characters with the dash at index 6.
					if(user_id.charAt(6) != '-')
					{
						JOptionPane.showMessageDialog(car, "주민등록번호는 123456-1111111 처럼 입력해주세요");
						car.User_id.setText(null);
						return;
					}
					if(ValidNUM() == false)
					{
						JOptionPane.showMessageDialog(car, "숫자를 입력해주세요");
						car.User_id.setText(null);
						return;
					}

					// The same five values are passed in the same order to updateCarInfo in the
					// revise branch.
					DB1.insertCarInfo(carmodel,carnum,user_name,user_id,register_date);
					car.setVisible(false);
					Spread();
					this.setVisible(true);
				}
				else //수정
				{
					tableid = car.Index.getText().trim();
					carnum = car.Carnum.getText().trim();
					carmodel = car.Carmodel.getText().trim();
					user_name = car.User_name.getText().trim();
					register_date = car.register_date.getText().trim();
					user_id = car.User_id.getText().trim();
					// Same checks as the insert branch, written as negated conditions; a failed
					// check leaves the form open.
					if(!(user_id.length() ==14) || user_name.length() <1 || carnum.length() <1 || carmodel.length() <1 || register_date.length() !=11)
					{
						JOptionPane.showMessageDialog(car,"사용자이름,차량번호,차량모델,주민등록번호,도난날짜는는 반드시 입력해주세요");
						return;
					}
					if(!(register_date.charAt(4) == '년' && register_date.charAt(7) == '월' && register_date.charAt(10) == '일'))
					{
						JOptionPane.showMessageDialog(car, "도난날짜는 2007년01월01일처럼 입력해주세요");
						car.register_date.setText(null);
						return;
					}
					if(!(user_id.charAt(6) == '-'))
					{
						JOptionPane.showMessageDialog(car, "주민등록번호는 123456-1111111 처럼 입력해주세요");
						car.User_id.setText(null);
						return;
					}

					// On success the form closes and the list reloads; on failure only the ID
					// field is cleared.
					if(ValidNUM() == true)
					{
					DB1.updateCarInfo(carmodel, carnum, user_name, user_id, register_date);
					car.setVisible(false);
					this.setVisible(true);
					Spread();
					}
					else
					{
						JOptionPane.showMessageDialog(car, "숫자를 입력해주세요");
						car.User_id.setText(null);
						return;
					}
				}
			}
		}
		catch(Exception p)
		{
			p.printStackTrace(); //DB가 오류나거나 여러가지 예외처리
		}
	}
	public void Spread() //테이블 새로고침,스프레드
	{
		// Clearing the rows drops the selection, so selectCheck is reset to match.
		model.setRowCount(0); //테이블 초기화
		selectCheck = false; //초기화로 선택도 풀림
		int i = 0;
		try
		{

			// The query returns model before number, but the table shows the car number second, so
			// columns 3 and 2 are read in swapped order below.
			String sql = "select idx, model, number, user_name, user_id, register_date ";

			sql = sql + "from car_info ";
			sql = sql + "order by idx";
			Statement stmt = DB1.con.createStatement();
			ResultSet rs1 = stmt.executeQuery(sql);
			// The row count comes from moving to the last row and reading its number; an empty
			// result gives 0 and the loop does not run.
			rs1.last();
			int rowCount = rs1.getRow();
			rs1.first();
			while(i<rowCount)
			{
				tableid = Integer.toString(rs1.getInt(1));
				carnum = rs1.getString(3);
				carmodel =  rs1.getString(2);
				user_name =  rs1.getString(4);
				user_id =  rs1.getString(5); 
				register_date = rs1.getString(6);
				String[] str = {tableid, carnum, carmodel, user_name, user_id, register_date};
				model.addRow(str); //테이블에 레코드를 추가함. 값들을 str에 넣어서 추가
				rs1.next();
				i++;
			}
		}
		catch(Exception p)
		{
			
		}
	}

	/**
	 * On a press, copies the selected row into the shared fields and into the form, and sets
	 * selectCheck.
	 */
	public class tableEvent extends MouseAdapter  //마우스 이벤트 클래스, 테이블 누를때 사용
	{
		
		public void mousePressed(MouseEvent e)
		{
			try
			{
				// If nothing is selected, getSelectedRow returns -1, getValueAt then throws, the
				// exception is caught, and selectCheck keeps its old value.
				row = -1; //처음에 어디 선택하지 않았을때
				row = jTable1.getSelectedRow();
				tableid = jTable1.getValueAt(row, 0).toString();
				carnum = jTable1.getValueAt(row, 1).toString();
				carmodel = jTable1.getValueAt(row, 2).toString();
				user_name = jTable1.getValueAt(row, 3).toString();
				user_id = jTable1.getValueAt(row, 4).toString();
				register_date = jTable1.getValueAt(row, 5).toString();
				selectCheck = true;
				car.Carmodel.setText(carmodel);
				car.Carnum.setText(carnum);
				car.User_name.setText(user_name);
				car.Index.setText(jTable1.getValueAt(row,0).toString());
				car.register_date.setText(register_date);
				car.User_id.setText(user_id);
			}
			catch(Exception r)
			{
				
			}
		}
	}
	/**
	 * Passing null to setText empties each form field before a new car is entered.
	 */
	public void setClear()
	{
		car.Index.setText(null);
		car.Carnum.setText(null);
		car.Carmodel.setText(null);
		car.User_name.setText(null);
		car.register_date.setText(null);
		car.User_id.setText(null);
	}

	/**
	 * Checks indexes 0 to 5 and 7 to 13 of user_id and skips the dash at 6; it needs a string of
	 * at least 14 characters. Example: "123456-123456a" returns false because index 13 is not a
	 * digit.
	 */
	public boolean ValidNUM() //주민등록번호 앞 6자리와 뒤 7자리가 숫자인지 검사
	{
		String ValidChars = "0123456789";
		boolean isNumber = true;
		int i =0;
		while(i<6)
		{
			if(ValidChars.indexOf(user_id.charAt(i)) == -1)
				isNumber = false;
			i++;
		}
		i=7;
		while(i<14)
		{
			if(ValidChars.indexOf(user_id.charAt(i)) == -1)
				isNumber = false;
			i++;
		}

		return isNumber;
	}
}
