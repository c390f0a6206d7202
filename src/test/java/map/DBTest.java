/*
 * Calls DB's stolen-car and sighting methods directly against the emptied test database and reads
 * the tables back with Fixture.rows.
 */
package map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// 도난차량과 단속위치: DB의 공개 호출을 실제 MariaDB에 (차량과 카메라는 CarTest, CameraTest가 창을 통해)
public class DBTest {
	DB db;

	@Before
	public void setUp() throws Exception {
		db = Fixture.emptyDB();
	}

	@After
	public void tearDown() {
		db.disconnectDB();
	}

	@Test
	public void stolenCarRegisterSkipsNumberAlreadyRegistered() throws Exception {
		db.insertStolenCarInfo("12가3456", "2007년01월01일");
		// A second insert with an already registered number is ignored, so the first date remains.
		db.insertStolenCarInfo("12가3456", "2008년02월02일");
		assertEquals("12가3456,2007년01월01일", Fixture.rows(db, "select number, stolen_date from stolen_car_info"));
	}

	@Test
	public void stolenCarModifyByIdx() throws Exception {
		db.insertStolenCarInfo("12가3456", "2007년01월01일");
		db.insertStolenCarInfo("34나5678", "2007년01월01일");
		// The update finds its row by idx passed as a string and replaces both number and date,
		// leaving idx 1 alone.
		db.updateStolenCarInfo("2", "56다7890", "2009년03월03일");
		assertEquals("1,12가3456,2007년01월01일;2,56다7890,2009년03월03일", Fixture.rows(db, "select * from stolen_car_info"));
	}

	@Test
	public void stolenCarDeleteByNumber() throws Exception {
		db.insertStolenCarInfo("12가3456", "2007년01월01일");
		db.insertStolenCarInfo("34나5678", "2007년01월01일");
		// Deletion matches on the plate number, not on idx.
		db.deleteStolenCarInfo("12가3456");
		assertEquals("34나5678", Fixture.rows(db, "select number from stolen_car_info"));
	}

	@Test
	public void sightingsGiveTheLatestCamera() throws Exception {
		db.insertCameraInfo("11111111", "00000001", "강남역");
		db.insertCameraInfo("22222222", "00000002", "서울역");
		db.insertStolenCarInfo("12가3456", "2007년01월01일");
		db.insertStolenLoc("12가3456", "22222222");
		db.insertStolenLoc("12가3456", "11111111");
		// Sightings store the stolen car's idx and the camera's idx in insert order: car 1 by
		// camera 2, then by camera 1.
		assertEquals("1,2;1,1", Fixture.rows(db, "select stolen_id, camera_id from cur_stolen_car_loc"));
		// The last recorded sighting (11111111) decides the result: its camera id and direction
		// here, its place in the next line.
		assertArrayEquals(new String[] { "11111111", "00000001" }, db.selectStolenLoc("12가3456"));
		assertEquals("강남역", db.selectCurStolenLoc("12가3456"));
	}

	@Test
	public void unregisteredNumberRecordsNoSighting() throws Exception {
		db.insertCameraInfo("11111111", "00000001", "강남역");
		// No stolen_car_info row has this number, so the sighting is not recorded.
		db.insertStolenLoc("12가3456", "11111111");
		assertEquals("", Fixture.rows(db, "select * from cur_stolen_car_loc"));
		// Without a sighting the lookup gives two nulls, and the place lookup gives 자료없음.
		assertArrayEquals(new String[] { null, null }, db.selectStolenLoc("12가3456"));
		assertEquals("자료없음", db.selectCurStolenLoc("12가3456"));
	}
}
