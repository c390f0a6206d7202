/*
 * Keeps one JDBC connection to a MySQL database and offers insert, update, delete and lookup
 * helpers for stolen-car records, camera records, sightings that link the two, and registered
 * cars. The constructor only loads the driver; connectDB must run before any query method, because
 * each one uses the shared con field, and disconnectDB closes it afterwards. The sql, rs and
 * result fields are overwritten by every call, so concurrent calls on one instance overwrite each
 * other's state. The write methods catch SQLException and only print a message, while the two
 * lookup methods let it reach the caller.
 */
package map;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DB {
	/**
	 * Set by connectDB and reset to null by disconnectDB. Query methods called while it is null
	 * throw NullPointerException, which their SQLException handlers do not catch.
	 */
	Connection con;
	/**
	 * Holds the result of whichever method last queried through this field; some methods use local
	 * result sets instead.
	 */
	ResultSet rs;
	String sql;
	/**
	 * Affected-row count from the most recent executeUpdate.
	 */
	int result;

	public DB() {
		try {
			//jdbc 드라이버 로딩
			Class.forName("com.mysql.jdbc.Driver");
			System.out.println("jdbc 드라이버 로딩성공");
		} catch (ClassNotFoundException e) {
			System.out.println(e.getMessage());
		}
		con = null;
		rs = null;
		result = 0;
	}

	/**
	 * Builds an instance only, which reports whether the driver class could be loaded.
	 */
	public static void main(String[] args) throws SQLException {
		new DB();
	}

	//디비 접속
	public void connectDB(String url, String dbName, String user, String pw) {
		try {
			String source = "jdbc:mysql://" + url + "/" + dbName + "?useUnicode=true&characterEncoding=euckr";
			con = DriverManager.getConnection(source, user, pw);
			if (con != null) {
				System.out.println("mysql 접속 성공");
			} else {
				System.out.println("mysql 접속 실패");
			}
		} catch (Exception ex) {
			// When getConnection throws, con keeps its earlier value, which is null on a first
			// attempt.
			ex.printStackTrace();
		}
	}

	//도난차량 정보 등록
	public void insertStolenCarInfo(String carNum, String stolenDate) throws SQLException {
		try {
			//이미 등록된 차량번호인 경우 삽입하지 않는다
			sql = "select count(*) from stolen_car_info where number = ?"; // 중복체크
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, carNum);
			rs = statement.executeQuery();

			// A count(*) query returns exactly one row, so moving to the first row is enough to
			// read the count.
			rs.first();
			// A count of 0 means the number is new; any other count skips the insert and only
			// prints a message.
			if (rs.getInt(1) == 0) {
				sql = "insert into stolen_car_info(number, stolen_date) values (?, ?)";
				statement = con.prepareStatement(sql);
				statement.setString(1, carNum);
				statement.setString(2, stolenDate);
				result = statement.executeUpdate();
				if (result == 0) {
					System.out.println("삽입 에러. sql문을 확인하세요");
				} else {
					System.out.println("삽입성공");
				}
			}else{
				System.out.println("존재하는번호");
			}

		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//도난차량 정보 수정
	public void updateStolenCarInfo(String idx, String carNum, String stolenDate) throws SQLException {
		try {
			// Rows are matched by idx, not by number, so a nonexistent idx updates nothing and
			// prints the error branch.
			sql = "update stolen_car_info set number=?, stolen_date=? where idx = ?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, carNum);
			statement.setString(2, stolenDate);
			statement.setString(3, idx);
			result = statement.executeUpdate();
			if(result == 0) {
				System.out.println("수정 에러");
			} else {
				System.out.println("수정성공");
			}		
		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//도난차량 정보 삭제
	public void deleteStolenCarInfo(String carNum) throws SQLException {
		try {
			// Every row with this number is removed, and zero matches reports an error.
			sql = "delete from stolen_car_info where number=?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, carNum);
			result = statement.executeUpdate();
			if(result == 0) {
				System.out.println("삭제 에러. sql문을 확인하세요");
			} else {
				System.out.println("삭제성공");
			}
		} catch(SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//단속차량 위치 정보 등록
	public void insertStolenLoc(String carNum, String cameraID) throws SQLException {
		try {
			// Only numbers already registered as stolen get a sighting; unknown numbers go to the
			// final else branch.
			sql = "select count(*) from stolen_car_info where number = ?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, carNum);
			rs = statement.executeQuery();

			rs.first();
			if (rs.getInt(1) > 0) {
				//도난차량 번호로 단속 차량의 idx를 찾는다.
				sql = "select idx from stolen_car_info where number = ?";
				PreparedStatement statement1 = con.prepareStatement(sql);
				statement1.setString(1, carNum);
				ResultSet rs1 = statement1.executeQuery();

				rs1.first();	
				// The primary keys are turned into strings because the insert binds both values
				// with setString.
				String stolenIdx = Integer.toString(rs1.getInt(1));
				System.out.println(stolenIdx);


				//카메라 ID로 카메라의 idx를 찾는다.
				sql = "select idx from camera_info where id = ?";
				PreparedStatement statement2 = con.prepareStatement(sql);
				statement2.setString(1, cameraID);
				ResultSet rs2 = statement2.executeQuery();

				// If no camera has this id there is no current row, so getInt throws SQLException,
				// the handler prints it, and nothing is inserted.
				rs2.first();	

				String cameraIdx = Integer.toString(rs2.getInt(1));
				System.out.println(cameraIdx);


				//등록된 도난차량일 경우 현재 도난 차량 위치 테이블에 데이터를 추가한다.
				sql = "insert into cur_stolen_car_loc(stolen_id, camera_id) values (?, ?)";
				statement = con.prepareStatement(sql);
				statement.setString(1, stolenIdx);
				statement.setString(2, cameraIdx);
				result = statement.executeUpdate();
				if (result > 0) {
					System.out.println("삽입 성공");
				} else {
					System.out.println("삽입 에러");
				}

				//미등록될경우(잘못된번호)
			}else{
				System.out.println("미등록도난차량번호");
			}

		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//특정 번호의 도난 차량 위치정보 조회
	public String[] selectStolenLoc(String carNum) throws SQLException {
		// Returns {camera id, direction} for the sighting with the largest cur.idx, or {null,
		// null} when the car has none.
		String[] value = new String[2];

		sql = "select cam.id, cam.direction ";
		sql += "from camera_info cam, stolen_car_info stolen, cur_stolen_car_loc cur ";
		sql += "where cam.idx = cur.camera_id ";
		sql += "and cur.stolen_id = stolen.idx ";
		sql += "and stolen.number = ? ";
		sql += "order by cur.idx";  

		PreparedStatement statement1 = con.prepareStatement(sql);
		statement1.setString(1, carNum);
		ResultSet rs1 = statement1.executeQuery();

		// last() jumps to the highest-ordered row; getRow() then returns 0 only when the result is
		// empty.
		rs1.last();	

		int rowCount = rs1.getRow(); // 조회된 레코드가 있는지
		if (rowCount != 0) {
			value[0] = rs1.getString(1);
			value[1] = rs1.getString(2);
		} else {
			value[0] = null;
			value[1] = null;
		}
		return value;		

	}

	//도난차량의 현재 위치정보 반환
	public String selectCurStolenLoc(String carNum) throws SQLException {

		// Same join as selectStolenLoc, but it returns the place column of the row with the
		// largest cur.idx.
		sql = "select cam.place ";
		sql += "from camera_info cam, stolen_car_info stolen, cur_stolen_car_loc cur ";
		sql += "where cam.idx = cur.camera_id ";
		sql += "and cur.stolen_id = stolen.idx ";
		sql += "and stolen.number = ? ";
		sql += "order by cur.idx";  

		PreparedStatement statement1 = con.prepareStatement(sql);
		statement1.setString(1, carNum);
		ResultSet rs1 = statement1.executeQuery();

		rs1.last();	

		String place;
		int rowCount = rs1.getRow(); // 조회된 레코드가 있는지
		if (rowCount != 0) {
			place = rs1.getString(1);
		} else {
			//조회된 정보가 없을 경우
			place = "자료없음";
		}

		// The "자료없음" text is returned in place of null when no sighting matches.
		return place;
	}

	//CCTV 등록
	public void insertCameraInfo(String camID, String camDirection, String camPlace) throws SQLException {
		try {
			sql = "insert into camera_info(id, direction, place) values (?, ?, ?)";

			PreparedStatement pstmt = con.prepareStatement(sql);
			pstmt.clearParameters();
			pstmt.setString(1, camID);
			pstmt.setString(2, camDirection);
			pstmt.setString(3, camPlace);

			int rowCount = pstmt.executeUpdate();
			if (rowCount == 0) {
				System.out.println("삽입실패");
			} else {
				System.out.println("삽입성공");
			}

		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//특정 cctv 정보 수정
	public void updateCameraInfo(String camID, String camDirection, String camPlace) throws SQLException {
		try {

			// The row is found by camera id and then updated with that same id, so this method can
			// change direction and place but never the id itself.
			sql = "select idx from camera_info where id=?";
			PreparedStatement statement1 = con.prepareStatement(sql);
			statement1.setString(1, camID);
			rs = statement1.executeQuery();

			rs.first();
			// A missing camera leaves no current row; getInt then throws SQLException, which is
			// caught, so no update runs.
			int idx = rs.getInt(1);

			sql = "update camera_info set id=?, direction=?, place=? where idx = ?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, camID);
			statement.setString(2, camDirection);
			statement.setString(3, camPlace);
			statement.setString(4, Integer.toString(idx));
			result = statement.executeUpdate();
			if(result == 0) {
				System.out.println("수정 에러");
			} else {
				System.out.println("수정성공");
			}		
		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}


	//특정 cctv 정보 삭제
	public void deleteCameraInfo(String camID) throws SQLException {
		try {
			sql = "delete from camera_info where id=?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, camID);
			result = statement.executeUpdate();
			if(result == 0) {
				System.out.println("삭제 에러. sql문을 확인하세요");
			} else {
				System.out.println("삭제성공");
			}
		} catch(SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//차량 등록
	public void insertCarInfo(String carModel, String carNum, String userName, String userID, String regDate) throws SQLException {
		try {
			sql = "insert into car_info(model, number, user_name, user_id, register_date) values (?, ?, ?, ?, ?)";

			PreparedStatement pstmt = con.prepareStatement(sql);
			pstmt.clearParameters();
			pstmt.setString(1, carModel);
			pstmt.setString(2, carNum);
			pstmt.setString(3, userName);
			pstmt.setString(4, userID);
			pstmt.setString(5, regDate);

			int rowCount = pstmt.executeUpdate();
			if (rowCount == 0) {
				System.out.println("삽입실패");
			} else {
				System.out.println("삽입성공");
			}

		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	//사용자 ID로 차량 정보 수정
	public void updateCarInfo(String carModel, String carNum, String userName, String userID, String regDate) throws SQLException {
		try {

			// The car is found by user_id; if several rows share it, only the first returned row's
			// idx is updated.
			sql = "select idx from car_info where user_id=?";
			PreparedStatement statement1 = con.prepareStatement(sql);
			statement1.setString(1, userID);
			rs = statement1.executeQuery();

			rs.first();
			int idx = rs.getInt(1);

			sql = "update car_info set model=?, number=?, user_name=?, user_id=?, register_date=? where idx = ?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, carModel);
			statement.setString(2, carNum);
			statement.setString(3, userName);
			statement.setString(4, userID);
			statement.setString(5, regDate);
			statement.setString(6, Integer.toString(idx));
			result = statement.executeUpdate();
			if(result == 0) {
				System.out.println("수정 에러");
			} else {
				System.out.println("수정성공");
			}		
		} catch (SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}


	//특정 번호의 차량 정보 삭제
	public void deleteCarInfo(String carNum) throws SQLException {
		try {
			// Deletes every car row with this number.
			sql = "delete from car_info where number=?";
			PreparedStatement statement = con.prepareStatement(sql);
			statement.setString(1, carNum);
			result = statement.executeUpdate();
			if(result == 0) {
				System.out.println("삭제 에러. sql문을 확인하세요");
			} else {
				System.out.println("삭제성공");
			}
		} catch(SQLException se) {
			System.out.println("쿼리 중 exception");
		}
	}

	public void disconnectDB() {
		// Guards against closing twice; con is set back to null afterwards, so a second call does
		// nothing.
		if (con != null) {	//데이타베이스 연결이 되었다면
			try {
				con.close();
				con = null;
				result = 0;
				System.out.println("mysql 접속 해제 성공");
			} catch (SQLException ex) {
				System.out.println("mysql 접속 해제 실패");
				System.out.println(ex.getSQLState());
				System.out.println(ex.getMessage());
			}
		}
	}


}
