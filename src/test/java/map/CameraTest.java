/*
 * Drives the camera window through its buttons against a freshly emptied test database seeded with
 * one camera, then checks both the on-screen JTable and the camera_info table. Each test gets a
 * visible window and its table from setUp, and tearDown disposes the form window, the list window
 * and the connection. Dialogs are answered through Fixture.click, which also returns the dialog's
 * message so the tests can compare it.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// 카메라테이블 창을 그 버튼으로
public class CameraTest {
	DB db;
	Camera window;
	JTable table;

	@Before
	public void setUp() throws Exception {
		// emptyDB truncates the tables, which in MariaDB also resets the auto-increment counter,
		// so the seeded camera gets idx 1 as modifySelectedRow expects.
		db = Fixture.emptyDB();
		// Arguments go id, direction, place, while the table shows place in column 2 and direction
		// in column 3.
		db.insertCameraInfo("11111111", "00000001", "강남역");
		window = new Camera();
		window.setVisible(true);
		// With null text, find returns the first JTable met in a depth-first walk of the window.
		table = Fixture.find(window, JTable.class, null);
	}

	@After
	public void tearDown() {
		// window.camera is the add/modify form; it is disposed even in tests that never open it.
		window.camera.dispose();
		window.dispose();
		db.disconnectDB();
	}

	@Test
	public void listShowsTheRows() {
		assertEquals(1, table.getRowCount());
		assertEquals("11111111", table.getValueAt(0, 1));
		assertEquals("강남역", table.getValueAt(0, 2));
		assertEquals("카메라위치", table.getColumnName(2));
		assertEquals("00000001", table.getValueAt(0, 3));
	}

	@Test
	public void addThroughTheForm() throws Exception {
		// A null answer means no option pane is expected, so click only waits for doClick to
		// finish.
		Fixture.click(Fixture.find(window, JButton.class, "카메라추가"), null);
		fill("22222222", "서울역", "00000002");
		Fixture.click(window.camera.CameraSubmit_but, null);
		// Columns are joined by commas and rows by semicolons, so the added camera follows the
		// seeded one.
		assertEquals("11111111,00000001,강남역;22222222,00000002,서울역", Fixture.rows(db, "select id, direction, place from camera_info"));
		assertEquals(2, table.getRowCount());
		assertTrue(window.isVisible());
	}

	@Test
	public void modifySelectedRow() throws Exception {
		// Row 0 is pressed at y = 0 × rowHeight + 1, just inside the first row.
		Fixture.select(table, 0);
		Fixture.click(Fixture.find(window, JButton.class, "카메라수정"), null);
		window.camera.CameraLocation.setText("서울역");
		Fixture.click(window.camera.CameraSubmit_but, null);
		// Only the place was edited, so idx 1, id and direction stay as seeded.
		assertEquals("1,11111111,00000001,서울역", Fixture.rows(db, "select * from camera_info"));
		assertEquals("서울역", table.getValueAt(0, 2));
	}

	@Test
	public void deleteSelectedRowWhenConfirmed() throws Exception {
		Fixture.select(table, 0);
		Fixture.click(Fixture.find(window, JButton.class, "카메라삭제"), JOptionPane.YES_OPTION);
		assertEquals("", Fixture.rows(db, "select * from camera_info"));
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void deleteWithoutASelectedRowAsksForOne() throws Exception {
		db.insertCameraInfo("22222222", "00000002", "서울역");
		JButton delete = Fixture.find(window, JButton.class, "카메라삭제");
		// The table was loaded in setUp with one row, so pressing at row 1 lands below it and
		// leaves nothing selected.
		Fixture.select(table, 1);
		assertEquals("테이블 항목을 선택후 클릭해주세요", Fixture.click(delete, JOptionPane.OK_OPTION));
		Fixture.select(table, 0);
		Fixture.click(delete, JOptionPane.YES_OPTION);
		// The delete leaves no row selected, so a second press asks again instead of deleting the
		// other camera.
		assertEquals("테이블 항목을 선택후 클릭해주세요", Fixture.click(delete, JOptionPane.OK_OPTION));
		assertEquals("22222222", Fixture.rows(db, "select id from camera_info"));
	}

	@Test
	public void formRefusesEmptyPlace() throws Exception {
		Fixture.click(Fixture.find(window, JButton.class, "카메라추가"), null);
		fill("22222222", "", "00000002");
		assertEquals("카메라정보,카메라위치,카메라방향은 반드시 입력해주세요", Fixture.click(window.camera.CameraSubmit_but, JOptionPane.OK_OPTION));
		assertEquals("11111111", Fixture.rows(db, "select id from camera_info"));
	}

	/**
	 * Parameters go id, place, direction, not the id, direction, place order of insertCameraInfo.
	 */
	private void fill(String id, String place, String direction) {
		window.camera.CameraInfo.setText(id);
		window.camera.CameraLocation.setText(place);
		window.camera.Cameradirection.setText(direction);
	}
}
