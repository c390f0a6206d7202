-- 차량, CCTV 카메라, 도난차량, 도난차량이 찍힌 카메라 테이블
CREATE TABLE IF NOT EXISTS car_info (
	idx INT AUTO_INCREMENT PRIMARY KEY,
	model VARCHAR(50),
	number VARCHAR(50),
	user_name VARCHAR(50),
	user_id VARCHAR(50),
	register_date VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS camera_info (
	idx INT AUTO_INCREMENT PRIMARY KEY,
	id VARCHAR(50),
	direction VARCHAR(50),
	place VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS stolen_car_info (
	idx INT AUTO_INCREMENT PRIMARY KEY,
	number VARCHAR(50),
	stolen_date VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS cur_stolen_car_loc (
	idx INT AUTO_INCREMENT PRIMARY KEY,
	stolen_id INT,
	camera_id INT
);
