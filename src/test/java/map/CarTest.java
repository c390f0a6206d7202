/*
 * Drives the car window the same way: one seeded car, then add, modify and delete through its
 * buttons and the form in window.car, comparing jTable1 with car_info. Besides the car form, the
 * window holds a camera form, so tearDown disposes both before the window itself. The delete tests
 * answer the confirm or warning dialog through Fixture.click.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// 차량정보테이블 창을 그 버튼으로
public class CarTest {
	DB db;
	Car window;

	@Before
	public void setUp() throws Exception {
		db = Fixture.emptyDB();
		// Arguments go model, number, owner name, owner id, date; jTable1 shows number in column
		// 1, model in column 2 and owner id in column 4.
		db.insertCarInfo("소나타", "12가3456", "홍길동", "800101-1234567", "2007년01월01일");
		window = new Car();
		window.setVisible(true);
	}

	@After
	public void tearDown() {
		window.car.dispose();
		window.camera.dispose();
		window.dispose();
		db.disconnectDB();
	}

	@Test
	public void listShowsTheRows() {
		assertEquals(1, window.jTable1.getRowCount());
		assertEquals("12가3456", window.jTable1.getValueAt(0, 1));
		assertEquals("800101-1234567", window.jTable1.getValueAt(0, 4));
	}

	@Test
	public void addThroughTheForm() throws Exception {
		Fixture.click(Fixture.find(window, JButton.class, "차량추가"), null);
		fill("34나5678", "그랜저", "김철수", "900202-2345678", "2008년02월02일");
		Fixture.click(window.car.Carsubmit_but, null);
		// The new car gets idx 2 because truncation restarted the counter at 1 for the seeded row.
		assertEquals("1,12가3456;2,34나5678", Fixture.rows(db, "select idx, number from car_info"));
		assertEquals(2, window.jTable1.getRowCount());
		assertTrue(window.isVisible());
	}

	@Test
	public void modifySelectedRow() throws Exception {
		Fixture.select(window.jTable1, 0);
		Fixture.click(Fixture.find(window, JButton.class, "차량수정"), null);
		window.car.Carmodel.setText("그랜저");
		Fixture.click(window.car.Carsubmit_but, null);
		// Only the model was edited, so number, owner name and owner id keep their seeded values.
		assertEquals("그랜저,12가3456,홍길동,800101-1234567", Fixture.rows(db, "select model, number, user_name, user_id from car_info"));
		assertEquals("그랜저", window.jTable1.getValueAt(0, 2));
	}

	@Test
	public void deleteSelectedRowWhenConfirmed() throws Exception {
		Fixture.select(window.jTable1, 0);
		Fixture.click(Fixture.find(window, JButton.class, "차량삭제"), JOptionPane.YES_OPTION);
		assertEquals("", Fixture.rows(db, "select * from car_info"));
		assertEquals(0, window.jTable1.getRowCount());
	}

	@Test
	public void deleteWithoutASelectedRowAsksForOne() throws Exception {
		db.insertCarInfo("그랜저", "34나5678", "김철수", "900202-2345678", "2008년02월02일");
		JButton delete = Fixture.find(window, JButton.class, "차량삭제");
		// jTable1 held one row when loaded, so pressing row 1 hits empty space and selects
		// nothing.
		Fixture.select(window.jTable1, 1);
		assertEquals("테이블 항목을 선택후 클릭해주세요", Fixture.click(delete, JOptionPane.OK_OPTION));
		Fixture.select(window.jTable1, 0);
		Fixture.click(delete, JOptionPane.YES_OPTION);
		// After the confirmed delete nothing is selected, so the next press asks for a row again.
		assertEquals("테이블 항목을 선택후 클릭해주세요", Fixture.click(delete, JOptionPane.OK_OPTION));
		assertEquals("34나5678", Fixture.rows(db, "select number from car_info"));
	}

	@Test
	public void formRefusesDateNotLike2007년01월01일() throws Exception {
		Fixture.click(Fixture.find(window, JButton.class, "차량추가"), null);
		// "2008-02-02일" uses hyphens where the form wants the 2007년01월01일 pattern, so submit shows
		// a warning and inserts nothing.
		fill("34나5678", "그랜저", "김철수", "900202-2345678", "2008-02-02일");
		assertEquals("도난날짜는 2007년01월01일처럼 입력해주세요", Fixture.click(window.car.Carsubmit_but, JOptionPane.OK_OPTION));
		assertEquals("12가3456", Fixture.rows(db, "select number from car_info"));
	}

	/**
	 * Parameters go number before model, unlike insertCarInfo.
	 */
	private void fill(String number, String model, String name, String userId, String date) {
		window.car.Carnum.setText(number);
		window.car.Carmodel.setText(model);
		window.car.User_name.setText(name);
		window.car.User_id.setText(userId);
		window.car.register_date.setText(date);
	}
}
