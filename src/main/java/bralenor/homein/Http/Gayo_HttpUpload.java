/*
 * Sends text fields and image files to a server as one multipart/form-data POST and returns the
 * reply as text. Each public PostResponseFileUpload only packs its arguments into parallel arrays
 * for Upload, which opens the connection, writes the text parts, then the file parts, closes the
 * body with the final boundary and reads the response. conn and dos are fields so
 * PostResponseDisconnect can release them after Upload returns or throws; a new upload on the same
 * instance overwrites them.
 */
package bralenor.homein.Http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * multipart/form-data POST of text fields and image files. One instance runs one upload at a time;
 * PostResponseDisconnect closes it.
 */
public class Gayo_HttpUpload {
	private static final String LINE_END = "\r\n";
	private static final String TWO_HYPHENS = "--";
	/**
	 * The Content-Type header and every delimiter in the body use this one constant, so both sides
	 * always agree on the boundary.
	 */
	private static final String BOUNDARY = "*****Gayo_HttpUpload*****";

	private HttpURLConnection conn = null;
	private DataOutputStream dos = null;

	/**
	 * 자유게시판 등록: text fields and up to three images (a slot with an empty path is not sent).
	 */
	public String PostResponseFileUpload(String mURL, String title, String content,
										 String img_file1_name, String img_file1_path,
										 String img_file2_name, String img_file2_path,
										 String img_file3_name, String img_file3_path,
										 String board_code, String act_flag, String resi_no,
										 String img_file1_rota, String img_file2_rota, String img_file3_rota) throws Exception {
		// value[i] is sent under key[i], so a new field must go at the same index in both arrays.
		String[] key = {"title", "content", "board_code", "act_flag", "srch_resi_no", "img_file1_rota", "img_file2_rota", "img_file3_rota"};
		String[] value = {title, content, board_code, act_flag, resi_no, img_file1_rota, img_file2_rota, img_file3_rota};
		String[] file_key = {"img_file1", "img_file2", "img_file3"};
		String[] file_name = {img_file1_name, img_file2_name, img_file3_name};
		String[] file_path = {img_file1_path, img_file2_path, img_file3_path};
		return Upload(mURL, key, value, file_key, file_name, file_path);
	}

	/**
	 * 프로파일 사진 등록: the user's phone number and e-mail with one image and its rotation.
	 */
	public String PostResponseFileUpload(String mURL, String fileName, String filePath, String phoneNumber, String email, String rotation) throws Exception {
		String[] key = {"srch_resi_hp", "srch_resi_email", "img_rota"};
		String[] value = {phoneNumber, email, rotation};
		String[] file_key = {"img_file"};
		String[] file_name = {fileName};
		String[] file_path = {filePath};
		return Upload(mURL, key, value, file_key, file_name, file_path);
	}

	private String Upload(String mURL, String[] key, String[] value, String[] file_key, String[] file_name, String[] file_path) throws Exception {
		conn = (HttpURLConnection) new URL(mURL).openConnection();
		// Both limits are in milliseconds: connecting or waiting for data longer than 10 seconds
		// throws, and Upload passes the exception on to its caller.
		conn.setReadTimeout(10000);
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("POST");
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestProperty("Connection", "Keep-Alive");
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

		dos = new DataOutputStream(conn.getOutputStream());
		for (int i = 0; i < key.length; i++) {
			dos.writeBytes(TWO_HYPHENS + BOUNDARY + LINE_END);
			dos.writeBytes("Content-Disposition: form-data; name=\"" + key[i] + "\"" + LINE_END);
			dos.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
			// writeBytes keeps only the low byte of each char, so values go through UTF-8 to keep
			// Korean text intact; a null value is sent as an empty one.
			dos.write((value[i] != null ? value[i] : "").getBytes("UTF-8"));
			dos.writeBytes(LINE_END);
		}
		for (int i = 0; i < file_key.length; i++) {
			if (file_path[i] == null || file_path[i].equals("")) continue;
			File file = new File(file_path[i]);
			if (!file.exists()) continue;
			// A null or empty name falls back to the file's own, e.g. path /x/a.jpg with name ""
			// is sent as filename a.jpg.
			String name = (file_name[i] != null && !file_name[i].equals("")) ? file_name[i] : file.getName();
			dos.writeBytes(TWO_HYPHENS + BOUNDARY + LINE_END);
			dos.write(("Content-Disposition: form-data; name=\"" + file_key[i] + "\"; filename=\"" + name + "\"" + LINE_END).getBytes("UTF-8"));
			dos.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
			FileInputStream fis = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = fis.read(buffer)) != -1) {
					dos.write(buffer, 0, read);
				}
			} finally {
				fis.close();
			}
			dos.writeBytes(LINE_END);
		}
		dos.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + LINE_END);
		dos.flush();

		StringBuilder body = new StringBuilder();
		// Reading the reply completes the exchange; a status of 400 or above makes getInputStream
		// throw, so the caller gets an exception instead of the error body.
		BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		String line;
		// readLine drops line breaks, so a multi-line reply comes back joined into one line.
		while ((line = br.readLine()) != null) {
			body.append(line);
		}
		br.close();
		Log.e("Gayo_HttpUpload", " ----- response = " + body.toString());
		return body.toString();
	}

	/**
	 * Closes the stream, then the connection, and nulls each so repeated calls do nothing.
	 */
	public void PostResponseDisconnect() {
		try {
			if (dos != null) {
				dos.close();
				dos = null;
			}
			if (conn != null) {
				conn.disconnect();
				conn = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
